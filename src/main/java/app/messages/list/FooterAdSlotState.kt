package app.messages.list

import androidx.compose.ui.unit.Dp

/**
 * Content of the footer ad slot, taken from a default dismissible-content configuration.
 */
data class FooterAdSlotState(
    val title: String,
    val description: String,
    val leadingIcon: Int?,
    val leadingIconSize: Dp,
    val dismissIcon: Int?,
)
