package com.gardanor.app

import kotlinx.coroutines.CoroutineScope
import uniffi.gardanor.TimelineSnapshot
import uniffi.gardanor.loadTimeline

// Loads the saved timeline of the project from the default projects root.
internal class LoadTimelineAction(
    private val projectId: String,
) : suspend (CoroutineScope) -> TimelineSnapshot {
    /**
     * defaultProjectsRoot() is called on each load rather than captured when the action is
     * constructed.
     */
    override suspend fun invoke(scope: CoroutineScope): TimelineSnapshot =
        loadTimeline(defaultProjectsRoot(), projectId)
}
