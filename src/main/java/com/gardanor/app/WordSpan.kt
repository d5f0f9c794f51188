/*
 * Marks an id with a start offset and an exclusive end offset.
 */
package com.gardanor.app

data class WordSpan(val id: String, val start: Int, val endExclusive: Int)
