/*
 * Save states: nothing pending, a write or edit pending, or finished.
 */
package com.gardanor.app

enum class SaveStatus { Idle, Saving, Saved }
