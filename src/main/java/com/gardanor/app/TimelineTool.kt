/*
 * Defines the fixed set of timeline tool choices as enum constants.
 */
package com.gardanor.app

enum class TimelineTool {
    Cursor,
    Blade,
}
