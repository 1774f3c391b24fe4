package app.tokens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import timber.log.Timber

/**
 * Design token representing a border stroke width.
 *
 * @property width the width of the border in density-independent pixels.
 */
class BorderWidthToken(width: Float) {
    /**
     * The Float is taken as dp, so BorderWidthToken(1.5f) gives 1.5dp.
     */
    val width: Dp = width.dp

    companion object {
        val Unspecified: BorderWidthToken
            get() {
                Timber.w("attempted usage of BorderWidthToken.Unspecified")
                // Logs on every read and returns a 0dp width.
                return BorderWidthToken(0f)
            }
    }
}
