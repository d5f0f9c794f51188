/*
 * Lets native code report import progress to a Kotlin ImportProgress object. After register hands
 * over the vtable, each onFile call finds its target by handle in handleMap and forwards the
 * lifted index, total and name. uniffiFree removes the handle when native code releases it.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

// Native callback entry points and vtable for ImportProgress
internal object uniffiCallbackInterfaceImportProgress {
    internal object onFile: UniffiCallbackInterfaceImportProgressMethod0 {
        override fun callback(`uniffiHandle`: Long,`index`: Int,`total`: Int,`name`: RustBufferStruct.ByValue,uniffiOutReturn: Pointer,uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,) {
            val uniffiObj = FfiConverterTypeImportProgress.handleMap.get(uniffiHandle)
            try {
                uniffiObj.onFile(
                    FfiConverterUInt.lift(`index`),
                        FfiConverterUInt.lift(`total`),
                        FfiConverterString.lift(`name`),
                    )
            } catch(e: Exception) {
                // Any Exception from onFile becomes status code 2 plus the exception's text,
                // reported back to the native caller instead of being thrown across the boundary.
                uniffiCallStatus.code = 2
                uniffiCallStatus.errorBuf = FfiConverterString.lower(e.toString())
            }
        }
    }

    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeImportProgress.handleMap.remove(handle)
        }
    }

    internal val vtable = UniffiVTableCallbackInterfaceImportProgressStruct(
        onFile,
        uniffiFree,
    )
    internal fun register(lib: UniffiLib) {lib.uniffi_gardanor_fn_init_callback_vtable_importprogress(vtable)}
}
