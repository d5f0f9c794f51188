/*
 * Declares the JNA bindings between Kotlin and the native gardanor library, and each external
 * function here is bound by name to a native symbol when the UniffiLib object is first touched.
 * Initialization runs in a fixed order: IntegrityCheckingUniffiLib is initialized first, then
 * Native.register binds the externals, then six callback interfaces register against this object.
 * Native objects cross as Pointer values, and each object type has its own clone and free
 * function. Structured arguments and results cross as RustBufferStruct values, and most calls take
 * a UniffiRustCallStatusStruct by reference that carries their outcome. Async results are read
 * through per-type families of rust_future poll, cancel, free and complete functions.
 */
package uniffi.gardanor

import com.sun.jna.Library
import com.sun.jna.Native
import com.sun.jna.Pointer

/**
 * As a Kotlin object, UniffiLib is initialized once per class loader, lazily and on whichever
 * thread first touches one of its members. So the init block below, and the native binding it
 * performs, run exactly once. The JVM also makes other threads wait until that first
 * initialization has finished.
 */
internal object UniffiLib : Library {
    init {
        // Naming the object as a bare expression forces its initializer to run before any binding
        // happens. If that initializer throws, UniffiLib's own initialization fails too, and later
        // accesses to UniffiLib raise an error instead of reaching any external function.
        IntegrityCheckingUniffiLib
        // JNA direct mapping binds every external fun declared in this class to the library symbol
        // with the same name. The Kotlin names below must therefore match the native exports
        // exactly, including the uniffi_gardanor_ and ffi_gardanor_ prefixes.
        Native.register(UniffiLib::class.java, findLibraryName("gardanor"))
        // The callback registrations run only after Native.register, so any external function of
        // this object that they reach is already bound. Each receives this object. There is one
        // registration for each of the six init_callback_vtable functions declared further down.
        // Moving one above Native.register would make it run before the binding.
        uniffiCallbackInterfaceAccountSessionStore.register(this)
        uniffiCallbackInterfaceAiChatProgress.register(this)
        uniffiCallbackInterfaceCanvasRenderService.register(this)
        uniffiCallbackInterfaceExportProgress.register(this)
        uniffiCallbackInterfaceImportProgress.register(this)
        uniffiCallbackInterfacePlatformVideoDecoders.register(this)
    }

    // The Cleaner for the whole library
    internal val CLEANER: UniffiCleaner by lazy {
        // by lazy with no mode argument is synchronized. If several threads read CLEANER at the
        // same moment, only one cleaner is created. If no caller ever reads CLEANER, none is
        // created.
        UniffiCleaner.create()
    }

