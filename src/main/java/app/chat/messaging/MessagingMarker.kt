package app.chat.messaging

/**
 * Marker interface.
 */
interface MessagingMarker
