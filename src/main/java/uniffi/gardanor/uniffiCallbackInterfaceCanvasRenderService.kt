/*
 * Lets Rust ask a Kotlin canvas render service to render a request. The render callback finds the
 * Kotlin object by handle in the converter's handle map, lifts the request buffer, calls render
 * and lowers the CanvasRenderResult back into a Rust buffer. The free callback removes the handle,
 * and register hands the vtable to the native library.
 */
package uniffi.gardanor

internal object uniffiCallbackInterfaceCanvasRenderService {
    public object `render`: UniffiCallbackInterfaceCanvasRenderServiceMethod0 {
        /**
         * Unlike the Unit callbacks, the result comes back in a RustBufferStruct rather than a
         * Pointer.
         */
        override fun callback(`uniffiHandle`: Long, `request`: RustBufferStruct.ByValue,`uniffiOutReturn`: RustBufferStruct,uniffiCallStatus: UniffiRustCallStatusStruct.ByReference, ) {
            val uniffiObj = FfiConverterTypeCanvasRenderService.handleMap.get(uniffiHandle)
            val makeCall = {  ->
                uniffiObj.`render`(FfiConverterTypeCanvasRenderRequest.lift(`request`),)
            }
            // Only a returned result is lowered here; uniffiTraitInterfaceCall receives the call
            // status for the other outcomes.
            val writeReturn = { uniffiResultValue: uniffi.gardanor.CanvasRenderResult ->
                uniffiOutReturn.setValue(FfiConverterTypeCanvasRenderResult.lower(uniffiResultValue))
            }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
      }
    }

    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Removes the service from the map once Rust gives up the handle.
            FfiConverterTypeCanvasRenderService.handleMap.remove(handle)
        }
    }

    internal val vtable = UniffiVTableCallbackInterfaceCanvasRenderServiceStruct(
        `render`,
        uniffiFree,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_gardanor_fn_init_callback_vtable_canvasrenderservice(vtable)
    }
}
