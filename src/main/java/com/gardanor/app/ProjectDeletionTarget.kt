package com.gardanor.app

/** The project a delete-confirmation dialog asks about: its id for the delete, its name for the text. */
internal data class ProjectDeletionTarget(val id: String, val name: String)
