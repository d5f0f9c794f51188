/*
 * Abstracts a browser that evaluates script strings and can be closed.
 */
package com.gardanor.app

internal interface CanvasBrowser {
    suspend fun evaluate(script: String): String?
    suspend fun close()
}
