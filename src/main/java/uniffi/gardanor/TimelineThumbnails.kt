/*
 * Wraps a native thumbnail object, held by pointer, and exposes frame lookup and decoder release.
 * Every call runs through callWithPointer. It adds one to a shared call counter so the native
 * object cannot be freed mid-call, hands the block a cloned pointer, and removes the count
 * afterwards. The counter starts at 1 for the owner's reference, and destroy removes that
 * reference once. Whichever decrement reaches zero runs the cleaner registered at construction,
 * which frees the native object through UniffiPointerDestroyer.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

import kotlinx.atomicfu.AtomicBoolean
import kotlinx.atomicfu.AtomicLong
import kotlinx.atomicfu.atomic

open class TimelineThumbnails : Disposable {
    constructor(pointer: Pointer) {
        this.pointer = pointer
        // The destroyer holds only the pointer, so the registered action frees the native object
        // without keeping this wrapper reachable.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiPointerDestroyer(pointer))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noPointer: NoPointer) {
        // With a null pointer the destroyer frees nothing, and any call fails at the non-null
        // assertion in uniffiClonePointer.
        this.pointer = null
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiPointerDestroyer(null))
    }

    /**
     * Lowers the directory to a native string and calls the native constructor. An error status is
     * thrown as CoreException by the handler, and the returned pointer is asserted non-null before
     * the pointer constructor runs.
     */
    @Throws(CoreException::class)
    constructor(cacheDirectory: kotlin.String) :
        this(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_constructor_timelinethumbnails_new(FfiConverterString.lower(cacheDirectory),_status)
}!!)

    protected val pointer: Pointer?
    protected val cleanable: UniffiCleaner.Cleanable

    private val wasDestroyed: AtomicBoolean = atomic(false)
    /**
     * Starts at 1 for the owner's reference, which destroy drops; each running call adds one, and
     * reaching 0 frees the native object.
     */
    private val callCounter: AtomicLong = atomic(1L)

    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // If calls are still running, the count stays above zero, and the last call's finally
            // block runs the cleaner instead.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.value
            // Zero means destroy has run and every call has finished, so the pointer may already
            // be freed.
            if (c == 0L) {
                throw IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            // Refusing at Long.MAX_VALUE keeps c + 1 from wrapping to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the pointer being freed concurrently.
        try {
            // The block gets a fresh clone rather than the stored pointer; the raised count keeps
            // the stored pointer alive while it is cloned.
            return block(this.uniffiClonePointer())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    private class UniffiPointerDestroyer(private val pointer: Pointer?) : Disposable {
        override fun destroy() {
            // The pointer is null only for objects built with NoPointer, and then there is nothing
            // to free.
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.uniffi_gardanor_fn_free_timelinethumbnails(ptr, status)
                }
            }
        }
    }

    fun uniffiClonePointer(): Pointer {
        return uniffiRustCall { status ->
            UniffiLib.uniffi_gardanor_fn_clone_timelinethumbnails(pointer!!, status)
        }!!
    }

    /**
     * Gives null when the native side returns no frame for that path and time; width and height
     * cross as unsigned 32-bit values.
     */
    @Throws(CoreException::class)fun frame(path: kotlin.String, width: kotlin.UInt, height: kotlin.UInt, atSeconds: kotlin.Double): VideoFrame? {
            return FfiConverterOptionalTypeVideoFrame.lift(callWithPointer {
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_method_timelinethumbnails_frame(it, FfiConverterString.lower(path), FfiConverterUInt.lower(width), FfiConverterUInt.lower(height), FfiConverterDouble.lower(atSeconds), _status)
}
        })
    }
    
    /**
     * Runs under the same counter guard as frame and returns whatever the native call returns.
     */
    @Throws(CoreException::class)fun releaseDecoders() =
        callWithPointer {
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_method_timelinethumbnails_release_decoders(it,  _status)
}
        }
}
