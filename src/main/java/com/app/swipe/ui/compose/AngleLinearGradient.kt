/*
 * Provides a Compose brush that draws a linear gradient at any angle, where 0 runs top to bottom.
 * On each createShader call, computeEndpoints places the start and end points symmetrically about
 * the centre of the drawn area and passes them to a linear shader with the stored colors, stops
 * and tile mode. equals, hashCode and toString all use the shifted angle, not the raw input.
 */
package com.app.swipe.ui.compose

import android.graphics.Shader
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class AngleLinearGradient(
    private val colors: List<Color>,
    private val stops: List<Float>? = null,
    private val tileMode: TileMode = TileMode.Clamp,
    // 0 is a top-to-bottom gradient
    angleInDegrees: Float
) : ShaderBrush() {

    /**
     * Shifted by 90 so that 0 points downward: -90 degrees gives cosine 0 and sine -1, which moves
     * the start to the top and the end to the bottom.
     */
    private val normalizedAngle = angleInDegrees - 90
    private val angleInRadians = Math.toRadians(normalizedAngle.toDouble()).toFloat()

    override fun createShader(size: Size): Shader =
        computeEndpoints(size).let { (from, to) ->
            LinearGradientShader(
                from,
                to,
                colors,
                stops,
                tileMode
            )
        }

    fun computeEndpoints(size: Size): Pair<Offset, Offset> {
        val h = sqrt(size.width.pow(2) + size.height.pow(2))
        val theta = acos(size.width / h)
        // Maps any angle into 0 to 360 before the quadrant test, e.g. -90 % 360 is -90, plus 360
        // gives 270.
        val wrappedAngle = ((normalizedAngle % 360f) + 360f) % 360f
        // In the second and fourth quadrants the angle is mirrored, so the projection uses the
        // diagonal that runs the same way as the gradient.
        val angle =
            if ((wrappedAngle > 90f && wrappedAngle < 180f) || (wrappedAngle > 270 && wrappedAngle < 360f))
                PI.toFloat() - angleInRadians
            else
                angleInRadians
        // Half the length of the diagonal projected onto the gradient direction, so the ends reach
        // the corners. Example: a 100 by 100 square at angle 0 gives h about 141.4 and theta pi/4,
        // and |141.4 * cos(-3pi/4)| / 2 = 50, so the points are (50, 0) and (50, 100).
        val diagonalHalf = abs(h * cos(angle - theta)) / 2f
        val x2 = diagonalHalf * cos(angleInRadians)
        val y2 = diagonalHalf * sin(angleInRadians)
        // The y part is subtracted for the end point because screen y grows downward, so a
        // positive sine points up.
        return Offset(
            size.center.x - x2,
            size.center.y + y2
        ) to Offset(size.center.x + x2, size.center.y - y2)
    }

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is AngleLinearGradient -> false
        colors != other.colors -> false
        stops != other.stops -> false
        normalizedAngle != other.normalizedAngle -> false
        tileMode != other.tileMode -> false
        else -> true
    }

    override fun hashCode(): Int = 31 * (31 * (31 * colors.hashCode() + (stops?.hashCode()
        ?: 0)) + normalizedAngle.hashCode()) + tileMode.hashCode()

    override fun toString(): String {
        return "AngleLinearGradient(colors=$colors, stops=$stops, angle=$normalizedAngle, tileMode=$tileMode)"
    }
}
