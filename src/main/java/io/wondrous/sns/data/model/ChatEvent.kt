package io.wondrous.sns.data.model

/**
 * A live change to an object of a chat or broadcast (a message, a viewer, a gift ...): the object
 * as it now is (null when unknown) and what happened to it.
 */
data class ChatEvent<T>(
    val `object`: T?,
    val type: EventType,
) {
    enum class EventType { CREATE, ENTER, UPDATE, LEAVE, DELETE, UNKNOWN }
}
