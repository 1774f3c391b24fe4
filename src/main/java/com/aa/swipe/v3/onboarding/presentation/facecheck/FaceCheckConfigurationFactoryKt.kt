/*
 * Turns design tokens into the configuration for the face check verification flow. The
 * configuration holds ARGB colors, a corner radius in dp, text styles built from typography
 * tokens, drawable icon ids and a help URL. The composable reads tokens and resources during
 * composition, then builds the configuration inside remember so it is rebuilt only when one of its
 * keys changes. The private builder extensions form a tree that mirrors the configuration: help
 * URL and icons at the top, then appearance with colors, typography, primary button and status
 * icons. Each level only passes its values down to the next.
 */
package com.aa.swipe.v3.onboarding.presentation.facecheck

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import com.aa.swipe.R
import com.e2.landetec.verification.core.TextStyle
import com.e2.landetec.verification.core.VerificationConfiguration.Appearance
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens
import app.facecheck.FaceCheckConfiguration
import app.facecheck.buildFaceCheckConfiguration
import tokens.TypographyToken

/**
 * Builds [FaceCheckConfiguration] from design tokens.
 */
@Composable
fun rememberFaceCheckConfiguration(): FaceCheckConfiguration {
    // The help URL is a localized string resource, so it is read in composition and included in
    // the remember keys.
    val faceCheckHelpUrl = stringResource(R.string.face_check_help_url)
    val density = LocalDensity.current

    // Compose colors are converted to ARGB ints because the builders below take Int colors.
    val primaryBg = DesignTokens.Color.ButtonPrimary.bgDefault.color.toArgb()
    val primaryText = DesignTokens.Color.ButtonPrimary.bgPressed.color.toArgb()
    // Calling toPx with a zero size and the current density gives pixels, and dividing by
    // density.density turns that back into dp. For example, a 12.dp corner at density 2.75 is
    // 33px, and 33 / 2.75 = 12. A percent-based corner size would resolve against Size.Zero and
    // give 0.
    val primaryCornerPx = DesignTokens.BorderRadius.button.shape.topStart.toPx(Size.Zero, density) / density.density
    val background = DesignTokens.Color.onSubs2Background.color.toArgb()
    val surface = DesignTokens.Color.OnBackground.primary.color.toArgb()
    val onSurface = DesignTokens.Color.OnBackground.primary.color.toArgb()
    val onSurfaceVariant = DesignTokens.Color.ButtonPrimary.bgDefault.color.toArgb()
    val primaryContainer = DesignTokens.Color.OnBackground.footerOverlay.color.toArgb()
    val divider = 0
    val heading = TypographyHeadingTokens.heading
    val body = TypographyBodyTokens.body
    val link = TypographyBodyTokens.link
    val buttonLabel = TypographyBodyTokens.button

    // Only the listed values are keys; divider and the four typography tokens are not, so the
    // cached configuration is reused as long as every listed key compares equal.
    return remember(
        primaryBg,
        primaryText,
        primaryCornerPx,
        background,
        surface,
        onSurface,
        onSurfaceVariant,
        primaryContainer,
        faceCheckHelpUrl,
    ) {
        buildFaceCheckConfiguration {
            faceCheckConfiguration(
                faceCheckHelpUrl,
                background,
                surface,
                onSurface,
                onSurfaceVariant,
                primaryContainer,
                divider,
                heading,
                body,
                link,
                primaryBg,
                primaryText,
                primaryCornerPx,
                buttonLabel,
            )
        }
    }
}

/**
 * Top of the builder tree: it sets the help URL, then fills the icons and appearance in their own
 * nested builders. The long parameter list is only passed down.
 */
private fun FaceCheckConfiguration.Builder.faceCheckConfiguration(
    faceCheckHelpUrl: String,
    background: Int,
    surface: Int,
    onSurface: Int,
    onSurfaceVariant: Int,
    primaryContainer: Int,
    divider: Int,
    heading: TypographyToken,
    body: TypographyToken,
    link: TypographyToken,
    primaryBg: Int,
    primaryText: Int,
    primaryCornerPx: Float,
    buttonLabel: TypographyToken,
) {
    helpUrl = faceCheckHelpUrl
    configureIcons { faceCheckIcons() }
    configureAppearance {
        appearance(
            background,
            surface,
            onSurface,
            onSurfaceVariant,
            primaryContainer,
            divider,
            heading,
            body,
            link,
            primaryBg,
            primaryText,
            primaryCornerPx,
            buttonLabel,
        )
    }
}

/**
 * The brand logo and face-check mark are given as drawable resource ids, not loaded images.
 */
private fun FaceCheckConfiguration.Icons.IconsBuilder.faceCheckIcons() {
    this.brandLogo = R.drawable.ic_launcher_foreground
    this.faceCheck = R.drawable.ic_check_teal_outline
}

