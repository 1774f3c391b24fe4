package app.tokens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import timber.log.Timber

/**
 * Design token class for representing sizing values.
 *
 * This token encapsulates a single size value in density-independent pixels (dp).
 *
 * @property size the size in dp for use in layout modifiers.
 */
class SizingToken(size: Int) {
    /**
     * The value is given in dp. applySizingToken uses it for both width and height, so
     * SizingToken(24) gives a 24dp square.
     */
    val size: Dp = size.dp

    companion object {
        /**
         * Logs the usage and returns a sizing token of 0dp.
         */
        val Unspecified: SizingToken
            get() {
                // Logs on every read and returns a 0dp token.
                Timber.w("attempted usage of SizingToken.Unspecified")
                return SizingToken(0)
            }
    }
}
