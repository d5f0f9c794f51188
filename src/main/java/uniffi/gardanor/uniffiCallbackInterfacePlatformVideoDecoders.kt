/*
 * Sends native calls on the PlatformVideoDecoders callback interface to a Kotlin implementation
 * found by handle in handleMap. Each entry point lifts its FFI arguments, calls the matching
 * method and lowers any result into the out-parameter the caller supplies. A thrown Exception is
 * turned into an error status instead. open yields an optional ULong, and seek, next and close
 * each take a ULong handle argument. Native code can only reach these entry points after register
 * has passed the vtable to the library.
 */
package uniffi.gardanor

import com.sun.jna.Pointer
import com.sun.jna.ptr.ByteByReference

// Native callback entry points and vtable for PlatformVideoDecoders
internal object uniffiCallbackInterfacePlatformVideoDecoders {
    internal object open: UniffiCallbackInterfacePlatformVideoDecodersMethod0 {
        override fun callback(`uniffiHandle`: Long,`source`: RustBufferStruct.ByValue,uniffiOutReturn: RustBufferStruct,uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,) {
            val uniffiObj = FfiConverterTypePlatformVideoDecoders.handleMap.get(uniffiHandle)
            try {
                // open's optional ULong result is lowered into a buffer, so a null result stays
                // distinct from every number.
                val uniffiResultValue = uniffiObj.open(
                    FfiConverterTypePlatformVideoSource.lift(`source`),
                    )
                uniffiOutReturn.setValue(FfiConverterOptionalULong.lower(uniffiResultValue))
            } catch(e: Exception) {
                // Only Exception subclasses are caught here. The status gets code 2 and the
                // exception's text, and uniffiOutReturn is never written because setValue comes
                // after the call.
                uniffiCallStatus.code = 2
                uniffiCallStatus.errorBuf = FfiConverterString.lower(e.toString())
            }
        }
    }

    internal object seek: UniffiCallbackInterfacePlatformVideoDecodersMethod1 {
        override fun callback(`uniffiHandle`: Long,`handle`: Long,`seconds`: Double,uniffiOutReturn: ByteByReference,uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,) {
            val uniffiObj = FfiConverterTypePlatformVideoDecoders.handleMap.get(uniffiHandle)
            try {
                val uniffiResultValue = uniffiObj.seek(
                    FfiConverterULong.lift(`handle`),
                        FfiConverterDouble.lift(`seconds`),
                    )
                // The Boolean is lowered to a single byte to fit the ByteByReference
                // out-parameter.
                uniffiOutReturn.setValue(FfiConverterBoolean.lower(uniffiResultValue))
            } catch(e: Exception) {
                uniffiCallStatus.code = 2
                uniffiCallStatus.errorBuf = FfiConverterString.lower(e.toString())
            }
        }
    }

    internal object next: UniffiCallbackInterfacePlatformVideoDecodersMethod2 {
        override fun callback(`uniffiHandle`: Long,`handle`: Long,`earliest`: Double,uniffiOutReturn: RustBufferStruct,uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,) {
            val uniffiObj = FfiConverterTypePlatformVideoDecoders.handleMap.get(uniffiHandle)
            try {
                val uniffiResultValue = uniffiObj.next(
                    FfiConverterULong.lift(`handle`),
                        FfiConverterDouble.lift(`earliest`),
                    )
                // next's optional Double is lowered as an option, keeping a null result apart from
                // any numeric time.
                uniffiOutReturn.setValue(FfiConverterOptionalDouble.lower(uniffiResultValue))
            } catch(e: Exception) {
                uniffiCallStatus.code = 2
                uniffiCallStatus.errorBuf = FfiConverterString.lower(e.toString())
            }
        }
    }

    internal object close: UniffiCallbackInterfacePlatformVideoDecodersMethod3 {
        override fun callback(`uniffiHandle`: Long,`handle`: Long,uniffiOutReturn: Pointer,uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,) {
            val uniffiObj = FfiConverterTypePlatformVideoDecoders.handleMap.get(uniffiHandle)
            try {
                // close returns nothing, so the call status alone reports a failure.
                uniffiObj.close(
                    FfiConverterULong.lift(`handle`),
                    )
            } catch(e: Exception) {
                uniffiCallStatus.code = 2
                uniffiCallStatus.errorBuf = FfiConverterString.lower(e.toString())
            }
        }
    }

    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // handleMap.get runs outside each try block, so whatever it does for a handle removed
            // here is not converted into a call status.
            FfiConverterTypePlatformVideoDecoders.handleMap.remove(handle)
        }
    }

    /**
     * Holding the five callback objects in this singleton's field keeps them strongly referenced,
     * which JNA needs while native code may still call them.
     */
    internal val vtable = UniffiVTableCallbackInterfacePlatformVideoDecodersStruct(
        open,
        seek,
        next,
        close,
        uniffiFree,
    )
    /**
     * Must run before native code calls any of these entry points.
     */
    internal fun register(lib: UniffiLib) {lib.uniffi_gardanor_fn_init_callback_vtable_platformvideodecoders(vtable)}
}
