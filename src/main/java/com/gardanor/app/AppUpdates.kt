/*
 * Composables hold off update installation by registering a condition with one shared gate until
 * they leave composition.
 */
package com.gardanor.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState

val updateInstallationGate = UpdateInstallationGate()

@Composable
fun PreventUpdateInstallationWhile(blocked: () -> Boolean) {
    // The effect is keyed on Unit, so it registers only once, and this lets that registration read
    // the newest callback.
    val latest by rememberUpdatedState(blocked)
    DisposableEffect(Unit) {
        val remove = updateInstallationGate.register { latest() }
        onDispose { remove() }
    }
}
