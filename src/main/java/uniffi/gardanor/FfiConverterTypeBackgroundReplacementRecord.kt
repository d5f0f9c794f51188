/*
 * Serializes a BackgroundReplacementRecord as a flag, an optional asset id, a scale-mode string, a
 * list of clip ids and a second flag. read builds the record from these positionally, and
 * allocationSize and write follow the identical order so that each field lands where read expects
 * it.
 */
package uniffi.gardanor

public object FfiConverterTypeBackgroundReplacementRecord: FfiConverterRustBuffer<BackgroundReplacementRecord> {
    override fun read(buf: ByteBuffer): BackgroundReplacementRecord {
        return BackgroundReplacementRecord(
            FfiConverterBoolean.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    /**
     * backgroundAssetId goes through the optional-string converter, so an absent id still gets an
     * encoding whose size is counted here. appliedClipIds is sized by its list converter,
     * including when the list is empty.
     */
    override fun allocationSize(value: BackgroundReplacementRecord) = (
            FfiConverterBoolean.allocationSize(value.`isEnabled`) +
            FfiConverterOptionalString.allocationSize(value.`backgroundAssetId`) +
            FfiConverterString.allocationSize(value.`scaleMode`) +
            FfiConverterSequenceString.allocationSize(value.`appliedClipIds`) +
            FfiConverterBoolean.allocationSize(value.`appliesToAllClips`)
    )

    override fun write(value: BackgroundReplacementRecord, buf: ByteBuffer) {
            FfiConverterBoolean.write(value.`isEnabled`, buf)
            FfiConverterOptionalString.write(value.`backgroundAssetId`, buf)
            FfiConverterString.write(value.`scaleMode`, buf)
            FfiConverterSequenceString.write(value.`appliedClipIds`, buf)
            FfiConverterBoolean.write(value.`appliesToAllClips`, buf)
    }
}
