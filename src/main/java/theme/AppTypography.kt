/*
 * Maps the screens' style names onto heading and body typography tokens. Each getter is
 * composable, so every read returns the token in force where it is called rather than a value
 * stored in this object.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens

/**
 * Named text styles of the screens, each one a body or heading style of the current
 * composition's typography tokens.
 */
object AppTypography {
    val heading: TextStyle @Composable get() = TypographyHeadingTokens.md
    val title: TextStyle @Composable get() = TypographyHeadingTokens.sm
    val titleMedium: TextStyle @Composable get() = TypographyHeadingTokens.xs
    val titleSmall: TextStyle @Composable get() = TypographyHeadingTokens.xxs
    /**
     * subtitle, bodyStrong and labelLarge all read TypographyBodyTokens.mdBold, so a change to
     * that token restyles all three.
     */
    val subtitle: TextStyle @Composable get() = TypographyBodyTokens.mdBold
    val body: TextStyle @Composable get() = TypographyBodyTokens.md
    val bodyStrong: TextStyle @Composable get() = TypographyBodyTokens.mdBold
    val bodyMedium: TextStyle @Composable get() = TypographyBodyTokens.sm
    val bodySmall: TextStyle @Composable get() = TypographyBodyTokens.xs
    /**
     * label and bodyMedium both read TypographyBodyTokens.sm.
     */
    val label: TextStyle @Composable get() = TypographyBodyTokens.sm
    val labelLarge: TextStyle @Composable get() = TypographyBodyTokens.mdBold
    val labelMedium: TextStyle @Composable get() = TypographyBodyTokens.smBold
    val caption: TextStyle @Composable get() = TypographyBodyTokens.caption
    val counter: TextStyle @Composable get() = TypographyBodyTokens.xsBold
}
