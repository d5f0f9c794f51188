/*
 * Checks that WindowsUpdater keeps an update from installing while UpdateInstallationGate has a
 * registered hold. The fake WinSparkleApi only keeps the can-shutdown and error callbacks that the
 * updater registers, so the test can call them the way the native updater would. onUi and queryUi
 * run their blocks inline, so the effect of each call can be checked on the next line.
 */
package com.gardanor.app

import com.sun.jna.WString
import java.util.Base64
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNotNull
import kotlin.test.assertTrue

class WindowsUpdaterTest {
    private var canShutdown: CanUpdateCallback? = null
    private var error: UpdateCallback? = null

    /**
     * Every other call is a no-op or returns a fixed value, which is enough for start to reach the
     * ready state.
     */
    private val api = object : WinSparkleApi {
        override fun win_sparkle_set_app_details(company: WString, name: WString, version: WString) = Unit
        override fun win_sparkle_set_appcast_url(url: String) = Unit
        override fun win_sparkle_set_eddsa_public_key(key: String) = 1
        override fun win_sparkle_set_automatic_check_for_updates(enabled: Int) = Unit
        override fun win_sparkle_get_automatic_check_for_updates() = 1
        override fun win_sparkle_set_update_check_interval(seconds: Int) = Unit
        override fun win_sparkle_set_can_shutdown_callback(callback: CanUpdateCallback) { canShutdown = callback }
        override fun win_sparkle_set_shutdown_request_callback(callback: UpdateCallback) = Unit
        override fun win_sparkle_set_error_callback(callback: UpdateCallback) { error = callback }
        override fun win_sparkle_set_update_dismissed_callback(callback: UpdateCallback) = Unit
        override fun win_sparkle_set_user_run_installer_callback(callback: RunUpdateCallback) = Unit
        override fun win_sparkle_init() = Unit
        override fun win_sparkle_cleanup() = Unit
        override fun win_sparkle_check_update_with_ui() = Unit
    }

    @Test
    fun anUpdateIsNotInstalledWhileWorkHoldsTheGate() {
        val gate = UpdateInstallationGate()
        var frozen = false
        val key = Base64.getEncoder().encodeToString(ByteArray(32))
        val updater = WindowsUpdater(
            supported = true,
            config = { WindowsUpdateConfig("1.2.3", "https://updates.example/appcast.xml", key) },
            loadApi = { api },
            onUi = { it() },
            queryUi = { it() },
            gate = gate,
            freeze = { frozen = it },
            shutdown = {},
            readAutomatic = { true },
            saveAutomatic = {},
            runInstaller = {},
        )
        updater.start()
        assertTrue(updater.state.value.isReady)

        var exporting = true
        // register returns a remover, and the lambda is asked on each check, so changing exporting
        // changes the answer without registering again.
        val remove = gate.register { exporting }
        // While the hold is active, shutdown is refused with 0, the windows stay unfrozen and a
        // message explains the wait.
        assertEquals(0, canShutdown!!.invoke())
        assertFalse(frozen)
        assertNotNull(updater.state.value.message)

        exporting = false
        // Once the hold is released, shutdown is allowed with 1 and the windows are frozen for the
        // install.
        assertEquals(1, canShutdown!!.invoke())
        assertTrue(frozen)
        // A failed install unfreezes the windows and frees the gate for the next try.
        error!!.invoke()
        assertFalse(frozen)
        remove()
        // After the remover runs, no hold is left, so shutdown is allowed.
        assertEquals(1, canShutdown!!.invoke())
    }
}
