/*
 * Adapts java.lang.ref.Cleaner to UniffiCleaner: each registration attaches a UniffiCleanerAction
 * for the disposable, which the cleaner runs once the resource becomes phantom reachable.
 */
package uniffi.gardanor

import java.lang.ref.Cleaner

internal class JavaLangRefCleaner : UniffiCleaner {
    private val cleaner = Cleaner.create()

    override fun register(
        resource: Any,
        disposable: Disposable,
    ): UniffiCleaner.Cleanable = JavaLangRefCleanable(cleaner.register(resource, UniffiCleanerAction(disposable)))
}
