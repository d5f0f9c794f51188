/*
 * JNA callback signature that passes an index, a total and a serialized name buffer to the object
 * behind uniffiHandle, with errors reported through the call-status struct.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

 internal interface UniffiCallbackInterfaceImportProgressMethod0 : com.sun.jna.Callback {
     public fun callback(`uniffiHandle`: kotlin.Long, `index`: kotlin.Int,`total`: kotlin.Int,`name`: RustBufferStruct.ByValue,`uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatusStruct.ByReference, ): Unit
 }
