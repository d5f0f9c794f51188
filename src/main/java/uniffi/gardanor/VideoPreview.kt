/*
 * Wraps a native video preview object behind a JNA pointer and forwards each Kotlin call to a
 * matching UniffiLib function. Arguments are lowered and results lifted through FfiConverter
 * objects. Native errors come back as CoreException through CoreExceptionErrorHandler. Instances
 * come from the companion's open and openProject, and every instance method runs inside
 * callWithPointer. callWithPointer shares the callCounter with destroy, so the native object is
 * freed exactly once, only after the last in-flight call ends. After that, any further call throws
 * IllegalStateException.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock

import kotlinx.atomicfu.AtomicBoolean
import kotlinx.atomicfu.AtomicLong
import kotlinx.atomicfu.atomic

open class VideoPreview : Disposable, VideoPreviewInterface {
    constructor(pointer: Pointer) {
        this.pointer = pointer
        // Registers a destroyer that holds only the pointer, not this object, so that
        // cleanable.clean() can free the native side later.
        cleanable = UniffiLib.CLEANER.register(this, UniffiPointerDestroyer(pointer))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noPointer: NoPointer) {
        // With a null pointer the destroyer frees nothing, and uniffiClonePointer hits pointer!!,
        // so any method call on such an object throws NullPointerException.
        this.pointer = null
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiPointerDestroyer(null))
    }

    protected val pointer: Pointer?
    protected val cleanable: UniffiCleaner.Cleanable

    private val wasDestroyed: AtomicBoolean = atomic(false)
    /**
     * Starts at 1 to stand for the object's own reference, and each running call adds 1 on top.
     * For example, destroy during one running call takes 2 to 1, then that call's finally takes 1
     * to 0 and frees the object.
     */
    private val callCounter: AtomicLong = atomic(1L)

    private val lock = ReentrantLock()

    /**
     * Runs block while holding lock. Only close uses it, so concurrent close calls queue up, while
     * destroy itself relies on compareAndSet to act once.
     */
    private fun <T> synchronized(block: () -> T): T {
        lock.withLock {
            return block()
        }
    }

    override fun destroy() {
        // Only allow a single call to this method.
        // TODO: maybe we should log a warning if called more than once?
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement cannot fail. The only time the call counter
            // can reach zero is is after it was incremented to a
            // positive value.
            //
            // The call counter will only ever reach 0 once (since we set
            // wasDestroyed to true) so the cleaner will only ever try
            // to free the pointer once.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reached only when no call is running; otherwise the last call to finish does the
                // cleaning in callWithPointer's finally.
                cleanable.clean()
            }
        }
    }

    override fun close() {
        // Routes through the lock, then destroy, so close and destroy share the single-run guard.
        synchronized(this::destroy)
    }

    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            // Rereads the counter on every retry, because another thread may change it between
            // this read and the compareAndSet below. Zero means the object was already freed, and
            // Long.MAX_VALUE would wrap on increment.
            val c = this.callCounter.value
            if (c == 0L) {
                throw IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the pointer being freed concurrently.
        try {
            // Passes the pointer from uniffiClonePointer, which is taken while the raised counter
            // keeps the object from being freed.
            return block(this.uniffiClonePointer())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // If destroy ran during this call, this is the decrement that reaches zero, so the
                // free happens here instead of in destroy.
                cleanable.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    private class UniffiPointerDestroyer(private val pointer: Pointer?) : Disposable {
        /**
         * Calls the native free function once with the stored pointer, and does nothing for
         * objects built from NoPointer.
         */
        override fun destroy() {
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.uniffi_gardanor_fn_free_videopreview(ptr, status)
                }
            }
        }
    }

    /**
     * Asks the native side for a clone of the stored pointer. The outer !! turns a null result
     * into NullPointerException, as pointer!! does for NoPointer objects.
     */
    fun uniffiClonePointer(): Pointer {
        return uniffiRustCall { status ->
            UniffiLib.uniffi_gardanor_fn_clone_videopreview(pointer!!, status)
        }!!
    }

    
    /**
     * Lifts the native result as an optional Double, so an absent value reaches the caller as
     * Kotlin null.
     */
    @Throws(CoreException::class)override fun audioPosition(): kotlin.Double? {
            return FfiConverterOptionalDouble.lift(callWithPointer {
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_method_videopreview_audio_position(it,  _status)
}
        })
    }
    
    /**
     * Same pattern as audioPosition, lifting an optional SubjectBoundsRecord.
     */
    @Throws(CoreException::class)override fun backgroundSubjectBounds(): SubjectBoundsRecord? {
            return FfiConverterOptionalTypeSubjectBoundsRecord.lift(callWithPointer {
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_method_videopreview_background_subject_bounds(it,  _status)
}
        })
    }
    
    /**
     * Unit methods have no lifting step; the expression body returns whatever the error-checked
     * native call returns through callWithPointer.
     */
    @Throws(CoreException::class)override fun clearOverlays() =
        callWithPointer {
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_method_videopreview_clear_overlays(it,  _status)
}
        }
    
    /**
     * Lowers seconds to a native double, then lifts the reply as an optional VideoFrame.
     */
    @Throws(CoreException::class)override fun frameAt(seconds: kotlin.Double): VideoFrame? {
            return FfiConverterOptionalTypeVideoFrame.lift(callWithPointer {
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_method_videopreview_frame_at(it, FfiConverterDouble.lower(seconds), _status)
}
        })
    }
    
    /**
     * Uses uniffiRustCall with no error handler, so unlike the other methods it declares no
     * CoreException and lifts a non-optional MediaInfoRecord.
     */
    override fun info(): MediaInfoRecord {
            return FfiConverterTypeMediaInfoRecord.lift(callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_gardanor_fn_method_videopreview_info(it,  _status)
}
        })
    }
    
    /**
     * Same call shape as frameAt, but through the keyframe_at native function.
     */
    @Throws(CoreException::class)override fun keyframeAt(seconds: kotlin.Double): VideoFrame? {
            return FfiConverterOptionalTypeVideoFrame.lift(callWithPointer {
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_method_videopreview_keyframe_at(it, FfiConverterDouble.lower(seconds), _status)
}
        })
    }
    
    /**
     * Takes no time argument, so the native side alone decides which frame comes next.
     */
    @Throws(CoreException::class)override fun nextFrame(): VideoFrame? {
            return FfiConverterOptionalTypeVideoFrame.lift(callWithPointer {
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_method_videopreview_next_frame(it,  _status)
}
        })
    }
    
    /**
     * Like frameAt, but through next_frame_after, with the same optional VideoFrame result.
     */
    @Throws(CoreException::class)override fun nextFrameAfter(seconds: kotlin.Double): VideoFrame? {
            return FfiConverterOptionalTypeVideoFrame.lift(callWithPointer {
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_method_videopreview_next_frame_after(it, FfiConverterDouble.lower(seconds), _status)
}
        })
    }
    
    /**
     * Also lowers slot as an unsigned 64-bit value, and lifts a SlotFrame instead of a VideoFrame.
     */
    @Throws(CoreException::class)override fun nextFrameAfterInto(seconds: kotlin.Double, slot: kotlin.ULong): SlotFrame? {
            return FfiConverterOptionalTypeSlotFrame.lift(callWithPointer {
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_method_videopreview_next_frame_after_into(it, FfiConverterDouble.lower(seconds), FfiConverterULong.lower(slot), _status)
}
        })
    }
    
    /**
     * Takes no arguments and returns nothing, so any failure shows only as a thrown CoreException.
     */
    @Throws(CoreException::class)override fun reloadProject() =
        callWithPointer {
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_method_videopreview_reload_project(it,  _status)
}
        }
    
    /**
     * Same shape as frameAt, but through the scrub_frame_at native function.
     */
    @Throws(CoreException::class)override fun scrubFrameAt(seconds: kotlin.Double): VideoFrame? {
            return FfiConverterOptionalTypeVideoFrame.lift(callWithPointer {
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_method_videopreview_scrub_frame_at(it, FfiConverterDouble.lower(seconds), _status)
}
        })
    }
    
    /**
     * Lowers seconds and returns nothing, so its effect can only be seen through later frame or
     * audio calls.
     */
    @Throws(CoreException::class)override fun seek(seconds: kotlin.Double) =
        callWithPointer {
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_method_videopreview_seek(it, FfiConverterDouble.lower(seconds), _status)
}
        }
    
    /**
     * The placement record is lowered before the native call, inside the counter-protected block.
     */
    @Throws(CoreException::class)override fun setBackgroundSubjectPlacement(placement: SubjectPlacementRecord) =
        callWithPointer {
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_method_videopreview_set_background_subject_placement(it, 
        FfiConverterTypeSubjectPlacementRecord.lower(placement),_status)
}
        }
    
    /**
     * Lowers the whole list through a sequence converter, so the native side receives every item
     * in one call.
     */
    @Throws(CoreException::class)override fun setCanvasGraphics(items: List<LayoutItemRecord>) =
        callWithPointer {
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_method_videopreview_set_canvas_graphics(it, 
        FfiConverterSequenceTypeLayoutItemRecord.lower(items),_status)
}
        }
    
    /**
     * Effects are lowered as one sequence, in the same way as setCanvasGraphics.
     */
    @Throws(CoreException::class)override fun setLayoutEffects(effects: List<LayoutEffectRecord>) =
        callWithPointer {
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_method_videopreview_set_layout_effects(it, 
        FfiConverterSequenceTypeLayoutEffectRecord.lower(effects),_status)
}
        }
    
    /**
     * The whole OverlayScene is lowered in one conversion before the call.
     */
    @Throws(CoreException::class)override fun setOverlays(scene: OverlayScene) =
        callWithPointer {
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_method_videopreview_set_overlays(it, 
        FfiConverterTypeOverlayScene.lower(scene),_status)
}
        }
    
    /**
     * Lowers the style record and returns nothing.
     */
    @Throws(CoreException::class)override fun setSubtitleStyle(style: SubtitleStyleRecord) =
        callWithPointer {
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_method_videopreview_set_subtitle_style(it, 
        FfiConverterTypeSubtitleStyleRecord.lower(style),_status)
}
        }
    
    /**
     * Cues are lowered as one sequence through FfiConverterSequenceTypeSubtitleCue.
     */
    @Throws(CoreException::class)override fun setSubtitles(cues: List<SubtitleCue>) =
        callWithPointer {
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_method_videopreview_set_subtitles(it, 
        FfiConverterSequenceTypeSubtitleCue.lower(cues),_status)
}
        }
    
    /**
     * Lowers seconds and lifts the native reply through FfiConverterBoolean.
     */
    @Throws(CoreException::class)override fun startAudio(seconds: kotlin.Double): kotlin.Boolean {
            return FfiConverterBoolean.lift(callWithPointer {
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_method_videopreview_start_audio(it, FfiConverterDouble.lower(seconds), _status)
}
        })
    }
    
    /**
     * Takes no arguments, and failures surface only as CoreException.
     */
    @Throws(CoreException::class)override fun stopAudio() =
        callWithPointer {
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_method_videopreview_stop_audio(it,  _status)
}
        }
    

    

    companion object {
        
        /**
         * Lowers path and the two size bounds, then lifts the returned pointer into a new
         * VideoPreview. The !! turns a null native result into NullPointerException.
         */
        @Throws(CoreException::class)fun open(path: kotlin.String, maxWidth: kotlin.UInt, maxHeight: kotlin.UInt): VideoPreview {
            return FfiConverterTypeVideoPreview.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_constructor_videopreview_open(FfiConverterString.lower(path), FfiConverterUInt.lower(maxWidth), FfiConverterUInt.lower(maxHeight),_status)
}!!
        )
        }
        
        /**
         * Same flow as open, with documentsRoot and projectId lowered as two strings ahead of the
         * bounds.
         */
        @Throws(CoreException::class)fun openProject(documentsRoot: kotlin.String, projectId: kotlin.String, maxWidth: kotlin.UInt, maxHeight: kotlin.UInt): VideoPreview {
            return FfiConverterTypeVideoPreview.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_constructor_videopreview_open_project(FfiConverterString.lower(documentsRoot), FfiConverterString.lower(projectId), FfiConverterUInt.lower(maxWidth), FfiConverterUInt.lower(maxHeight),_status)
}!!
        )
        }
        

    }

    
}
