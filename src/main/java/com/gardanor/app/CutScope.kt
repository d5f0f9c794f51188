/*
 * Chooses whether a cut applies to the selected clip or the timeline.
 */
package com.gardanor.app

enum class CutScope { SelectedClip, Timeline }
