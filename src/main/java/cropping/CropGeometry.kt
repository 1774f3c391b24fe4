package cropping

import android.graphics.RectF
import android.util.SizeF
import kotlin.math.pow

object CropGeometry {

    /**
     * Calculates a centered crop rectangle within a frame that maintains a given aspect ratio.
     * The crop rectangle is centered on the frame's center and fits within its bounds without distortion.
     *
     * @param frame The containing rectangle within which the crop must fit.
     * @param aspectRatio The desired width/height ratio of the crop (e.g., 16/9 = 1.778).
     * @return A centered rectangle with the specified aspect ratio that fits within the frame.
     */
    fun centerCropToAspect(frame: RectF, aspectRatio: Float): RectF {
        val width: Float
        val height: Float

        // A frame wider than the aspect keeps its height; otherwise it keeps its width. For
        // example, 400x300 at aspect 1 gives a centered 300x300.
        if (frame.width() / frame.height() > aspectRatio) {
            height = frame.height()
            width = height * aspectRatio
        } else {
            width = frame.width()
            height = width / aspectRatio
        }

        val halfWidth = width / 2
        val halfHeight = height / 2

        return RectF(
            frame.centerX() - halfWidth,
            frame.centerY() - halfHeight,
            frame.centerX() + halfWidth,
            frame.centerY() + halfHeight
        )
    }

    /**
     * Compares two sizes with a specified precision (decimal places).
     * Converts sizes to integers at the given precision and performs comparison.
     *
     * @param a The first size to compare.
     * @param b The second size to compare.
     * @param decimals The number of decimal places for comparison precision (e.g., 2 = hundredths).
     * @return 0 if equal, 1 if both width and height of a are >= those of b, -1 otherwise.
     */
    fun compareSizes(a: SizeF, b: SizeF, decimals: Int): Int {
        // Values are truncated toward zero by toInt rather than rounded. For example, 1.239 and
        // 1.231 both become 123 at two decimals.
        val precisionMultiplier = 10.0.pow(decimals.toDouble()).toFloat()
        val aWidthThousandths = (a.width * precisionMultiplier).toInt()
        val aHeightThousandths = (a.height * precisionMultiplier).toInt()
        val bWidthThousandths = (b.width * precisionMultiplier).toInt()
        val bHeightThousandths = (b.height * precisionMultiplier).toInt()

        if (aWidthThousandths == bWidthThousandths && aHeightThousandths == bHeightThousandths) {
            return 0 // Equal
        }

        // When a is larger on one axis but smaller on the other, the result is -1.
        return if (aWidthThousandths >= bWidthThousandths && aHeightThousandths >= bHeightThousandths) {
            1 // a >= b
        } else {
            -1 // a < b
        }
    }

    /**
     * Compares two rectangles with a specified precision (decimal places).
     * Converts rectangles to integers at the given precision and performs comparison.
     * Works with both standard rectangles and empty rectangles.
     *
     * @param a The first rectangle to compare.
     * @param b The second rectangle to compare.
     * @param decimals The number of decimal places for comparison precision (e.g., 2 = hundredths).
     * @return true if both rectangles are equal at the specified precision, false otherwise.
     */
    fun areRectsEqualAtPrecision(a: RectF, b: RectF, decimals: Int): Boolean {
        // Two empty rects are equal regardless of position. An empty rect and a non-empty one are
        // still compared by their values.
        if (a.isEmpty && b.isEmpty) {
            return true
        }

        val precisionMultiplier = 10.0.pow(decimals.toDouble()).toFloat()

        // Left, top, width and height are compared, not right and bottom. Truncation maps both
        // -0.005 and 0.005 to 0.
        fun toIntComponents(rect: RectF): List<Int> = listOf(
            (rect.left * precisionMultiplier).toInt(),
            (rect.top * precisionMultiplier).toInt(),
            (rect.width() * precisionMultiplier).toInt(),
            (rect.height() * precisionMultiplier).toInt()
        )

        return toIntComponents(a) == toIntComponents(b)
    }

    /**
     * Scales a rectangle by a given factor.
     * Multiplies each coordinate of the rectangle by the scale factor.
     *
     * @param rect The original rectangle to scale
     * @param scale The factor by which to scale the rectangle
     * @return A new RectF with scaled coordinates
     */
    fun scaleRect(rect: RectF, scale: Float): RectF {
        // Scales about the origin, not the rect's center, so the position scales too.
        return RectF(
            rect.left * scale,
            rect.top * scale,
            rect.right * scale,
            rect.bottom * scale
        )
    }
}
