package uniffi.gardanor

/**
 * Passes floats through unchanged; inside buffers each takes 4 bytes in big-endian order.
 */
object FfiConverterFloat: FfiConverter<Float, Float> {
    override fun lift(value: Float): Float = value

    override fun read(buf: ByteBuffer): Float = lift(buf.getFloat())

    override fun lower(value: Float): Float = value

    override fun allocationSize(value: Float) = 4UL

    override fun write(value: Float, buf: ByteBuffer) {
        buf.putFloat(lower(value))
    }
}
