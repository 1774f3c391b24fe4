package app.messaging

import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Configuration for dismissible content.
 *
 * Supports two modes:
 * - [Default]: Pre-built dismissible content
 * - [Custom]: Custom composable
 */
sealed interface MessagingDismissibleContentConfiguration {
    /** Callback when content is dismissed */
    val onDismissed: (matchId: String) -> Unit

    /**
     * Default dismissible content with standard layout.
     *
     * @property title Main text
     * @property description Supporting text
     * @property leadingIcon Optional leading icon resource
     * @property leadingIconSize Size of the leading icon
     * @property dismissIcon Optional dismiss button icon resource
     * @property onDismissed Callback when dismissed
     */
    data class Default(
        val title: String,
        val description: String,
        val leadingIcon: Int?,
        val leadingIconSize: Dp,
        val dismissIcon: Int?,
        override val onDismissed: (matchId: String) -> Unit,
    ) : MessagingDismissibleContentConfiguration

    /**
     * Custom dismissible content with full control.
     *
     * @property onDismissed Callback when dismissed
     * @property content Composable that renders the custom content
     */
    data class Custom(
        override val onDismissed: (matchId: String) -> Unit,
        val content: @Composable (
            matchId: String,
            onDismiss: () -> Unit,
            onClick: () -> Unit,
            modifier: Modifier,
        ) -> Unit,
    ) : MessagingDismissibleContentConfiguration
}
