/*
 * Scrolls by direction times 30 pixels each run; direction -1 gives -30.
 */
package com.gardanor.app

import androidx.compose.foundation.gestures.ScrollScope

internal class AutoScrollScope(
    val direction: Int,
) : suspend (ScrollScope) -> Unit {
    override suspend fun invoke(scope: ScrollScope) {
        scope.scrollBy(direction * 30f)
    }
}
