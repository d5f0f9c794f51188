/*
 * Checks, once per process, that the loaded native gardanor library matches these Kotlin bindings
 * before anything else uses it. The object's init block first binds every external declaration
 * below to the native library through JNA direct mapping. It then reads the library's contract
 * version and compares it with a constant. Finally it calls each checksum export and compares the
 * 16-bit result with an expected literal. The three steps must run in that order, because both
 * checks call natives that can only be used after registration. Any mismatch throws from the
 * initializer, so the object never becomes usable.
 */
package uniffi.gardanor

import com.sun.jna.Library
import com.sun.jna.Native

/**
 * Holds no state; its members are the init block, two private check routines and the external
 * declarations. The JVM runs the init block as part of class initialization, on first access to
 * the object, and holds the class-initialization lock while it runs. Concurrent first callers
 * therefore wait for a single run instead of checking twice. A property added below the init block
 * would still hold its default value while the checks run, because Kotlin initializes object
 * members in the order they are written.
 */
object IntegrityCheckingUniffiLib : Library {
    /**
     * Order matters here. Registration must come first, because calling a native method that has
     * not been bound throws UnsatisfiedLinkError. The contract version comes next, then the
     * per-export checksums. An exception that escapes this block reaches the first caller as
     * ExceptionInInitializerError. The JVM then marks the class as failed, so every later
     * reference gets NoClassDefFoundError and the checks are not retried.
     */
    init {
        // Native.register binds each native method declared on this class to the export of the
        // same name in the library named by findLibraryName("gardanor"). The lookup is by exact
        // method name. A declaration below that the library does not export makes registration
        // fail here, before any version or checksum is compared, and renaming a declaration has
        // the same effect.
        Native.register(IntegrityCheckingUniffiLib::class.java, findLibraryName("gardanor"))
        // Runs before the checksum pass, so a library built against a different contract gets the
        // contract message instead of a checksum mismatch. If this call throws, none of the
        // checksum natives is called.
        uniffiCheckContractApiVersion()
        // Reached only when the contract versions agree. It returns normally only if every
        // checksum matches; the first mismatch throws and skips the remaining checks.
        uniffiCheckApiChecksums()
    }

    // Integrity check. Call this during startup to verify that bindings and library match up.
    private fun uniffiCheckContractApiVersion() {
        // The contract version these bindings expect. Both sides are plain Ints, so the comparison
        // below is exact: a library reporting 29 passes, and one reporting 28 or 30 throws.
        // Changing this constant without rebuilding the native library makes every startup fail.
        val bindingsContractVersion = 29
        // This native can be called only because the init block registered it just before. The
        // value is whatever the loaded library reports, and it is not stored. The class
        // initializer runs at most once per class loader, so a process normally asks only once.
        val scaffoldingContractVersion = ffi_gardanor_uniffi_contract_version()
        // Equality is the only rule, with no range and no compatibility window. A newer library is
        // rejected exactly like an older one.
        if (bindingsContractVersion != scaffoldingContractVersion) {
            // RuntimeException is unchecked, so it leaves the init block without any throws
            // declaration. It becomes the cause inside the ExceptionInInitializerError that the
            // first caller sees.
            throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
        }
    }

