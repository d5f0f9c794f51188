package com.gardanor.app

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Campaign
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Insights
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.NewReleases
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Policy
import androidx.compose.material.icons.filled.PrivacyTip
import androidx.compose.material.icons.filled.Repeat
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.material.icons.filled.WorkspacePremium
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import java.awt.Desktop
import java.net.URI
import kotlinx.coroutines.launch

/**
 * Analytics rows for [SettingsDialog]: the app's own analytics first, then Google's.
 * The own-analytics row only appears when Mixpanel is available; the ads-measurement
 * row only appears when ads measurement is available and is only enabled while
 * Google Analytics is on.
 */
@Composable
private fun AnalyticsConsentRows(
    productAllowed: Boolean,
    analyticsAllowed: Boolean?,
    adsAllowed: Boolean?,
) {
    if (mixpanelAvailable) {
        SettingsRow(
            icon = Icons.Filled.Insights,
            title = "Usage analytics",
            subtitle =
                "Gardanor's own pseudonymous usage and purchase analytics (Mixpanel). " +
                    "No video, transcript or email data.",
            onClick = { setProductAnalyticsConsent(!productAllowed) },
            trailing = { Switch(checked = productAllowed, onCheckedChange = ::setProductAnalyticsConsent) },
        )
        // The divider sits inside the check so that no divider leads the list when Mixpanel is
        // absent.
        RowDivider()
    }
    // analyticsAllowed may be null, which shows as off. A tap then turns it on, since any value
    // other than true flips to true. Without ads measurement the row drops the Google wording.
    SettingsRow(
        icon = Icons.Filled.PrivacyTip,
        title = if (adsMeasurementAvailable) "Google Analytics" else "Share analytics",
        subtitle =
            if (adsMeasurementAvailable) {
                "Pseudonymous usage and purchase analytics shared with Google."
            } else {
                "Pseudonymous usage and purchase analytics. No video, transcript or email data."
            },
        onClick = { setAnalyticsConsent(analyticsAllowed != true) },
        trailing = { Switch(checked = analyticsAllowed == true, onCheckedChange = ::setAnalyticsConsent) },
    )
    if (adsMeasurementAvailable) {
        // Likewise, a divider is drawn only when the ads row follows.
        RowDivider()
        // The row and its switch are both disabled unless analyticsAllowed is true, so ads consent
        // can't change while Google Analytics is off or undecided. A null adsAllowed also shows as
        // off.
        SettingsRow(
            icon = Icons.Filled.Campaign,
            title = "Ads measurement",
            subtitle =
                "Lets Google use your advertising ID to measure our ads elsewhere. " +
                    "Gardanor shows no ads. Needs Google Analytics.",
            enabled = analyticsAllowed == true,
            onClick = { setAdsConsent(adsAllowed != true) },
            trailing = {
                Switch(
                    checked = adsAllowed == true,
                    onCheckedChange = ::setAdsConsent,
                    enabled = analyticsAllowed == true,
                )
            },
        )
    }
}

/** A settings line: icon, title and subtitle (both looked up with [tr]), and a trailing control. */
@Composable
internal fun SettingsRow(
    icon: ImageVector,
    title: String,
    subtitle: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
    trailing: @Composable () -> Unit = {},
) {
    Row(
        Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp).alpha(if (enabled) 1f else 0.45f),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        Icon(icon, contentDescription = null, tint = BlitzColors.Accent, modifier = Modifier.size(22.dp))
        Column(Modifier.weight(1f)) {
            Text(tr(title), color = BlitzColors.TextPrimary, style = MaterialTheme.typography.bodyLarge)
            if (subtitle.isNotEmpty()) {
                Text(tr(subtitle), color = BlitzColors.TextSecondary, style = MaterialTheme.typography.bodySmall)
            }
        }
        trailing()
    }
}

@Composable
internal fun RowDivider() {
    HorizontalDivider(Modifier.padding(start = 52.dp), color = BlitzColors.Divider)
}

