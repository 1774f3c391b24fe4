package app.messaging

import androidx.compose.runtime.Composable

/**
 * Optional slot for rendering a badge near the header title.
 *
 * @property content Slot content rendered near the header title row.
 */
data class MessagingHeaderTitleBadgeConfiguration(
    val content: @Composable () -> Unit,
)
