package uniffi.gardanor

/**
 * Caption vertical position modes.
 */
enum class CaptionPosition {
    /**
     * The ordinal follows declaration order, so inserting an entry before CUSTOM shifts its
     * ordinal.
     */
    TOP,
    CENTER,
    BOTTOM,
    CUSTOM;

    companion object
}