/** The header button that opens [SettingsDialog]. */
@Composable
fun SettingsButton() {
    var showSettings by remember { mutableStateOf(false) }
    IconButton(onClick = { showSettings = true }) {
        Icon(Icons.Filled.Settings, contentDescription = tr("Settings"), tint = BlitzColors.TextSecondary)
    }
    if (showSettings) SettingsDialog(onDismiss = { showSettings = false })
}

@Composable
fun SettingsDialog(onDismiss: () -> Unit) {
    var page by remember { mutableStateOf(SettingsPage.Main) }
    LaunchedEffect(Unit) { trackProductEvent(ProductEvent.SETTINGS_OPENED) }
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(
            Modifier.width(560.dp).heightIn(max = 700.dp),
            shape = RoundedCornerShape(14.dp),
            color = BlitzColors.SettingsBackground,
        ) {
            Column {
                Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    if (page != SettingsPage.Main) {
                        IconButton(onClick = { page = SettingsPage.Main }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, tr("Back"), tint = BlitzColors.TextPrimary)
                        }
                    }
                    Text(
                        tr(page.title),
                        Modifier.weight(1f).padding(horizontal = 8.dp),
                        style = MaterialTheme.typography.titleLarge,
                        color = BlitzColors.TextPrimary,
                    )
                    TextButton(onClick = onDismiss) { Text(tr("Done")) }
                }
                val scroll = rememberScrollState()
                Column(Modifier.verticalScroll(scroll).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    when (page) {
                        SettingsPage.Main -> SettingsMainPage(onOpen = { page = it })
                        SettingsPage.Retakes -> SettingsRetakesPage()
                        SettingsPage.Language -> SettingsLanguagePage(scroll)
                        SettingsPage.Support -> SettingsSupportPage()
                        SettingsPage.Changelog -> SettingsChangelogPage()
                        SettingsPage.Subscription -> SettingsSubscriptionPage()
                    }
                }
            }
        }
    }
}

@Composable
private fun SettingsSection(title: String?, content: @Composable ColumnScope.() -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        if (title != null) Text(tr(title), color = BlitzColors.TextTertiary, style = MaterialTheme.typography.labelMedium)
        Column(Modifier.fillMaxWidth().background(BlitzColors.ChromeBackground, RoundedCornerShape(10.dp)), content = content)
    }
}

@Composable
private fun SettingsNote(text: String) {
    Text(tr(text), color = BlitzColors.TextSecondary, style = MaterialTheme.typography.bodySmall)
}

@Composable
private fun Chevron() {
    Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = BlitzColors.TextTertiary)
}

/** Web pages open in the browser, the mailto link in the mail app. */
private fun openSettingsLink(url: String): Boolean = runCatching {
    val uri = URI(url)
    if (uri.scheme == "mailto") Desktop.getDesktop().mail(uri) else Desktop.getDesktop().browse(uri)
}.isSuccess

