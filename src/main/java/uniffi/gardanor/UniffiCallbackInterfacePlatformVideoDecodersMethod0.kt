/*
 * JNA callback signature that takes a serialized source buffer and writes a buffer result into
 * uniffiOutReturn for the handle's object.
 */
package uniffi.gardanor

internal interface UniffiCallbackInterfacePlatformVideoDecodersMethod0 : com.sun.jna.Callback {
    public fun callback(`uniffiHandle`: kotlin.Long, source: RustBufferStruct.ByValue,uniffiOutReturn: RustBufferStruct, uniffiCallStatus: UniffiRustCallStatusStruct.ByReference, ): Unit
}
