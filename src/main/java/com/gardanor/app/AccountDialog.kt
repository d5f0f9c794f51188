/*
 * Shows one modal account dialog whose content follows AppAccount's state. With a signed-in user
 * it offers sign-out and deletion; with a pending verification email it offers continue, resend or
 * cancel; otherwise it shows a sign-in / create-account form. Local remembered state holds only
 * the form fields, the register toggle and the delete confirmation flag. Everything that outlives
 * the dialog (user, busy flag, notice, error) is read from AppAccount.state, and every action is a
 * call into AppAccount. The delete confirmation is a separate AlertDialog composed after the main
 * Dialog, so it opens above it.
 */
package com.gardanor.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import java.awt.Desktop
import java.net.URI

/**
 * Sign-in, registration with email verification, Google sign-in, sign-out and account deletion,
 * all through [AppAccount]; its state decides which part shows.
 */
@Composable
fun AccountDialog(onDismiss: () -> Unit) {
    // collectAsState recomposes the dialog on every emission of AppAccount.state, so when a
    // sign-in finishes the view switches from the form to the account section with no local
    // bookkeeping.
    val account by AppAccount.state.collectAsState()
    // The returned value is passed directly as the onClick of the Google button in the form
    // branch.
    val googleSignIn = rememberGoogleAccountSignIn()
    // Chooses between the two forms. It also drives the title, the password minimum, the
    // supporting hint and the button labels.
    var register by remember { mutableStateOf(false) }
    // The form fields are shared by both tabs, so an email typed under Sign In is still there
    // under Create Account; remember drops them when the dialog leaves composition.
    var name by remember { mutableStateOf("") }
    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    // True while the delete confirmation alert is shown. Delete Account sets it, and every exit
    // from that alert clears it.
    var confirmDelete by remember { mutableStateOf(false) }
    // An error belongs to this dialog; it is not shown again the next time.
    DisposableEffect(Unit) { onDispose { AppAccount.clearError() } }
    // A click outside or Back calls onDismiss, the same as the Close button at the bottom.
    Dialog(onDismissRequest = onDismiss) {
        Surface(Modifier.width(420.dp), shape = RoundedCornerShape(14.dp), color = BlitzColors.DialogBackground) {
            Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // Both values are read once per recomposition, so the title and the body branch
                // below are decided from the same snapshot.
                val user = account.user
                val verificationEmail = account.verificationEmail
                // The title checks the same conditions in the same order as the body's when below:
                // a signed-in user wins over a pending verification, which wins over the register
                // toggle.
                Text(
                    tr(
                        when {
                            user != null -> "Account"
                            verificationEmail != null -> "Verify your email"
                            register -> "Create Account"
                            else -> "Sign In"
                        },
                    ),
                    style = MaterialTheme.typography.titleLarge,
                    color = BlitzColors.TextPrimary,
                )
                when {
                    user != null -> {
                        Text(trf("Signed in as %@", user.email), color = BlitzColors.TextPrimary)
                        if (user.name.isNotBlank()) Text(user.name, color = BlitzColors.TextSecondary)
                        // Every action button is disabled while account.busy, so a second request
                        // cannot be started from this dialog while one is running.
                        Button(onClick = AppAccount::signOut, enabled = !account.busy) { Text(tr("Sign Out")) }
                        // This only opens the confirmation alert below; nothing is deleted until
                        // its Delete button is pressed.
                        TextButton(onClick = { confirmDelete = true }, enabled = !account.busy) {
                            Text(tr("Delete Account"), color = MaterialTheme.colorScheme.error)
                        }
                    }
                    // Reached only with no user, while AppAccount holds the address a verification
                    // link was sent to. All three buttons just call AppAccount and let the next
                    // state decide what shows.
                    verificationEmail != null -> {
                        Text(
                            trf("We sent a verification link to %@. Open it, confirm your email, then continue here.", verificationEmail),
                            color = BlitzColors.TextSecondary,
                        )
                        Button(onClick = AppAccount::finishEmailVerification, enabled = !account.busy) {
                            Text(tr("I've verified my email — continue"))
                        }
                        OutlinedButton(onClick = AppAccount::resendVerification, enabled = !account.busy) {
                            Text(tr("Resend verification email"))
                        }
                        TextButton(onClick = AppAccount::cancelVerification, enabled = !account.busy) {
                            Text(tr("Use another account"))
                        }
                    }
                    else -> {
                        // Segment index 1 is Create Account, so a segment is selected when
                        // register equals index == 1; with register false, index 0 is selected.
                        SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
                            listOf("Sign In", "Create Account").forEachIndexed { index, label ->
                                SegmentedButton(
                                    selected = register == (index == 1),
                                    onClick = { register = index == 1 },
                                    shape = SegmentedButtonDefaults.itemShape(index, 2),
                                ) { Text(tr(label)) }
                            }
                        }
                        // The name field shows only when registering, but its value stays in state
                        // and name.trim() is sent in both modes.
                        if (register) {
                            OutlinedTextField(name, { name = it }, Modifier.fillMaxWidth(), label = { Text(tr("Full Name")) }, singleLine = true)
                        }
                        OutlinedTextField(
                            email,
                            { email = it },
                            Modifier.fillMaxWidth(),
                            label = { Text(tr("Email")) },
                            singleLine = true,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                        )
                        OutlinedTextField(
                            password,
                            { password = it },
                            Modifier.fillMaxWidth(),
                            label = { Text(tr("Password")) },
                            supportingText = if (register) ({ Text(tr("Use at least 8 characters.")) }) else null,
                            singleLine = true,
                            visualTransformation = PasswordVisualTransformation(),
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                        )
                        // Email and name are trimmed, but the password is sent exactly as typed.
                        // Enabling needs a non-blank email and a password of at least 8 characters
                        // when registering, otherwise at least 1; e.g. a 7-character password
                        // enables Sign In but not Create Account.
                        Button(
                            onClick = { AppAccount.email(email.trim(), password, name.trim(), register) },
                            enabled = !account.busy && email.isNotBlank() && password.length >= (if (register) 8 else 1),
                            modifier = Modifier.fillMaxWidth(),
                        ) { Text(tr(if (register) "Create Account" else "Sign In")) }
                        OutlinedButton(onClick = googleSignIn, enabled = !account.busy, modifier = Modifier.fillMaxWidth()) {
                            Text(tr(if (register) "Sign up with Google" else "Continue with Google"))
                        }
                        // The keepsSignIn flag picks which of the two storage notes is shown.
                        Text(
                            tr(
                                if (keepsSignIn) {
                                    "You stay signed in on this device. Passwords are never saved."
                                } else {
                                    "Sign-in is kept for this app session only. Passwords are never saved."
                                },
                            ),
                            color = BlitzColors.TextTertiary,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
                // The progress bar, notice and error sit below whichever branch is active. Notice
                // and error come from AppAccount and are passed through tr before they are shown.
                if (account.busy) LinearProgressIndicator(Modifier.fillMaxWidth())
                account.notice?.let { Text(tr(it), color = BlitzColors.TextSecondary, style = MaterialTheme.typography.bodySmall) }
                account.error?.let { Text(tr(it), color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
                    TextButton(onClick = onDismiss) { Text(tr("Close")) }
                }
            }
        }
    }
    if (confirmDelete) {
        // Dismissing or Cancel only clears confirmDelete. The web link is opened through
        // Desktop.browse inside runCatching, so a platform without browse support makes the click
        // do nothing instead of throwing.
        AlertDialog(
            onDismissRequest = { confirmDelete = false },
            title = { Text(tr("Delete your account?")) },
            text = {
                TextButton(onClick = { runCatching { Desktop.getDesktop().browse(URI(SettingsLinks.DeleteAccount)) } }) {
                    Text(tr("Request deletion on the web"))
                }
            },
            confirmButton = {
                TextButton(onClick = {
                    confirmDelete = false
                    AppAccount.deleteAccount()
                }) { Text(tr("Delete"), color = MaterialTheme.colorScheme.error) }
            },
            dismissButton = { TextButton(onClick = { confirmDelete = false }) { Text(tr("Cancel")) } },
        )
    }
}
