/*
 * Encodes a BackgroundSettingsRecord as an enabled flag, an optional image path and a list of clip
 * ids, and read, allocationSize and write all use that order.
 */
package uniffi.gardanor

public object FfiConverterTypeBackgroundSettingsRecord: FfiConverterRustBuffer<BackgroundSettingsRecord> {
    override fun read(buf: ByteBuffer): BackgroundSettingsRecord {
        return BackgroundSettingsRecord(
            FfiConverterBoolean.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterSequenceString.read(buf),
        )
    }

    /**
     * The size varies with whether the path is present, how long it is, and how many clip ids the
     * list holds.
     */
    override fun allocationSize(value: BackgroundSettingsRecord) = (
            FfiConverterBoolean.allocationSize(value.`enabled`) +
            FfiConverterOptionalString.allocationSize(value.`imagePath`) +
            FfiConverterSequenceString.allocationSize(value.`clipIds`)
    )

    override fun write(value: BackgroundSettingsRecord, buf: ByteBuffer) {
            FfiConverterBoolean.write(value.`enabled`, buf)
            FfiConverterOptionalString.write(value.`imagePath`, buf)
            FfiConverterSequenceString.write(value.`clipIds`, buf)
    }
}
