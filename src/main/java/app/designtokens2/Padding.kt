package app.designtokens2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import timber.log.Timber

/**
 * A spacing token in dp. [size] holds the value when all sides are equal (Dp.Unspecified
 * otherwise); [paddingValues] holds the four sides.
 */
class Padding {
    val size: Dp
    val paddingValues: PaddingValues

    constructor() : this(0)

    constructor(all: Int) {
        size = all.dp
        paddingValues = PaddingValues(all.dp)
    }

    constructor(start: Int, top: Int, end: Int, bottom: Int) {
        size = Dp.Unspecified
        paddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
    }

    companion object PaddingFactory {
        fun unspecified(): Padding {
            Timber.w("attempted usage of Padding.Unspecified")
            return Padding(0)
        }
    }
}
