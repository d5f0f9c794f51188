/*
 * Serializes a WaveformEnvelope as its float peak list, two unsigned ints for samples per peak and
 * sample rate, then a double duration. read, write and allocationSize all go through the fields in
 * that order.
 */
package uniffi.gardanor

public object FfiConverterTypeWaveformEnvelope: FfiConverterRustBuffer<WaveformEnvelope> {
    override fun read(buf: ByteBuffer): WaveformEnvelope {
        // Only position tells the two UInt reads apart, so the first fills samplesPerPeak and the
        // second sampleRate.
        return WaveformEnvelope(
            FfiConverterSequenceFloat.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterDouble.read(buf),
        )
    }

    override fun allocationSize(value: WaveformEnvelope): ULong = (
            FfiConverterSequenceFloat.allocationSize(value.`peaks`) +
            FfiConverterUInt.allocationSize(value.`samplesPerPeak`) +
            FfiConverterUInt.allocationSize(value.`sampleRate`) +
            FfiConverterDouble.allocationSize(value.`duration`)
    )

    override fun write(value: WaveformEnvelope, buf: ByteBuffer) {
            FfiConverterSequenceFloat.write(value.`peaks`, buf)
            FfiConverterUInt.write(value.`samplesPerPeak`, buf)
            FfiConverterUInt.write(value.`sampleRate`, buf)
            FfiConverterDouble.write(value.`duration`, buf)
    }
}
