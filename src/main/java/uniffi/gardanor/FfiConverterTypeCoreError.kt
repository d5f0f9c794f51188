/*
 * Maps CoreException subclasses to int tags 1 to 7, in the order License, NotFound,
 * UnsupportedMedia, Media, InvalidArgument, Store, Poisoned. Read takes the tag and then one
 * string, which becomes the exception's argument. Write emits only the tag, and allocationSize
 * reserves just those four bytes.
 */
package uniffi.gardanor

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
internal object FfiConverterTypeCoreError : FfiConverterRustBuffer<CoreException> {
    override fun read(buf: ByteBuffer): CoreException {

        // For example, a tag of 2 followed by a string yields CoreException.NotFound carrying that
        // string, and any tag outside 1 to 7 throws.
        return when(buf.getInt()) {
            1 -> CoreException.License(
                FfiConverterString.read(buf),
            )
            2 -> CoreException.NotFound(
                FfiConverterString.read(buf),
            )
            3 -> CoreException.UnsupportedMedia(
                FfiConverterString.read(buf),
            )
            4 -> CoreException.Media(
                FfiConverterString.read(buf),
            )
            5 -> CoreException.InvalidArgument(
                FfiConverterString.read(buf),
            )
            6 -> CoreException.Store(
                FfiConverterString.read(buf),
            )
            7 -> CoreException.Poisoned(
                FfiConverterString.read(buf),
            )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * The size is fixed at 4 because write puts only the int tag and never the message.
     */
    override fun allocationSize(value: CoreException) = 4uL

    override fun write(value: CoreException, buf: ByteBuffer) {
        // Each branch must use the same tag that read uses for that subclass, so a new subclass
        // needs a matching tag in both places.
        when(value) {
            is CoreException.License -> {
                buf.putInt(1)
                Unit
            }
            is CoreException.NotFound -> {
                buf.putInt(2)
                Unit
            }
            is CoreException.UnsupportedMedia -> {
                buf.putInt(3)
                Unit
            }
            is CoreException.Media -> {
                buf.putInt(4)
                Unit
            }
            is CoreException.InvalidArgument -> {
                buf.putInt(5)
                Unit
            }
            is CoreException.Store -> {
                buf.putInt(6)
                Unit
            }
            is CoreException.Poisoned -> {
                buf.putInt(7)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
