package app.messaging

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cu.d_2

/**
 * Slot configuration for contextual attachments.
 *
 * @property content Composable that displays the attachment content.
 *   Receives the match ID, partner data, visibility, a dismiss callback and a modifier.
 */
data class MessagingContextualAttachmentSlotConfiguration(
    val content: @Composable (
        matchId: String,
        partnerData: d_2<String, String>?,
        isVisible: Boolean,
        onDismiss: () -> Unit,
        modifier: Modifier,
    ) -> Unit,
)
