package com.gardanor.app

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Campaign
import androidx.compose.material.icons.filled.Insights
import androidx.compose.material.icons.filled.PrivacyTip
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable

/**
 * Analytics rows for [SettingsDialog]: the app's own analytics first, then Google's.
 * The own-analytics row only appears when Mixpanel is available; the ads-measurement
 * row only appears when ads measurement is available and is only enabled while
 * Google Analytics is on.
 */
@Composable
private fun SettingsDialogRows(
    productAllowed: Boolean,
    analyticsAllowed: Boolean?,
    adsAllowed: Boolean?,
) {
    if (mixpanelAvailable) {
        SettingsRow(
            icon = Icons.Filled.Insights,
            title = "Usage analytics",
            subtitle =
                "Clipforge's own pseudonymous usage and purchase analytics (Mixpanel). " +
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
                    "Clipforge shows no ads. Needs Google Analytics.",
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
