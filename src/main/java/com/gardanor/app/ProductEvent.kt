/*
 * Lists the product events the app can name, pairing each constant with the human-readable string
 * held in mixpanelName. The constants are grouped by area: app lifecycle, import, projects, the
 * editor and its tools, AI editing, subtitles and transcription, speech generation and voice
 * recording, export, purchases, accounts and onboarding, and settings. Constant names and strings
 * differ in places, so code that needs the string must read mixpanelName, not name or toString.
 */
package com.gardanor.app

/**
 * Each string is distinct across the entries, but the enum does not enforce that; a duplicate
 * would make two constants look the same to anything keyed on mixpanelName.
 */
enum class ProductEvent(val mixpanelName: String) {
    APP_LAUNCHED("App Launched"),
    APP_BACKGROUNDED("App Backgrounded"),

    VIDEO_IMPORTED("Video Imported"),
    /**
     * The string puts "Video" first, so names do not map mechanically to strings: IMPORT_FAILED
     * becomes "Video Import Failed".
     */
    IMPORT_FAILED("Video Import Failed"),

    PROJECT_CREATED("Project Created"),
    PROJECT_OPENED("Project Opened"),
    PROJECT_DELETED("Project Deleted"),

    EDITOR_ENTERED("Editor Entered"),
    EDITOR_EXITED("Editor Exited"),
    VIDEO_PLAYED("Video Played"),
    VIDEO_PAUSED("Video Paused"),
    VIDEO_SEEKED("Video Seeked"),
    /**
     * Every LAYOUT_ constant carries "Layout Zoom" in its string; for example, LAYOUT_ADDED is
     * "Layout Zoom Effect Added".
     */
    LAYOUT_EDITOR_OPENED("Layout Zoom Editor Opened"),
    LAYOUT_ADDED("Layout Zoom Effect Added"),
    LAYOUT_UPDATED("Layout Zoom Effect Updated"),
    LAYOUT_DELETED("Layout Zoom Effect Deleted"),
    CANVAS_APPLIED("Canvas Graphic Applied"),
    CANVAS_DELETED("Canvas Graphic Deleted"),
    FRAME_STEPPED("Frame Stepped"),
    TIMELINE_ZOOM("Timeline Zoom"),
    CLIP_SPLIT("Clip Split"),
    CLIP_TRIMMED("Clip Trimmed"),
    CLIP_DELETED("Clip Deleted"),
    CLIPS_DELETED("Clips Deleted"),
    CLIP_REORDERED("Clip Reordered"),
    VIDEO_TRANSFORM("Video Transform"),
    UNDO("Undo"),
    REDO("Redo"),
    EDIT_FAILED("Edit Failed"),
    BOTTOM_BAR_TAPPED("Bottom Bar Tapped"),
    TOOL_MODE_CHANGED("Tool Mode Changed"),
    TRIM_MODAL_OPENED("Trim Modal Opened"),
    SPEED_PANEL_OPENED("Speed Panel Opened"),
    SPEED_APPLIED("Speed Applied"),
    CLIP_SETTINGS_APPLIED("Clip Settings Applied"),
    ADVANCED_SETTINGS_OPENED("Advanced Settings Opened"),
    /**
     * The string adds "Clip", so it does not follow ADVANCED_SETTINGS_OPENED, whose string is
     * "Advanced Settings Opened".
     */
    ADVANCED_SETTINGS_APPLIED("Advanced Clip Settings Applied"),
    AUDIO_ADDED("Audio Added"),
    AUDIO_SETTINGS_APPLIED("Audio Settings Applied"),
    AUDIO_TRACK_MUTED("Audio Track Muted"),
    /**
     * SOUND_ADDED is "Sound Effect Added To Timeline", with the same suffix as
     * VOICE_RECORDING_ADDED.
     */
    SOUND_ADDED("Sound Effect Added To Timeline"),
    SOUND_IMPORTED("Sound Effect Imported"),
    SOUND_PREVIEWED("Sound Effect Previewed"),
    SOUND_UPDATED("Sound Effect Updated"),
    SOUND_DELETED("Sound Effect Deleted"),
    OVERLAY_TEXT_ADDED("Overlay Text Added"),
    OVERLAY_IMAGE_ADDED("Overlay Image Added"),
    OVERLAY_UPDATED("Overlay Updated"),
    OVERLAY_DELETED("Overlay Deleted"),
    BACKGROUND_APPLIED("Background Applied"),
    BACKGROUND_VIDEO_IMPORTED("Background Video Imported"),
    SUBJECT_PLACEMENT_APPLIED("Subject Placement Applied"),
    /**
     * The AI constants keep the cut flow (tap, processing, completion) apart from the edit flow,
     * which has its own chat events and separate outcomes for stream error, out of credits and
     * cancellation.
     */
    AI_CUT_TAPPED("AI Cut Tapped"),
    AI_PROCESSING_STARTED("AI Processing Started"),
    AI_PROCESSING_COMPLETED("AI Processing Completed"),
    AI_CUT_COMPLETED("AI Cut Completed"),
    AI_EDIT_MESSAGE_SENT("AI Edit Message Sent"),
    AI_EDIT_COMPLETED("AI Edit Completed"),
    AI_EDIT_STREAM_ERROR("AI Edit Stream Error"),
    AI_EDIT_OUT_OF_CREDITS("AI Edit Out Of Credits"),
    AI_EDIT_CANCELLED("AI Edit Cancelled"),
    AI_CHAT_CREATED("AI Chat Created"),
    AI_CHAT_SELECTED("AI Chat Selected"),
    SUBTITLE_MODAL_OPENED("Subtitle Modal Opened"),
    SUBTITLE_GENERATED("Subtitle Generated"),
    SUBTITLE_EDITED("Subtitle Edited"),
    SUBTITLE_BURNED("Subtitle Burned"),
    SUBTITLE_TOGGLED("Subtitle Toggled"),
    /**
     * Transcription events are kept apart from the SUBTITLE_ ones and include word-level actions
     * such as filler-word selection and deleting transcript words.
     */
    TRANSCRIPTION_STARTED("Transcription Started"),
    TRANSCRIPTION_COMPLETED("Transcription Completed"),
    TRANSCRIPTION_FAILED("Transcription Failed"),
    FILLER_WORDS_SELECTED("Filler Words Selected"),
    TRANSCRIPT_WORDS_DELETED("Transcript Words Deleted"),
    TRANSCRIPTION_LANGUAGE_CHANGED("Transcription Language Changed"),
    TTS_MODAL_OPENED("TTS Modal Opened"),
    TTS_GENERATION_STARTED("TTS Generation Started"),
    TTS_GENERATION_COMPLETED("TTS Generation Completed"),
    TTS_GENERATION_FAILED("TTS Generation Failed"),
    TTS_CLIP_ADDED("TTS Clip Added"),
    VOICE_RECORDING_MODAL_OPENED("Voice Recording Modal Opened"),
    VOICE_RECORDING_PERMISSION_DENIED("Voice Recording Permission Denied"),
    VOICE_RECORDING_STARTED("Voice Recording Started"),
    VOICE_RECORDING_COMPLETED("Voice Recording Completed"),
    VOICE_RECORDING_FAILED("Voice Recording Failed"),
    VOICE_RECORDING_DISCARDED("Voice Recording Discarded"),
    VOICE_RECORDING_ADDED("Voice Recording Added To Timeline"),
    /**
     * Export has two stages, each with its own outcome events: the export itself (started,
     * completed, failed, cancelled) and the save step (panel opened, cancelled, failed,
     * succeeded).
     */
    EXPORT_MODAL_OPENED("Export Modal Opened"),
    EXPORT_RESOLUTION_CHANGED("Export Resolution Changed"),
    EXPORT_QUALITY_CHANGED("Export Quality Changed"),
    EXPORT_SETTINGS_CHANGED("Export Settings Changed"),
    EXPORT_STARTED("Export Started"),
    EXPORT_COMPLETED("Export Completed"),
    EXPORT_FAILED("Export Failed"),
    EXPORT_CANCELLED("Export Cancelled"),
    EXPORT_SAVE_PANEL_OPENED("Export Save Panel Opened"),
    EXPORT_SAVE_CANCELLED("Export Save Cancelled"),
    EXPORT_SAVE_FAILED("Export Save Failed"),
    EXPORT_SAVE_SUCCEEDED("Export Save Succeeded"),
    SAFE_ZONE_TOGGLED("Safe Zone Toggled"),
    PAYWALL_VIEWED("Paywall Viewed"),
    CHECKOUT_STARTED("Checkout Started"),
    /**
     * The RESTORE_ strings say "Subscription", and RESTORE_COMPLETED is "Subscription Restored"
     * rather than "Restore Completed".
     */
    RESTORE_STARTED("Subscription Restore Started"),
    RESTORE_COMPLETED("Subscription Restored"),
    RESTORE_FAILED("Subscription Restore Failed"),

