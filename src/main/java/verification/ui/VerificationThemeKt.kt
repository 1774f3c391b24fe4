/*
 * Builds the verification theme from a configured appearance and hands it to composables through
 * static composition locals. Each color, corner radius, font and text metric comes from the
 * appearance when it is valid, otherwise from the default appearance or a fixed fallback. Every
 * derived group is remembered and keyed on the appearance, and typography is also keyed on the
 * context. A side effect sets the status bar icon style from the surface brightness, and the
 * content then runs inside MaterialTheme under the providers.
 */
package verification.ui

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowCompat
import com.e2.landetec.verification.core.TextAppearance
import com.e2.landetec.verification.core.VerificationConfiguration
import com.aa.swipe.R

internal val defaultPadding: Shape = RoundedCornerShape(16.dp)
private val largeFontSize = 28.sp
private val mediumFontSize = 24.sp
private val baseFontSize = 16.sp

/**
 * These locals have no usable default, so reading one outside a VerificationTheme call throws an
 * IllegalStateException through error.
 */
internal val LocalColors =
    staticCompositionLocalOf<VerificationColors> { error("VerificationTheme not provided") }
internal val LocalTypography =
    staticCompositionLocalOf<VerificationTypography> { error("VerificationTheme not provided") }
internal val LocalIcons =
    staticCompositionLocalOf<VerificationIcons> { error("VerificationTheme not provided") }
internal val LocalShapes =
    staticCompositionLocalOf<VerificationShapes> { error("VerificationTheme not provided") }

/**
 * Builds a TextStyle where each metric tries this appearance first, then the fallback appearance,
 * then a default. For example, a font size of 0 or NaN here with 20 in the fallback gives 20.sp,
 * and with no fallback it gives defaultFontSize. Letter spacing and line height have no fixed
 * default, so they end up Unspecified.
 */
private fun TextAppearance.resolveTextStyle(
    fontFamily: FontFamily,
    defaultFontWeight: FontWeight,
    defaultFontSize: TextUnit,
    fallback: TextAppearance? = null,
    textDecoration: TextDecoration? = null,
) = TextStyle(
    fontSize = fontSizeSp.resolvePositiveTextUnit() ?: fallback?.fontSizeSp.resolvePositiveTextUnit()
    ?: defaultFontSize,
    fontWeight = fontWeight.resolveFontWeight(
        fallback?.fontWeight.resolveFontWeight(defaultFontWeight),
    ),
    fontFamily = fontFamily,
    letterSpacing = letterSpacingEm?.takeIf { it.isFinite() }?.em ?: fallback?.letterSpacingEm.resolveFontSize(),
    textDecoration = textDecoration,
    lineHeight = lineHeightSp.resolvePositiveTextUnit() ?: fallback?.lineHeightSp.resolvePositiveTextUnit()
    ?: TextUnit.Unspecified,
)

