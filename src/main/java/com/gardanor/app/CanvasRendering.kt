/*
 * Registers a native canvas render service. It loads two bundled scripts into a browser, installs
 * the request's render function, asks for each frame as a PNG data URL and feeds the decoded bytes
 * to a movie encoder. CanvasRendering shares progress and a cancel flag with callers. checked
 * turns script errors and timeouts into exceptions, and any failure becomes the error string of
 * the result.
 */
package com.gardanor.app

import kotlinx.coroutines.flow.MutableStateFlow
import gardanor.composeapp.generated.resources.Res
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import uniffi.gardanor.CanvasMovieEncoder
import uniffi.gardanor.CanvasRenderRequest
import uniffi.gardanor.CanvasRenderResult
import uniffi.gardanor.CanvasRenderService
import uniffi.gardanor.registerCanvasRenderer
import kotlin.math.ceil
import org.jetbrains.compose.resources.ExperimentalResourceApi

/**
 * Shared state for one canvas render: live progress + a cancel flag.
 */
internal object CanvasRendering {
    val progress = MutableStateFlow<CanvasRenderProgress?>(null)
    /**
     * Reset at the start of every render, so a cancel issued before render begins is lost.
     */
    val cancelled = MutableStateFlow(false)

    fun cancel() { cancelled.value = true }
}

/**
 * Blank page whose Content-Security-Policy blocks scripts, network, frames and forms and allows
 * only data: images.
 */
internal const val CanvasHtml = "<!doctype html><html><head>" +
    "<meta http-equiv=\"Content-Security-Policy\" content=\"default-src 'none'; " +
    "connect-src 'none'; script-src 'none'; img-src data:; font-src 'none'; worker-src 'none'; " +
    "frame-src 'none'; object-src 'none'; base-uri 'none'; form-action 'none'; media-src 'none'\">" +
    "<meta http-equiv=\"x-dns-prefetch-control\" content=\"off\"></head><body></body></html>"

internal fun canvasJsString(value: String): String {
    val out = StringBuilder()
    out.append('"')
    for (ch in value) when (ch.code) {
        0x22 -> out.append("\\\"")
        0x5C -> out.append("\\\\")
        0x0A -> out.append("\\n")
        0x0D -> out.append("\\r")
        0x09 -> out.append("\\t")
        0x2028, 0x2029 -> out.append("\\u").append(ch.code.toString(16).padStart(4, '0'))
        else -> if (ch.code < 0x20) out.append("\\u").append(ch.code.toString(16).padStart(4, '0'))
            else out.append(ch)
    }
    out.append('"')
    return out.toString()
}

// Evaluates the script in the browser and turns a thrown JavaScript error into an IllegalStateException.
internal suspend fun CanvasBrowser.checked(script: String): String {
    val value = withTimeout(5_000) {
        // The script must be an expression, and a thrown error comes back as ERR: text; a null
        // result fails the check below.
        evaluate("(()=>{try{return 'OK:'+($script);}catch(e){return 'ERR:'+String(e);}})()")
    }.orEmpty()
    check(value.startsWith("OK:")) { value.removePrefix("ERR:") }
    return value.removePrefix("OK:")
}

@OptIn(ExperimentalResourceApi::class)
fun initializeCanvasRendering() {
    registerCanvasRenderer(object : CanvasRenderService {
        override fun render(request: CanvasRenderRequest): CanvasRenderResult =
            runBlocking(Dispatchers.Default) {
                CanvasRendering.cancelled.value = false
                CanvasRendering.progress.value = CanvasRenderProgress(0f)
                var browser: CanvasBrowser? = null
                var encoder: CanvasMovieEncoder? = null
                var error: String? = null
                try {
                    browser = withTimeout(15_000) { openCanvasBrowser() }
                    val acorn = Res.readBytes("files/canvas-acorn.js").decodeToString()
                    val runtime = Res.readBytes("files/canvas-runtime.js").decodeToString()
                    val loaded = withTimeout(5_000) {
                        // Yields 'OK:' only if both bundled scripts ran without throwing.
                        browser.evaluate("$acorn\n$runtime\n'OK:'")
                    }
                    check(loaded == "OK:") { "Canvas runtime could not initialize." }
                    // Random parameter name for the function that wraps the prepared source.
                    val guard = "__bc" + canvasNonce()
                    val source = browser.checked("window.__canvasPrepare(${canvasJsString(request.source)},${canvasJsString(guard)})")
                    // Strict-mode wrapper that must end with a render function defined; install
                    // also receives the output size.
                    val builder = "window.__canvasInstall(function(${guard}){'use strict';\n" +
                        "$source\n;if(typeof render!=='function')throw new Error('Define render(ctx,time,width,height).');return render;}," +
                        "${request.width},${request.height})"
                    browser.checked(builder)
                    encoder = CanvasMovieEncoder.create(
                        request.outputPath,
                        request.width,
                        request.height,
                        request.fps,
                    )
                    // Rounds up: 2.5 s at 30 fps gives 75 frames, 1.01 s gives 31, and frame 45 is
                    // asked for at time 1.5.
                    val total = ceil(request.duration * request.fps.toDouble()).toInt()
                    repeat(total) { frame ->
                        if (CanvasRendering.cancelled.value) throw IllegalStateException("Canvas rendering cancelled.")
                        val png = browser.checked("window.__canvasFrame(${frame / request.fps.toDouble()})")
                        // Checked before decoding, so a malformed or oversized reply fails with a
                        // plain message.
                        check(png.startsWith("data:image/png;base64,") && png.length <= 24_000_000) {
                            "Canvas returned an invalid image."
                        }
                        encoder.pushPng(canvasDecodeBase64(png.removePrefix("data:image/png;base64,")))
                        // After frame 0 of 75 this is 1/75, and the last frame gives 1.
                        CanvasRendering.progress.value = CanvasRenderProgress((frame + 1f) / total)
                    }
                    // A cancel during the final frame still skips finish.
                    if (CanvasRendering.cancelled.value) throw IllegalStateException("Canvas rendering cancelled.")
                    encoder.finish()
                } catch (exception: Exception) {
                    // Any timeout above lands here as TimeoutCancellationException and gets its
                    // own message.
                    error = if (exception is TimeoutCancellationException) {
                        "Canvas rendering timed out. Simplify the graphic and try again."
                    } else exception.message ?: "Canvas rendering failed."
                } finally {
                    encoder?.close()
                    // NonCancellable lets cleanup suspend after cancellation, and
                    // withTimeoutOrNull drops a slow close without throwing.
                    withContext(NonCancellable) {
                        // Closing the browser gets at most one second.
                        withTimeoutOrNull(1_000) {
                            browser?.close()
                        }
                    }
                    // Null progress tells observers that no render is running.
                    CanvasRendering.progress.value = null
                }
                // A null error reports success.
                CanvasRenderResult(error)
            }
    })
}
