package uniffi.gardanor

/**
 * Passes doubles through the FFI unchanged and serializes each as 8 bytes in big-endian order.
 */
object FfiConverterDouble: FfiConverter<Double, Double> {
    override fun lift(value: Double): Double = value

    override fun read(buf: ByteBuffer): Double = lift(buf.getDouble())

    override fun lower(value: Double): Double = value

    override fun allocationSize(value: Double) = 8UL

    override fun write(value: Double, buf: ByteBuffer) {
        buf.putDouble(lower(value))
    }
}