@Composable
private fun SettingsMainPage(onOpen: (SettingsPage) -> Unit) {
    val billing by billingController().state.collectAsState()
    val updates = appUpdateController()
    val update by updates.state.collectAsState()
    var linkError by remember { mutableStateOf(false) }
    var cacheBytes by remember { mutableStateOf(if (settingsCacheSupported) settingsCacheBytes() else 0L) }
    SettingsSection(null) {
        SettingsRow(
            icon = Icons.Filled.WorkspacePremium,
            title = "Subscription",
            subtitle = if (billing.isPro) "Pro" else "Free",
            onClick = { onOpen(SettingsPage.Subscription) },
            trailing = { Chevron() },
        )
        RowDivider()
        SettingsRow(
            icon = Icons.Filled.Language,
            title = "App Language",
            subtitle = nativeLanguageName(AppLanguage.code),
            onClick = { onOpen(SettingsPage.Language) },
            trailing = { Chevron() },
        )
        RowDivider()
        SettingsRow(
            icon = Icons.Filled.Repeat,
            title = "Repeated takes",
            subtitle = loadAiEditingPreferences().retakePolicy.title,
            onClick = { onOpen(SettingsPage.Retakes) },
            trailing = { Chevron() },
        )
    }
    SettingsSection("Your privacy choices") {
        AnalyticsConsentRows(productAnalyticsEnabled(), analyticsConsent(), adsConsent())
    }
    if (updates.supported) {
        SettingsSection("Updates") {
            SettingsRow(
                icon = Icons.Filled.SystemUpdate,
                title = "Automatic",
                subtitle = update.message ?: "",
                enabled = update.isReady,
                onClick = { updates.check() },
                trailing = {
                    Switch(checked = update.isAutomatic, onCheckedChange = updates::setAutomatic, enabled = update.isReady)
                },
            )
        }
    }
    if (settingsCacheSupported) {
        SettingsSection("Storage") {
            SettingsRow(
                icon = Icons.Filled.Storage,
                title = "Clear Cache",
                subtitle = "Cache Size: ${cacheBytes / 1_000_000} MB",
                onClick = {
                    clearSettingsCache()
                    cacheBytes = settingsCacheBytes()
                    trackProductEvent(ProductEvent.CACHE_CLEARED)
                },
                trailing = { Icon(Icons.Filled.Delete, null, tint = BlitzColors.TextTertiary) },
            )
        }
    }
    SettingsSection("Support") {
        SettingsRow(Icons.Filled.SupportAgent, "Contact Me", "", onClick = { onOpen(SettingsPage.Support) }, trailing = { Chevron() })
        RowDivider()
        SettingsRow(Icons.Filled.NewReleases, "What's New", "", onClick = { onOpen(SettingsPage.Changelog) }, trailing = { Chevron() })
    }
    SettingsSection("Legal") {
        SettingsRow(Icons.Filled.Policy, "Privacy Policy", "", onClick = { linkError = !openSettingsLink(SettingsLinks.Privacy) })
        RowDivider()
        SettingsRow(Icons.Filled.Description, "End User License Agreement", "", onClick = { linkError = !openSettingsLink(SettingsLinks.Eula) })
    }
    if (linkError) SettingsNote("No app could open this link. Please install a browser or email app.")
    SettingsNote(trf("Version %@", tr(installedAppVersion())))
}

@Composable
private fun SettingsRetakesPage() {
    var preferences by remember { mutableStateOf(loadAiEditingPreferences()) }
    SettingsNote("How the AI handles repeated sentences when editing. Saved on this device; account sync is not connected yet.")
    SettingsSection(null) {
        RetakePreference.entries.forEachIndexed { index, policy ->
            if (index > 0) RowDivider()
            val choose = {
                writeSetting("retake_policy", policy.wireValue)
                preferences = loadAiEditingPreferences()
                trackProductEvent(ProductEvent.SETTING_CHANGED, mapOf("setting" to "retake_policy", "value" to policy.wireValue))
            }
            SettingsRow(
                icon = Icons.Filled.Repeat,
                title = policy.title,
                subtitle = policy.explanation,
                onClick = choose,
                trailing = { RadioButton(selected = preferences.retakePolicy == policy, onClick = choose) },
            )
        }
    }
    SettingsSection("Advanced Editing") {
        val toggle = { enabled: Boolean ->
            writeSetting("brainrot_mode", enabled.toString())
            preferences = loadAiEditingPreferences()
            trackProductEvent(ProductEvent.SETTING_CHANGED, mapOf("setting" to "brainrot_mode", "value" to enabled))
        }
        SettingsRow(
            icon = Icons.Filled.VideoLibrary,
            title = "Brainrot Mode",
            subtitle = "When enabled, the AI chat will refuse every editing request with a Gen Z/Alpha brainrot roast instead of making changes.",
            onClick = { toggle(!preferences.brainrotMode) },
            trailing = { Switch(checked = preferences.brainrotMode, onCheckedChange = toggle) },
        )
    }
}

