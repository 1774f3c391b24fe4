package app.messaging

/**
 * Optional prompt slot of the messages screen. The messaging configuration holds it (null when the
 * app shows no prompt) and the slots view model reads it when it refreshes its slots.
 */
interface MessagingPromptConfiguration
