package app.messaging

/** The kinds of contextual content a message can carry (a reaction to a photo, a topic, ...). */
enum class ContextualType {
    PHOTO,
    TOPIC,
    CUSTOM,
    UNSUPPORTED,
}
