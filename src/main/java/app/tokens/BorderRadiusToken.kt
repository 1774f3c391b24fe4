package app.tokens

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import timber.log.Timber

/**
 * Design token class for defining border radius values.
 *
 * This token encapsulates border radius as a [RoundedCornerShape],
 * providing both uniform and asymmetric corner rounding.
 *
 * @property radius the [RoundedCornerShape] used to apply rounded corners.
 */
class BorderRadiusToken {
    /**
     * Set once by either constructor. Values are dp, so BorderRadiusToken(8) rounds all four
     * corners by 8dp.
     */
    val radius: RoundedCornerShape

    /**
     * Creates a [BorderRadiusToken] with uniform rounded corners.
     *
     * @param all radius in dp applied to all four corners.
     */
    constructor(all: Int) {
        radius = RoundedCornerShape(all.dp)
    }

    /**
     * Creates a [BorderRadiusToken] with asymmetric corner rounding.
     *
     * @param topStart radius in dp for the top-start corner.
     * @param topEnd radius in dp for the top-end corner.
     * @param bottomStart radius in dp for the bottom-start corner.
     * @param bottomEnd radius in dp for the bottom-end corner.
     */
    constructor(
        topStart: Int,
        topEnd: Int,
        bottomStart: Int,
        bottomEnd: Int,
    ) {
        // Start and end corners follow layout direction and swap in right-to-left layouts.
        radius = RoundedCornerShape(
            topStart = topStart.dp,
            topEnd = topEnd.dp,
            bottomStart = bottomStart.dp,
            bottomEnd = bottomEnd.dp,
        )
    }

    companion object {
        /**
         * Logs the usage and returns a border radius token with zero corner radius.
         */
        val Unspecified: BorderRadiusToken
            get() {
                // This getter logs on every read and returns a new zero-radius token each time.
                Timber.w("attempted usage of BorderRadiusToken.Unspecified")
                return BorderRadiusToken(0)
            }
    }
}
