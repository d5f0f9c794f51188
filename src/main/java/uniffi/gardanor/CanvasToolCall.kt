/*
 * Sends a tool name and a JSON input string to the native canvas tool call on a session pointer,
 * checks the status it fills and returns the raw result.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

// Runs the native call with the caller's status, then checks that status.
internal class CanvasToolCall(private val errorHandler: UniffiRustCallStatusErrorHandler<*>, private val pointer: Pointer, private val toolName: String, private val inputJson: String) : ((UniffiRustCallStatusStruct.ByReference) -> Any?) {
        override fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any? {
            // Both strings are lowered to native form on each invoke, in argument order, with the
            // status passed last.
            val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_canvas_tool(
                this.pointer,
                FfiConverterString.lower(this.toolName),
                FfiConverterString.lower(this.inputJson),
                status,
            )
            uniffiCheckCallStatus(this.errorHandler, status)
            return returnValue
        }
    }
