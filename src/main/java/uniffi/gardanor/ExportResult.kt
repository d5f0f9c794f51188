/*
 * Mutable record of an export's output: path, duration, frames, dimensions and byte size.
 */
package uniffi.gardanor

data class ExportResult (
    var `path`: kotlin.String, 
    var `duration`: kotlin.Double, 
    var `frames`: kotlin.UInt, 
    var `width`: kotlin.UInt, 
    var `height`: kotlin.UInt, 
    var `bytes`: kotlin.ULong
) {
    companion object
}
