/*
 * Builds safe export file names, and runs create, write and commit with a rollback on any failure,
 * rethrowing the first error.
 */
package com.gardanor.app

import kotlin.text.endsWith
import kotlin.text.dropLast
import kotlin.text.take

/** File-safe base name: letters, digits, spaces, dots, underscores, dashes and parentheses kept. */
fun exportBaseName(name: String): String {
    val base = if (name.endsWith(".mp4", ignoreCase = true)) name.dropLast(4) else name
    val safe = base.map { c ->
        if (c.isLetterOrDigit() || c in " ._-()") c else '_'
    }.joinToString("").trim(' ', '.', '_').take(60)
    return safe.ifBlank { "Gardanor" }
}

internal fun <T> publishExportTransaction(
    create: () -> T,
    write: (T) -> Unit,
    commit: (T) -> Unit,
    rollback: (T) -> Unit
): T {
    // Sits outside the try, so if create fails there is nothing to roll back.
    val output = create()
    return try {
        write(output)
        commit(output)
        output
    } catch (failure: Throwable) {
        try {
            rollback(output)
        } catch (cleanupFailure: Throwable) {
            failure.addSuppressed(cleanupFailure)
        }
        throw failure
    }
}
