/*
 * JNA callback signature for a call with no arguments beyond the handle, whose single-byte result
 * is written into uniffiOutReturn.
 */
package uniffi.gardanor

 internal interface UniffiCallbackInterfaceAiChatProgressMethod1 : com.sun.jna.Callback {
     public fun callback(`uniffiHandle`: kotlin.Long,`uniffiOutReturn`: com.sun.jna.ptr.ByteByReference, uniffiCallStatus: UniffiRustCallStatusStruct.ByReference, ): Unit
 }
