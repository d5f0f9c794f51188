package uniffi.gardanor

// Invokes the FFI callback with the call status, then lets the error handler check that status
// before the callback's result is returned.
internal class UniffiRustCallWithErrorCallback<TErrorCallback>(private val callback: (UniffiRustCallStatusStruct.ByReference) -> Any?, private val errorHandler: UniffiRustCallStatusErrorHandler<TErrorCallback>): (UniffiRustCallStatusStruct.ByReference) -> Any? {
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any? {
        val returnValue = callback(status)
        // This check must follow the call, because the callback is what fills in the status being
        // checked.
        uniffiCheckCallStatus(errorHandler, status)
        return returnValue
    }
}
