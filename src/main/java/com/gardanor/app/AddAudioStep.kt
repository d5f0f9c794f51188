/*
 * Three ordered steps, Select, Process and Ready, each with a display label.
 */
package com.gardanor.app

internal enum class AddAudioStep(val label: String) {
    Select("Select"), Process("Process"), Ready("Ready")
}
