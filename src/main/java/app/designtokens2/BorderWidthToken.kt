/*
 * Holds a border width, turning the given float into dp. unspecified() logs a Timber warning and
 * returns a width of 0f instead of failing.
 */
package app.designtokens2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import timber.log.Timber

class BorderWidthToken {
    /**
     * The border width.
     */
    val value: Dp
    constructor(width: Float) {
        this.value = width.dp
    }

    companion object BorderWidthTokenFactory {
        /**
         * A unspecified border width.
         */
        fun unspecified(): BorderWidthToken {
            Timber.w("attempted usage of BorderWidthToken.Unspecified")
            return BorderWidthToken(0f)
        }
    }
}