private fun Appearance.AppearanceBuilder.appearance(
    background: Int,
    surface: Int,
    onSurface: Int,
    onSurfaceVariant: Int,
    primaryContainer: Int,
    divider: Int,
    heading: TypographyToken,
    body: TypographyToken,
    link: TypographyToken,
    primaryBg: Int,
    primaryText: Int,
    primaryCornerPx: Float,
    buttonLabel: TypographyToken,
) {
    // Colors, typography, primary button and appearance icons are each set in their own nested
    // builder block, in this order.
    configureColors {
        colors(
            background,
            surface,
            onSurface,
            onSurfaceVariant,
            primaryContainer,
            divider,
        )
    }
    configureTypography { typography(heading, body, link) }
    configurePrimaryButton {
        primaryButton(
            primaryBg,
            primaryText,
            primaryCornerPx,
            buttonLabel,
        )
    }
    configureIcons { appearanceIcons() }
}

private fun Appearance.Colors.ColorsBuilder.colors(
    background: Int,
    surface: Int,
    onSurface: Int,
    onSurfaceVariant: Int,
    primaryContainer: Int,
    divider: Int,
) {
    this.background = background
    this.surface = surface
    this.onSurface = onSurface
    this.onSurfaceVariant = onSurfaceVariant
    // The primary slot is filled from the primaryContainer argument, which comes from the footer
    // overlay token, not from the button background.
    this.primary = primaryContainer
    this.divider = divider
}

private fun Appearance.Typography.TypographyBuilder.typography(
    heading: TypographyToken,
    body: TypographyToken,
    link: TypographyToken,
) {
    // Heading, body and link each get their own text style builder, filled by the matching
    // extension below.
    configureHeading { heading(heading) }
    configureBody { body(body) }
    configureLink { link(link) }
}

/**
 * This and the body, link and button-label builders below all work the same way. Each sets the
 * inter font, copies size, letter spacing and line height from the token, and converts the weight
 * name to a number. For example, "Semi Bold" becomes 600, while an unmatched spelling such as
 * "SemiBold" falls through to 400.
 */
private fun TextStyle.TextStyleBuilder.heading(heading: TypographyToken) {
    fontResId = R.font.inter
    fontSizeSp = heading.fontSize
    fontWeight = heading.fontWeight.fontWeightFromTokenName()
    letterSpacingEm = heading.letterSpacing
    lineHeightSp = heading.lineHeight
}

private fun TextStyle.TextStyleBuilder.body(body: TypographyToken) {
    fontResId = R.font.inter
    fontSizeSp = body.fontSize
    fontWeight = body.fontWeight.fontWeightFromTokenName()
    letterSpacingEm = body.letterSpacing
    lineHeightSp = body.lineHeight
}

private fun TextStyle.TextStyleBuilder.link(link: TypographyToken) {
    fontResId = R.font.inter
    fontSizeSp = link.fontSize
    fontWeight = link.fontWeight.fontWeightFromTokenName()
    letterSpacingEm = link.letterSpacing
    lineHeightSp = link.lineHeight
}

private fun Appearance.PrimaryButton.PrimaryButtonBuilder.primaryButton(
    primaryBg: Int,
    primaryText: Int,
    primaryCornerPx: Float,
    buttonLabel: TypographyToken,
) {
    backgroundColor = primaryBg
    textColor = primaryText
    // cornerRadiusDp receives primaryCornerPx, which already holds the dp value because it was
    // divided by the density.
    cornerRadiusDp = primaryCornerPx
    // The button label style is configured in a nested builder, apart from the typography block.
    configureTextStyle { textStyle(buttonLabel) }
}

private fun TextStyle.TextStyleBuilder.textStyle(buttonLabel: TypographyToken) {
    fontResId = R.font.inter
    fontSizeSp = buttonLabel.fontSize
    fontWeight = buttonLabel.fontWeight.fontWeightFromTokenName()
    letterSpacingEm = buttonLabel.letterSpacing
    lineHeightSp = buttonLabel.lineHeight
}

/**
 * The success and error slots take drawable resource ids.
 */
private fun Appearance.Icons.IconsBuilder.appearanceIcons() {
    this.success = R.drawable.ic_circular_check_success
    this.error = R.drawable.ic_circular_error_v2
}

/**
 * Maps a token font weight name to its numeric weight; unknown names map to 400.
 */
fun String.fontWeightFromTokenName(): Int =
    when (this) {
        "Thin" -> 100
        "Extra Light" -> 200
        "Light" -> 300
        "Regular" -> 400
        "Medium" -> 500
        "Semi Bold" -> 600
        "Bold" -> 700
        "Extra Bold" -> 800
        "Black" -> 900
        else -> 400
    }
