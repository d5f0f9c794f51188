/*
 * JNA callback signature through which native code passes a serialized progress update buffer to
 * the Kotlin object behind uniffiHandle.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

 internal interface UniffiCallbackInterfaceAiChatProgressMethod0 : com.sun.jna.Callback {
     public fun callback(`uniffiHandle`: kotlin.Long, `update`: RustBufferStruct.ByValue,`uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatusStruct.ByReference, ): Unit
 }
