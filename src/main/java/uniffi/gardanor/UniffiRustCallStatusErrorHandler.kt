/*
 * Defines a single-method interface that turns a native error buffer into an error of type E.
 */
package uniffi.gardanor

/**
 * @suppress
 */
fun interface UniffiRustCallStatusErrorHandler<E> {
    fun lift(errorBuf: RustBufferStruct.ByValue): E
}
