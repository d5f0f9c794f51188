/*
 * Lets Rust drive a Kotlin AI chat progress listener through handles. Each callback looks up the
 * Kotlin object under its handle in the converter's handle map and runs the matching method inside
 * uniffiTraitInterfaceCall, which receives the call status. onUpdate passes a lifted chat update,
 * and isCancelled lets Rust poll for cancellation. The free callback drops the map entry. The
 * vtable groups all three callbacks for register.
 */
package uniffi.gardanor

import com.sun.jna.Pointer
import com.sun.jna.ptr.ByteByReference

internal object uniffiCallbackInterfaceAiChatProgress {
    public object `onUpdate`: UniffiCallbackInterfaceAiChatProgressMethod0 {
        override fun callback(`uniffiHandle`: Long, `update`: RustBufferStruct.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatusStruct.ByReference, ) {
            val uniffiObj = FfiConverterTypeAiChatProgress.handleMap.get(uniffiHandle)
            val makeCall = {  ->
                uniffiObj.`onUpdate`(FfiConverterTypeAiChatUpdate.lift(`update`),)
            }
            // onUpdate returns Unit, so the out pointer is left untouched.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
      }
    }

    public object `isCancelled`: UniffiCallbackInterfaceAiChatProgressMethod1 {
        override fun callback(`uniffiHandle`: Long, `uniffiOutReturn`: ByteByReference,uniffiCallStatus: UniffiRustCallStatusStruct.ByReference, ) {
            val uniffiObj = FfiConverterTypeAiChatProgress.handleMap.get(uniffiHandle)
            val makeCall = {  ->
                uniffiObj.`isCancelled`()
            }
            // The Boolean is lowered to a single byte because the out parameter is a
            // ByteByReference.
            val writeReturn = { value: kotlin.Boolean ->
                uniffiOutReturn.setValue(FfiConverterBoolean.lower(value))
            }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
      }
    }

    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Removing the entry ends this map's hold on the listener.
            FfiConverterTypeAiChatProgress.handleMap.remove(handle)
        }
    }

    /**
     * Arguments are positional, so their order must match the struct's constructor.
     */
    internal val vtable = UniffiVTableCallbackInterfaceAiChatProgressStruct(
        `onUpdate`,
        `isCancelled`,
        uniffiFree,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_gardanor_fn_init_callback_vtable_aichatprogress(vtable)
    }
}
