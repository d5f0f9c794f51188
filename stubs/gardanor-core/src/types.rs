// Stand-in for the product's native core: the records and enums of the uniffi.gardanor bindings,
// fields in the order the Kotlin FfiConverterType*.kt read and write them.
use crate::codec::Bytes;

enums! {
    TrackKind { Video, Audio }
    OverlayKind { Text, Image }
    ZoomRampStyle { OneSecond, TwoSeconds, FullClip }
    CaptionAnimation { None, FadeIn, SlideUp, SlideDown, Bounce }
    CaptionPosition { Top, Center, Bottom, Custom }
    CaptionTextAlign { Left, Center, Right }
    CaptionVerticalAlign { Top, Center, Bottom }
    CaptionWordAnimation { None, Pop, Bounce, Reveal }
}

record! {
    AccountRecord { id: String, email: String, name: String }
    AdvancedClipRecord { points: Vec<SpeedPointRecord>, zoom: f64, offset_x: f64, offset_y: f64 }
    AiChatMessageRecord { id: String, role: String, text: String, tool_results: Vec<AiToolResultRecord>, timestamp_millis: i64 }
    AiChatSummaryRecord { id: String, title: String, message_count: u32, updated_at_millis: i64, is_active: bool }
    AiChatUpdate { messages: Option<Vec<AiChatMessageRecord>>, streaming_text: String, tool_status: Option<String>, context_compressed: bool }
    AiEditReply {
        messages: Vec<AiChatMessageRecord>, timeline: TimelineSnapshot, can_undo: bool, can_redo: bool,
        open_ai_cut: bool, out_of_credits: bool, context_compressed: bool, transcript: Option<TranscriptRecord>,
        subtitle_style: SubtitleStyleRecord, subtitles_enabled: bool, cancelled: bool,
    }
    AiToolResultRecord { id: String, tool_name: String, content: String, is_error: bool }
    AudioClipSettingsRecord { start_time: f64, source_start: f64, source_end: f64, volume: f64, muted: bool, fade_in: f64, fade_out: f64 }
    BackgroundReplacementRecord { is_enabled: bool, background_asset_id: Option<String>, scale_mode: String, applied_clip_ids: Vec<String>, applies_to_all_clips: bool }
    BackgroundSettingsRecord { enabled: bool, image_path: Option<String>, clip_ids: Vec<String> }
    CanvasRenderRequest { source: String, width: u32, height: u32, fps: u32, duration: f64, output_path: String }
    CanvasRenderResult { error: Option<String> }
    CaptionTemplateRecord { id: String, display_name: String, sample_text: String, style: SubtitleStyleRecord }
    ClipSettingsRecord { speed: f64, volume: f64, muted: bool, fade_in: f64, fade_out: f64, rotation: i32, flip_horizontal: bool, flip_vertical: bool }
    ClipSnapshot {
        id: String, start_time: f64, duration: f64, trim_start_time: f64, source_timing: Vec<ClipSourceTiming>,
        source_path: Option<String>, min_trim_start: f64, max_trim_end: f64,
    }
    ClipSourceTiming { source_start: f64, source_duration: f64, duration: f64 }
    CoreBuildInfo { version: String, target: String, has_media_engine: bool, has_vad: bool }
    DesktopLicenseRecord {
        signed_in: bool, email: String, can_export: bool, status: String, valid_until: i64, server_time: i64,
        trial_days: i64, trial_eligible: bool, price_id: String, unit_amount: i64, currency: String, lifetime: bool,
    }
    DetectedSegment { start: f64, end: f64 }
    EditOutcome { timeline: TimelineSnapshot, can_undo: bool, can_redo: bool, message: String }
    ExportOptions { width: u32, height: u32, frame_rate: f64, video_bitrate: u32, include_audio: bool, burn_subtitles: bool }
    ExportResult { path: String, duration: f64, frames: u32, width: u32, height: u32, bytes: u64 }
    FontFamilyRecord { id: String, display_name: String, weights: Vec<String> }
    FontWeightRecord { id: String, display_name: String }
    LayoutEffectRecord {
        id: String, start_time: f64, end_time: f64, zoom_scale: f64, focus_x: f64, focus_y: f64,
        smooth_in: bool, smooth_out: bool, ramp_style: ZoomRampStyle,
    }
    LayoutItemRecord {
        id: String, kind: String, title: String, start_time: f64, end_time: f64, zoom_scale: f64, focus_x: f64, focus_y: f64,
        smooth_in: bool, smooth_out: bool, ramp_style: ZoomRampStyle, panel_position: String, source: String,
        source_duration: f64, width: u32, height: u32, fps: u32,
    }
    MediaInfoRecord {
        duration: f64, width: u32, height: u32, display_width: u32, display_height: u32, frame_rate: f64,
        video_bitrate: u32, rotation: i32, has_audio: bool, preview_width: u32, preview_height: u32,
    }
    OverlayRecord {
        id: String, kind: OverlayKind, start_time: f64, end_time: f64, position_x: f64, position_y: f64, width: f64,
        height: f64, rotation: f64, opacity: f64, is_visible: bool, text: String, style: SubtitleStyleRecord,
        padding: f64, image_width: f64, image_height: f64, maintain_aspect_ratio: bool,
    }
    PlatformVideoSource { path: String, width: u32, height: u32, rotation: i32, transfer: u8, wide_gamut: bool }
    ProjectSummary { id: String, name: String, modified_at_epoch: i64, duration: f64, clip_count: u32, thumbnail_source: Option<String> }
    SilenceResult {
        speech_segments: Vec<DetectedSegment>, original_duration: f64, new_duration: f64, removed_duration: f64,
        clip_count: u32, median_head_latency_ms: f64, median_tail_latency_ms: f64,
    }
    SilenceSettings { threshold: f32, min_speech_duration: f32, min_silence_duration: f32, leading_padding: f64, trailing_padding: f64 }
    SlotFrame { width: u32, height: u32, pts: f64 }
    SnapResult { x: f64, y: f64, snapped_x: bool, snapped_y: bool }
    SoundLibraryRecord { id: String, name: String, category: String, description: String, duration: f64, available: bool }
    SpeedPointRecord { position: f64, speed: f64 }
    SubjectBoundsRecord { x: f64, y: f64, width: f64, height: f64 }
    SubjectPlacementRecord { x: f64, y: f64, scale: f64 }
    SubtitleCue { start: f64, end: f64, text: String, words: Vec<SubtitleCueWord> }
    SubtitleCueWord { text: String, start: f64, end: f64 }
    SubtitleStyleRecord {
        font_family: String, font_weight: String, is_italic: bool, font_size: f64, is_uppercase: bool,
        text_align: CaptionTextAlign, vertical_align: CaptionVerticalAlign, font_color_hex: String,
        position: CaptionPosition, position_x: Option<f64>, position_y: Option<f64>, animation: CaptionAnimation,
        corner_radius: f64, box_width: f64, box_height: f64, enable_karaoke: bool, karaoke_color_hex: String,
        box_enabled: bool, box_color_hex: String, box_opacity: f64, stroke_enabled: bool, stroke_width: f64,
        stroke_color_hex: String, shadow_enabled: bool, shadow_color_hex: String, shadow_offset_x: f64,
        shadow_offset_y: f64, shadow_radius: f64, shadow_opacity: f64, words_per_group: Option<u32>,
        word_animation: CaptionWordAnimation, highlight_palette_hex: Option<Vec<String>>, letter_spacing: f64,
        rotation_degrees: f64, smart_placement: bool, applied_template_id: Option<String>,
    }
    TimeRange { start: f64, end: f64 }
    TimelineSnapshot {
        project_id: String, name: String, duration: f64, frame_rate: f64, canvas_width: f64, canvas_height: f64,
        tracks: Vec<TrackSnapshot>,
    }
    TrackSnapshot { id: String, kind: TrackKind, is_muted: bool, clips: Vec<ClipSnapshot> }
    TranscriptRecord { text: String, language: String, words: Vec<WordRecord> }
    TtsVoiceRecord { voice_id: String, name: String, category: String, preview_url: Option<String> }
    VideoFrame { width: u32, height: u32, pts: f64, data: Bytes }
    WaveformEnvelope { peaks: Vec<f32>, samples_per_peak: u32, sample_rate: u32, duration: f64 }
    WordRecord { id: String, text: String, start: f64, end: f64, timeline_start: Option<f64> }
}
