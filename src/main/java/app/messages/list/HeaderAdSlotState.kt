package app.messages.list

import androidx.compose.ui.unit.Dp

/**
 * Content of the header ad slot, taken from a default toast configuration.
 */
data class HeaderAdSlotState(
    val title: String,
    val description: String,
    val leadingIcon: Int?,
    val leadingIconSize: Dp,
    val dismissIcon: Int?,
)
