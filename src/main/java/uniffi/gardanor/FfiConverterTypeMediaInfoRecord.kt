/*
 * Converts MediaInfoRecord to and from a byte buffer as eleven fields laid end to end with no
 * tags, so a value is known only by its position. read passes values to the constructor by
 * position, so read, allocationSize and write must list the fields in the same order as the
 * constructor's parameters.
 */
package uniffi.gardanor

internal object FfiConverterTypeMediaInfoRecord: FfiConverterRustBuffer<MediaInfoRecord> {
    override fun read(buf: ByteBuffer): MediaInfoRecord {
        return MediaInfoRecord(
            FfiConverterDouble.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterInt.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
        )
    }

    /**
     * The sum is the same for every record because no field varies in length. With 8-byte doubles,
     * 4-byte ints and a 1-byte boolean it comes to 2×8 + 8×4 + 1 = 49 bytes.
     */
    override fun allocationSize(value: MediaInfoRecord) = (
            FfiConverterDouble.allocationSize(value.`duration`) +
            FfiConverterUInt.allocationSize(value.`width`) +
            FfiConverterUInt.allocationSize(value.`height`) +
            FfiConverterUInt.allocationSize(value.`displayWidth`) +
            FfiConverterUInt.allocationSize(value.`displayHeight`) +
            FfiConverterDouble.allocationSize(value.`frameRate`) +
            FfiConverterUInt.allocationSize(value.`videoBitrate`) +
            FfiConverterInt.allocationSize(value.`rotation`) +
            FfiConverterBoolean.allocationSize(value.`hasAudio`) +
            FfiConverterUInt.allocationSize(value.`previewWidth`) +
            FfiConverterUInt.allocationSize(value.`previewHeight`)
    )

    /**
     * write must keep the order that read uses. If a line here moves without the same change in
     * read, every later field is read into the wrong slot.
     */
    override fun write(value: MediaInfoRecord, buf: ByteBuffer) {
        FfiConverterDouble.write(value.`duration`, buf)
        FfiConverterUInt.write(value.`width`, buf)
        FfiConverterUInt.write(value.`height`, buf)
        FfiConverterUInt.write(value.`displayWidth`, buf)
        FfiConverterUInt.write(value.`displayHeight`, buf)
        FfiConverterDouble.write(value.`frameRate`, buf)
        FfiConverterUInt.write(value.`videoBitrate`, buf)
        FfiConverterInt.write(value.`rotation`, buf)
        FfiConverterBoolean.write(value.`hasAudio`, buf)
        FfiConverterUInt.write(value.`previewWidth`, buf)
        FfiConverterUInt.write(value.`previewHeight`, buf)
    }
}
