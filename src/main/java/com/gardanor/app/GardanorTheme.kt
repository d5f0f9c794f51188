package com.gardanor.app

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import gardanor.composeapp.generated.resources.Res
import gardanor.composeapp.generated.resources.inter_bold
import gardanor.composeapp.generated.resources.inter_medium
import gardanor.composeapp.generated.resources.inter_regular
import gardanor.composeapp.generated.resources.inter_semibold
import org.jetbrains.compose.resources.Font

/**
 * The app's dark Material theme, built from the BlitzColors palette and the bundled Inter faces.
 */
@Composable
fun GardanorTheme(content: @Composable () -> Unit) {
    val inter = FontFamily(
        Font(Res.font.inter_regular, FontWeight.Normal),
        Font(Res.font.inter_medium, FontWeight.Medium),
        Font(Res.font.inter_semibold, FontWeight.SemiBold),
        Font(Res.font.inter_bold, FontWeight.Bold),
    )
    val base = Typography()
    MaterialTheme(
        colorScheme = darkColorScheme(
            primary = BlitzColors.Accent,
            onPrimary = BlitzColors.TextPrimary,
            secondary = BlitzColors.Accent,
            background = BlitzColors.DetailBackground,
            onBackground = BlitzColors.TextPrimary,
            surface = BlitzColors.DialogBackground,
            onSurface = BlitzColors.TextPrimary,
            surfaceVariant = BlitzColors.FieldBackground,
            onSurfaceVariant = BlitzColors.TextSecondary,
            outline = BlitzColors.CardBorder,
            outlineVariant = BlitzColors.Divider,
        ),
        typography = Typography(
            displayLarge = base.displayLarge.copy(fontFamily = inter),
            headlineMedium = base.headlineMedium.copy(fontFamily = inter),
            titleLarge = base.titleLarge.copy(fontFamily = inter),
            titleMedium = base.titleMedium.copy(fontFamily = inter),
            bodyLarge = base.bodyLarge.copy(fontFamily = inter),
            bodyMedium = base.bodyMedium.copy(fontFamily = inter),
            bodySmall = base.bodySmall.copy(fontFamily = inter),
            labelLarge = base.labelLarge.copy(fontFamily = inter),
            labelMedium = base.labelMedium.copy(fontFamily = inter),
            labelSmall = base.labelSmall.copy(fontFamily = inter),
        ),
        content = content,
    )
}
