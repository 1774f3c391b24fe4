package app.messages2

/**
 * State of the message composer; isSending is true while a message is being sent.
 */
data class ComposerState(
    val isSending: Boolean,
)
