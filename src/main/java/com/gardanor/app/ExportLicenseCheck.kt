package com.gardanor.app

import androidx.compose.runtime.MutableState

// Export gate: asks billing whether export is allowed, then either offers the
// save path or shows the paywall. The checking flag is always cleared.
internal suspend fun exportLicenseCheck(
    exportBilling: BillingController,
    chooseExportPath: (String) -> Unit,
    projectName: String,
    showExportPaywall: MutableState<Boolean>,
    checkingExportLicense: MutableState<Boolean>,
) {
    try {
        if (exportBilling.authorizeExport()) {
            // A blank name falls back to "Untitled", so "  " exports as "Untitled.mp4".
            chooseExportPath("${projectName.ifBlank { "Untitled" }}.mp4")
        } else {
            showExportPaywall.value = true
        }
    } finally {
        // Runs even when authorizeExport throws, so a billing error cannot leave the check stuck.
        checkingExportLicense.value = false
    }
}
