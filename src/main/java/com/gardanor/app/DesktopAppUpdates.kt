/*
 * Connects the Windows update controller to the desktop Swing app by building a WindowsUpdater
 * whose callbacks load the installed native updater library through JNA, move work onto the Swing
 * event thread, freeze and restore windows during installation, persist the automatic-update
 * setting and call the exit hook. The exposed state and the check, setAutomatic and close calls
 * all pass straight to that updater. start must run first so that the shutdown callback reaches
 * the caller's onExit instead of the empty default.
 */
package com.gardanor.app

import com.sun.jna.Native
import kotlinx.coroutines.flow.MutableStateFlow
import java.awt.Window
import java.io.File
import javax.swing.SwingUtilities

object DesktopAppUpdates : AppUpdateController {
    /**
     * True only when os.name begins with Windows, in any letter case.
     */
    override val supported = System.getProperty("os.name").startsWith("Windows", true)
    override val state: MutableStateFlow<AppUpdateState>
        get() = updater.state

    private var window: Window? = null
    private var onExit: () -> Unit = {}
    private val enabledWindows = linkedMapOf<Window, Boolean>()
    private val updater = WindowsUpdater(
        supported = supported,
        config = WindowsUpdateConfig::load,
        loadApi = {
            val resources = requireNotNull(System.getProperty("compose.application.resources.dir"))
            val library = File(resources, "native/WinSparkle.dll").absoluteFile
            require(library.isFile) { "Missing installed updater" }
            Native.load(library.path, WinSparkleApi::class.java)
        },
        onUi = { SwingUtilities.invokeLater { it() } },
        queryUi = {
            if (SwingUtilities.isEventDispatchThread()) {
                // The caller is already on the event thread, where invokeAndWait would throw, so
                // the query runs directly.
                it()
            } else {
                var result = false
                // invokeAndWait blocks until the block has run, so result holds its answer when it
                // returns.
                SwingUtilities.invokeAndWait { result = it() }
                result
            }
        },
        gate = updateInstallationGate,
        freeze = ::freezeWindows,
        shutdown = { onExit() },
        readAutomatic = { readSetting("windows_auto_updates")?.toBooleanStrictOrNull() ?: true },
        saveAutomatic = { writeSetting("windows_auto_updates", it.toString()) },
        runInstaller = ::launchWindowsUpdateInstaller,
    )

    // Disables all showing windows while frozen and restores their previous enabled state afterwards.
    private fun freezeWindows(frozen: Boolean) {
        if (frozen) {
            // A second freeze is ignored, so the recorded states are not overwritten with the
            // false values it just set.
            if (enabledWindows.isNotEmpty()) return
            Window.getWindows().filter(Window::isShowing).forEach {
                enabledWindows[it] = it.isEnabled
                it.isEnabled = false
            }
        } else {
            // Windows disposed while frozen are skipped, because only displayable ones get their
            // old state back.
            enabledWindows.forEach { (item, enabled) ->
                if (item.isDisplayable) item.isEnabled = enabled
            }
            // Clearing the map lets the next freeze record the states again.
            enabledWindows.clear()
        }
    }

    fun start(window: Window, onExit: () -> Unit) {
        this@DesktopAppUpdates.window = window
        this@DesktopAppUpdates.onExit = onExit
        updater.start()
    }

    fun close() = updater.close()

    override fun check() = updater.check()

    override fun setAutomatic(enabled: Boolean) = updater.setAutomatic(enabled)
}
