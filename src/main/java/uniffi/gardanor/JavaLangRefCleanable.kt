/*
 * Forwards clean to a JDK Cleaner.Cleanable, whose action runs at most once however often clean is
 * called.
 */
package uniffi.gardanor

internal class JavaLangRefCleanable(
    private val cleanable: java.lang.ref.Cleaner.Cleanable,
) : UniffiCleaner.Cleanable {
    override fun clean() = cleanable.clean()
}
