/*
 * Wraps calls across the native boundary with a call status. Outgoing calls turn a failing status
 * into an exception, and foreign callbacks turn an exception into a failing status.
 */
package uniffi.gardanor

/**
 * Runs callback with a fresh call status and throws what errorHandler makes of an error status.
 */
@Suppress("UNCHECKED_CAST")
internal fun <U, E> uniffiRustCallWithError(
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
    callback: (UniffiRustCallStatusStruct.ByReference) -> U,
): U = UniffiRustCallStatusHelper.withReference(UniffiRustCallWithErrorCallback(callback, errorHandler)) as U

/**
 * Same path as uniffiRustCallWithError, but a code 1 status goes to
 * UniffiNullRustCallStatusErrorHandler.
 */
internal fun <U> uniffiRustCall(callback: (UniffiRustCallStatusStruct.ByReference) -> U): U =
    uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler, callback)

/**
 * Code 0 is success, 1 an error the handler lifts, 2 a panic whose buffer holds its message.
 */
internal fun <E> uniffiCheckCallStatus(
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
    status: UniffiRustCallStatusStruct.ByReference,
) {
    when (status.code.toInt()) {
        0 -> return
        1 -> throw errorHandler.lift(status.errorBuf) as Throwable
        // An empty buffer carries no panic message, so a fixed text stands in for it.
        2 -> if (status.errorBuf.len > 0) {
            throw InternalException(FfiConverterString.lift(status.errorBuf))
        } else {
            throw InternalException("Rust panic")
        }
        else -> throw InternalException("Unknown rust call status: ${status.code}")
    }
}

/**
 * Runs a foreign callback for the native side: its result goes to writeReturn, an exception
 * becomes status code 2 with its text.
 */
internal inline fun <T> uniffiTraitInterfaceCall(
    callStatus: UniffiRustCallStatusStruct.ByReference,
    makeCall: () -> T,
    writeReturn: (T) -> Unit,
) {
    try {
        writeReturn(makeCall())
    } catch (e: Exception) {
        callStatus.code = 2
        // The exception's toString, its class name plus message, becomes the text the native side
        // reads for a code 2 status.
        callStatus.errorBuf = FfiConverterString.lower(e.toString())
    }
}
