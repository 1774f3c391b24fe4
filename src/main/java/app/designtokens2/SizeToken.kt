package app.designtokens2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class SizeToken {
    /**
     * The size value.
     */
    val value: Dp
    /**
     * The size is in dp; the value is not range-checked.
     */
    constructor(size: Int) {
        this.value = size.dp
    }

    companion object SizeTokenFactory
}
