/*
 * Turns an error buffer from a Rust call into a CoreException by delegating to
 * FfiConverterTypeCoreError.lift.
 */
package uniffi.gardanor

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object CoreExceptionErrorHandler : UniffiRustCallStatusErrorHandler<CoreException> {
    override fun lift(errorBuf: RustBufferByValue): CoreException = FfiConverterTypeCoreError.lift(errorBuf)
}
