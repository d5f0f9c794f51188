/*
 * Treats any error buffer as unexpected and turns it into an InternalException.
 */
package uniffi.gardanor

/**
 * @suppress
 */
object UniffiNullRustCallStatusErrorHandler : UniffiRustCallStatusErrorHandler<InternalException> {
    override fun lift(errorBuf: RustBufferStruct.ByValue): InternalException {
        // The buffer's contents are never read, so it is freed here instead of being decoded.
        RustBufferHelper.free(errorBuf)
        return InternalException("Unexpected CALL_ERROR")
    }
}
