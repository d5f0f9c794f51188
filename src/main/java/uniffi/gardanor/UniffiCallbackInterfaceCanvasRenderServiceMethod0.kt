/*
 * JNA callback signature that takes a serialized request buffer and writes a buffer result into
 * uniffiOutReturn for the handle's object.
 */
package uniffi.gardanor

internal interface UniffiCallbackInterfaceCanvasRenderServiceMethod0 : com.sun.jna.Callback {
    public fun callback(`uniffiHandle`: kotlin.Long, request: RustBufferStruct.ByValue,uniffiOutReturn: RustBufferStruct, uniffiCallStatus: UniffiRustCallStatusStruct.ByReference, ): Unit
}
