/*
 * Wraps a native editor-session handle in a Kotlin object. Each method lowers its arguments with
 * FfiConverter objects, calls the matching UniffiLib function inside callWithPointer and
 * uniffiRustCallWithError, and lifts the result back into Kotlin types. The shared atomic
 * callCounter starts at 1 for the session's own reference, and every in-flight call raises it by
 * one. destroy or close removes that initial count, and whichever decrement reaches zero runs the
 * registered cleanable, which frees the handle. Sessions come from the companion's open, and
 * failures reported through CoreExceptionErrorHandler surface as the declared CoreException.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

/**
 * The call-surface object of an open project. Most edits return an [EditOutcome].
 */
@Suppress("NAME_SHADOWING")
open class EditorSession: Disposable, EditorSessionInterface {

    /**
     * Takes a native handle and registers a UniffiPointerDestroyer that holds only that pointer,
     * so the cleanup action can free it without keeping this session reachable. callCounter starts
     * at 1, which stands for this reference until destroy removes it.
     */
    constructor(pointer: Pointer) {
        this.pointer = pointer
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiPointerDestroyer(pointer))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noPointer: NoPointer) {
        // The destroyer registered below gets a null pointer, and its destroy skips the native
        // free call for null, so destroy or close on such an object frees nothing. The `pointer`
        // read on the next line is the field just set to null.
        this.pointer = null
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiPointerDestroyer(pointer))
    }

    /**
     * Null only for objects built through the NoPointer constructor. For real sessions it is never
     * passed to native methods directly; callWithPointer hands each call a clone from
     * uniffiClonePointer instead.
     */
    protected val pointer: Pointer?
    protected val cleanable: UniffiCleaner.Cleanable

    /**
     * Set once by destroy's compareAndSet, so the matching decrement of callCounter happens at
     * most once however many times destroy or close is called.
     */
    private val wasDestroyed: kotlinx.atomicfu.AtomicBoolean = kotlinx.atomicfu.atomic(false)
    /**
     * Counts the session's own reference (the initial 1) plus every call currently inside
     * callWithPointer. Zero means destroy has run and no call is in flight, so cleanup has been
     * triggered and new calls are refused.
     */
    private val callCounter: kotlinx.atomicfu.AtomicLong = kotlinx.atomicfu.atomic(1L)

    /**
     * ReentrantLock backing the private synchronized helper. Because it is reentrant, a thread
     * that already holds it can enter again without blocking itself.
     */
    private val lock = java.util.concurrent.locks.ReentrantLock()

    /**
     * This private helper shadows Kotlin's standard synchronized inside the class. It locks `lock`
     * around the block and unlocks in finally, so the lock is released even when the block throws.
     * In the shown code only close uses it.
     */
    private fun <T> synchronized(block: () -> T): T {
        lock.lock()
        try {
            return block()
        } finally {
            lock.unlock()
        }
    }

    /**
     * If a call is still inside callWithPointer, the decrement here does not reach zero and
     * cleanup waits for that call. Example: the counter is 2 during one call, destroy drops it to
     * 1, and the call's finally drops it to 0 and runs cleanable.clean().
     */
    override fun destroy() {
        // Only allow a single call to this method.
        // TODO: maybe we should log a warning if called more than once?
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    /**
     * Delegates to destroy while holding the lock. A second close finds wasDestroyed already true
     * and does nothing further.
     */
    override fun close() {
        synchronized {
            this.destroy()
        }
    }

    /**
     * Pins the native handle for the length of one call. It raises callCounter first, runs the
     * block with a cloned pointer, and always lowers the counter in finally, even when the block
     * throws. Inline, so the block's return value or exception passes straight through to the
     * calling method.
     */
    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            // Reads the current count and then tries to move it to c + 1 with compareAndSet. If
            // another thread changed it in between, the loop re-reads. Example: this thread reads
            // 3, another call raises it to 4, the CAS from 3 fails, and the retry reads 4 and sets
            // 5.
            val c = this.callCounter.value
            // A count of zero means destroy ran and every pinned call has finished, so cleanup has
            // already been triggered. Throwing here keeps a freed handle from being cloned or
            // used.
            if (c == 0L) {
                throw IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            // Refuses rather than incrementing past Long.MAX_VALUE, which would wrap the counter
            // to Long.MIN_VALUE and break the zero test that triggers cleanup.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the pointer being freed concurrently.
        try {
            // The clone is taken only after the counter was raised, so the stored pointer cannot
            // be cleaned up between the check and the clone. The block receives the clone, not the
            // stored field.
            return block(this.uniffiClonePointer())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // When destroy ran while this call was in flight, this is the decrement that
                // reaches zero, so cleanup runs here on the calling thread once the call finishes.
                cleanable.clean()
            }
        }
    }

    // A nested class rather than a closure, so the cleanup action holds no
    // reference to this session.
    private class UniffiPointerDestroyer(private val pointer: Pointer?) : Disposable {
        /**
         * Frees the stored handle through the native free function inside uniffiRustCall. For the
         * null pointer of a NoPointer object the let block is skipped and nothing is called.
         */
        override fun destroy() {
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.uniffi_gardanor_fn_free_editorsession(ptr, status)
                }
            }
        }
    }

    /**
     * Asks the native side for a second handle to the same session through the clone function.
     * `pointer!!` throws NullPointerException on an object built with NoPointer, and the trailing
     * `!!` rejects a null result from the native call.
     */
    fun uniffiClonePointer(): Pointer {
        return uniffiRustCall { status ->
            UniffiLib.uniffi_gardanor_fn_clone_editorsession(pointer!!, status)
        }!!
    }

    /**
     * The pattern every instance method follows: lower the path string and the seconds double,
     * pass the cloned pointer and a call status to the native function, and lift the returned
     * value into an OverlayRecord. If the status reports an error, CoreExceptionErrorHandler turns
     * it into a thrown CoreException, and lift never runs.
     */
    @Throws(CoreException::class)
    override fun `addImageOverlay`(`path`: String, `seconds`: Double): OverlayRecord {
        return FfiConverterTypeOverlayRecord.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_add_image_overlay(
            it,
            FfiConverterString.lower(`path`),
            FfiConverterDouble.lower(`seconds`),
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * startTime and requestedDuration may be null. FfiConverterOptionalDouble lowers null as an
     * absent value rather than a number, so what an absent value means is decided by the native
     * side. The result is lifted as a plain String.
     */
    @Throws(CoreException::class)
    override fun `addSoundEffect`(`soundId`: String, `startTime`: Double?, `requestedDuration`: Double?): String {
        return FfiConverterString.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_add_sound_effect(
            it,
            FfiConverterString.lower(`soundId`),
            FfiConverterOptionalDouble.lower(`startTime`),
            FfiConverterOptionalDouble.lower(`requestedDuration`),
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Same shape as addImageOverlay, with the overlay text lowered in place of a file path, and it
     * also returns the resulting OverlayRecord.
     */
    @Throws(CoreException::class)
    override fun `addTextOverlay`(`text`: String, `seconds`: Double): OverlayRecord {
        return FfiConverterTypeOverlayRecord.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_add_text_overlay(
            it,
            FfiConverterString.lower(`text`),
            FfiConverterDouble.lower(`seconds`),
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Lowers a path and a start time in seconds, then lifts the native result into an EditOutcome.
     */
    @Throws(CoreException::class)
    override fun `addVoiceAudio`(`path`: String, `startTime`: Double): EditOutcome {
        return FfiConverterTypeEditOutcome.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_add_voice_audio(
            it,
            FfiConverterString.lower(`path`),
            FfiConverterDouble.lower(`startTime`),
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Only startTime and endTime are required. zoomScale, focusX, focusY and rampStyle may each be
     * null, which is lowered as absent through the optional converters. Kotlin does not check that
     * startTime precedes endTime before the call.
     */
    @Throws(CoreException::class)
    override fun `addZoomEffect`(`startTime`: Double, `endTime`: Double, `zoomScale`: Double?, `focusX`: Double?, `focusY`: Double?, `rampStyle`: ZoomRampStyle?): LayoutEffectRecord {
        return FfiConverterTypeLayoutEffectRecord.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_add_zoom_effect(
            it,
            FfiConverterDouble.lower(`startTime`),
            FfiConverterDouble.lower(`endTime`),
            FfiConverterOptionalDouble.lower(`zoomScale`),
            FfiConverterOptionalDouble.lower(`focusX`),
            FfiConverterOptionalDouble.lower(`focusY`),
            FfiConverterOptionalTypeZoomRampStyle.lower(`rampStyle`),
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * The whole ranges list is lowered as one sequence and sent in a single native call, and the
     * reply is lifted as a list of LayoutEffectRecord. An empty list is passed through unchanged.
     */
    @Throws(CoreException::class)
    override fun `addZoomEffects`(`ranges`: List<TimeRange>): List<LayoutEffectRecord> {
        return FfiConverterSequenceTypeLayoutEffectRecord.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_add_zoom_effects(
            it,
            FfiConverterSequenceTypeTimeRange.lower(`ranges`),
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Read-only lookup by clip id. The returned AdvancedClipRecord has the type that
     * updateAdvancedClip accepts, so a caller can read, modify and write back.
     */
    @Throws(CoreException::class)
    override fun `advancedClipSettings`(`clipId`: String): AdvancedClipRecord {
        return FfiConverterTypeAdvancedClipRecord.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_advanced_clip_settings(
            it,
            FfiConverterString.lower(`clipId`),
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Takes no arguments beyond the session handle and lifts the native reply into a list of
     * AiChatMessageRecord.
     */
    @Throws(CoreException::class)
    override fun `aiChatMessages`(): List<AiChatMessageRecord> {
        return FfiConverterSequenceTypeAiChatMessageRecord.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_ai_chat_messages(
            it,
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Lifts a list of AiChatSummaryRecord from the native reply. It takes no arguments besides the
     * session handle.
     */
    @Throws(CoreException::class)
    override fun `aiChatSessions`(): List<AiChatSummaryRecord> {
        return FfiConverterSequenceTypeAiChatSummaryRecord.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_ai_chat_sessions(
            it,
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Lowers the template id and returns the SubtitleStyleRecord the native call reports, which
     * has the same type that setSubtitleStyle takes and subtitleStyle returns.
     */
    @Throws(CoreException::class)
    override fun `applyCaptionTemplate`(`templateId`: String): SubtitleStyleRecord {
        return FfiConverterTypeSubtitleStyleRecord.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_apply_caption_template(
            it,
            FfiConverterString.lower(`templateId`),
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Lowers the clip id list, the multiplier and the speed points list in that order before one
     * native call. Kotlin does no range check on multiplier and does not reconcile it with points.
     */
    @Throws(CoreException::class)
    override fun `applySpeed`(`clipIds`: List<String>, `multiplier`: Double, `points`: List<SpeedPointRecord>): EditOutcome {
        return FfiConverterTypeEditOutcome.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_apply_speed(
            it,
            FfiConverterSequenceString.lower(`clipIds`),
            FfiConverterDouble.lower(`multiplier`),
            FfiConverterSequenceTypeSpeedPointRecord.lower(`points`),
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Reads per-clip audio settings as an AudioClipSettingsRecord, the type that updateAudioClip
     * takes back.
     */
    @Throws(CoreException::class)
    override fun `audioClipSettings`(`clipId`: String): AudioClipSettingsRecord {
        return FfiConverterTypeAudioClipSettingsRecord.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_audio_clip_settings(
            it,
            FfiConverterString.lower(`clipId`),
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Returns the current BackgroundSettingsRecord. setBackground accepts the same record type,
     * which allows a read, change and write round trip.
     */
    @Throws(CoreException::class)
    override fun `backgroundSettings`(): BackgroundSettingsRecord {
        return FfiConverterTypeBackgroundSettingsRecord.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_background_settings(
            it,
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Returns the SubjectPlacementRecord that setBackgroundSubjectPlacement takes as input.
     */
    @Throws(CoreException::class)
    override fun `backgroundSubjectPlacement`(): SubjectPlacementRecord {
        return FfiConverterTypeSubjectPlacementRecord.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_background_subject_placement(
            it,
            uniffiRustCallStatus
        )
        }
    })
    }
    

    /**
     * Lifts a Boolean from the native call. Nothing here holds a lock across this check and a
     * later redo, so another thread's edit in between can change the answer.
     */
    @Throws(CoreException::class)override fun `canRedo`(): Boolean {
        return FfiConverterBoolean.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_can_redo(
            it,
            uniffiRustCallStatus
        )
        }
    })
    }
    

    /**
     * The counterpart of canRedo for undo, with the same lifting and the same point: no lock is
     * held between this check and a following undo call.
     */
    @Throws(CoreException::class)override fun `canUndo`(): Boolean {
        return FfiConverterBoolean.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_can_undo(
            it,
            uniffiRustCallStatus
        )
        }
    })
    }
    

    /**
     * Both toolName and inputJson are lowered as plain strings. Kotlin does not parse or validate
     * the JSON, and the String reply is returned as the native side produced it.
     */
    @Throws(CoreException::class)override fun `canvasTool`(`toolName`: String, `inputJson`: String): String {
        return FfiConverterString.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_canvas_tool(
            it,
            FfiConverterString.lower(`toolName`),
            FfiConverterString.lower(`inputJson`),
            uniffiRustCallStatus
        )
        }
    })
    }
    

    /**
     * Looks up a clip by id and lifts a ClipSettingsRecord, the type updateClipSettings takes.
     */
    @Throws(CoreException::class)override fun `clipSettings`(`clipId`: String): ClipSettingsRecord {
        return FfiConverterTypeClipSettingsRecord.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_clip_settings(
            it,
            FfiConverterString.lower(`clipId`),
            uniffiRustCallStatus
        )
        }
    })
    }
    

    /**
     * Lowers the clip id and lifts an EditOutcome. Which clips are affected beyond the id given is
     * decided natively; deleteClipWithLinking is the variant that passes an explicit linked flag.
     */
    @Throws(CoreException::class)override fun `deleteClip`(`clipId`: String): EditOutcome {
        return FfiConverterTypeEditOutcome.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_delete_clip(
            it,
            FfiConverterString.lower(`clipId`),
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Same as deleteClip, plus a Boolean linked flag lowered with FfiConverterBoolean.
     */
    @Throws(CoreException::class)
    override fun `deleteClipWithLinking`(`clipId`: String, `linked`: Boolean): EditOutcome {
        return FfiConverterTypeEditOutcome.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_delete_clip_with_linking(
            it,
            FfiConverterString.lower(`clipId`),
            FfiConverterBoolean.lower(`linked`),
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * The native function returns nothing, so no lift step is used. callWithPointer still pins the
     * handle, and errors still arrive as CoreException.
     */
    @Throws(CoreException::class)
    override fun `deleteOverlay`(`overlayId`: String) {
        callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_delete_overlay(
            it,
            FfiConverterString.lower(`overlayId`),
            uniffiRustCallStatus
        )
        }
    }
    }
    

    /**
     * start and end are lowered as given. Kotlin performs no ordering or bounds check before the
     * call.
     */
    @Throws(CoreException::class)override fun `deleteRange`(`start`: Double, `end`: Double): EditOutcome {
        return FfiConverterTypeEditOutcome.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_delete_range(
            it,
            FfiConverterDouble.lower(`start`),
            FfiConverterDouble.lower(`end`),
            uniffiRustCallStatus
        )
        }
    })
    }
    

    /**
     * Sends all ranges in one native call as a lowered sequence of TimeRange, instead of one
     * deleteRange call per range.
     */
    @Throws(CoreException::class)override fun `deleteRanges`(`ranges`: List<TimeRange>): EditOutcome {
        return FfiConverterTypeEditOutcome.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_delete_ranges(
            it,
            FfiConverterSequenceTypeTimeRange.lower(`ranges`),
            uniffiRustCallStatus
        )
        }
    })
    }
    

    /**
     * Lowers the word ids as a string sequence and lifts the resulting EditOutcome.
     */
    @Throws(CoreException::class)override fun `deleteWords`(`wordIds`: List<String>): EditOutcome {
        return FfiConverterTypeEditOutcome.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_delete_words(
            it,
            FfiConverterSequenceString.lower(`wordIds`),
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Returns a UInt lifted with FfiConverterUInt, unlike updateZoomEffect's record-style
     * counterparts. Its meaning is set by the native implementation.
     */
    @Throws(CoreException::class)
    override fun `deleteZoomEffect`(`id`: String): UInt {
        return FfiConverterUInt.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_delete_zoom_effect(
            it,
            FfiConverterString.lower(`id`),
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Takes no arguments and lifts a list of strings from the native reply.
     */
    @Throws(CoreException::class)
    override fun `detectFillerWords`(): List<String> {
        return FfiConverterSequenceString.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_detect_filler_words(
            it,
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Lowers the query string and returns the native reply as a String, with no further parsing in
     * Kotlin.
     */
    @Throws(CoreException::class)
    override fun `findWords`(`query`: String): String {
        return FfiConverterString.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_find_words(
            it,
            FfiConverterString.lower(`query`),
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Lowers a clip id and lifts a VideoFrame from the native result.
     */
    @Throws(CoreException::class)
    override fun `framingPreview`(`clipId`: String): VideoFrame {
        return FfiConverterTypeVideoFrame.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_framing_preview(
            it,
            FfiConverterString.lower(`clipId`),
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Lowers text, voiceId and startTime in that order and lifts an EditOutcome. The calling
     * thread waits until the native call returns.
     */
    @Throws(CoreException::class)
    override fun `generateTts`(`text`: String, `voiceId`: String, `startTime`: Double): EditOutcome {
        return FfiConverterTypeEditOutcome.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_generate_tts(
            it,
            FfiConverterString.lower(`text`),
            FfiConverterString.lower(`voiceId`),
            FfiConverterDouble.lower(`startTime`),
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Lowers one path and a list of clip ids, then lifts an EditOutcome.
     */
    @Throws(CoreException::class)
    override fun `importBackgroundVideo`(`path`: String, `clipIds`: List<String>): EditOutcome {
        return FfiConverterTypeEditOutcome.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_import_background_video(
            it,
            FfiConverterString.lower(`path`),
            FfiConverterSequenceString.lower(`clipIds`),
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Takes word ids like deleteWords and lifts an EditOutcome. How the id list is interpreted is
     * decided natively.
     */
    @Throws(CoreException::class)
    override fun `keepOnlyWords`(`wordIds`: List<String>): EditOutcome {
        return FfiConverterTypeEditOutcome.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_keep_only_words(
            it,
            FfiConverterSequenceString.lower(`wordIds`),
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Read-only query that lifts the native reply into a list of LayoutEffectRecord.
     */
    @Throws(CoreException::class)
    override fun `layoutEffects`(): List<LayoutEffectRecord> {
        return FfiConverterSequenceTypeLayoutEffectRecord.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_layout_effects(
            it,
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Read-only query that lifts the native reply into a list of LayoutItemRecord.
     */
    @Throws(CoreException::class)
    override fun `layoutItems`(): List<LayoutItemRecord> {
        return FfiConverterSequenceTypeLayoutItemRecord.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_layout_items(
            it,
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * direction is an Int lowered as is. Kotlin does not limit it to any set of values.
     */
    @Throws(CoreException::class)
    override fun `moveClip`(`clipId`: String, `direction`: Int): EditOutcome {
        return FfiConverterTypeEditOutcome.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_move_clip(
            it,
            FfiConverterString.lower(`clipId`),
            FfiConverterInt.lower(`direction`),
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Returns a list of AiChatMessageRecord lifted from the native reply, as aiChatMessages and
     * selectAiChat do.
     */
    @Throws(CoreException::class)
    override fun `newAiChat`(): List<AiChatMessageRecord> {
        return FfiConverterSequenceTypeAiChatMessageRecord.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_new_ai_chat(
            it,
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * The `!!` asserts that the native call returned a non-null value before
     * FfiConverterTypeOverlayScene lifts it. A null result would throw NullPointerException here
     * instead.
     */
    @Throws(CoreException::class)
    override fun `overlayScene`(): OverlayScene {
        return FfiConverterTypeOverlayScene.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_overlay_scene(
            it,
            uniffiRustCallStatus
        )
        }!!
    })
    }
    
    /**
     * Lifts the native reply into a list of OverlayRecord.
     */
    @Throws(CoreException::class)
    override fun `overlays`(): List<OverlayRecord> {
        return FfiConverterSequenceTypeOverlayRecord.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_overlays(
            it,
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Lowers a full OverlayRecord and, like overlayScene, asserts a non-null native result with
     * `!!` before lifting an OverlayScene.
     */
    @Throws(CoreException::class)
    override fun `previewOverlay`(`overlay`: OverlayRecord): OverlayScene {
        return FfiConverterTypeOverlayScene.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_preview_overlay(
            it,
            FfiConverterTypeOverlayRecord.lower(`overlay`),
            uniffiRustCallStatus
        )
        }!!
    })
    }
    
    /**
     * Lifts an EditOutcome. canRedo reports beforehand whether the native side considers a redo
     * available.
     */
    @Throws(CoreException::class)
    override fun `redo`(): EditOutcome {
        return FfiConverterTypeEditOutcome.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_redo(
            it,
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * clipId may be null and is lowered as absent through FfiConverterOptionalString. The
     * SilenceSettings record is always required.
     */
    @Throws(CoreException::class)
    override fun `removeSilence`(`settings`: SilenceSettings, `clipId`: String?): EditOutcome {
        return FfiConverterTypeEditOutcome.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_remove_silence(
            it,
            FfiConverterTypeSilenceSettings.lower(`settings`),
            FfiConverterOptionalString.lower(`clipId`),
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * The clip id list is lowered in the given order as one sequence. Kotlin does not check it for
     * duplicates or completeness.
     */
    @Throws(CoreException::class)
    override fun `reorderVideoClips`(`clipIds`: List<String>): EditOutcome {
        return FfiConverterTypeEditOutcome.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_reorder_video_clips(
            it,
            FfiConverterSequenceString.lower(`clipIds`),
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Lowers the session id string and lifts the messages returned for it.
     */
    @Throws(CoreException::class)
    override fun `selectAiChat`(`sessionId`: String): List<AiChatMessageRecord> {
        return FfiConverterSequenceTypeAiChatMessageRecord.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_select_ai_chat(
            it,
            FfiConverterString.lower(`sessionId`),
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * authToken may be null and is lowered as absent. brainrotMode is lowered as a Boolean and
     * retakePolicy as a plain string with no Kotlin check. The call blocks the calling thread
     * until an AiEditReply is lifted.
     */
    @Throws(CoreException::class)
    override fun `sendAiMessage`(`message`: String, `authToken`: String?, `brainrotMode`: Boolean, `retakePolicy`: String): AiEditReply {
        return FfiConverterTypeAiEditReply.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_send_ai_message(
            it,
            FfiConverterString.lower(`message`),
            FfiConverterOptionalString.lower(`authToken`),
            FfiConverterBoolean.lower(`brainrotMode`),
            FfiConverterString.lower(`retakePolicy`),
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Same arguments as sendAiMessage plus progress, which FfiConverterTypeAiChatProgress lowers
     * so the native side can reach it during the call. The method still blocks until the final
     * AiEditReply is lifted.
     */
    @Throws(CoreException::class)
    override fun `sendAiMessageStreaming`(`message`: String, `authToken`: String?, `brainrotMode`: Boolean, `retakePolicy`: String, `progress`: AiChatProgress): AiEditReply {
        return FfiConverterTypeAiEditReply.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_send_ai_message_streaming(
            it,
            FfiConverterString.lower(`message`),
            FfiConverterOptionalString.lower(`authToken`),
            FfiConverterBoolean.lower(`brainrotMode`),
            FfiConverterString.lower(`retakePolicy`),
            FfiConverterTypeAiChatProgress.lower(`progress`),
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Lowers a whole BackgroundSettingsRecord, the type that backgroundSettings returns, and lifts
     * an EditOutcome.
     */
    @Throws(CoreException::class)
    override fun `setBackground`(`settings`: BackgroundSettingsRecord): EditOutcome {
        return FfiConverterTypeEditOutcome.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_set_background(
            it,
            FfiConverterTypeBackgroundSettingsRecord.lower(`settings`),
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Lowers the placement record and lifts an EditOutcome.
     */
    @Throws(CoreException::class)
    override fun `setBackgroundSubjectPlacement`(`placement`: SubjectPlacementRecord): EditOutcome {
        return FfiConverterTypeEditOutcome.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_set_background_subject_placement(
            it,
            FfiConverterTypeSubjectPlacementRecord.lower(`placement`),
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * All five values are lowered as given. Kotlin does not range-check volume, fadeIn or fadeOut.
     */
    @Throws(CoreException::class)
    override fun `setSourceAudioOptions`(`clipId`: String, `volume`: Double, `muted`: Boolean, `fadeIn`: Double, `fadeOut`: Double): EditOutcome {
        return FfiConverterTypeEditOutcome.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_set_source_audio_options(
            it,
            FfiConverterString.lower(`clipId`),
            FfiConverterDouble.lower(`volume`),
            FfiConverterBoolean.lower(`muted`),
            FfiConverterDouble.lower(`fadeIn`),
            FfiConverterDouble.lower(`fadeOut`),
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Lowers the requested style and returns the SubtitleStyleRecord the native call sends back.
     */
    @Throws(CoreException::class)
    override fun `setSubtitleStyle`(`style`: SubtitleStyleRecord): SubtitleStyleRecord {
        return FfiConverterTypeSubtitleStyleRecord.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_set_subtitle_style(
            it,
            FfiConverterTypeSubtitleStyleRecord.lower(`style`),
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Unit method, so no lift step is used. The Boolean is lowered with FfiConverterBoolean.
     */
    @Throws(CoreException::class)
    override fun `setSubtitlesEnabled`(`enabled`: Boolean) {
        callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_set_subtitles_enabled(
            it,
            FfiConverterBoolean.lower(`enabled`),
            uniffiRustCallStatus
        )
        }
    }
    }
    
    /**
     * Lowers a complete LayoutEffectRecord and returns nothing, whereas updateZoomEffect changes
     * single fields by id and returns a UInt.
     */
    @Throws(CoreException::class)
    override fun `setZoomEffect`(`effect`: LayoutEffectRecord) {
        callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_set_zoom_effect(
            it,
            FfiConverterTypeLayoutEffectRecord.lower(`effect`),
            uniffiRustCallStatus
        )
        }
    }
    }
    

    /**
     * Lowers one time in seconds and lifts the resulting EditOutcome.
     */
    @Throws(CoreException::class)override fun `splitAt`(`seconds`: Double): EditOutcome {
        return FfiConverterTypeEditOutcome.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_split_at(
            it,
            FfiConverterDouble.lower(`seconds`),
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Lifts the native reply into a list of SubtitleCue.
     */
    @Throws(CoreException::class)
    override fun `subtitleCues`(): List<SubtitleCue> {
        return FfiConverterSequenceTypeSubtitleCue.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_subtitle_cues(
            it,
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Returns the current SubtitleStyleRecord, the same type that setSubtitleStyle and
     * applyCaptionTemplate return.
     */
    @Throws(CoreException::class)
    override fun `subtitleStyle`(): SubtitleStyleRecord {
        return FfiConverterTypeSubtitleStyleRecord.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_subtitle_style(
            it,
            uniffiRustCallStatus
        )
        }
    })
    }
    

    /**
     * Lifts the Boolean that setSubtitlesEnabled writes.
     */
    @Throws(CoreException::class)override fun `subtitlesEnabled`(): Boolean {
        return FfiConverterBoolean.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_subtitles_enabled(
            it,
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Takes no arguments and lifts a TimelineSnapshot.
     */
    @Throws(CoreException::class)
    override fun `timeline`(): TimelineSnapshot {
        return FfiConverterTypeTimelineSnapshot.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_timeline(
            it,
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Lowers a track id and lifts the EditOutcome of the native toggle.
     */
    @Throws(CoreException::class)
    override fun `toggleTrackMute`(`trackId`: String): EditOutcome {
        return FfiConverterTypeEditOutcome.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_toggle_track_mute(
            it,
            FfiConverterString.lower(`trackId`),
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * language may be null and is lowered as absent through FfiConverterOptionalString. The result
     * is a non-null TranscriptRecord.
     */
    @Throws(CoreException::class)
    override fun `transcribe`(`language`: String?): TranscriptRecord {
        return FfiConverterTypeTranscriptRecord.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_transcribe(
            it,
            FfiConverterOptionalString.lower(`language`),
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Unlike transcribe, the result is optional: FfiConverterOptionalTypeTranscriptRecord lifts an
     * absent native value as null.
     */
    @Throws(CoreException::class)
    override fun `transcript`(): TranscriptRecord? {
        return FfiConverterOptionalTypeTranscriptRecord.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_transcript(
            it,
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Lowers the clip id and the from and to values in that order. Kotlin checks neither their
     * order nor their range.
     */
    @Throws(CoreException::class)
    override fun `trimClip`(`clipId`: String, `from`: Double, `to`: Double): EditOutcome {
        return FfiConverterTypeEditOutcome.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_trim_clip(
            it,
            FfiConverterString.lower(`clipId`),
            FfiConverterDouble.lower(`from`),
            FfiConverterDouble.lower(`to`),
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Lifts an EditOutcome. canUndo reports beforehand whether an undo is available.
     */
    @Throws(CoreException::class)
    override fun `undo`(): EditOutcome {
        return FfiConverterTypeEditOutcome.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_undo(
            it,
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Lowers the clip id and an AdvancedClipRecord, the type advancedClipSettings returns, and
     * lifts an EditOutcome.
     */
    @Throws(CoreException::class)
    override fun `updateAdvancedClip`(`clipId`: String, `settings`: AdvancedClipRecord): EditOutcome {
        return FfiConverterTypeEditOutcome.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_update_advanced_clip(
            it,
            FfiConverterString.lower(`clipId`),
            FfiConverterTypeAdvancedClipRecord.lower(`settings`),
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Lowers the clip id and an AudioClipSettingsRecord, the type audioClipSettings returns, then
     * lifts an EditOutcome.
     */
    @Throws(CoreException::class)
    override fun `updateAudioClip`(`clipId`: String, `settings`: AudioClipSettingsRecord): EditOutcome {
        return FfiConverterTypeEditOutcome.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_update_audio_clip(
            it,
            FfiConverterString.lower(`clipId`),
            FfiConverterTypeAudioClipSettingsRecord.lower(`settings`),
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Lowers the clip id and a ClipSettingsRecord, the type clipSettings returns, then lifts an
     * EditOutcome.
     */
    @Throws(CoreException::class)
    override fun `updateClipSettings`(`clipId`: String, `settings`: ClipSettingsRecord): EditOutcome {
        return FfiConverterTypeEditOutcome.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_update_clip_settings(
            it,
            FfiConverterString.lower(`clipId`),
            FfiConverterTypeClipSettingsRecord.lower(`settings`),
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Lowers the full OverlayRecord and returns the OverlayRecord lifted from the native reply.
     */
    @Throws(CoreException::class)
    override fun `updateOverlay`(`overlay`: OverlayRecord): OverlayRecord {
        return FfiConverterTypeOverlayRecord.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_update_overlay(
            it,
            FfiConverterTypeOverlayRecord.lower(`overlay`),
            uniffiRustCallStatus
        )
        }
    })
    }
    
    /**
     * Only id is required. Each other parameter may be null and is lowered as absent through the
     * optional converters, so a caller can pass just the fields it wants to change. The result is
     * lifted as a UInt.
     */
    @Throws(CoreException::class)
    override fun `updateZoomEffect`(`id`: String, `startTime`: Double?, `endTime`: Double?, `zoomScale`: Double?, `focusX`: Double?, `focusY`: Double?, `rampStyle`: ZoomRampStyle?): UInt {
        return FfiConverterUInt.lift(
            callWithPointer {
        uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_gardanor_fn_method_editorsession_update_zoom_effect(
            it,
            FfiConverterString.lower(`id`),
            FfiConverterOptionalDouble.lower(`startTime`),
            FfiConverterOptionalDouble.lower(`endTime`),
            FfiConverterOptionalDouble.lower(`zoomScale`),
            FfiConverterOptionalDouble.lower(`focusX`),
            FfiConverterOptionalDouble.lower(`focusY`),
            FfiConverterOptionalTypeZoomRampStyle.lower(`rampStyle`),
            uniffiRustCallStatus
        )
        }
    })
    }
    
    

    /**
     * Holds the factory for new sessions. There is no instance handle at this point, so it cannot
     * go through callWithPointer.
     */
    companion object {
        
        /**
         * Lowers both strings and calls the native constructor directly under
         * uniffiRustCallWithError. The `!!` rejects a null result before
         * FfiConverterTypeEditorSession lifts it into the returned EditorSession, and failures
         * throw CoreException.
         */
        @Throws(CoreException::class)
        fun `open`(`documentsRoot`: String, `projectId`: String): EditorSession {
            return FfiConverterTypeEditorSession.lift(
                uniffiRustCallWithError(CoreExceptionErrorHandler) { uniffiRustCallStatus ->
                    UniffiLib.uniffi_gardanor_fn_constructor_editorsession_open(
                        FfiConverterString.lower(`documentsRoot`),
                        FfiConverterString.lower(`projectId`),uniffiRustCallStatus)
                }!!
            )
        }
        
    }
    

}
