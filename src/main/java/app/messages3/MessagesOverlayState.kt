/*
 * Snapshot of the moderation overlay, published through MessageModerator.state.
 */
package app.messages3

data class MessagesOverlayState(
    val showModerationIntercept: Boolean = false,
    val pendingModeratedMessage: String? = null,
    val focusInputTrigger: Int = 0,
    val flaggedTerms: List<String> = emptyList(),
)
