/*
 * Runs Windows updates through the WinSparkle library and reports progress and messages in a state
 * flow. start() checks the config, registers the callbacks, applies the saved automatic-check
 * choice and then initializes the library. check() and setAutomatic() do nothing until start() has
 * set api. The callbacks hand their UI work to onUi or queryUi. Approving a shutdown reserves the
 * gate and freezes the app, and the error callback undoes both. close() clears api before cleanup,
 * so later calls do nothing.
 */
package com.gardanor.app

import com.sun.jna.WString
import kotlinx.coroutines.flow.MutableStateFlow

class WindowsUpdater(
    override val supported: Boolean,
    private val config: () -> WindowsUpdateConfig,
    private val loadApi: () -> WinSparkleApi,
    private val onUi: (() -> Unit) -> Unit,
    private val queryUi: (() -> Boolean) -> Boolean,
    private val gate: UpdateInstallationGate,
    private val freeze: (Boolean) -> Unit,
    private val shutdown: () -> Unit,
    private val readAutomatic: () -> Boolean,
    private val saveAutomatic: (Boolean) -> Unit,
    private val runInstaller: (String) -> Unit,
) : AppUpdateController {
    override val state = MutableStateFlow(AppUpdateState())
    private var api: WinSparkleApi? = null

    /**
     * Returns 1 to allow shutdown only when the gate could be reserved, and the app is frozen in
     * that case. A refusal explains why in the state. If the query throws, the reservation and
     * freeze are undone on the UI side and 0 is returned.
     */
    private val canShutdown = CanUpdateCallback {
        runCatching {
            if (queryUi {
                    if (gate.reserve()) {
                        freeze(true)
                        true
                    } else {
                        state.value =
                            state.value.copy(
                                message =
                                    "Finish the current operation and close editing panels before installing an update, then try again.")
                        false
                    }
                }) 1 else 0
        }
            .getOrElse {
                onUi {
                    gate.release()
                    freeze(false)
                }
                0
            }
    }
    private val requestShutdown = UpdateCallback { onUi(shutdown) }
    /**
     * Undoes any reservation and freeze from canShutdown and ends the checking state with a
     * message.
     */
    private val error = UpdateCallback {
        onUi {
            gate.release()
            freeze(false)
            state.value =
                state.value.copy(
                    isChecking = false,
                    message = "Could not check or install the update. Please try again later.",
                )
        }
    }
    /**
     * Reads the library's automatic-check flag back and saves it, so the stored choice and the
     * state match the library. After close() api is null and nothing happens.
     */
    private val dismissed = UpdateCallback {
        onUi {
            api?.let { current ->
                val automatic = current.win_sparkle_get_automatic_check_for_updates() != 0
                saveAutomatic(automatic)
                state.value = state.value.copy(isChecking = false, isAutomatic = automatic)
            }
        }
    }
    /**
     * Returns 1 once the installer has run. On failure it goes through the error callback to
     * release the gate, and returns -1.
     */
    private val installer = RunUpdateCallback { path ->
        runCatching {
            runInstaller(path.toString())
            1
        }
            .getOrElse {
                error.invoke()
                -1
            }
    }

    fun start() {
        // A second start() is a no-op while api is set, and unsupported platforms never load the
        // library.
        if (!supported || api != null) return
        runCatching {
            val settings = config()
            settings.validate()
            val current = loadApi()
            current.win_sparkle_set_app_details(WString("Gardanor"), WString("Gardanor"), WString(settings.version))
            current.win_sparkle_set_appcast_url(settings.feedUrl)
            // Unless the library returns exactly 1 here, the failure branch runs and updates are
            // reported unavailable.
            check(current.win_sparkle_set_eddsa_public_key(settings.publicKey) == 1) { "Update key rejected" }
            current.win_sparkle_set_can_shutdown_callback(canShutdown)
            current.win_sparkle_set_shutdown_request_callback(requestShutdown)
            current.win_sparkle_set_error_callback(error)
            current.win_sparkle_set_update_dismissed_callback(dismissed)
            current.win_sparkle_set_user_run_installer_callback(installer)
            val automatic = readAutomatic()
            current.win_sparkle_set_automatic_check_for_updates(if (automatic) 1 else 0)
            // The interval is in seconds, so 86_400 means one check per day.
            current.win_sparkle_set_update_check_interval(86_400)
            // api is set before win_sparkle_init(), so the callbacks can reach it and an init
            // failure can still be cleaned up below.
            api = current
            state.value = AppUpdateState(isReady = true, isAutomatic = automatic)
            current.win_sparkle_init()
        }.onFailure {
            // api is non-null here only if init itself threw. A failing cleanup is ignored so the
            // state still gets reset.
            api?.let { current -> runCatching { current.win_sparkle_cleanup() } }
            api = null
            state.value =
                AppUpdateState(
                    message =
                        "Updates are unavailable in this build. Download the latest installer from updates.example.")
        }
    }

    override fun check() {
        val current = api ?: return
        state.value = state.value.copy(isChecking = true, message = null)
        // Clearing the message first drops any old error, and a failure resets isChecking through
        // the error callback.
        runCatching { current.win_sparkle_check_update_with_ui() }.onFailure { error.invoke() }
    }

    override fun setAutomatic(enabled: Boolean) {
        val current = api ?: return
        current.win_sparkle_set_automatic_check_for_updates(if (enabled) 1 else 0)
        saveAutomatic(enabled)
        state.value = state.value.copy(isAutomatic = enabled)
    }

    fun close() {
        val current = api
        // api is cleared before cleanup, so check(), setAutomatic() and the dismissed callback
        // stop using the library even if cleanup throws.
        api = null
        current?.win_sparkle_cleanup()
        // isAutomatic and any message are kept, and only the readiness and checking flags drop.
        state.value = state.value.copy(isReady = false, isChecking = false)
    }
}
