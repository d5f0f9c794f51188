package com.gardanor.app

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.util.prefs.Preferences
import uniffi.gardanor.defaultDocumentsRoot

/** The app's user preferences node. */
private val blitzPreferences: Preferences by lazy {
    // Created on first use; values persist per OS user under this node path.
    Preferences.userRoot().node("com/gardanor/app")
}

fun defaultProjectsRoot(): String = defaultDocumentsRoot()

/**
 * The private setter means nothing outside this file can change it, and this file leaves it false.
 */
var usesBlackPanelBackground: Boolean = false
    private set

/** Whether sign-in is kept; off on desktop. */
var keepsSignIn: Boolean = false
    private set

/** Desktop has no OS navigation edges to defer. */
fun Modifier.edgeGestureExclusion(): Modifier = this

/**
 * The body is empty, so onBack never runs and enabled has no effect on desktop.
 */
@Suppress("unused")
@Composable
fun PlatformBackHandler(enabled: Boolean, onBack: () -> Unit) {}

/** Drag-to-select is offered on desktop. */
val supportsDragSelection: Boolean = true

/** Current time in whole Unix seconds. */
fun currentEpochSeconds(): Long = System.currentTimeMillis() / 1000