    /**
     * Clone takes an existing object pointer and returns a pointer of the same native type, and
     * free releases one. Seven object types have exactly this pair: background scene, movie
     * encoder, editor session, overlay scene, sound preview, timeline thumbnails and video
     * preview. Background scene has no constructor among these bindings.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_clone_backgroundscene(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Pointer?
    @JvmStatic
    external fun uniffi_gardanor_fn_free_backgroundscene(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    /**
     * Clone and free work on raw Pointer values, which the JVM garbage collector does not follow
     * into native memory. Native objects are therefore released only by explicit free calls, not
     * by Kotlin objects becoming unreachable.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_clone_canvasmovieencoder(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Pointer?
    @JvmStatic
    external fun uniffi_gardanor_fn_free_canvasmovieencoder(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    /**
     * The encoder constructor takes the output path as a buffer, and the frame width, height and
     * rate as signed Ints. This binding layer does no range checking. A width of 0 or an fps of -1
     * reaches the native side unchanged, and only the call status reports whether it was accepted.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_constructor_canvasmovieencoder_create(`path`: RustBufferStruct.ByValue,
        `width`: Int,
        `height`: Int,
        `fps`: Int,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Pointer?
    @JvmStatic
    external fun uniffi_gardanor_fn_method_canvasmovieencoder_finish(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    /**
     * push_png passes one encoded image per call as a single buffer. Like finish, it returns Unit,
     * so a rejected frame or a failed finish can only show up through the call status.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_canvasmovieencoder_push_png(`ptr`: Pointer?,
        `png`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    /**
     * The editor session is the largest object in this file. Every method below that starts with
     * editorsession takes the session pointer first, and most return a RustBufferStruct whose
     * contents the caller must decode before using them.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_clone_editorsession(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Pointer?
    @JvmStatic
    external fun uniffi_gardanor_fn_free_editorsession(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    /**
     * open is the only editor session constructor declared here. It takes the documents root and
     * the project id as buffers and returns a raw Pointer, and any failure is reported through the
     * call status.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_constructor_editorsession_open(`documentsRoot`: RustBufferStruct.ByValue,
        `projectId`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Pointer?
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_add_image_overlay(`ptr`: Pointer?,
        `path`: RustBufferStruct.ByValue,
        `seconds`: Double,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * Unlike add_voice_audio, whose startTime is a plain Double, startTime and requestedDuration
     * here cross as serialized buffers. Callers must lower them through the buffer path rather
     * than pass primitives.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_add_sound_effect(`ptr`: Pointer?,
        `soundId`: RustBufferStruct.ByValue,
        `startTime`: RustBufferStruct.ByValue,
        `requestedDuration`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * Text and image overlays share one shape: the content as a buffer, the time as a Double named
     * seconds, and a buffer returned. Only the first argument tells them apart at this layer.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_add_text_overlay(`ptr`: Pointer?,
        `text`: RustBufferStruct.ByValue,
        `seconds`: Double,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * The voice audio is given by file path, and its placement is a primitive Double. Compare
     * add_sound_effect above, which places a sound by id, with buffer-encoded times.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_add_voice_audio(`ptr`: Pointer?,
        `path`: RustBufferStruct.ByValue,
        `startTime`: Double,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * Only the two times are primitive Doubles here. Scale, the two focus coordinates and the ramp
     * style cross as buffers, so each of those four must be serialized even when it holds a single
     * number.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_add_zoom_effect(`ptr`: Pointer?,
        `startTime`: Double,
        `endTime`: Double,
        `zoomScale`: RustBufferStruct.ByValue,
        `focusX`: RustBufferStruct.ByValue,
        `focusY`: RustBufferStruct.ByValue,
        `rampStyle`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * All ranges are batched into one buffer, which gives one native call and one call status for
     * the whole set. A failure is therefore reported once for the batch, not once per range.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_add_zoom_effects(`ptr`: Pointer?,
        `ranges`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * Three getters read settings for one clip: clip_settings, audio_clip_settings and
     * advanced_clip_settings. Each is paired with an update function further down that takes the
     * same clip id plus a settings buffer, and that update returns a buffer.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_advanced_clip_settings(`ptr`: Pointer?,
        `clipId`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * The chat getters take only the session pointer, so the messages and sessions they return
     * come from state kept inside the native session, not from anything the caller passes in.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_ai_chat_messages(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_ai_chat_sessions(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * A caption template is applied by id alone. The template list itself comes from the free
     * function caption_templates further down, which needs no session.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_apply_caption_template(`ptr`: Pointer?,
        `templateId`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * apply_speed takes a clip id list, one Double multiplier and a points buffer in a single
     * call. The multiplier is not checked at this layer, so 0.0 or a negative value reaches the
     * native side unchanged.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_apply_speed(`ptr`: Pointer?,
        `clipIds`: RustBufferStruct.ByValue,
        `multiplier`: Double,
        `points`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_audio_clip_settings(`ptr`: Pointer?,
        `clipId`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * The background settings getter pairs with set_background further down. Subject placement has
     * its own getter and setter, and a separate setter on the video preview that returns Unit.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_background_settings(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_background_subject_placement(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * can_redo returns its answer as a Byte rather than a Kotlin Boolean, so the Kotlin wrapper
     * has to convert it before use.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_can_redo(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Byte
    /**
     * Same Byte convention as can_redo. The undo and redo calls themselves return buffers rather
     * than a flag.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_can_undo(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Byte
    /**
     * canvas_tool is a generic entry point: a tool name plus its input as JSON text, both passed
     * as buffers. New tools on the native side need no new binding here, but a misspelled tool
     * name or malformed JSON is only detected natively and reported through the call status.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_canvas_tool(`ptr`: Pointer?,
        `toolName`: RustBufferStruct.ByValue,
        `inputJson`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_clip_settings(`ptr`: Pointer?,
        `clipId`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * delete_clip has no link flag. The variant below adds one.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_delete_clip(`ptr`: Pointer?,
        `clipId`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * The linked flag crosses as a Byte with no Boolean conversion at this layer, so the wrapper
     * must pass a byte value.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_delete_clip_with_linking(`ptr`: Pointer?,
        `clipId`: RustBufferStruct.ByValue,
        `linked`: Byte,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * Unlike most edits, delete_overlay returns Unit, so the caller gets nothing back to refresh
     * from and has to re-read the overlays if it needs them.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_delete_overlay(`ptr`: Pointer?,
        `overlayId`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    /**
     * start and end are passed unchecked. A reversed pair such as start 5.0 and end 2.0 reaches
     * the native side as is, and only the call status says whether it was accepted.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_delete_range(`ptr`: Pointer?,
        `start`: Double,
        `end`: Double,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * The plural form moves many ranges in one buffer, with the same single-status behaviour as
     * add_zoom_effects.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_delete_ranges(`ptr`: Pointer?,
        `ranges`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * delete_words and keep_only_words both take a list of word ids in one buffer. They differ
     * only in name at this layer, and the native side decides which words survive.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_delete_words(`ptr`: Pointer?,
        `wordIds`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * delete_zoom_effect returns an Int, as update_zoom_effect does, while add_zoom_effect returns
     * a buffer. Callers must read the Int according to the native contract, because this binding
     * adds no meaning to it.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_delete_zoom_effect(`ptr`: Pointer?,
        `id`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Int
    /**
     * Filler-word detection takes no arguments beyond the session, so what it finds depends only
     * on the session's own content.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_detect_filler_words(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * The query crosses as a buffer, and the matches come back as another buffer that the caller
     * decodes.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_find_words(`ptr`: Pointer?,
        `query`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * framing_preview is read per clip id and returns a buffer. Nothing here ties it to a video
     * preview object.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_framing_preview(`ptr`: Pointer?,
        `clipId`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * Text and voice id are buffers, and the placement is a primitive Double, the same pattern as
     * add_voice_audio.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_generate_tts(`ptr`: Pointer?,
        `text`: RustBufferStruct.ByValue,
        `voiceId`: RustBufferStruct.ByValue,
        `startTime`: Double,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * The background video is given by path together with a list of clip ids in one buffer. An
     * empty list still crosses as a valid buffer, and the native side decides what it means.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_import_background_video(`ptr`: Pointer?,
        `path`: RustBufferStruct.ByValue,
        `clipIds`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_keep_only_words(`ptr`: Pointer?,
        `wordIds`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * The layout getters return buffers. The video preview is updated separately through its own
     * setters, such as set_layout_effects, because no function here takes both a session and a
     * preview. The caller moves values from one to the other.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_layout_effects(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_layout_items(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * direction is a plain Int. This binding gives no meaning to particular values, so callers
     * must use the values the native side expects.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_move_clip(`ptr`: Pointer?,
        `clipId`: RustBufferStruct.ByValue,
        `direction`: Int,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * new_ai_chat takes nothing but the session pointer and returns a buffer. select_ai_chat below
     * switches by a session id given as a buffer.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_new_ai_chat(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * overlay_scene returns a Pointer rather than a buffer. That is the same kind of value that
     * set_overlays on the video preview accepts as its scene argument.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_overlay_scene(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Pointer?
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_overlays(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * preview_overlay turns an overlay given as a buffer into a Pointer. Like overlay_scene, its
     * result is a native object handle, not data the caller can decode.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_preview_overlay(`ptr`: Pointer?,
        `overlay`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Pointer?
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_redo(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * This session method takes silence settings and a clip id. The free function remove_silence
     * further down works instead from a documents root and a project id, without a session.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_remove_silence(`ptr`: Pointer?,
        `settings`: RustBufferStruct.ByValue,
        `clipId`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * The new order is given as a full list of clip ids in one buffer.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_reorder_video_clips(`ptr`: Pointer?,
        `clipIds`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * The chat to select is named by a session id carried in a buffer.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_select_ai_chat(`ptr`: Pointer?,
        `sessionId`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * The message and authToken cross in the same buffer form, brainrotMode crosses as a Byte, and
     * retakePolicy crosses as a buffer.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_send_ai_message(`ptr`: Pointer?,
        `message`: RustBufferStruct.ByValue,
        `authToken`: RustBufferStruct.ByValue,
        `brainrotMode`: Byte,
        `retakePolicy`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * The streaming variant has the same arguments plus progress, which is passed as a plain Long.
     * In create_project and export_project, by contrast, progress is a serialized buffer.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_send_ai_message_streaming(`ptr`: Pointer?,
        `message`: RustBufferStruct.ByValue,
        `authToken`: RustBufferStruct.ByValue,
        `brainrotMode`: Byte,
        `retakePolicy`: RustBufferStruct.ByValue,
        `progress`: Long,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * set_background returns a buffer, while the video preview's background setters return Unit.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_set_background(`ptr`: Pointer?,
        `settings`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * Placement crosses as a buffer. The preview's own set_background_subject_placement takes the
     * same parameter name and returns Unit.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_set_background_subject_placement(`ptr`: Pointer?,
        `placement`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * volume and the two fades are primitive Doubles and muted is a Byte. None of them is
     * range-checked here, so a negative volume or a fade longer than the clip is passed through
     * unchanged.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_set_source_audio_options(`ptr`: Pointer?,
        `clipId`: RustBufferStruct.ByValue,
        `volume`: Double,
        `muted`: Byte,
        `fadeIn`: Double,
        `fadeOut`: Double,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * set_subtitle_style returns a buffer, but set_subtitles_enabled below returns Unit. The
     * enabled state is read back through subtitles_enabled as a Byte.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_set_subtitle_style(`ptr`: Pointer?,
        `style`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * The flag crosses as a Byte.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_set_subtitles_enabled(`ptr`: Pointer?,
        `enabled`: Byte,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    /**
     * set_zoom_effect takes a whole effect as one buffer and returns Unit. It sits beside add,
     * update and delete, which return buffers or Ints.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_set_zoom_effect(`ptr`: Pointer?,
        `effect`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    /**
     * The split point is a single Double in seconds. The result buffer is for the caller to
     * decode.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_split_at(`ptr`: Pointer?,
        `seconds`: Double,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * The cues read here have the same role as the cues argument of the video preview's
     * set_subtitles. Passing them from one to the other is the caller's job.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_subtitle_cues(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_subtitle_style(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_subtitles_enabled(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Byte
    /**
     * timeline reads from a live session. The free function load_timeline does the same kind of
     * read from a documents root and a project id, with no session.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_timeline(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * The track to toggle is named by an id buffer. The call takes no target state, only the id.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_toggle_track_mute(`ptr`: Pointer?,
        `trackId`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * The language crosses as a buffer. The transcript getter below takes no arguments and returns
     * a buffer.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_transcribe(`ptr`: Pointer?,
        `language`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_transcript(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * from and to are unchecked Doubles, so a pair with from greater than to reaches the native
     * side unchanged.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_trim_clip(`ptr`: Pointer?,
        `clipId`: RustBufferStruct.ByValue,
        `from`: Double,
        `to`: Double,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * undo returns a buffer, like redo. Whether a call is allowed can be asked first with can_undo
     * and can_redo.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_undo(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * Each update takes the clip id and a settings buffer and returns a buffer. These calls are
     * the write side of the three clip settings getters above.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_update_advanced_clip(`ptr`: Pointer?,
        `clipId`: RustBufferStruct.ByValue,
        `settings`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_update_audio_clip(`ptr`: Pointer?,
        `clipId`: RustBufferStruct.ByValue,
        `settings`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_update_clip_settings(`ptr`: Pointer?,
        `clipId`: RustBufferStruct.ByValue,
        `settings`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * update_overlay receives the whole overlay as one buffer. No separate id argument is passed.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_update_overlay(`ptr`: Pointer?,
        `overlay`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * Every argument after the pointer is a buffer here, including the id and both times. By
     * contrast, add_zoom_effect passes its times as Doubles, so the two calls need different
     * lowering code.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_editorsession_update_zoom_effect(`ptr`: Pointer?,
        `id`: RustBufferStruct.ByValue,
        `startTime`: RustBufferStruct.ByValue,
        `endTime`: RustBufferStruct.ByValue,
        `zoomScale`: RustBufferStruct.ByValue,
        `focusX`: RustBufferStruct.ByValue,
        `focusY`: RustBufferStruct.ByValue,
        `rampStyle`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Int
    /**
     * The overlay scene has only clone and free among these bindings. Its pointers come from
     * overlay_scene or preview_overlay on the editor session.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_clone_overlayscene(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Pointer?
    @JvmStatic
    external fun uniffi_gardanor_fn_free_overlayscene(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    /**
     * Sound preview objects have clone and free like the other object types.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_clone_soundpreview(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Pointer?
    @JvmStatic
    external fun uniffi_gardanor_fn_free_soundpreview(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    /**
     * There are two sound preview constructors. play works from a documents root and a sound id,
     * and play_source works from a file path with start, end and volume Doubles. is_finished
     * reports its state as a Byte.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_constructor_soundpreview_play(`documentsRoot`: RustBufferStruct.ByValue,
        `soundId`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Pointer?
    @JvmStatic
    external fun uniffi_gardanor_fn_constructor_soundpreview_play_source(`path`: RustBufferStruct.ByValue,
        `start`: Double,
        `end`: Double,
        `volume`: Double,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Pointer?
    @JvmStatic
    external fun uniffi_gardanor_fn_method_soundpreview_is_finished(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Byte
    /**
     * stop returns Unit. Any failure is visible only through the call status.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_soundpreview_stop(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    /**
     * Timeline thumbnail objects follow the same clone and free pattern.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_clone_timelinethumbnails(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Pointer?
    @JvmStatic
    external fun uniffi_gardanor_fn_free_timelinethumbnails(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    /**
     * The thumbnail object is built from a cache directory. Its frame method has the same path,
     * width, height and atSeconds shape as the free function thumbnail, but it is called through
     * the object pointer.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_constructor_timelinethumbnails_new(`cacheDirectory`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Pointer?
    @JvmStatic
    external fun uniffi_gardanor_fn_method_timelinethumbnails_frame(`ptr`: Pointer?,
        `path`: RustBufferStruct.ByValue,
        `width`: Int,
        `height`: Int,
        `atSeconds`: Double,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * release_decoders takes no arguments beyond the pointer and returns Unit, while the object
     * itself stays usable.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_timelinethumbnails_release_decoders(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    /**
     * Video preview objects have clone and free like the others.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_clone_videopreview(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Pointer?
    @JvmStatic
    external fun uniffi_gardanor_fn_free_videopreview(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    /**
     * There are two video preview constructors: open from a single path, and open_project from a
     * documents root and a project id. Both take maxWidth and maxHeight as signed Ints that are
     * not checked here.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_constructor_videopreview_open(`path`: RustBufferStruct.ByValue,
        `maxWidth`: Int,
        `maxHeight`: Int,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Pointer?
    @JvmStatic
    external fun uniffi_gardanor_fn_constructor_videopreview_open_project(`documentsRoot`: RustBufferStruct.ByValue,
        `projectId`: RustBufferStruct.ByValue,
        `maxWidth`: Int,
        `maxHeight`: Int,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Pointer?
    @JvmStatic
    external fun uniffi_gardanor_fn_method_videopreview_audio_position(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * The subject bounds come back as a buffer. The placement setter below is the write side.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_videopreview_background_subject_bounds(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * clear_overlays takes no scene. set_overlays below installs one from a raw pointer.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_videopreview_clear_overlays(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    /**
     * Several frame getters share this shape. frame_at, keyframe_at, next_frame_after and
     * scrub_frame_at each take seconds as a Double and return a buffer, while next_frame takes no
     * time at all.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_videopreview_frame_at(`ptr`: Pointer?,
        `seconds`: Double,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    @JvmStatic
    external fun uniffi_gardanor_fn_method_videopreview_info(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    @JvmStatic
    external fun uniffi_gardanor_fn_method_videopreview_keyframe_at(`ptr`: Pointer?,
        `seconds`: Double,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    @JvmStatic
    external fun uniffi_gardanor_fn_method_videopreview_next_frame(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    @JvmStatic
    external fun uniffi_gardanor_fn_method_videopreview_next_frame_after(`ptr`: Pointer?,
        `seconds`: Double,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * This frame getter takes an extra slot argument as a Long. This binding gives it no meaning,
     * so the caller must pass what the native side expects.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_videopreview_next_frame_after_into(`ptr`: Pointer?,
        `seconds`: Double,
        `slot`: Long,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * reload_project takes no arguments and returns Unit.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_videopreview_reload_project(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    @JvmStatic
    external fun uniffi_gardanor_fn_method_videopreview_scrub_frame_at(`ptr`: Pointer?,
        `seconds`: Double,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * seek returns Unit, so the new position is only observable through later frame or audio
     * calls.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_videopreview_seek(`ptr`: Pointer?,
        `seconds`: Double,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    /**
     * The preview setters from here on all return Unit and report failure only through the call
     * status.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_videopreview_set_background_subject_placement(`ptr`: Pointer?,
        `placement`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    @JvmStatic
    external fun uniffi_gardanor_fn_method_videopreview_set_canvas_graphics(`ptr`: Pointer?,
        `items`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    @JvmStatic
    external fun uniffi_gardanor_fn_method_videopreview_set_layout_effects(`ptr`: Pointer?,
        `effects`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    /**
     * The scene argument is a raw Pointer. Values from the editor session's overlay_scene or
     * preview_overlay fit this parameter.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_videopreview_set_overlays(`ptr`: Pointer?,
        `scene`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    @JvmStatic
    external fun uniffi_gardanor_fn_method_videopreview_set_subtitle_style(`ptr`: Pointer?,
        `style`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    @JvmStatic
    external fun uniffi_gardanor_fn_method_videopreview_set_subtitles(`ptr`: Pointer?,
        `cues`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    /**
     * start_audio returns a Byte, unlike stop_audio. The current position is read through
     * audio_position as a buffer.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_method_videopreview_start_audio(`ptr`: Pointer?,
        `seconds`: Double,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Byte
    @JvmStatic
    external fun uniffi_gardanor_fn_method_videopreview_stop_audio(`ptr`: Pointer?,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    /**
     * The vtable structs are declared without ByValue, and JNA passes such a Structure parameter
     * as a pointer to its native memory. This call and the next five have no call status, so they
     * cannot report a failure.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_init_callback_vtable_accountsessionstore(`vtable`: UniffiVTableCallbackInterfaceAccountSessionStoreStruct,
    ): Unit
    @JvmStatic
    external fun uniffi_gardanor_fn_init_callback_vtable_aichatprogress(`vtable`: UniffiVTableCallbackInterfaceAiChatProgressStruct,
    ): Unit
    @JvmStatic
    external fun uniffi_gardanor_fn_init_callback_vtable_canvasrenderservice(`vtable`: UniffiVTableCallbackInterfaceCanvasRenderServiceStruct,
    ): Unit
    @JvmStatic
    external fun uniffi_gardanor_fn_init_callback_vtable_exportprogress(`vtable`: UniffiVTableCallbackInterfaceExportProgressStruct,
    ): Unit
    @JvmStatic
    external fun uniffi_gardanor_fn_init_callback_vtable_importprogress(`vtable`: UniffiVTableCallbackInterfaceImportProgressStruct,
    ): Unit
    @JvmStatic
    external fun uniffi_gardanor_fn_init_callback_vtable_platformvideodecoders(`vtable`: UniffiVTableCallbackInterfacePlatformVideoDecodersStruct,
    ): Unit
    /**
     * Account functions take no object pointer, so any state they work on lives on the native
     * side. Yes or no answers come back as Bytes.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_func_account_android_credit_purchases_enabled(
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Byte
    /**
     * Credits come back as a signed Long.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_func_account_credits(
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Long
    @JvmStatic
    external fun uniffi_gardanor_fn_func_account_current_user(
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    @JvmStatic
    external fun uniffi_gardanor_fn_func_account_delete(
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    /**
     * email, password and name all cross as buffers. register_ is a Byte flag.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_func_account_email_sign_in(`email`: RustBufferStruct.ByValue,
        `password`: RustBufferStruct.ByValue,
        `name`: RustBufferStruct.ByValue,
        `register_`: Byte,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * The desktop sign-in takes code, verifier, redirectUri and nonce, all as buffers.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_func_account_google_desktop_sign_in(`code`: RustBufferStruct.ByValue,
        `verifier`: RustBufferStruct.ByValue,
        `redirectUri`: RustBufferStruct.ByValue,
        `nonce`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * This sign-in takes an ID token and a nonce as buffers.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_func_account_google_sign_in(`idToken`: RustBufferStruct.ByValue,
        `nonce`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    @JvmStatic
    external fun uniffi_gardanor_fn_func_account_premium_access(
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Byte
    @JvmStatic
    external fun uniffi_gardanor_fn_func_account_reconcile_subscription_credits(
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    @JvmStatic
    external fun uniffi_gardanor_fn_func_account_resend_email_verification(`email`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    /**
     * A session buffer goes in and a buffer comes back.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_func_account_restore_session(`session`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * store is a plain Long, as are renderer in register_canvas_renderer and decoders in
     * set_platform_video_decoders. All three names match callback interfaces registered in the
     * init block.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_func_account_set_session_store(`store`: Long,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    /**
     * The two message limits come back as plain Ints, with no buffer decoding needed.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_func_ai_hard_message_limit(
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Int
    @JvmStatic
    external fun uniffi_gardanor_fn_func_ai_soft_message_limit(
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Int
    /**
     * buckets is a signed Int that is not validated here. waveform_peaks has the same path and
     * buckets shape, and waveform_envelope takes only the path.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_func_audio_waveform(`path`: RustBufferStruct.ByValue,
        `buckets`: Int,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    @JvmStatic
    external fun uniffi_gardanor_fn_func_background_replacement_available(
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Byte
    @JvmStatic
    external fun uniffi_gardanor_fn_func_caption_font_dir(
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    @JvmStatic
    external fun uniffi_gardanor_fn_func_caption_font_families(
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    @JvmStatic
    external fun uniffi_gardanor_fn_func_caption_font_weights(
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    @JvmStatic
    external fun uniffi_gardanor_fn_func_caption_templates(
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * clear_unused_assets returns a Long, as library_size_bytes does. Both take only the documents
     * root.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_func_clear_unused_assets(`documentsRoot`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Long
    @JvmStatic
    external fun uniffi_gardanor_fn_func_core_build_info(
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    @JvmStatic
    external fun uniffi_gardanor_fn_func_core_version(
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * Project creation takes the video paths as one list buffer. Its progress argument is a
     * buffer, not a Long.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_func_create_project(`documentsRoot`: RustBufferStruct.ByValue,
        `name`: RustBufferStruct.ByValue,
        `videoPaths`: RustBufferStruct.ByValue,
        `progress`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    @JvmStatic
    external fun uniffi_gardanor_fn_func_default_documents_root(
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    @JvmStatic
    external fun uniffi_gardanor_fn_func_default_export_options(
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    @JvmStatic
    external fun uniffi_gardanor_fn_func_default_overlay_style(
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    @JvmStatic
    external fun uniffi_gardanor_fn_func_default_silence_settings(
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    @JvmStatic
    external fun uniffi_gardanor_fn_func_default_subtitle_style(
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * Project deletion and renaming return Unit. Their results show only through the call status
     * and later reads such as list_projects.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_func_delete_project(`documentsRoot`: RustBufferStruct.ByValue,
        `projectId`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    /**
     * The analytics identity crosses as a buffer and the consent flag as a Byte.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_func_desktop_billing_checkout(`analyticsIdentity`: RustBufferStruct.ByValue,
        `analyticsConsent`: Byte,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    @JvmStatic
    external fun uniffi_gardanor_fn_func_desktop_billing_portal(
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * The billing sign-in uses the same email, password and register_ pattern as
     * account_email_sign_in, but without a name argument.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_func_desktop_billing_sign_in(`email`: RustBufferStruct.ByValue,
        `password`: RustBufferStruct.ByValue,
        `register_`: Byte,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    @JvmStatic
    external fun uniffi_gardanor_fn_func_desktop_billing_sign_out(
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    @JvmStatic
    external fun uniffi_gardanor_fn_func_desktop_billing_status(
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    @JvmStatic
    external fun uniffi_gardanor_fn_func_desktop_license_required(
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Byte
    /**
     * detect_silence works directly on a media path and a settings buffer, with no project or
     * session involved.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_func_detect_silence(`mediaPath`: RustBufferStruct.ByValue,
        `settings`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * The export takes the root, project id, output path, options and progress, all as buffers.
     * default_export_options provides a starting options value.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_func_export_project(`documentsRoot`: RustBufferStruct.ByValue,
        `projectId`: RustBufferStruct.ByValue,
        `outputPath`: RustBufferStruct.ByValue,
        `options`: RustBufferStruct.ByValue,
        `progress`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * The probe takes a byte count as a signed Int and returns a buffer, so it exercises the
     * buffer path on its own.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_func_ffi_transfer_probe(`bytes`: Int,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * import_sound and import_sound_with_volume differ only in the extra volume Double. The trims
     * are plain Doubles and are not checked here.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_func_import_sound(`documentsRoot`: RustBufferStruct.ByValue,
        `path`: RustBufferStruct.ByValue,
        `name`: RustBufferStruct.ByValue,
        `category`: RustBufferStruct.ByValue,
        `description`: RustBufferStruct.ByValue,
        `trimStart`: Double,
        `trimEnd`: Double,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    @JvmStatic
    external fun uniffi_gardanor_fn_func_import_sound_with_volume(`documentsRoot`: RustBufferStruct.ByValue,
        `path`: RustBufferStruct.ByValue,
        `name`: RustBufferStruct.ByValue,
        `category`: RustBufferStruct.ByValue,
        `description`: RustBufferStruct.ByValue,
        `trimStart`: Double,
        `trimEnd`: Double,
        `volume`: Double,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    @JvmStatic
    external fun uniffi_gardanor_fn_func_library_size_bytes(`documentsRoot`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Long
    @JvmStatic
    external fun uniffi_gardanor_fn_func_list_projects(`documentsRoot`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * load_caption_fonts returns an Int. caption_font_dir gives a directory as a buffer, which the
     * caller can pass here as dir.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_func_load_caption_fonts(`dir`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Int
    @JvmStatic
    external fun uniffi_gardanor_fn_func_load_timeline(`documentsRoot`: RustBufferStruct.ByValue,
        `projectId`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * probe_audio_duration returns a primitive Double directly, while probe_media returns a
     * buffer.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_func_probe_audio_duration(`path`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Double
    @JvmStatic
    external fun uniffi_gardanor_fn_func_probe_media(`path`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    @JvmStatic
    external fun uniffi_gardanor_fn_func_register_canvas_renderer(`renderer`: Long,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    @JvmStatic
    external fun uniffi_gardanor_fn_func_remove_silence(`documentsRoot`: RustBufferStruct.ByValue,
        `projectId`: RustBufferStruct.ByValue,
        `settings`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    @JvmStatic
    external fun uniffi_gardanor_fn_func_remove_sound(`documentsRoot`: RustBufferStruct.ByValue,
        `id`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    @JvmStatic
    external fun uniffi_gardanor_fn_func_rename_project(`documentsRoot`: RustBufferStruct.ByValue,
        `projectId`: RustBufferStruct.ByValue,
        `newName`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    /**
     * enabled is a Byte, while googleEnabled crosses as a buffer. The result is also a Byte.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_func_send_analytics_consent(`identity`: RustBufferStruct.ByValue,
        `enabled`: Byte,
        `googleEnabled`: RustBufferStruct.ByValue,
        `appInstanceId`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Byte
    @JvmStatic
    external fun uniffi_gardanor_fn_func_send_desktop_analytics(`identity`: RustBufferStruct.ByValue,
        `name`: RustBufferStruct.ByValue,
        `eventId`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Byte
    @JvmStatic
    external fun uniffi_gardanor_fn_func_set_bundled_resources_directory(`directory`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    @JvmStatic
    external fun uniffi_gardanor_fn_func_set_platform_video_decoders(`decoders`: Long,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    /**
     * All five inputs are primitive Doubles, and the snapped result comes back as one buffer. This
     * call works without any session or preview object.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_func_snap_overlay_position(`x`: Double,
        `y`: Double,
        `previewWidth`: Double,
        `previewHeight`: Double,
        `thresholdPoints`: Double,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    @JvmStatic
    external fun uniffi_gardanor_fn_func_sound_library(`documentsRoot`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * This free thumbnail function has the same shape as the timeline thumbnails frame method, but
     * it does not use that object's cache directory.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_func_thumbnail(`path`: RustBufferStruct.ByValue,
        `width`: Int,
        `height`: Int,
        `atSeconds`: Double,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * tts_voice_preview returns a raw Pointer, not a buffer. The voice list comes from tts_voices
     * as a buffer.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_func_tts_voice_preview(`previewUrl`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Pointer?
    @JvmStatic
    external fun uniffi_gardanor_fn_func_tts_voices(
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * update_sound takes the sound id plus the new name, category and description, and returns
     * Unit.
     */
    @JvmStatic
    external fun uniffi_gardanor_fn_func_update_sound(`documentsRoot`: RustBufferStruct.ByValue,
        `id`: RustBufferStruct.ByValue,
        `name`: RustBufferStruct.ByValue,
        `category`: RustBufferStruct.ByValue,
        `description`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    @JvmStatic
    external fun uniffi_gardanor_fn_func_waveform_envelope(`path`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    @JvmStatic
    external fun uniffi_gardanor_fn_func_waveform_peaks(`path`: RustBufferStruct.ByValue,
        `buckets`: Int,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * The buffer returned here is owned by the caller until it is either passed by value into a
     * Rust call or released with ffi_gardanor_rustbuffer_free. Exactly one of those must happen.
     * Doing both frees it twice.
     */
    @JvmStatic
    external fun ffi_gardanor_rustbuffer_alloc(`size`: Long,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue


    /**
     * from_bytes builds a RustBufferStruct from a ForeignBytesStruct. Under the ownership rule
     * above, the caller then holds the result until it is passed by value or freed.
     */
    @JvmStatic
    external fun ffi_gardanor_rustbuffer_from_bytes(`bytes`: ForeignBytesStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue


    /**
     * free takes the buffer by value, which under the rule above ends the caller's ownership. The
     * same struct must not be freed again or passed into another call.
     */
    @JvmStatic
    external fun ffi_gardanor_rustbuffer_free(`buf`: RustBufferStruct.ByValue,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit


    /**
     * reserve consumes the buffer passed in and returns one the caller now owns. After the call,
     * only the returned struct should be used or freed, never the old one.
     */
    @JvmStatic
    external fun ffi_gardanor_rustbuffer_reserve(`buf`: RustBufferStruct.ByValue,
        `additional`: Long,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue


    /**
     * The future functions come in groups of four per result type: poll, cancel, free and
     * complete. Poll takes a continuation callback and a callbackData Long, which the native side
     * gets back along with the handle.
     */
    @JvmStatic
    external fun ffi_gardanor_rust_future_poll_u8(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit

    /**
     * cancel, free and poll have no call status parameter. Errors for a future are reported only
     * through the status filled by the complete function.
     */
    @JvmStatic
    external fun ffi_gardanor_rust_future_cancel_u8(`handle`: Long,
    ): Unit

    @JvmStatic
    external fun ffi_gardanor_rust_future_free_u8(`handle`: Long,
    ): Unit

    /**
     * u8 results arrive as a signed Byte. A native 200 reads as -56 in Kotlin, so callers must
     * mask with 0xFF to recover 200.
     */
    @JvmStatic
    external fun ffi_gardanor_rust_future_complete_u8(`handle`: Long,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Byte

    /**
     * The i8 group returns the same Byte type as u8. Only the caller's reading of the value
     * differs.
     */
    @JvmStatic
    external fun ffi_gardanor_rust_future_poll_i8(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit

    @JvmStatic
    external fun ffi_gardanor_rust_future_cancel_i8(`handle`: Long,
    ): Unit

    @JvmStatic
    external fun ffi_gardanor_rust_future_free_i8(`handle`: Long,
    ): Unit

    @JvmStatic
    external fun ffi_gardanor_rust_future_complete_i8(`handle`: Long,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Byte

    @JvmStatic
    external fun ffi_gardanor_rust_future_poll_u16(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit

    @JvmStatic
    external fun ffi_gardanor_rust_future_cancel_u16(`handle`: Long,
    ): Unit

    @JvmStatic
    external fun ffi_gardanor_rust_future_free_u16(`handle`: Long,
    ): Unit

    /**
     * u16 results arrive as a signed Short, so 40000 reads as -25536. Masking with 0xFFFF recovers
     * the unsigned value.
     */
    @JvmStatic
    external fun ffi_gardanor_rust_future_complete_u16(`handle`: Long,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Short

    @JvmStatic
    external fun ffi_gardanor_rust_future_poll_i16(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit

    @JvmStatic
    external fun ffi_gardanor_rust_future_cancel_i16(`handle`: Long,
    ): Unit

    @JvmStatic
    external fun ffi_gardanor_rust_future_free_i16(`handle`: Long,
    ): Unit

    @JvmStatic
    external fun ffi_gardanor_rust_future_complete_i16(`handle`: Long,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Short

    @JvmStatic
    external fun ffi_gardanor_rust_future_poll_u32(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit

    @JvmStatic
    external fun ffi_gardanor_rust_future_cancel_u32(`handle`: Long,
    ): Unit

    @JvmStatic
    external fun ffi_gardanor_rust_future_free_u32(`handle`: Long,
    ): Unit

    /**
     * u32 results arrive as a signed Int, so 3000000000 reads as -1294967296. Converting through
     * toUInt or masking into a Long recovers the unsigned value.
     */
    @JvmStatic
    external fun ffi_gardanor_rust_future_complete_u32(`handle`: Long,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Int

    @JvmStatic
    external fun ffi_gardanor_rust_future_poll_i32(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit

    @JvmStatic
    external fun ffi_gardanor_rust_future_cancel_i32(`handle`: Long,
    ): Unit

    @JvmStatic
    external fun ffi_gardanor_rust_future_free_i32(`handle`: Long,
    ): Unit

    @JvmStatic
    external fun ffi_gardanor_rust_future_complete_i32(`handle`: Long,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Int

    @JvmStatic
    external fun ffi_gardanor_rust_future_poll_u64(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit

    @JvmStatic
    external fun ffi_gardanor_rust_future_cancel_u64(`handle`: Long,
    ): Unit

    @JvmStatic
    external fun ffi_gardanor_rust_future_free_u64(`handle`: Long,
    ): Unit

    /**
     * u64 shares the signed Long with i64, so values above Long.MAX_VALUE arrive negative.
     */
    @JvmStatic
    external fun ffi_gardanor_rust_future_complete_u64(`handle`: Long,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Long

    @JvmStatic
    external fun ffi_gardanor_rust_future_poll_i64(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit

    @JvmStatic
    external fun ffi_gardanor_rust_future_cancel_i64(`handle`: Long,
    ): Unit

    @JvmStatic
    external fun ffi_gardanor_rust_future_free_i64(`handle`: Long,
    ): Unit

    @JvmStatic
    external fun ffi_gardanor_rust_future_complete_i64(`handle`: Long,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Long

    @JvmStatic
    external fun ffi_gardanor_rust_future_poll_f32(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit

    @JvmStatic
    external fun ffi_gardanor_rust_future_cancel_f32(`handle`: Long,
    ): Unit

    @JvmStatic
    external fun ffi_gardanor_rust_future_free_f32(`handle`: Long,
    ): Unit

    /**
     * The f32 and f64 groups return Float and Double directly, with no reinterpretation needed.
     */
    @JvmStatic
    external fun ffi_gardanor_rust_future_complete_f32(`handle`: Long,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Float

    @JvmStatic
    external fun ffi_gardanor_rust_future_poll_f64(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit

    @JvmStatic
    external fun ffi_gardanor_rust_future_cancel_f64(`handle`: Long,
    ): Unit

    @JvmStatic
    external fun ffi_gardanor_rust_future_free_f64(`handle`: Long,
    ): Unit

    @JvmStatic
    external fun ffi_gardanor_rust_future_complete_f64(`handle`: Long,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Double

    @JvmStatic
    external fun ffi_gardanor_rust_future_poll_pointer(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit

    @JvmStatic
    external fun ffi_gardanor_rust_future_cancel_pointer(`handle`: Long,
    ): Unit

    @JvmStatic
    external fun ffi_gardanor_rust_future_free_pointer(`handle`: Long,
    ): Unit

    /**
     * complete_pointer returns a native object pointer, which the caller then holds like one
     * returned by a constructor.
     */
    @JvmStatic
    external fun ffi_gardanor_rust_future_complete_pointer(`handle`: Long,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Pointer?

    @JvmStatic
    external fun ffi_gardanor_rust_future_poll_rust_buffer(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit

    /**
     * The rust_buffer group follows the same poll, cancel and free shape. Its complete function
     * carries the ownership rule documented on it.
     */
    @JvmStatic
    external fun ffi_gardanor_rust_future_cancel_rust_buffer(`handle`: Long,
    ): Unit

    @JvmStatic
    external fun ffi_gardanor_rust_future_free_rust_buffer(`handle`: Long,
    ): Unit

    /**
     * The returned buffer belongs to the caller. After its contents are read, it must be released
     * once with ffi_gardanor_rustbuffer_free.
     */
    @JvmStatic
    external fun ffi_gardanor_rust_future_complete_rust_buffer(`handle`: Long,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue

    @JvmStatic
    external fun ffi_gardanor_rust_future_poll_void(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit

    @JvmStatic
    external fun ffi_gardanor_rust_future_cancel_void(`handle`: Long,
    ): Unit

    @JvmStatic
    external fun ffi_gardanor_rust_future_free_void(`handle`: Long,
    ): Unit

    /**
     * The void group's complete returns Unit, so success or failure is known only from the call
     * status passed here.
     */
    @JvmStatic
    external fun ffi_gardanor_rust_future_complete_void(`handle`: Long,
        uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit

}
