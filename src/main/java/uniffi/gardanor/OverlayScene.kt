/*
 * Holds a native object through a JNA pointer whose free action, a UniffiPointerDestroyer, is
 * registered with UniffiLib.CLEANER at construction. callCounter starts at 1, and destroy lowers
 * it once. No method here raises the counter, so the first destroy takes it from 1 to 0 and runs
 * the free right away. An instance built with NoPointer holds null, and its free does nothing.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

import kotlinx.atomicfu.AtomicBoolean
import kotlinx.atomicfu.AtomicLong
import kotlinx.atomicfu.atomic

open class OverlayScene : Disposable {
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
        this.pointer = null
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiPointerDestroyer(null))
    }

    protected val pointer: Pointer?
    protected val cleanable: UniffiCleaner.Cleanable

    private val wasDestroyed: AtomicBoolean = atomic(false)
    /**
     * The counter is private and nothing here increments it, so it can only fall from 1 to 0.
     */
    private val callCounter: AtomicLong = atomic(1L)

    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    private class UniffiPointerDestroyer(private val pointer: Pointer?) : Disposable {
        override fun destroy() {
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.uniffi_gardanor_fn_free_overlayscene(ptr, status)
                }
            }
        }
    }

    /**
     * This asks the native side to clone the stored pointer. On a NoPointer instance, pointer!!
     * throws NullPointerException.
     */
    fun uniffiClonePointer(): Pointer {
        return uniffiRustCall { status ->
            UniffiLib.uniffi_gardanor_fn_clone_overlayscene(pointer!!, status)
        }!!
    }
}
