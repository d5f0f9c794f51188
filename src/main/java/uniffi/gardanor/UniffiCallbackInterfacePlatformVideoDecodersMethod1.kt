/*
 * JNA callback signature that passes a second Long handle and a seconds value to the object behind
 * uniffiHandle, writing a single-byte result into uniffiOutReturn.
 */
package uniffi.gardanor

 internal interface UniffiCallbackInterfacePlatformVideoDecodersMethod1 : com.sun.jna.Callback {
     public fun callback(`uniffiHandle`: kotlin.Long, `handle`: kotlin.Long,`seconds`: Double,`uniffiOutReturn`: com.sun.jna.ptr.ByteByReference, uniffiCallStatus: UniffiRustCallStatusStruct.ByReference, ): Unit
 }
