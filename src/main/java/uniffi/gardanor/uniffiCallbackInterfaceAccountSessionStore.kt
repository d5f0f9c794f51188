/*
 * Lets Rust call a Kotlin session store through handles. The save callback looks up the Kotlin
 * object registered under the handle in the converter's handle map, calls its save method and
 * reports the outcome through the call status. The free callback drops that map entry. Both sit in
 * the vtable that register passes to the native library.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceAccountSessionStore {
    public object `save`: UniffiCallbackInterfaceAccountSessionStoreMethod0 {
        override fun callback(`uniffiHandle`: Long, `session`: RustBufferStruct.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatusStruct.ByReference, ) {
            val uniffiObj = FfiConverterTypeAccountSessionStore.handleMap.get(uniffiHandle)
            // The session buffer is lifted as an optional string, so save can receive null.
            val makeCall = {  ->
                uniffiObj.`save`(FfiConverterOptionalString.lift(`session`),)
            }
            // save returns Unit, so nothing is written through the out pointer.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
      }
    }

    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Runs when Rust releases the handle; removing the entry means the map no longer holds
            // this Kotlin object.
            FfiConverterTypeAccountSessionStore.handleMap.remove(handle)
        }
    }

    internal val vtable = UniffiVTableCallbackInterfaceAccountSessionStoreStruct(
        `save`,
        uniffiFree,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_gardanor_fn_init_callback_vtable_accountsessionstore(vtable)
    }
}
