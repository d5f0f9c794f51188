/*
 * Hands a downloaded Windows installer to a bundled PowerShell helper. Both files are copied into
 * a fresh temp directory. A command naming them, the app executable and this process id is
 * Base64-encoded and started without waiting, logging to that directory. The directory is removed
 * only when staging or launch throws.
 */
package com.gardanor.app

import java.io.File
import java.nio.file.Files
import java.util.Base64

/**
 * Returns the DesktopAppUpdates object as the controller.
 */
fun appUpdateController(): AppUpdateController = DesktopAppUpdates

fun windowsUpdateCommand(helper: String, installer: String, app: String, parentId: Long): String {
    // PowerShell single-quoted literal: embedded quotes are doubled.
    fun quote(value: String) = "'" + value.replace("'", "''") + "'"
    // With quote, a'b becomes 'a''b'; -ParentId carries this process's pid to the helper.
    return "& ${quote(helper)} -InstallerPath ${quote(installer)} -AppPath ${quote(app)} -ParentId $parentId"
}

internal fun launchWindowsUpdateInstaller(path: String) {
    val source = File(path)
    require(source.isFile && source.extension.equals("exe", ignoreCase = true))
    // The jpackage launcher path is preferred over the running command; either must be
    // Gardanor.exe.
    val app = File(
        System.getProperty("jpackage.app-path")
            ?: ProcessHandle.current().info().command().orElseThrow()
    )
    require(app.isFile && app.name.equals("Gardanor.exe", ignoreCase = true))
    val resources = File(requireNotNull(System.getProperty("compose.application.resources.dir")))
    val helper = resources.resolve("windows-install-update.ps1")
    require(helper.isFile)
    val temporary = Files.createTempDirectory("Gardanor-update-").toFile()
    try {
        // copyTo throws if a target exists, but the directory was just created empty.
        val stagedInstaller = source.copyTo(temporary.resolve("Gardanor-update.exe"))
        val stagedHelper = helper.copyTo(temporary.resolve("install.ps1"))
        val command = windowsUpdateCommand(
            stagedHelper.path,
            stagedInstaller.path,
            app.path,
            ProcessHandle.current().pid(),
        )
        // -EncodedCommand expects Base64 of the UTF-16LE script text.
        val encoded = Base64.getEncoder().encodeToString(command.toByteArray(Charsets.UTF_16LE))
        val powershell = File(
            requireNotNull(System.getenv("SystemRoot")),
            "System32/WindowsPowerShell/v1.0/powershell.exe",
        )
        ProcessBuilder(
            powershell.path,
            "-NoProfile",
            "-NonInteractive",
            "-ExecutionPolicy",
            "Bypass",
            "-EncodedCommand",
            encoded,
        )
            .redirectOutput(temporary.resolve("install.log"))
            .redirectErrorStream(true)
            .start()
    } catch (error: Exception) {
        // Only failures clean up; after a successful start the helper still needs the staged files
        // and the log.
        temporary.deleteRecursively()
        throw error
    }
}
