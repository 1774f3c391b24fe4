/*
 * Bundles card width, maximum card width and image padding in Dp.
 */
package telmelix.welcome

import androidx.compose.ui.unit.Dp

data class CardDimensions(
    val cardWidth: Dp,
    val maxCardWidth: Dp,
    val imagePadding: Dp
)
