/*
 * Runs a desktop Google sign-in using the OAuth authorization-code flow with PKCE and a loopback
 * redirect. It makes random state, verifier and nonce values, starts a local HTTP server on a free
 * port and opens the browser at the authorization endpoint. The server handler checks each
 * callback and completes a shared CompletableDeferred with the code, or with a cancellation when
 * the provider reports an error. The suspending flow waits for that result, passes it to
 * accountGoogleDesktopSignIn and always stops the server.
 */
package com.gardanor.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.sun.net.httpserver.HttpServer
import java.awt.Desktop
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.Properties
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import uniffi.gardanor.AccountRecord
import uniffi.gardanor.accountGoogleDesktopSignIn

/**
 * Turns 32 random bytes into 43 characters of unpadded base64url, which is within the 43–128
 * characters PKCE allows for a verifier.
 */
private fun oauthRandom(): String = ByteArray(32).also(SecureRandom()::nextBytes).let {
    Base64.getUrlEncoder().withoutPadding().encodeToString(it)
}

private fun encode(value: String): String = URLEncoder.encode(value, StandardCharsets.UTF_8)

private fun desktopGoogleParameters(query: String?, expectedState: String): Map<String, String>? {
    // A missing query or one over 8,192 characters is rejected before parsing; decoding failures
    // such as a bad percent escape also give null.
    if (query == null || query.length > 8_192) return null
    val pairs = runCatching {
        query.split("&").map { part ->
            val key = part.substringBefore("=")
            // A part without "=" gets an empty value, so "code&state=x" maps "code" to "".
            val parts = part.split("=", limit = 2)
            URLDecoder.decode(key, StandardCharsets.UTF_8) to
                URLDecoder.decode(if (parts.size > 1) parts[1] else "", StandardCharsets.UTF_8)
        }
    }.getOrNull() ?: return null
    // Reject queries that repeat a parameter.
    if (pairs.map { it.first }.distinct().size != pairs.size) return null
    val parameters = pairs.toMap()
    return parameters.takeIf { it["state"] == expectedState }
}

/**
 * Returns a code only when state matches, no error is present and the code is not blank; for
 * example, "state=S&code=" gives null.
 */
fun desktopGoogleCallback(query: String?, expectedState: String): String? {
    val parameters = desktopGoogleParameters(query, expectedState) ?: return null
    if (parameters.containsKey("error")) return null
    return parameters["code"]?.ifBlank { null }
}

@Composable
fun rememberGoogleAccountSignIn(): () -> Unit = remember {
    {
        AppAccount.authenticate { desktopGoogleSignIn() }
    }
}

private suspend fun desktopGoogleSignIn(): AccountRecord = withContext(Dispatchers.IO) {
    // Looks up the client ID first in the JVM property, then in the environment variable, then
    // under clientId in the bundled properties file, and uses "" if none is set.
    val clientId = System.getProperty("gardanor.google.clientId")
        ?: System.getenv("GARDANOR_GOOGLE_DESKTOP_CLIENT_ID")
        ?: Properties().also { props ->
            AppAccount::class.java.getResourceAsStream("/google-auth.properties")
                ?.use(props::load)
        }.getProperty("clientId", "")
    check(clientId.isNotBlank()) { "Google sign-in needs a Desktop OAuth client ID configured for this build." }
    val state = oauthRandom()
    val verifier = oauthRandom()
    val nonce = oauthRandom()
    // The S256 challenge is the SHA-256 of the verifier's ASCII bytes, encoded as unpadded
    // base64url.
    val challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(
        MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(StandardCharsets.US_ASCII)),
    )
    // Port 0 lets the OS choose a free loopback port, and the redirect URI is built from the port
    // actually bound.
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val result = CompletableDeferred<String>()
    val redirect = "http://127.0.0.1:${server.address.port}/oauth/callback"
    server.createContext("/oauth/callback") { exchange ->
        val isCallback = exchange.requestMethod == "GET" &&
            exchange.requestURI.path == "/oauth/callback"
        val code = if (isCallback) desktopGoogleCallback(exchange.requestURI.rawQuery, state) else null
        val message = if (code != null) {
            "Sign-in received. You can return to Gardanor."
        } else {
            "Sign-in was not completed. Return to Gardanor and try again."
        }
        val content = message.toByteArray(StandardCharsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "text/plain; charset=utf-8")
        exchange.responseHeaders.set("Cache-Control", "no-store")
        exchange.sendResponseHeaders(if (code != null) 200 else 400, content.size.toLong())
        exchange.responseBody.use { it.write(content) }
        if (code != null) {
            result.complete(code)
            return@createContext
        }
        // Only a callback with the correct state and an error parameter ends the wait; other bad
        // requests leave it open so that a later valid callback can still succeed.
        val cancelsSignIn = isCallback && desktopGoogleParameters(exchange.requestURI.rawQuery, state)
            ?.containsKey("error") == true
        if (cancelsSignIn) result.completeExceptionally(CancellationException("Google sign-in canceled"))
    }
    try {
        server.start()
        val parameters = mapOf(
            "client_id" to clientId,
            "redirect_uri" to redirect,
            "response_type" to "code",
            "scope" to "openid email profile",
            "state" to state,
            "nonce" to nonce,
            "code_challenge" to challenge,
            "code_challenge_method" to "S256",
            "prompt" to "select_account",
        )
        val authorizationUrl = "https://accounts.google.com/o/oauth2/v2/auth?" +
            parameters.entries.joinToString("&") { (k, v) -> "${encode(k)}=${encode(v)}" }
        Desktop.getDesktop().browse(URI(authorizationUrl))
        // Waits up to 120,000 ms; on timeout it throws instead of signing in.
        val authorizationCode = withTimeoutOrNull(120_000) { result.await() }
            ?: throw IllegalStateException("Google sign-in timed out. Please try again.")
        accountGoogleDesktopSignIn(authorizationCode, verifier, redirect, nonce)
    } finally {
        server.stop(0)
    }
}

suspend fun clearGoogleAccountSession() {}

/**
 * Passes the user's id, or null when there is no user, to billing.
 */
suspend fun syncBillingAccount(user: AccountRecord?) = DesktopBilling.accountChanged(user?.id)
