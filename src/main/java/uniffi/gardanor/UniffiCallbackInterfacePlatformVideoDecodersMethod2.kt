/*
 * JNA callback signature that passes a second Long handle and an earliest time value, then fills
 * uniffiOutReturn with a buffer result.
 */
package uniffi.gardanor

internal interface UniffiCallbackInterfacePlatformVideoDecodersMethod2 : com.sun.jna.Callback {
    public fun callback(`uniffiHandle`: kotlin.Long, `handle`: kotlin.Long,`earliest`: Double,uniffiOutReturn: RustBufferStruct, uniffiCallStatus: UniffiRustCallStatusStruct.ByReference, ): Unit
}
