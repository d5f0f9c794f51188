/*
 * Shows an account icon button that opens an account dialog, plus a small rounded logo image.
 * AccountButton reads the shared AppAccount state to choose its accessibility label, and keeps a
 * local flag that shows AccountDialog until it is dismissed.
 */
package com.gardanor.app

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import gardanor.composeapp.generated.resources.Res
import gardanor.composeapp.generated.resources.gardanor_icon
import org.jetbrains.compose.resources.painterResource

@Composable
fun AccountButton() {
    // collectAsState recomposes whenever AppAccount.state emits, so the label switches between the
    // sign-in text and the account text as soon as user changes to or from null.
    val account by AppAccount.state.collectAsState()
    // remember keeps the dialog flag across recompositions; the flag starts false again if the
    // button leaves composition.
    var showAccount by remember { mutableStateOf(false) }
    IconButton(onClick = { showAccount = true }) {
        Icon(
            imageVector = Icons.Filled.AccountCircle,
            contentDescription = tr(if (account.user == null) "Sign in / Create account" else "Account"),
            tint = BlitzColors.Accent,
        )
    }
    // The dialog is composed only while the flag is true; its onDismiss clears the flag, which
    // removes the dialog.
    if (showAccount) AccountDialog(onDismiss = { showAccount = false })
}

@Composable
fun GardanorLogo() {
    val painter = painterResource(Res.drawable.gardanor_icon)
    Image(
        painter = painter,
        contentDescription = tr("Gardanor"),
        modifier = Modifier
            .size(28.dp)
            .clip(RoundedCornerShape(6.dp)),
    )
}
