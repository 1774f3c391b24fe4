package io.wondrous.sns.levels.view.badge.profile

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ShapeDrawable
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * Linear gradients for a profile badge's foreground layers. The gradient runs through the centre
 * of the drawable's bounds along [angleRadians] (0 left to right, growing counter-clockwise as in
 * GradientDrawable) and spans the bounds' full extent in that direction.
 */
class LevelProfileBadgeGradientFactory {

    fun createShaderFactory(angleRadians: Float, colors: IntArray, positions: FloatArray): ShapeDrawable.ShaderFactory =
        object : ShapeDrawable.ShaderFactory() {
            override fun resize(width: Int, height: Int): Shader {
                val dx = cos(angleRadians)
                // screen y grows downwards
                val dy = -sin(angleRadians)
                val halfLength = (abs(width * dx) + abs(height * dy)) / 2f
                val cx = width / 2f
                val cy = height / 2f
                return LinearGradient(
                    cx - dx * halfLength, cy - dy * halfLength,
                    cx + dx * halfLength, cy + dy * halfLength,
                    colors, positions, Shader.TileMode.CLAMP
                )
            }
        }
}
