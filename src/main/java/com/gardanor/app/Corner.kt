/*
 * Names the four corners, each flagging whether it lies left and top.
 */
package com.gardanor.app

enum class Corner(val towardsLeft: Boolean, val towardsTop: Boolean) {
    TopLeft(true, true), TopRight(false, true), BottomLeft(true, false), BottomRight(false, false)
}
