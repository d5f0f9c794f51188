package com.gardanor.app

import uniffi.gardanor.CoreException

/** The text shown when a project cannot be created from the chosen videos, with the core's reason. */
internal fun importMessage(failure: Throwable): String =
    listOfNotNull(tr("Could not import the video. Please try again."), (failure as? CoreException)?.message)
        .joinToString("\n")
