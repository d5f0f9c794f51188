/*
 * Lists the two subtitle panel tabs, each with its display label.
 */
package com.gardanor.app

enum class SubtitleTab(val label: String) {
    Templates("Templates"),
    Custom("Custom"),
}
