package uniffi.gardanor

import kotlinx.atomicfu.atomic

/**
 * @suppress
 * UniffiHandleMap - A thread-safe map for managing handles for Rust interop.
 * Used to keep track of Kotlin objects that are passed to Rust code.
 */
class UniffiHandleMap<T : Any> {
    private val map = java.util.concurrent.ConcurrentHashMap<Long, T>()
    /**
     * Handles start at 1 and only increase, so 0 is never issued and removed handles are never
     * reused.
     */
    private val counter = atomic(1L)

    internal val size: Int
        get() = map.size

    internal fun insert(obj: T): Long {
        val handle = counter.getAndAdd(1)
        map[handle] = obj
        return handle
    }

    internal fun get(handle: Long): T {
        return map[handle] ?: throw InternalException("UniffiHandleMap.get: Invalid handle")
    }

    /**
     * Each handle can be removed once; a second remove throws.
     */
    internal fun remove(handle: Long): T {
        return map.remove(handle) ?: throw InternalException("UniffiHandleMap.remove: Invalid handle")
    }
}
