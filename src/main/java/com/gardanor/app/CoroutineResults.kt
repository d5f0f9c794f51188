/*
 * Captures non-cancellation errors as a Result, and opens a resource on Dispatchers.Default,
 * closing it if the call fails after acquisition.
 */
package com.gardanor.app

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Cancellation is rethrown so the caller's coroutine still stops.
 */
inline fun <T> runCatchingCancellable(block: () -> T): Result<T> = try {
    Result.success(block())
} catch (cancelled: CancellationException) {
    throw cancelled
} catch (error: Throwable) {
    Result.failure(error)
}

suspend fun <T> openNativeResource(
    open: () -> T,
    close: (T) -> Unit
): T {
    // Stays null if open throws, so close runs only on an acquired resource.
    var acquired: T? = null
    try {
        return withContext(Dispatchers.Default) {
            open().also { acquired = it }
        }
    } catch (error: Throwable) {
        // A failing close must not hide the original error.
        withContext(NonCancellable + Dispatchers.Default) {
            acquired?.let { runCatching { close(it) } }
        }
        throw error
    }
}
