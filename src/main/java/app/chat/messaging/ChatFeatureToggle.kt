package app.chat.messaging

/** **Chat feature toggle** — feature toggle για το chat. */
interface ChatFeatureToggle {

    /**
     * Whether the chat feature is on for code that checks it.
     */
    val isEnabled: Boolean
}