    /**
     * Compares each checksum export declared below with its expected value, in the order written.
     * Each check reads a different export and none changes any state, so the order only decides
     * which mismatch is met first. Every failure throws the same message, so the exception does
     * not say which export disagreed; the failing call has to be found by stepping through these
     * checks.
     */
    private fun uniffiCheckApiChecksums() {
        // Each expected value is written as an Int literal and narrowed with toShort, which keeps
        // the low 16 bits. 15039 is below 32768, so it converts to the same number and is compared
        // directly with the Short the native call returns.
        if (uniffi_gardanor_checksum_func_account_android_credit_purchases_enabled() != 15039.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        // The account_ checks open the func_ block. Within this block the names are in
        // alphabetical order, which makes a missing or duplicated check easier to spot when an
        // export is added. The order does not change the outcome.
        if (uniffi_gardanor_checksum_func_account_credits() != 15514.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_account_current_user() != 11466.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        // 54293 does not fit a signed Short, so toShort wraps it to 54293 - 65536 = -11243. The
        // native side returns 16 bits that JNA reads as a signed short, so a matching library's
        // result also arrives as -11243 and the comparison holds.
        if (uniffi_gardanor_checksum_func_account_delete() != 54293.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_account_email_sign_in() != 24246.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_account_google_desktop_sign_in() != 44433.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_account_google_sign_in() != 59808.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_account_premium_access() != 64619.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_account_reconcile_subscription_credits() != 26382.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_account_resend_email_verification() != 49579.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_account_restore_session() != 39458.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        // Small expected values such as 1943 pass through toShort unchanged; only values from
        // 32768 to 65535 wrap, onto -32768 to -1. Both kinds sit in one list and need no special
        // handling.
        if (uniffi_gardanor_checksum_func_account_set_session_store() != 1943.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        // Only the checksum_ exports and the contract-version export are called in this object.
        // The functions they are named after, such as the ai_ message limits, are never called
        // here, so loading this object fetches no limit and changes nothing in the library.
        if (uniffi_gardanor_checksum_func_ai_hard_message_limit() != 43911.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_ai_soft_message_limit() != 1493.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_audio_waveform() != 58685.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_background_replacement_available() != 5838.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        // The three caption_font_ checks and caption_templates are separate exports. A library
        // that changed only one of them still fails the whole initialization, because this object
        // has no per-feature fallback.
        if (uniffi_gardanor_checksum_func_caption_font_dir() != 47531.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_caption_font_families() != 44369.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_caption_font_weights() != 61028.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_caption_templates() != 46958.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_clear_unused_assets() != 48722.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        // A pass here shows only that the checksums of core_build_info and core_version agree. It
        // says nothing about the build or version values those exports return.
        if (uniffi_gardanor_checksum_func_core_build_info() != 48101.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_core_version() != 48752.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        // The project-level exports (create_project here, and delete_project, list_projects and
        // rename_project further on) are placed by alphabetical position, not grouped by topic.
        // Search by name when adding or removing one.
        if (uniffi_gardanor_checksum_func_create_project() != 15700.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_default_documents_root() != 48697.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_default_export_options() != 40903.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_default_overlay_style() != 63902.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_default_silence_settings() != 41425.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_default_subtitle_style() != 40604.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_delete_project() != 30749.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        // Five desktop_billing_ checks run in a row. If the library stopped exporting any
        // checksum_ symbol declared below, registration would fail before this point is reached.
        // These comparisons therefore catch only exports that exist but report a different value.
        if (uniffi_gardanor_checksum_func_desktop_billing_checkout() != 2441.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_desktop_billing_portal() != 3731.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_desktop_billing_sign_in() != 51824.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_desktop_billing_sign_out() != 20033.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_desktop_billing_status() != 53799.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        // For 124, narrowing changes nothing, and the Short from the native call must equal 124
        // exactly. Any other value throws.
        if (uniffi_gardanor_checksum_func_desktop_license_required() != 124.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_detect_silence() != 29595.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_export_project() != 33331.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        // Each check calls its native export exactly once and compares the result at once; nothing
        // is stored. The checks would run again only if this class were loaded anew by another
        // class loader.
        if (uniffi_gardanor_checksum_func_ffi_transfer_probe() != 23639.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_import_sound() != 198.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_import_sound_with_volume() != 63914.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        // 33080 is just above 32767, so toShort turns it into 33080 - 65536 = -32456. A matching
        // library returns the same 16 bits, which JNA also reads as -32456.
        if (uniffi_gardanor_checksum_func_library_size_bytes() != 33080.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_list_projects() != 46056.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_load_caption_fonts() != 40838.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_load_timeline() != 25510.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_probe_audio_duration() != 60079.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_probe_media() != 27187.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_register_canvas_renderer() != 19635.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        // func_remove_silence here and method_editorsession_remove_silence further down are
        // distinct exports with distinct expected values, 47195 and 33623. The func_ or method_
        // part of the name keeps them apart, so a check copied between blocks must keep that part
        // intact.
        if (uniffi_gardanor_checksum_func_remove_silence() != 47195.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_remove_sound() != 46294.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_rename_project() != 14659.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_send_analytics_consent() != 54840.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_send_desktop_analytics() != 42132.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_set_bundled_resources_directory() != 21425.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        // set_platform_video_decoders is checked here as a free function. The
        // platformvideodecoders_ methods open, seek, next and close are checked in the last block.
        // A change on either side fails initialization, each at its own check.
        if (uniffi_gardanor_checksum_func_set_platform_video_decoders() != 37633.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_snap_overlay_position() != 30422.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_sound_library() != 21305.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_thumbnail() != 7781.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_tts_voice_preview() != 23219.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_tts_voices() != 50148.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_update_sound() != 5239.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_func_waveform_envelope() != 18368.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        // waveform_peaks closes the func_ block. The checks that follow cover method_ and
        // constructor_ exports, grouped by the lower-cased class name that follows method_ or
        // constructor_.
        if (uniffi_gardanor_checksum_func_waveform_peaks() != 11006.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        // canvasmovieencoder has two method checks here, finish and push_png. Its create
        // constructor is checked separately in the constructor_ block near the end, so a class's
        // checks are not all next to each other.
        if (uniffi_gardanor_checksum_method_canvasmovieencoder_finish() != 16052.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_canvasmovieencoder_push_png() != 6340.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        // The editorsession_ method checks form the longest run in the list and are sorted by
        // method name like the func_ block. The open constructor is checked later with the other
        // constructor_ checks.
        if (uniffi_gardanor_checksum_method_editorsession_add_image_overlay() != 45985.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_add_sound_effect() != 50385.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_add_text_overlay() != 7210.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_add_voice_audio() != 23215.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_add_zoom_effect() != 48955.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_add_zoom_effects() != 6908.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_advanced_clip_settings() != 31375.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_ai_chat_messages() != 15248.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_ai_chat_sessions() != 1916.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_apply_caption_template() != 44840.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_apply_speed() != 32796.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_audio_clip_settings() != 53617.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_background_settings() != 13599.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_background_subject_placement() != 37988.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        // can_redo and can_undo are checked here, while redo and undo are checked further down at
        // their sorted positions. These are four separate exports, and a library that changes any
        // one of them fails initialization whatever the other three report.
        if (uniffi_gardanor_checksum_method_editorsession_can_redo() != 50073.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_can_undo() != 59059.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_canvas_tool() != 50758.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_clip_settings() != 16096.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_delete_clip() != 46451.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_delete_clip_with_linking() != 39865.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_delete_overlay() != 35241.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_delete_range() != 9689.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_delete_ranges() != 656.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_delete_words() != 39576.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_delete_zoom_effect() != 42931.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_detect_filler_words() != 29947.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_find_words() != 53293.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_framing_preview() != 63057.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_generate_tts() != 13254.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_import_background_video() != 1909.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_keep_only_words() != 58476.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_layout_effects() != 61212.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_layout_items() != 29105.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_move_clip() != 17781.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_new_ai_chat() != 18926.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_overlay_scene() != 28683.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_overlays() != 39989.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_preview_overlay() != 63509.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_redo() != 7081.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_remove_silence() != 33623.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_reorder_video_clips() != 62372.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_select_ai_chat() != 22923.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_send_ai_message() != 47187.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_send_ai_message_streaming() != 46201.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_set_background() != 7972.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_set_background_subject_placement() != 56761.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_set_source_audio_options() != 64437.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_set_subtitle_style() != 26636.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_set_subtitles_enabled() != 37733.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_set_zoom_effect() != 63936.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_split_at() != 14715.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_subtitle_cues() != 23544.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_subtitle_style() != 52383.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_subtitles_enabled() != 22344.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_timeline() != 57849.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_toggle_track_mute() != 17572.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_transcribe() != 2744.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_transcript() != 2919.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_trim_clip() != 5039.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_undo() != 824.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_update_advanced_clip() != 27421.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_update_audio_clip() != 5734.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_update_clip_settings() != 46106.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_update_overlay() != 17492.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_editorsession_update_zoom_effect() != 8862.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        // soundpreview has two method checks here, is_finished and stop. Its two constructors,
        // play and play_source, are checked in the constructor_ block.
        if (uniffi_gardanor_checksum_method_soundpreview_is_finished() != 1406.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_soundpreview_stop() != 44160.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        // timelinethumbnails has two method checks here, frame and release_decoders. Its new
        // constructor is checked with the other constructor_ checks.
        if (uniffi_gardanor_checksum_method_timelinethumbnails_frame() != 43110.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_timelinethumbnails_release_decoders() != 34703.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        // The videopreview method checks run from here to stop_audio, sorted by name. next_frame,
        // next_frame_after and next_frame_after_into therefore sit together as three distinct
        // exports. The two videopreview constructors, open and open_project, are checked in the
        // constructor_ block.
        if (uniffi_gardanor_checksum_method_videopreview_audio_position() != 9245.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_videopreview_background_subject_bounds() != 35729.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_videopreview_clear_overlays() != 41229.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_videopreview_frame_at() != 29464.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_videopreview_info() != 40073.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_videopreview_keyframe_at() != 40569.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_videopreview_next_frame() != 4604.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_videopreview_next_frame_after() != 713.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_videopreview_next_frame_after_into() != 11385.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_videopreview_reload_project() != 18318.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_videopreview_scrub_frame_at() != 9889.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_videopreview_seek() != 13836.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_videopreview_set_background_subject_placement() != 8168.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_videopreview_set_canvas_graphics() != 2671.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_videopreview_set_layout_effects() != 47001.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_videopreview_set_overlays() != 27538.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_videopreview_set_subtitle_style() != 23863.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_videopreview_set_subtitles() != 44350.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_videopreview_start_audio() != 36030.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_videopreview_stop_audio() != 5998.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        // The constructor_ checks come after all method_ checks. Each class with a method block
        // above has at least one constructor check here: canvasmovieencoder, editorsession,
        // soundpreview, timelinethumbnails and videopreview.
        if (uniffi_gardanor_checksum_constructor_canvasmovieencoder_create() != 55523.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_constructor_editorsession_open() != 16038.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_constructor_soundpreview_play() != 53548.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_constructor_soundpreview_play_source() != 27431.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_constructor_timelinethumbnails_new() != 22387.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        // Two constructors of one class get separate checks. For this one, 63892 narrows to 63892
        // - 65536 = -1644 before the comparison.
        if (uniffi_gardanor_checksum_constructor_videopreview_open() != 63892.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_constructor_videopreview_open_project() != 27584.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        // The final block covers methods of accountsessionstore, aichatprogress,
        // canvasrenderservice, exportprogress, importprogress and platformvideodecoders. Unlike
        // the earlier blocks it is not sorted by method name; for example on_update comes before
        // is_cancelled. None of these six names has a constructor_ check in this list.
        if (uniffi_gardanor_checksum_method_accountsessionstore_save() != 30869.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_aichatprogress_on_update() != 32294.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_aichatprogress_is_cancelled() != 14750.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_canvasrenderservice_render() != 48256.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_exportprogress_on_progress() != 16220.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_exportprogress_is_cancelled() != 22672.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_importprogress_on_file() != 21592.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        // platformvideodecoders has four checks, open, seek, next and close, in that order. Their
        // order relative to each other does not affect the result.
        if (uniffi_gardanor_checksum_method_platformvideodecoders_open() != 60163.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_platformvideodecoders_seek() != 60898.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_gardanor_checksum_method_platformvideodecoders_next() != 41708.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        // This is the last comparison. If it passes, every checksum matched, the method returns,
        // and the init block finishes, which makes the object usable.
        if (uniffi_gardanor_checksum_method_platformvideodecoders_close() != 13416.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
    }

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_account_android_credit_purchases_enabled(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_account_credits(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_account_current_user(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_account_delete(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_account_email_sign_in(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_account_google_desktop_sign_in(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_account_google_sign_in(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_account_premium_access(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_account_reconcile_subscription_credits(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_account_resend_email_verification(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_account_restore_session(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_account_set_session_store(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_ai_hard_message_limit(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_ai_soft_message_limit(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_audio_waveform(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_background_replacement_available(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_caption_font_dir(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_caption_font_families(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_caption_font_weights(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_caption_templates(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_clear_unused_assets(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_core_build_info(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_core_version(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_create_project(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_default_documents_root(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_default_export_options(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_default_overlay_style(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_default_silence_settings(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_default_subtitle_style(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_delete_project(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_desktop_billing_checkout(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_desktop_billing_portal(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_desktop_billing_sign_in(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_desktop_billing_sign_out(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_desktop_billing_status(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_desktop_license_required(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_detect_silence(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_export_project(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_ffi_transfer_probe(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_import_sound(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_import_sound_with_volume(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_library_size_bytes(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_list_projects(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_load_caption_fonts(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_load_timeline(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_probe_audio_duration(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_probe_media(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_register_canvas_renderer(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_remove_silence(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_remove_sound(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_rename_project(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_send_analytics_consent(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_send_desktop_analytics(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_set_bundled_resources_directory(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_set_platform_video_decoders(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_snap_overlay_position(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_sound_library(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_thumbnail(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_tts_voice_preview(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_tts_voices(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_update_sound(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_waveform_envelope(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_func_waveform_peaks(): Short

    /**
     * From here the declarations match the method_ checks above. Registration finds exports by
     * name and does not depend on declaration order, so this list and the check list can be
     * reordered independently.
     */
    @JvmStatic
    external fun uniffi_gardanor_checksum_method_canvasmovieencoder_finish(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_canvasmovieencoder_push_png(): Short

    /**
     * A declaration with no matching check would still be bound at registration. Its export must
     * therefore exist in the library even though nothing compares its value.
     */
    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_add_image_overlay(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_add_sound_effect(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_add_text_overlay(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_add_voice_audio(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_add_zoom_effect(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_add_zoom_effects(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_advanced_clip_settings(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_ai_chat_messages(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_ai_chat_sessions(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_apply_caption_template(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_apply_speed(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_audio_clip_settings(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_background_settings(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_background_subject_placement(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_can_redo(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_can_undo(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_canvas_tool(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_clip_settings(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_delete_clip(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_delete_clip_with_linking(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_delete_overlay(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_delete_range(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_delete_ranges(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_delete_words(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_delete_zoom_effect(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_detect_filler_words(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_find_words(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_framing_preview(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_generate_tts(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_import_background_video(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_keep_only_words(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_layout_effects(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_layout_items(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_move_clip(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_new_ai_chat(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_overlay_scene(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_overlays(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_preview_overlay(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_redo(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_remove_silence(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_reorder_video_clips(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_select_ai_chat(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_send_ai_message(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_send_ai_message_streaming(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_set_background(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_set_background_subject_placement(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_set_source_audio_options(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_set_subtitle_style(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_set_subtitles_enabled(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_set_zoom_effect(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_split_at(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_subtitle_cues(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_subtitle_style(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_subtitles_enabled(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_timeline(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_toggle_track_mute(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_transcribe(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_transcript(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_trim_clip(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_undo(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_update_advanced_clip(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_update_audio_clip(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_update_clip_settings(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_update_overlay(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_editorsession_update_zoom_effect(): Short

    /**
     * These are static members, so a call from outside this object first triggers the class
     * initializer. Registration and both checks therefore always run before the first external
     * call from anywhere.
     */
    @JvmStatic
    external fun uniffi_gardanor_checksum_method_soundpreview_is_finished(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_soundpreview_stop(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_timelinethumbnails_frame(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_timelinethumbnails_release_decoders(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_videopreview_audio_position(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_videopreview_background_subject_bounds(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_videopreview_clear_overlays(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_videopreview_frame_at(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_videopreview_info(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_videopreview_keyframe_at(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_videopreview_next_frame(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_videopreview_next_frame_after(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_videopreview_next_frame_after_into(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_videopreview_reload_project(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_videopreview_scrub_frame_at(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_videopreview_seek(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_videopreview_set_background_subject_placement(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_videopreview_set_canvas_graphics(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_videopreview_set_layout_effects(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_videopreview_set_overlays(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_videopreview_set_subtitle_style(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_videopreview_set_subtitles(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_videopreview_start_audio(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_videopreview_stop_audio(): Short

    /**
     * The constructor checksum declarations keep the constructor_ part of the name. A constructor
     * and a method with the same class and verb would therefore be different symbols.
     */
    @JvmStatic
    external fun uniffi_gardanor_checksum_constructor_canvasmovieencoder_create(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_constructor_editorsession_open(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_constructor_soundpreview_play(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_constructor_soundpreview_play_source(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_constructor_timelinethumbnails_new(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_constructor_videopreview_open(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_constructor_videopreview_open_project(): Short

    /**
     * The declarations for the trailing method block are in the same order as their checks above.
     * This order has no effect on registration or on the results.
     */
    @JvmStatic
    external fun uniffi_gardanor_checksum_method_accountsessionstore_save(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_aichatprogress_on_update(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_aichatprogress_is_cancelled(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_canvasrenderservice_render(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_exportprogress_on_progress(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_exportprogress_is_cancelled(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_importprogress_on_file(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_platformvideodecoders_open(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_platformvideodecoders_seek(): Short

    @JvmStatic
    external fun uniffi_gardanor_checksum_method_platformvideodecoders_next(): Short

    /**
     * This is the last checksum declaration. The contract-version declaration that follows is
     * different in returning Int.
     */
    @JvmStatic
    external fun uniffi_gardanor_checksum_method_platformvideodecoders_close(): Short

    /**
     * This is the only external that returns Int instead of Short, matching the Int constant it is
     * compared with in uniffiCheckContractApiVersion. It is the first native called after
     * registration.
     */
    @JvmStatic
    external fun ffi_gardanor_uniffi_contract_version(): Int
}
