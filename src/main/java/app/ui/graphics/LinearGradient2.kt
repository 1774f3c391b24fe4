package app.ui.graphics

import android.graphics.Shader
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Equality uses the reduced angle, so 90 and 450 build equal brushes. A negative angle stays
 * negative, so -90 and 270 compare unequal.
 */
class LinearGradient2(
  val colors: List<Color>,
  val stops: List<Float>? = null,
  val tileMode: TileMode = TileMode.Clamp,
  angleInDegrees: Int = 0,
) : ShaderBrush() {

  /** Angle in degrees, reduced modulo 360 */
  private val angle: Float = angleInDegrees % 360f

  /** Convert angle to radians for mathematical calculations */
  private val angleRadians: Float = Math.toRadians(angle.toDouble()).toFloat()

  /** Calculate gradient endpoints based on size and angle */
  private fun calculateEndpoints(size: Size): Pair<Offset, Offset> {
    // Direction of the gradient: angle 0 points to the top, angle 90 to the right
    val directionX = sin(angleRadians)
    val directionY = cos(angleRadians)

    // Half the diagonal of the bounding box
    val width = size.width
    val height = size.height
    // For a 300x400 box, this is sqrt(300² + 400²) / 2 = 250.
    val diagonal = sqrt(width.pow(2) + height.pow(2)) / 2f

    // End point extends from the center along the direction, clamped to the bounds and flipped vertically
    val offset = size.center + Offset(directionX * diagonal, directionY * diagonal)
    // For 300x400 at angle 0, the offset is (150, 450), so the end is (150, 0) and the start is
    // (150, 400): the gradient runs bottom to top.
    val end = Offset(
      x = min(offset.x.coerceAtLeast(0f), width),
      y = height - min(offset.y.coerceAtLeast(0f), height)
    )

    // Start point mirrors the end point through the center
    val start = Offset(width, height) - end

    return Pair(start, end)
  }

  /**
   * Endpoints depend on size, so the shader is rebuilt for each new size.
   */
  override fun createShader(size: Size): Shader {
    val (start, end) = calculateEndpoints(size)
    // Non-null stops must match the number of colors, or Compose rejects them. Null stops spread
    // the colors evenly.
    return LinearGradientShader(start, end, colors, stops, tileMode)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LinearGradient2) return false

    if (colors != other.colors) return false
    if (stops != other.stops) return false
    if (angle != other.angle) return false
    if (tileMode != other.tileMode) return false

    return true
  }

  /**
   * Uses the same fields as equals; keep both in step.
   */
  override fun hashCode(): Int {
    var result = colors.hashCode()
    result = 31 * result + (stops?.hashCode() ?: 0)
    result = 31 * result + angle.hashCode()
    result = 31 * result + tileMode.hashCode()
    return result
  }

  override fun toString(): String =
    "LinearGradient(colors=$colors, stops=$stops, angle=$angle, tileMode=$tileMode)"
}
