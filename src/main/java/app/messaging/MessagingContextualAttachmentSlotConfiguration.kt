package app.messaging

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableMap

/**
 * Slot configuration for contextual attachments.
 *
 * @property content Composable that displays the attachment content.
 *   Receives the match ID, partner data, visibility, a dismiss callback and a modifier.
 */
data class MessagingContextualAttachmentSlotConfiguration(
    val content: @Composable (
        matchId: String,
        partnerData: ImmutableMap<String, String>,
        isVisible: Boolean,
        onDismiss: () -> Unit,
        modifier: Modifier,
    ) -> Unit,
)
