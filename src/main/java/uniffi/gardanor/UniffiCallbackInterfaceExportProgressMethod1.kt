/*
 * JNA callback signature for a call with no arguments beyond the handle, writing a single-byte
 * result into uniffiOutReturn.
 */
package uniffi.gardanor

 internal interface UniffiCallbackInterfaceExportProgressMethod1 : com.sun.jna.Callback {
     public fun callback(`uniffiHandle`: kotlin.Long,`uniffiOutReturn`: com.sun.jna.ptr.ByteByReference, uniffiCallStatus: UniffiRustCallStatusStruct.ByReference, ): Unit
 }
