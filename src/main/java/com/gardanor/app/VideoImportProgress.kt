/*
 * Pairs a current count with a total count as a plain value.
 */
package com.gardanor.app

internal data class VideoImportProgress(val current: Int, val total: Int)
