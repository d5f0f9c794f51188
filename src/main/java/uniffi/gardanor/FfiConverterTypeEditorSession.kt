/*
 * Passes an EditorSession across the boundary as a native pointer, either directly through lower
 * and lift or stored in a buffer as a Long.
 */
package uniffi.gardanor

import androidx.compose.runtime.internal.StabilityInferred
import com.sun.jna.Pointer

@StabilityInferred(parameters = 1)
object FfiConverterTypeEditorSession : FfiConverter<EditorSession, Pointer> {

    override fun lower(value: EditorSession): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): EditorSession = EditorSession(value)

    override fun read(buf: ByteBuffer): EditorSession {
        // Pointers are stored as 8 bytes.
        return lift(buf.getLong().toPointer())
    }

    /**
     * Fixed at 8 to match the single putLong in write.
     */
    override fun allocationSize(value: EditorSession) = 8UL

    override fun write(value: EditorSession, buf: ByteBuffer) {
        // Pointers are stored as 8 bytes.
        buf.putLong(lower(value).toLong())
    }
}
