/*
 * Routes desktop billing to DesktopBilling and gives composables a remembered purchase function
 * for product ids.
 */
package com.gardanor.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

fun billingController(): BillingController = DesktopBilling

@Composable
fun rememberPurchaseAction(): (productId: String) -> Unit =
    remember { DesktopBilling::purchase }
