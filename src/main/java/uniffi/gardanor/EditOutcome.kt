package uniffi.gardanor

/**
 * Result of an edit: the resulting timeline, the current undo/redo flags
 * and a message.
 */
public data class EditOutcome (
    public var `timeline`: TimelineSnapshot, 
    public var `canUndo`: kotlin.Boolean, 
    public var `canRedo`: kotlin.Boolean, 
    public var `message`: kotlin.String
) {
    /**
     * Empty companion object, so extensions can be declared on EditOutcome's companion.
     */
    public companion object
}
