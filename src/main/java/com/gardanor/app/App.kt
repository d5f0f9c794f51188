/*
 * Root composable that renders GardanorTheme with empty content.
 */
package com.gardanor.app

import androidx.compose.runtime.Composable

@Composable
fun App() {
    GardanorTheme { }
}
