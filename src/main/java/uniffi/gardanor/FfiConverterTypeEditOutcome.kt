/*
 * Serializes an EditOutcome by nesting the TimelineSnapshot converter for its timeline, then
 * writing the undo flag, the redo flag and the message. read consumes them in that order.
 */
package uniffi.gardanor

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object FfiConverterTypeEditOutcome : FfiConverterRustBuffer<EditOutcome> {
    override fun read(buf: ByteBuffer): EditOutcome {
        return EditOutcome(
            FfiConverterTypeTimelineSnapshot.read(buf), 
            FfiConverterBoolean.read(buf), 
            FfiConverterBoolean.read(buf), 
            FfiConverterString.read(buf), 
        )
    }

    /**
     * The timeline's size comes from its own converter, so changes to the snapshot's fields flow
     * into this total without edits here.
     */
    override fun allocationSize(value: EditOutcome) = (
            FfiConverterTypeTimelineSnapshot.allocationSize(value.timeline) +
            FfiConverterBoolean.allocationSize(value.canUndo) +
            FfiConverterBoolean.allocationSize(value.canRedo) +
            FfiConverterString.allocationSize(value.message)
    )

    override fun write(value: EditOutcome, buf: ByteBuffer) {
            FfiConverterTypeTimelineSnapshot.write(value.timeline, buf)
            FfiConverterBoolean.write(value.canUndo, buf)
            FfiConverterBoolean.write(value.canRedo, buf)
            FfiConverterString.write(value.message, buf)
    }
}
