/*
 * JNA callback signature through which native code passes a serialized session buffer to the
 * Kotlin object found by uniffiHandle, reporting errors via the call status.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceAccountSessionStoreMethod0 : com.sun.jna.Callback {
    public fun callback(`uniffiHandle`: kotlin.Long, `session`: RustBufferStruct.ByValue,`uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatusStruct.ByReference, ): Unit
}
