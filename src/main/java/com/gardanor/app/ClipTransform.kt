/*
 * Lists the rotate and flip choices, each with its display title.
 */
package com.gardanor.app

enum class ClipTransform(val title: String) {
    Right("Rotate 90° Right"),
    Left("Rotate 90° Left"),
    Half("Rotate 180°"),
    Horizontal("Flip Horizontal"),
    Vertical("Flip Vertical")
}
