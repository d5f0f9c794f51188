/*
 * Declares a release contract in which destroy frees resources and close forwards to it, so
 * objects work with use blocks. The companion helper tears down many values at once, including
 * Disposable elements nested one level inside collections.
 */
package uniffi.gardanor

/**
 * An object whose resources are released by [destroy]; closing it destroys it.
 */
public interface Disposable : AutoCloseable {
    public fun destroy()

    /**
     * Each close calls destroy again, so whether closing twice is harmless depends on the
     * implementer.
     */
    override fun close() {
        destroy()
    }

    public companion object {
        /**
         * Destroys every [Disposable] argument, and the [Disposable] elements of
         * list, map, array and iterable arguments (one level deep only).
         */
        internal fun destroy(vararg args: Any?) {
            for (arg in args) {
                // A value that is itself Disposable is destroyed whole without visiting its
                // elements. ArrayList is matched before Iterable and walked by index. Nulls and
                // other types are skipped.
                when (arg) {
                    is Disposable -> arg.destroy()
                    is ArrayList<*> -> {
                        for (idx in 0 until arg.size) {
                            val element = arg[idx]
                            if (element is Disposable) {
                                element.destroy()
                            }
                        }
                    }
                    is Map<*, *> -> {
                        // Only values are checked, so Disposable map keys are left alone.
                        for (element in arg.values) {
                            if (element is Disposable) {
                                element.destroy()
                            }
                        }
                    }
                    is kotlin.Array<*> -> {
                        for (element in arg) {
                            if (element is Disposable) {
                                element.destroy()
                            }
                        }
                    }
                    is kotlin.collections.Iterable<*> -> {
                        for (element in arg) {
                            if (element is Disposable) {
                                element.destroy()
                            }
                        }
                    }
                }
            }
        }
    }
}
