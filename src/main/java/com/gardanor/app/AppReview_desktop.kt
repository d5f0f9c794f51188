/*
 * On this target, app reviews are marked unsupported and the review host composable draws nothing.
 */
package com.gardanor.app

import androidx.compose.runtime.Composable

val appReviewSupported = false

@Composable
fun AppReviewHost(projectCount: Int) = Unit
