package app.messaging

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.conversation.model.MessageStatus

/**
 * Configuration for the message status custom content slot
 */
data class MessagingMessageStatusSlotConfiguration(
    val content: @Composable (MessageStatus, (@Composable () -> Unit), Modifier) -> Unit
)
