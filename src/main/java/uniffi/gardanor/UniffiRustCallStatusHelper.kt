/*
 * Creates fresh JNA call-status structures, returning a by-value one or handing a by-reference one
 * to a caller-supplied block.
 */
package uniffi.gardanor

object UniffiRustCallStatusHelper {
    internal fun allocValue(): UniffiRustCallStatusStruct.ByValue =
        UniffiRustCallStatusStruct.ByValue()

    internal inline fun <U> withReference(block: (UniffiRustCallStatusStruct.ByReference) -> U): U {
        val status = UniffiRustCallStatusStruct.ByReference()

        return block(status)
    }
}
