package memberrow

import androidx.compose.ui.unit.Dp

/**
 * One member card: [width] is the card's share of its row, [imageUrl] the member's photo (null
 * leaves the card's background), [kicker] an optional line above [name], [onClick] the card's tap.
 */
data class MemberRowData(
    val width: Dp,
    val imageUrl: String?,
    val kicker: String?,
    val name: String,
    val onClick: () -> Unit,
)
