/*
 * Starts the JavaFX toolkit once per process, then builds a WebView that loads the inline
 * CanvasHtml document and wraps it as a CanvasBrowser that runs scripts and returns their string
 * results. Every touch of a JavaFX object is sent to the FX thread through onFx or
 * Platform.runLater. openCanvasBrowser suspends until the page load succeeds, fails or is
 * cancelled. shutdownCanvasRendering exits the toolkit only if it was started.
 */
package com.gardanor.app

import java.util.Base64
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

import javafx.application.Platform
import javafx.concurrent.Worker
import javafx.embed.swing.JFXPanel
import javafx.scene.web.WebView
import javafx.util.Callback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.swing.Swing
import kotlinx.coroutines.withContext

fun canvasDecodeBase64(value: String): ByteArray =
    Base64.getDecoder().decode(value)

/**
 * Gives the 32 hex characters of a random UUID with its dashes removed.
 */
fun canvasNonce(): String =
    UUID.randomUUID().toString().replace("-", "")

/**
 * Set before the toolkit starts so concurrent callers start it at most once, and cleared on
 * failure so a later call can try again.
 */
private val fxStarted = AtomicBoolean(false)

// Runs the block on the JavaFX application thread and resumes with its result or failure.
private suspend fun <T> onFx(block: () -> T): T =
    suspendCancellableCoroutine { continuation ->
        Platform.runLater {
            // Skips the block if the caller was cancelled before the FX thread got to it.
            if (continuation.isActive) continuation.resumeWith(runCatching(block))
        }
    }

internal suspend fun openCanvasBrowser(): CanvasBrowser {
    if (fxStarted.compareAndSet(false, true)) {
        try {
            // Creating a JFXPanel starts the JavaFX toolkit.
            withContext(Dispatchers.Swing) { JFXPanel() }
            // Keeps the toolkit alive while no JavaFX window is open.
            onFx { Platform.setImplicitExit(false) }
        } catch (e: Exception) {
            fxStarted.set(false)
            throw e
        }
    }
    val web = onFx {
        WebView().apply {
            isContextMenuEnabled = false
            isMouseTransparent = true
            prefWidth = 64.0
            prefHeight = 64.0
        }
    }
    try {
        // Resumes on SUCCEEDED, fails on FAILED or CANCELLED, and ignores other states such as
        // RUNNING.
        suspendCancellableCoroutine<Unit> { continuation ->
            Platform.runLater {
                web.engine.isJavaScriptEnabled = true
                web.engine.createPopupHandler = Callback { null }
                web.engine.confirmHandler = Callback { false }
                web.engine.promptHandler = Callback { null }
                web.engine.loadWorker.stateProperty().addListener { _, _, state ->
                    if (!continuation.isActive) return@addListener
                    when (state) {
                        Worker.State.SUCCEEDED -> continuation.resumeWith(Result.success(Unit))
                        Worker.State.FAILED, Worker.State.CANCELLED ->
                            continuation.resumeWith(Result.failure(IllegalStateException("Canvas browser could not load.")))
                        else -> Unit
                    }
                }
                // Stops any navigation away from the inline document.
                web.engine.locationProperty().addListener { _, _, location ->
                    if (!location.isNullOrEmpty() && location != "about:blank") web.engine.loadWorker.cancel()
                }
                web.engine.loadContent(CanvasHtml)
            }
            // A caller cancelled mid-load stops the load and blanks the engine on the FX thread.
            continuation.invokeOnCancellation {
                Platform.runLater {
                    web.engine.loadWorker.cancel()
                    web.engine.load(null)
                }
            }
        }
    } catch (e: Exception) {
        // Blanks the engine before rethrowing so a failed page does not stay loaded.
        onFx { web.engine.load(null) }
        throw e
    }
    return object : CanvasBrowser {
        override suspend fun evaluate(script: String): String = onFx {
            // Numbers, objects or undefined become an error, so scripts must end with a string
            // value.
            web.engine.executeScript(script) as? String
                ?: error("Canvas JavaScript returned no value.")
        }

        override suspend fun close() {
            onFx {
                web.engine.loadWorker.cancel()
                web.engine.load(null)
            }
        }
    }
}

fun shutdownCanvasRendering() {
    if (fxStarted.get()) Platform.exit()
}
