/*
 * Lets Rust report export progress to a Kotlin listener and ask it whether to stop. Each callback
 * finds the Kotlin object by handle in the converter's handle map and runs its method inside
 * uniffiTraitInterfaceCall, which also receives the call status. onProgress gets a fraction, and
 * isCancelled answers with a Boolean lowered into a byte. The free callback removes the handle,
 * and register hands the vtable to the native library.
 */
package uniffi.gardanor

import com.sun.jna.Pointer
import com.sun.jna.ptr.ByteByReference

internal object uniffiCallbackInterfaceExportProgress {
    public object `onProgress`: UniffiCallbackInterfaceExportProgressMethod0 {
        /**
         * The fraction arrives as a plain Double, not a buffer, so lifting it needs no decoding.
         */
        override fun callback(`uniffiHandle`: Long, `fraction`: Double,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatusStruct.ByReference, ) {
            val uniffiObj = FfiConverterTypeExportProgress.handleMap.get(uniffiHandle)
            val makeCall = {  ->
                uniffiObj.`onProgress`(FfiConverterDouble.lift(`fraction`),)
            }
            // onProgress returns Unit, so nothing is written back.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
      }
    }

    public object `isCancelled`: UniffiCallbackInterfaceExportProgressMethod1 {
        override fun callback(`uniffiHandle`: Long, `uniffiOutReturn`: ByteByReference,uniffiCallStatus: UniffiRustCallStatusStruct.ByReference, ) {
            val uniffiObj = FfiConverterTypeExportProgress.handleMap.get(uniffiHandle)
            val makeCall = {  ->
                uniffiObj.`isCancelled`()
            }
            // Writes the answer through the ByteByReference that Rust reads after the call.
            val writeReturn = { value: kotlin.Boolean ->
                uniffiOutReturn.setValue(FfiConverterBoolean.lower(value))
            }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
      }
    }

    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Drops the listener from the handle map when Rust releases it.
            FfiConverterTypeExportProgress.handleMap.remove(handle)
        }
    }

    /**
     * The callbacks are listed in the order the struct's constructor expects.
     */
    internal val vtable = UniffiVTableCallbackInterfaceExportProgressStruct(
        `onProgress`,
        `isCancelled`,
        uniffiFree,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_gardanor_fn_init_callback_vtable_exportprogress(vtable)
    }
}
