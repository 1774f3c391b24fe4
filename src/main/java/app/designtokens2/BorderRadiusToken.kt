/*
 * Wraps one corner radius, in dp, as a RoundedCornerShape applied to all four corners.
 * unspecified() logs a Timber warning and falls back to a radius of 0, which gives square corners.
 */
package app.designtokens2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import timber.log.Timber

class BorderRadiusToken {
    /**
     * The corner radius.
     */
    val radius: RoundedCornerShape
    constructor(all: Int) {
        radius = RoundedCornerShape(all.dp)
    }

    companion object BorderRadiusTokenFactory {
        /**
         * A unspecified border radius.
         */
        fun unspecified(): BorderRadiusToken {
            Timber.w("attempted usage of BorderRadiusToken.Unspecified")
            return BorderRadiusToken(0)
        }
    }
}
