/*
 * Serializes a TrackSnapshot into a buffer field by field, handing the id, kind, muted flag and
 * clip list to their own converters. read must take the fields in exactly the order write puts
 * them in. allocationSize adds up the same four converters, so the buffer can be sized before
 * writing.
 */
package uniffi.gardanor

public object FfiConverterTypeTrackSnapshot: FfiConverterRustBuffer<TrackSnapshot> {
    override fun read(buf: ByteBuffer): TrackSnapshot {
        return TrackSnapshot(
            FfiConverterString.read(buf),
            FfiConverterTypeTrackKind.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterSequenceTypeClipSnapshot.read(buf),
        )
    }

    override fun allocationSize(value: TrackSnapshot): ULong = (
            FfiConverterString.allocationSize(value.`id`) +
            FfiConverterTypeTrackKind.allocationSize(value.`kind`) +
            FfiConverterBoolean.allocationSize(value.`isMuted`) +
            FfiConverterSequenceTypeClipSnapshot.allocationSize(value.`clips`)
    )

    override fun write(value: TrackSnapshot, buf: ByteBuffer) {
            FfiConverterString.write(value.`id`, buf)
            FfiConverterTypeTrackKind.write(value.`kind`, buf)
            FfiConverterBoolean.write(value.`isMuted`, buf)
            FfiConverterSequenceTypeClipSnapshot.write(value.`clips`, buf)
    }
}
