/*
 * A suspend function object that runs one scroll on a list state, passing the step in its
 * direction to AutoScrollScope.
 */
package com.gardanor.app

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal class AutoScrollStep(
    val state: LazyListState,
    val direction: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Performs a single scroll step; each further drag event launches another.
        state.scroll { AutoScrollScope(direction)(this) }
    }
}
