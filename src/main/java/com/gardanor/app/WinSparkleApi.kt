/*
 * JNA binding to the WinSparkle native updater library, mapped by function name. App details are
 * passed as WString for wide-character text, while the appcast URL and key use plain String.
 * On/off flags are passed and returned as Int, and native events reach Kotlin through the
 * registered callback objects.
 */
package com.gardanor.app

import com.sun.jna.Library
import com.sun.jna.WString

interface WinSparkleApi : Library {
    fun win_sparkle_set_app_details(company: WString, name: WString, version: WString)
    fun win_sparkle_set_appcast_url(url: String)
    fun win_sparkle_set_eddsa_public_key(key: String): Int
    fun win_sparkle_set_automatic_check_for_updates(enabled: Int)
    fun win_sparkle_get_automatic_check_for_updates(): Int
    fun win_sparkle_set_update_check_interval(seconds: Int)
    fun win_sparkle_set_can_shutdown_callback(callback: CanUpdateCallback)
    fun win_sparkle_set_shutdown_request_callback(callback: UpdateCallback)
    fun win_sparkle_set_error_callback(callback: UpdateCallback)
    fun win_sparkle_set_update_dismissed_callback(callback: UpdateCallback)
    fun win_sparkle_set_user_run_installer_callback(callback: RunUpdateCallback)
    fun win_sparkle_init()
    fun win_sparkle_cleanup()
    fun win_sparkle_check_update_with_ui()
}
