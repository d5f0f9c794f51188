/*
 * Moves an AiEditReply across the Rust boundary as a flat byte sequence of eleven fields: chat
 * messages, a timeline snapshot, five flags, an optional transcript, a subtitle style and two more
 * flags. read consumes the fields from the buffer and passes them positionally to the AiEditReply
 * constructor. allocationSize sums each field's encoded size, and write emits the same fields in
 * the same order. The buffer stores no field names or tags, so all three methods must list the
 * fields identically, and reordering one without the others shifts every later field.
 */
package uniffi.gardanor

public object FfiConverterTypeAiEditReply: FfiConverterRustBuffer<AiEditReply> {
    override fun read(buf: ByteBuffer): AiEditReply {
        return AiEditReply(
            FfiConverterSequenceTypeAiChatMessageRecord.read(buf),
            FfiConverterTypeTimelineSnapshot.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterOptionalTypeTranscriptRecord.read(buf),
            FfiConverterTypeSubtitleStyleRecord.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    /**
     * The total depends on the contents of the message list, timeline, transcript and style, so it
     * is computed per value rather than fixed.
     */
    override fun allocationSize(value: AiEditReply) = (
            FfiConverterSequenceTypeAiChatMessageRecord.allocationSize(value.`messages`) +
            FfiConverterTypeTimelineSnapshot.allocationSize(value.`timeline`) +
            FfiConverterBoolean.allocationSize(value.`canUndo`) +
            FfiConverterBoolean.allocationSize(value.`canRedo`) +
            FfiConverterBoolean.allocationSize(value.`openAiCut`) +
            FfiConverterBoolean.allocationSize(value.`outOfCredits`) +
            FfiConverterBoolean.allocationSize(value.`contextCompressed`) +
            FfiConverterOptionalTypeTranscriptRecord.allocationSize(value.`transcript`) +
            FfiConverterTypeSubtitleStyleRecord.allocationSize(value.`subtitleStyle`) +
            FfiConverterBoolean.allocationSize(value.`subtitlesEnabled`) +
            FfiConverterBoolean.allocationSize(value.`cancelled`)
    )

    /**
     * Each Boolean here is its own entry. Dropping or swapping one would make read take later
     * bytes, such as the transcript's, as a flag.
     */
    override fun write(value: AiEditReply, buf: ByteBuffer) {
            FfiConverterSequenceTypeAiChatMessageRecord.write(value.`messages`, buf)
            FfiConverterTypeTimelineSnapshot.write(value.`timeline`, buf)
            FfiConverterBoolean.write(value.`canUndo`, buf)
            FfiConverterBoolean.write(value.`canRedo`, buf)
            FfiConverterBoolean.write(value.`openAiCut`, buf)
            FfiConverterBoolean.write(value.`outOfCredits`, buf)
            FfiConverterBoolean.write(value.`contextCompressed`, buf)
            FfiConverterOptionalTypeTranscriptRecord.write(value.`transcript`, buf)
            FfiConverterTypeSubtitleStyleRecord.write(value.`subtitleStyle`, buf)
            FfiConverterBoolean.write(value.`subtitlesEnabled`, buf)
            FfiConverterBoolean.write(value.`cancelled`, buf)
    }
}
