/*
 * Groups three float heights for a panel: title, preview and whole panel.
 */
package com.gardanor.app

data class MobilePanelGeometry(
    val titleHeight: Float,
    val previewHeight: Float,
    val panelHeight: Float,
)
