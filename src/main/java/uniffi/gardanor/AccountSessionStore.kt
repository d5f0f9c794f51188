/*
 * Declares a hook that receives a session string, or null, to save.
 */
package uniffi.gardanor

public interface AccountSessionStore {
    fun `save`(`session`: kotlin.String?)

    companion object
}
