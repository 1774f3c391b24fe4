package app.tokens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import timber.log.Timber

/**
 * Design token for padding values used to maintain consistent spacing.
 *
 * @property padding the uniform padding value in dp, or [Dp.Unspecified] when the sides differ.
 * @property paddingValues the [PaddingValues] object for advanced padding application.
 */
class SpacingToken {
    /**
     * padding holds a value only with the single-value constructor. The other constructors store
     * Dp.Unspecified, which applySpacingSize passes to Modifier.size unchanged.
     */
    val padding: Dp
    val paddingValues: PaddingValues

    /**
     * Creates a [SpacingToken] that applies equal padding on all sides.
     *
     * @param all padding value in dp applied to start, top, end, and bottom.
     */
    constructor(all: Int) {
        padding = all.dp
        paddingValues = PaddingValues(all.dp)
    }

    /**
     * Creates a [SpacingToken] with symmetric padding.
     *
     * @param horizontal padding applied to start and end (left/right) in dp.
     * @param vertical padding applied to top and bottom in dp.
     */
    constructor(horizontal: Int, vertical: Int) {
        padding = Dp.Unspecified
        // SpacingToken(16, 8) pads 16dp at start and end, and 8dp at top and bottom.
        paddingValues = PaddingValues(horizontal = horizontal.dp, vertical = vertical.dp)
    }

    /**
     * Creates a [SpacingToken] with individual values for start, top, end, and bottom padding.
     *
     * @param start padding for the start edge in dp.
     * @param top padding for the top edge in dp.
     * @param end padding for the end edge in dp.
     * @param bottom padding for the bottom edge in dp.
     */
    constructor(start: Int, top: Int, end: Int, bottom: Int) {
        padding = Dp.Unspecified
        // Order is start, top, end, bottom. Start and end swap in right-to-left layouts.
        paddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
    }

    companion object {
        /**
         * Logs the usage and returns a spacing token with 0dp padding.
         */
        val Unspecified: SpacingToken
            get() {
                // Logs on every read and returns 0dp padding on all sides, with padding set to
                // 0dp.
                Timber.w("attempted usage of SpacingToken.Unspecified")
                return SpacingToken(0)
            }
    }
}
