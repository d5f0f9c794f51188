/*
 * JNA callback signature that delivers a Double fraction to the Kotlin object identified by
 * uniffiHandle, with failures reported via call status.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

 internal interface UniffiCallbackInterfaceExportProgressMethod0 : com.sun.jna.Callback {
     public fun callback(`uniffiHandle`: kotlin.Long, `fraction`: Double,`uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatusStruct.ByReference, ): Unit
 }