@Composable
internal fun VerificationTheme(
    appearance: VerificationConfiguration.Appearance,
    content: @Composable () -> Unit,
) {
    // Created once and kept across recompositions. It supplies the fallback for every color and
    // for the corner radius.
    val defaultAppearance = remember { VerificationConfiguration.Appearance.createDefault() }
    // Recomputed only when appearance changes. Because resolveColor treats 0 as unset, a
    // configured 0 gives way to the default color.
    val colors = remember(appearance) {
        VerificationColors(
            surface = appearance.colors.surface.resolveColor(defaultAppearance.colors.surface),
            surfaceLow = appearance.colors.surfaceLow.resolveColor(defaultAppearance.colors.surfaceLow),
            surfaceContainer = appearance.colors.surfaceContainer.resolveColor(defaultAppearance.colors.surfaceContainer),
            primary = appearance.colors.primary.resolveColor(defaultAppearance.colors.primary),
            pressed = appearance.colors.pressed.resolveColor(defaultAppearance.colors.pressed),
            disabled = appearance.colors.disabled.resolveColor(defaultAppearance.colors.disabled),
            buttonPrimary = appearance.primaryButton.backgroundColor.resolveColor(defaultAppearance.primaryButton.backgroundColor),
            buttonPressed = appearance.primaryButton.pressedBackgroundColor.resolveColor(defaultAppearance.primaryButton.pressedBackgroundColor),
        )
    }
    // The corner radius must be finite and non-negative. Otherwise the default radius is used, and
    // if that is also invalid the corners are square at 0.dp.
    val shapes = remember(appearance) {
        VerificationShapes(
            primaryButton = RoundedCornerShape(
                appearance.primaryButton.cornerRadius.resolveNonNegativeFloat(defaultAppearance.primaryButton.cornerRadius).dp,
            ),
        )
    }
    val context = LocalContext.current
    // Also keyed on context, because font resources are loaded through it.
    val typography = remember(appearance, context) {
        val h2Typography = appearance.typography.h2
        val h3Typography = appearance.typography.h3
        val body1 = appearance.typography.body1
        val link = appearance.typography.link
        val button = appearance.primaryButton.textStyle

        // h2 falls back to the bundled title font, and h3 then falls back to whatever h2 resolved
        // to, so an unset h3 uses the same face as h2.
        val h2Typeface = h2Typography.fontResId.loadTypeface(context)
            ?: ResourcesCompat.getFont(context, R.font.title)
        val h3Typeface = h3Typography.fontResId.loadTypeface(context) ?: h2Typeface
        // The link and button styles reuse the body face when their own font id is null, 0 or not
        // found.
        val body1Typeface = body1.fontResId.loadTypeface(context)
            ?: ResourcesCompat.getFont(context, R.font.body)
        val linkTypeface = link.fontResId.loadTypeface(context) ?: body1Typeface
        val buttonTypeface = button.fontResId.loadTypeface(context) ?: body1Typeface

        // A null typeface, meaning no font could be loaded, becomes the platform default family.
        val h2Family = h2Typeface?.let { FontFamily(it) } ?: FontFamily.Default
        val h3Family = h3Typeface?.let { FontFamily(it) } ?: FontFamily.Default
        val body1Family = body1Typeface?.let { FontFamily(it) } ?: FontFamily.Default
        val linkFamily = linkTypeface?.let { FontFamily(it) } ?: FontFamily.Default
        val buttonFamily = buttonTypeface?.let { FontFamily(it) } ?: FontFamily.Default

        // titleMedium uses h2 as its fallback, and link and button use body1. Any size, weight,
        // spacing or line height they leave unset follows those styles before the fixed defaults
        // apply.
        VerificationTypography(
            titleLarge = h2Typography.resolveTextStyle(
                fontFamily = h2Family,
                defaultFontWeight = FontWeight.f(),
                defaultFontSize = largeFontSize,
            ),
            titleMedium = h3Typography.resolveTextStyle(
                fontFamily = h3Family,
                defaultFontWeight = FontWeight.f(),
                defaultFontSize = mediumFontSize,
                fallback = h2Typography,
            ),
            body = body1.resolveTextStyle(
                fontFamily = body1Family,
                defaultFontWeight = FontWeight.h(),
                defaultFontSize = baseFontSize,
            ),
            link = link.resolveTextStyle(
                fontFamily = linkFamily,
                defaultFontWeight = FontWeight.h(),
                defaultFontSize = baseFontSize,
                fallback = body1,
                textDecoration = TextDecoration.Underline,
            ),
            button = button.resolveTextStyle(
                fontFamily = buttonFamily,
                defaultFontWeight = FontWeight.h(),
                defaultFontSize = baseFontSize,
                fallback = body1,
            ),
        )
    }
    // A resource id of 0 is mapped to null.
    val icons = remember(appearance) {
        VerificationIcons(
            close = appearance.icons.close.takeUnless { it == 0 },
            alert = appearance.icons.alert.takeUnless { it == 0 },
        )
    }
    val view = LocalView.current
    // Skipped in layout previews, where there is no real window to adjust.
    if (!view.isInEditMode) {
        // Runs after every successful recomposition. A surface luminance above 0.5, for example
        // white at 1.0, sets the light status bar appearance, while 0.5 or darker clears it. When
        // the view's context is not an Activity, the cast yields null and nothing changes.
        SideEffect {
            // Light status bar icons are turned on when the surface is bright
            (view.context as? Activity)?.window?.let { window ->
                WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars =
                    colors.surface.luminance() > 0.5f
            }
        }
    }

    // Provides all four groups that the VerificationTheme getters read. No colors or typography
    // are passed, so MaterialTheme keeps its own defaults.
    CompositionLocalProvider(
        LocalColors provides colors,
        LocalTypography provides typography,
        LocalIcons provides icons,
        LocalShapes provides shapes,
    ) {
        MaterialTheme(
            content = content,
        )
    }
}

/**
 * Treats null and 0 as no font. A resource id that cannot be found gives null instead of throwing,
 * so the caller's fallback applies.
 */
private fun Int?.loadTypeface(context: Context): Typeface? = this
    ?.takeIf { it != 0 }
    ?.let {
        try {
            ResourcesCompat.getFont(context, it)
        } catch (_: Resources.NotFoundException) {
            null
        }
    }

/**
 * Converts a finite value to em. Null, NaN or infinity give Unspecified.
 */
private fun Float?.resolveFontSize(): TextUnit =
    this?.takeIf { it.isFinite() }?.em ?: TextUnit.Unspecified

/**
 * Accepts weights from 1 to 1000, the range FontWeight allows. Anything else, for example 0 or
 * 1200, returns the fallback.
 */
private fun Int?.resolveFontWeight(fallback: FontWeight): FontWeight =
    this?.takeIf { it in 1..1000 }?.let(::FontWeight) ?: fallback

/**
 * Tries this value, then the fallback, and each is used only if it is finite and at least zero.
 * For example, -4 with a fallback of 12 gives 12, and when both are invalid the result is 0.
 */
private fun Float?.resolveNonNegativeFloat(fallback: Float?): Float =
    this?.takeIf { it.isFinite() && it >= 0f }
        ?: fallback?.takeIf { it.isFinite() && it >= 0f }
        ?: 0f

// A value of 0 counts as unset
private fun Int?.resolveColor(fallback: Int?): Color {
    // For example, 0 with a null fallback gives Color(0), which is fully transparent black.
    val argb = this?.takeIf { it != 0 } ?: fallback ?: 0
    return Color(argb)
}

/**
 * Zero, negative and non-finite sizes return null, so the caller's next option applies.
 */
private fun Float?.resolvePositiveTextUnit(): TextUnit? =
    this?.takeIf { it.isFinite() && it > 0f }?.sp
