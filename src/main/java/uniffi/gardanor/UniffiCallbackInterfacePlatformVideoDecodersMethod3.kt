/*
 * JNA callback signature that passes the object handle plus a second Long handle, with an out
 * pointer and a call-status struct for errors.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

 internal interface UniffiCallbackInterfacePlatformVideoDecodersMethod3 : com.sun.jna.Callback {
     public fun callback(`uniffiHandle`: kotlin.Long, `handle`: kotlin.Long,`uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatusStruct.ByReference, ): Unit
 }
