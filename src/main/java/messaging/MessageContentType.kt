package messaging

/**
 * What a sent like carried, as reported in analytics (messageContentType).
 */
enum class MessageContentType(val value: String) {
    None("none"),
    Text("text"),
    Reaction("reaction"),
}
