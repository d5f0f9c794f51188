/*
 * Holds off update installation while busy work runs, all under one lock on the gate instance:
 * register adds a busy check, reserve polls every check and claims the single slot, and release
 * frees it.
 */
package com.gardanor.app

/**
 * Lets running work hold off an update installation. Work registers a check that answers whether
 * it is busy; the updater reserves the gate before it installs, which fails while any check says
 * busy or another installation already holds it.
 */
class UpdateInstallationGate {
    private val checks = mutableListOf<() -> Boolean>()
    private var reserved = false

    /** Returns the function that removes the check again. */
    @Synchronized
    fun register(blocked: () -> Boolean): () -> Unit {
        checks += blocked
        // Inside this lambda this is the gate itself, so removal takes the same lock as the
        // synchronized methods.
        return { synchronized(this) { checks -= blocked } }
    }

    @Synchronized
    fun reserve(): Boolean {
        // With no checks and no reservation this succeeds; a second reserve fails until release.
        if (reserved || checks.any { it() }) return false
        reserved = true
        return true
    }

    @Synchronized
    fun release() {
        reserved = false
    }
}
