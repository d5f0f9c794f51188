/*
 * Wraps the native buffer alloc and free calls, passing each through uniffiRustCall with a status
 * slot.
 */
package uniffi.gardanor

object RustBufferHelper {
    internal fun allocValue(size: ULong = 0UL): RustBufferStruct.ByValue = uniffiRustCall() { status ->
        UniffiLib.ffi_gardanor_rustbuffer_alloc(size.toLong(), status)
    }.also {
        // A null data pointer fails at once, with the requested size in the message.
        if (it.data == null) {
           throw RuntimeException("RustBuffer.alloc() returned null data pointer (size=${size})")
        }
    }

    internal fun free(buf: RustBufferStruct.ByValue) = uniffiRustCall() { status ->
        UniffiLib.ffi_gardanor_rustbuffer_free(buf, status)
    }
}