    SIGN_IN("Sign In"),
    SIGN_UP_COMPLETED("Sign Up Completed"),
    SIGN_OUT("Sign Out"),
    LOGIN_FAILED("Login Failed"),
    REGISTRATION_FAILED("Registration Failed"),
    ACCOUNT_DELETED("Account Deleted"),
    /**
     * The string uses "Deletion" where the constant says DELETE: "Account Deletion Failed".
     */
    ACCOUNT_DELETE_FAILED("Account Deletion Failed"),
    ONBOARDING_STEP_VIEWED("Onboarding Step Viewed"),
    ONBOARDING_STEP_CONTINUED("Onboarding Step Continued"),
    ONBOARDING_STEP_SKIPPED("Onboarding Step Skipped"),
    ONBOARDING_STEP_BACK_TAPPED("Onboarding Step Back Tapped"),
    ONBOARDING_COMPLETED("Onboarding Completed"),
    ONBOARDING_EMAIL_SUBMITTED("Onboarding Email Submitted"),
    ONBOARDING_EMAIL_SIGNUP_FAILED("Onboarding Email Signup Failed"),
    PUSH_PERMISSION_GRANTED("Push Permission Granted"),
    PUSH_PERMISSION_DENIED("Push Permission Denied"),
    SETTINGS_OPENED("Settings Opened"),
    SETTING_CHANGED("Setting Changed"),
    COMMUNITY_LINK_TAPPED("Community Link Tapped"),
    CACHE_CLEARED("Cache Cleared"),
    CACHE_CLEAR_FAILED("Cache Clear Failed"),
    MENU_REORDERED("Menu Reordered"),
    MENU_REORDER_MODE_ENTERED("Menu Reorder Mode Entered"),
    /**
     * No semicolon follows this last entry because the enum declares no members after its
     * constants; adding a property or method would need one here.
     */
    APP_REVIEW_REQUESTED("App Review Requested")
}
