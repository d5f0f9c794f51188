/*
 * Declares a callback that receives chat updates and reports whether the work is cancelled.
 */
package uniffi.gardanor

public interface AiChatProgress {
    fun `onUpdate`(`update`: AiChatUpdate)
    fun `isCancelled`(): kotlin.Boolean

    companion object
}
