/*
 * Builds gradient backgrounds, wrapped as ColorToken, for the platinum banner and badge, choosing
 * between two fixed seven-stop palettes from the system dark-theme setting read at composition.
 * Both composables rely on createAngledGradientBrush, which waits until drawing to compute the
 * geometry from the painted size. As a result, one brush fits any banner dimensions. In light
 * theme the badge uses a design token instead of a built brush.
 */
package com.aa.swipe.v3.design.components.banner

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import app.design.tokens.DesignTokens
import app.designtokens2.ColorToken
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Default angle, in degrees, of the platinum banner gradient.
 */
internal const val PLATINUM_BANNER_DEFAULT_ANGLE_DEGREES = 124

/**
 * Background of the platinum badge: in dark theme the light gradient stops at 160 degrees,
 * otherwise the subs3 background gradient token.
 */
@Composable
fun platinumBadgeBackground(): ColorToken {
    return if (isSystemInDarkTheme()) {
        ColorToken(createAngledGradientBrush(angleDegrees = 160, colorStops = lightBannerGradientStops))
    } else {
        DesignTokens.Color.subs3BackgroundGradient
    }
}

/**
 * In dark theme this uses lightBannerGradientStops, otherwise darkBannerGradientStops, as the
 * names stand. The angle is passed straight through to the brush.
 */
@Composable
fun platinumBannerBackground(angleDegrees: Int = PLATINUM_BANNER_DEFAULT_ANGLE_DEGREES): ColorToken {
    val stops = if (isSystemInDarkTheme()) lightBannerGradientStops else darkBannerGradientStops
    return ColorToken(createAngledGradientBrush(angleDegrees, stops))
}

/**
 * Both palettes share the same ascending offsets and differ only in colour. Past 0.9222 the
 * shader's default clamp mode keeps the last colour to the end of the line.
 */
@Suppress("MagicNumber")
private val darkBannerGradientStops: List<Pair<Float, Color>> = listOf(
    0.0f to Color(0xFF000000),
    0.0215f to Color(0xFF1A1A1A),
    0.2461f to Color(0xFF1A1A1A),
    0.4604f to Color(0xFF3C3C3C),
    0.5832f to Color(0xFF303030),
    0.7527f to Color(0xFF1A1A1A),
    0.9222f to Color(0xFF000000)
)

@Suppress("MagicNumber")
private val lightBannerGradientStops: List<Pair<Float, Color>> = listOf(
    0.0f to Color(0xFF7A96AC),
    0.0215f to Color(0xFFEAEFF3),
    0.2461f to Color(0xFFC2D4E1),
    0.4604f to Color(0xFFFFFFFF),
    0.5832f to Color(0xFFD4DEE5),
    0.7527f to Color(0xFFABBDC8),
    0.9222f to Color(0xFFBCCAD7)
)

/**
 * The angle is measured so that 0 runs top to bottom and 90 runs left to right. The gradient line
 * always has the full diagonal's length, so for any size the first and last stops can fall outside
 * the box.
 */
internal fun createAngledGradientBrush(
    angleDegrees: Int,
    colorStops: List<Pair<Float, Color>>
): ShaderBrush {
    return object : ShaderBrush() {
        override fun createShader(size: Size): Shader {
            val angleRad = Math.toRadians(angleDegrees.toDouble())
            val sinA = sin(angleRad).toFloat()
            val cosA = cos(angleRad).toFloat()
            // The gradient line runs through the centre, half the diagonal to each side.
            val diagonal = sqrt(size.width.pow(2) + size.height.pow(2)) / 2f
            val cx = size.center.x
            val cy = size.center.y
            // For example, at 124 degrees on a 300 by 100 box, the half-diagonal is about 158.1,
            // dx is about 131.1 and dy is about -88.4. The line then runs from about (18.9, 138.4)
            // to (281.1, -38.4), from lower left to upper right.
            val dx = sinA * diagonal
            val dy = cosA * diagonal

            // Colours and offsets are mapped from the same list, so their lengths match and their
            // order is preserved.
            return LinearGradientShader(
                from = Offset(cx - dx, cy - dy),
                to = Offset(cx + dx, cy + dy),
                colors = colorStops.map { it.second },
                colorStops = colorStops.map { it.first }
            )
        }
    }
}
