/*
 * Describes the Windows update settings and checks them before use. load() reads them from the
 * bundled desktop-release.properties resource, and validate() rejects a bad version, feed address
 * or signing key by throwing.
 */
package com.gardanor.app

import java.net.URI
import java.util.Base64
import java.util.Properties

data class WindowsUpdateConfig(val version: String, val feedUrl: String, val publicKey: String) {
    fun validate() {
        // Regex.matches needs the whole string to match, so "1.2.3" passes while "v1.2.3" or "1.2"
        // fail.
        require(Regex("[0-9]+\\.[0-9]+\\.[0-9]+").matches(version)) { "Invalid update version" }
        val uri = URI(feedUrl)
        // The host is null for URIs with no authority part, and feeds with user info or a fragment
        // are rejected.
        require(uri.scheme == "https" && !uri.host.isNullOrBlank() &&
            uri.userInfo == null && uri.fragment == null) {
            "Update feed must use HTTPS"
        }
        // A Base64 value that cannot be decoded throws from decode() before the check runs, and 32
        // bytes is the Ed25519 public key length.
        require(Base64.getDecoder().decode(publicKey).size == 32) {
            "An Ed25519 update public key is required"
        }
    }

    companion object {
        fun load(): WindowsUpdateConfig {
            val properties = Properties()
            // If the resource is missing, the stream is null, loading is skipped, and each field
            // falls back to its default.
            WindowsUpdateConfig::class.java.getResourceAsStream("/desktop-release.properties")
                ?.use(properties::load)
            return WindowsUpdateConfig(
                properties.getProperty("version", ""),
                properties.getProperty("windows.updateFeedUrl", ""),
                properties.getProperty("windows.updatePublicKey", ""),
            )
        }
    }
}
