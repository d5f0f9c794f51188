/*
 * Abstraction that ties a Disposable's cleanup to a resource and returns a Cleanable that triggers
 * it.
 */
package uniffi.gardanor

interface UniffiCleaner {
    interface Cleanable {
        fun clean()
    }

    fun register(resource: Any, disposable: Disposable): Cleanable

    companion object
}