@Composable
private fun SettingsLanguagePage(scroll: androidx.compose.foundation.ScrollState) {
    val scope = rememberCoroutineScope()
    SettingsNote("The whole app switches to the language you choose, immediately.")
    TextButton(onClick = { scope.launch { scroll.scrollPageDown() } }) { Text(tr("Scroll for more languages")) }
    SettingsSection(null) {
        settingsTranslations.keys.forEachIndexed { index, tag ->
            if (index > 0) RowDivider()
            SettingsRow(
                icon = Icons.Filled.Language,
                title = nativeLanguageName(tag),
                subtitle = tag,
                onClick = {
                    AppLanguage.select(tag)
                    trackProductEvent(ProductEvent.SETTING_CHANGED, mapOf("setting" to "app_language", "value" to tag))
                },
                trailing = {
                    if (AppLanguage.code == tag) Icon(Icons.Filled.Check, tr("Selected"), tint = BlitzColors.Accent)
                },
            )
        }
    }
}

@Composable
private fun SettingsSupportPage() {
    var linkError by remember { mutableStateOf(false) }
    val links = listOf(
        Triple(Icons.Filled.Email, "Email", SettingsLinks.Email),
        Triple(Icons.Filled.Forum, "Ask questions in our Discord", SettingsLinks.Discord),
        Triple(Icons.Filled.Person, "LinkedIn", SettingsLinks.LinkedIn),
        Triple(Icons.Filled.Campaign, "Follow us on Instagram", SettingsLinks.Instagram),
        Triple(Icons.Filled.Campaign, "Follow us on YouTube", SettingsLinks.YouTube),
        Triple(Icons.Filled.Campaign, "Follow us on TikTok", SettingsLinks.TikTok),
    )
    SettingsSection("Community") {
        links.forEachIndexed { index, (icon, title, url) ->
            if (index > 0) RowDivider()
            SettingsRow(icon, title, "", onClick = {
                trackProductEvent(ProductEvent.COMMUNITY_LINK_TAPPED, mapOf("link" to title))
                linkError = !openSettingsLink(url)
            })
        }
    }
    if (linkError) SettingsNote("No app could open this link. Please install a browser or email app.")
}

@Composable
private fun SettingsChangelogPage() {
    SettingsSection("Nov 21, 2025") {
        SettingsRow(Icons.Filled.Info, "Native engine fixes", "Fixed project creation and rebuilt native libraries with 16 KB alignment.", onClick = {})
    }
}

@Composable
private fun SettingsSubscriptionPage() {
    val billing = billingController()
    val state by billing.state.collectAsState()
    val account by AppAccount.state.collectAsState()
    var showAccount by remember { mutableStateOf(false) }
    var showPaywall by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { billing.refresh() }
    SettingsSection(null) {
        SettingsRow(
            icon = Icons.Filled.WorkspacePremium,
            title = "Status",
            subtitle = if (state.isPro) "Your Pro subscription is active" else if (state.loading || state.busy) "Checking subscription…" else "Free",
            onClick = { if (!state.isPro) showPaywall = true },
            trailing = { if (!state.isPro) TextButton(onClick = { showPaywall = true }) { Text(tr("Unlock")) } },
        )
        RowDivider()
        SettingsRow(
            icon = Icons.Filled.Person,
            title = if (account.user == null) "Sign in / Create account" else "Account",
            subtitle = account.user?.let { trf("Signed in as %@", it.email) } ?: "Sign-in is kept for this app session only. Passwords are never saved.",
            onClick = { showAccount = true },
            trailing = { Chevron() },
        )
        RowDivider()
        SettingsRow(Icons.Filled.Repeat, "Check subscription", "", enabled = !state.busy, onClick = billing::restore)
        if (state.signedIn) {
            RowDivider()
            SettingsRow(Icons.Filled.WorkspacePremium, "Manage Subscription / update payment", "", enabled = !state.busy, onClick = billing::manage)
        }
    }
    state.notice?.let { SettingsNote(it) }
    state.error?.let { Text(tr(it), color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
    SettingsNote(trf("Subscriptions purchased through %@ are managed there.", state.provider))
    if (showAccount) AccountDialog(onDismiss = { showAccount = false })
    if (showPaywall) PaywallDialog(onDismiss = { showPaywall = false })
}
