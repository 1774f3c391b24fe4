package cropping

import android.graphics.RectF
import android.util.SizeF
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Holds the fixed inputs of one cropping session. viewportRect and the minimum output size are
 * read by CroppingState; the minimum is compared against the crop size in image pixels.
 */
internal data class CroppingConfiguration(
    val viewportRect: RectF,
    val minimumAllowedOutputImageSize: SizeF,
    val viewBackgroundColor: Color,
    val presentationStyle: PresentationStyle,
    val viewportCornerRadius: Dp
) {
    companion object {
        /**
         * Creates a [CroppingConfiguration] with default settings and custom cropping area and corner radius
         *
         * @param viewportRect The rectangular area within the view where cropping can occur.
         * @param viewportCornerRadius The corner radius of the cropping viewport
         */
        fun create(
            viewportRect: RectF,
            minimumAllowedOutputImageSize: SizeF,
            viewBackgroundColor: Color,
            viewportCornerRadius: Dp
        ) =
            CroppingConfiguration(
                viewportRect = viewportRect,
                minimumAllowedOutputImageSize = minimumAllowedOutputImageSize,
                viewBackgroundColor = viewBackgroundColor,
                presentationStyle = PresentationStyle.IN_CONTEXT,
                viewportCornerRadius = viewportCornerRadius
            )
    }
}
