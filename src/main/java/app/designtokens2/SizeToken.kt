package app.designtokens2

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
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

/**
 * Sizes the element to the token's value in both dimensions.
 */
fun Modifier.size(token: SizeToken): Modifier = size(token.value)
