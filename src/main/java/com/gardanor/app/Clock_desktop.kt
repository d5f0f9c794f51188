/*
 * Gives monotonic milliseconds from System.nanoTime, so only differences between calls mean
 * anything.
 */
package com.gardanor.app

internal fun nowMillis(): Long = System.nanoTime() / 1_000_000
