/*
 * Creates a project from the current name and video paths on a background dispatcher. On success
 * it sends two analytics events and hands the project to onCreated; on failure it logs, sends an
 * analytics event and sets the shared error text.
 */
package com.gardanor.app

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import uniffi.gardanor.ProjectSummary
import uniffi.gardanor.createProject

internal class CreateProjectTask(
    private val name: MutableState<String>,
    private val videos: MutableState<List<String>>,
    private val onCreated: (ProjectSummary) -> Unit,
    private val error: MutableState<String>,
    private val busy: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        // Create the project off the main thread so the UI stays responsive.
        runCatching {
            withContext(Dispatchers.Default) {
                createProject(defaultProjectsRoot(), name.value, videos.value, null)
            }
        }.onSuccess { project ->
            val props = mapOf(
                "clip_count" to videos.value.size,
                "video_duration" to project.duration,
            )
            trackProductEvent(ProductEvent.VIDEO_IMPORTED, props)
            // Reuses the import properties and adds the new project's id.
            trackProductEvent(ProductEvent.PROJECT_CREATED, props + mapOf("project_id" to project.id))
            onCreated(project)
        }.onFailure {
            trackProductEvent(ProductEvent.IMPORT_FAILED, analyticsError(it))
            // Print the stack trace and show an import error message.
            it.printStackTrace()
            error.value = importMessage(it)
        }
        // Also reached on failure, because runCatching turns a throw from creation into onFailure.
        busy.value = false
    }
}
