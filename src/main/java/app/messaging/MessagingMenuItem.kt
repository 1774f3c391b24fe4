package app.messaging

/**
 * A menu item in the messaging screen.
 *
 * @property labelResId String resource ID for the menu item label.
 * @property leadingIcon Optional drawable resource ID for the leading icon.
 * @property onClick Callback invoked when the menu item is clicked.
 */
data class MessagingMenuItem(
    val labelResId: Int,
    val leadingIcon: Int? = null,
    val onClick: () -> Unit,
)
