/*
 * Implements UniffiCleaner on JNA's shared Cleaner.
 */
package uniffi.gardanor

internal class UniffiJnaCleaner : UniffiCleaner {
    private val cleaner = com.sun.jna.internal.Cleaner.getCleaner()

    /**
     * Registers the resource with JNA's Cleaner, with the disposable wrapped in
     * UniffiCleanerAction, and returns the registration wrapped as a UniffiJnaCleanable.
     */
    override fun register(
        resource: Any,
        disposable: Disposable,
    ): UniffiCleaner.Cleanable =
        UniffiJnaCleanable(
            cleaner.register(resource, UniffiCleanerAction(disposable)),
        )
}
