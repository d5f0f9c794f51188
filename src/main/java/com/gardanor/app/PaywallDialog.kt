/*
 * Shows the Pro paywall as a dialog. The billing state flow drives what is shown, and the account
 * state sets the sign-in button's label. Purchases and restores go through run, which allows one
 * at a time, waits for billing to go idle and then raises an alert from the outcome. Product
 * events are tracked when the paywall opens, when checkout starts, and when a restore starts and
 * ends. The alert and the account dialog are composed after the main dialog, as separate windows
 * over it.
 */
package com.gardanor.app

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The paywall the export and AI flows open when Pro is needed: the plans billing offers, purchase
 * and restore through [billingController], sign-in first where billing needs an account.
 */
@Composable
fun PaywallDialog(onDismiss: () -> Unit) {
    val billing = billingController()
    val state by billing.state.collectAsState()
    val account by AppAccount.state.collectAsState()
    val text = PaywallText(AppLanguage.code)
    val purchase = rememberPurchaseAction()
    val scope = rememberCoroutineScope()
    // The billing action in flight, if any. It keeps the action buttons disabled until its outcome
    // has been read.
    var transaction by remember { mutableStateOf<PaywallTransaction?>(null) }
    // The alert to show after a purchase or restore; null shows none.
    var alert by remember { mutableStateOf<PaywallAlert?>(null) }
    var showAccount by remember { mutableStateOf(false) }
    // Keyed on Unit, so it runs once each time the dialog enters composition: it tracks the view
    // and asks billing for fresh state.
    LaunchedEffect(Unit) {
        trackProductEvent(ProductEvent.PAYWALL_VIEWED, mapOf("provider" to state.provider))
        billing.refresh()
    }
    // Starts a billing action and, once billing is idle again, turns its outcome into the alert.
    fun run(kind: PaywallTransaction, action: () -> Unit) {
        // A second tap while an action runs is dropped, so only one outcome is awaited at a time.
        if (transaction != null) return
        transaction = kind
        action()
        scope.launch {
            // Waits for the first billing state that is not busy, and reads that state's error,
            // notice and isPro as the outcome.
            val done = billing.state.first { !it.busy }
            alert = when (kind) {
                // A purchase shows its error if there is one, otherwise its notice, otherwise no
                // alert at all.
                PaywallTransaction.Purchase ->
                    done.error?.let(PaywallAlert::Failed) ?: done.notice?.let(PaywallAlert::Info)
                PaywallTransaction.Restore -> {
                    // A restore always shows an alert: the error if there is one, otherwise
                    // whether Pro is now active.
                    trackProductEvent(if (done.error == null) ProductEvent.RESTORE_COMPLETED else ProductEvent.RESTORE_FAILED)
                    done.error?.let(PaywallAlert::Failed) ?: PaywallAlert.Restored(done.isPro)
                }
            }
            // Cleared only after the alert is set, so the buttons stay disabled until then.
            transaction = null
        }
    }
    Dialog(onDismissRequest = onDismiss) {
        Surface(Modifier.width(460.dp), shape = RoundedCornerShape(16.dp), color = BlitzColors.DialogBackground) {
            Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(text.l("Gardanor Pro"), style = MaterialTheme.typography.headlineMedium, color = BlitzColors.TextPrimary)
                // Pro users see a confirmation instead of the sign-in prompt and the plans.
                if (state.isPro) {
                    Text(text.l("You're Already Pro!"), color = BlitzColors.TextPrimary)
                    Text(text.l("You have full access to all premium features"), color = BlitzColors.TextSecondary)
                } else {
                    Text(text.l("Get unlimited access"), style = MaterialTheme.typography.titleMedium, color = BlitzColors.TextPrimary)
                    Text(text.l("AI cut • Subtitles • Transcribe • TTS • Voice recording • 4K export"), color = BlitzColors.TextSecondary)
                    // The sign-in prompt appears only when billing requires an account and the
                    // user is not signed in. Its button label depends on whether an app account
                    // user exists.
                    if (!state.signedIn && state.accountRequired) {
                        Text(
                            text.l("Sign in to your Gardanor account to start a yearly trial or restore export access."),
                            color = BlitzColors.TextSecondary,
                            style = MaterialTheme.typography.bodySmall,
                        )
                        Button(onClick = { showAccount = true }, modifier = Modifier.fillMaxWidth()) {
                            Text(text.l(if (account.user == null) "Sign in / Create account" else "Account"))
                        }
                    }
                    if (state.plans.isNotEmpty()) {
                        Text(
                            text.lf("Choose your plan. Pricing and any eligible trial are provided by %@.", state.provider),
                            color = BlitzColors.TextSecondary,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    state.plans.forEach { plan ->
                        Column(
                            Modifier.fillMaxWidth().background(BlitzColors.ChromeBackground, RoundedCornerShape(12.dp))
                                .border(1.dp, BlitzColors.Accent, RoundedCornerShape(12.dp)).padding(16.dp),
                            verticalArrangement = Arrangement.spacedBy(6.dp),
                        ) {
                            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                Text(text.l(plan.title), style = MaterialTheme.typography.titleMedium, color = BlitzColors.TextPrimary)
                                Text(plan.price, color = BlitzColors.TextPrimary)
                            }
                            // A plan without a type is classed by its product id, and an unknown
                            // type shows no billing line.
                            when (plan.type ?: planTypeOfProduct(plan.id)) {
                                PlanType.Yearly -> text.l("Billed annually")
                                PlanType.Monthly -> text.l("Billed monthly")
                                PlanType.Lifetime -> text.l("one-time purchase")
                                else -> null
                            }?.let { Text(it, color = BlitzColors.TextSecondary, style = MaterialTheme.typography.bodySmall) }
                            Text(plan.terms, color = BlitzColors.TextSecondary, style = MaterialTheme.typography.bodySmall)
                            // Tracks the checkout with the plan and provider, then starts the
                            // purchase through run. The button is disabled while billing is busy
                            // or another action is in flight.
                            Button(
                                onClick = {
                                    trackProductEvent(ProductEvent.CHECKOUT_STARTED, mapOf("plan" to plan.id, "provider" to state.provider))
                                    run(PaywallTransaction.Purchase) { purchase(plan.id) }
                                },
                                enabled = !state.busy && transaction == null,
                                modifier = Modifier.fillMaxWidth(),
                            ) { Text(text.l("Continue")) }
                        }
                    }
                }
                // The progress bar shows during both loading and a running action.
                if (state.busy || state.loading) LinearProgressIndicator(Modifier.fillMaxWidth())
                // Billing's own notice and error are also shown inline, separately from any alert.
                state.notice?.let { Text(text.l(it), color = BlitzColors.TextSecondary, style = MaterialTheme.typography.bodySmall) }
                state.error?.let { Text(text.l(it), color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
                // Restore is tracked here when it starts and again inside run when it ends.
                OutlinedButton(
                    onClick = {
                        trackProductEvent(ProductEvent.RESTORE_STARTED)
                        run(PaywallTransaction.Restore, billing::restore)
                    },
                    enabled = !state.busy && transaction == null,
                    modifier = Modifier.fillMaxWidth(),
                ) { Text(text.l("Check subscription")) }
                Text(
                    text.lf(
                        "Subscriptions renew automatically unless canceled in %1\$@. Review the exact price and terms above and in the %1\$@ checkout.",
                        state.provider,
                    ),
                    color = BlitzColors.TextTertiary,
                    style = MaterialTheme.typography.bodySmall,
                )
                TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) {
                    Text(text.l(if (state.isPro) "Done" else "Continue for free"))
                }
            }
        }
    }
    // Failed and Info alerts show billing's message. A Restored alert shows a fixed text and title
    // chosen by isPro.
    alert?.let { shown ->
        AlertDialog(
            onDismissRequest = { alert = null },
            title = {
                Text(
                    text.l(
                        when (shown) {
                            is PaywallAlert.Failed -> "Purchase Error"
                            is PaywallAlert.Restored -> if (shown.isPro) "Purchases Restored" else "Restore Purchases"
                            is PaywallAlert.Info -> "Gardanor Pro"
                        },
                    ),
                )
            },
            text = {
                Text(
                    text.l(
                        when (shown) {
                            is PaywallAlert.Failed -> shown.message
                            is PaywallAlert.Restored ->
                                if (shown.isPro) "Your Pro subscription has been successfully restored!" else "No previous purchases found."
                            is PaywallAlert.Info -> shown.message
                        },
                    ),
                )
            },
            confirmButton = { TextButton(onClick = { alert = null }) { Text(text.l("Done")) } },
        )
    }
    // The account dialog opens from the sign-in button and closes back to the paywall.
    if (showAccount) AccountDialog(onDismiss = { showAccount = false })
}
