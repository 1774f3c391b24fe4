package app.discovery.suggestion

/** How a like is sent from the deck: a plain (contextual) like, or a like with a message. */
enum class FlowType {
    Like,
    Message,
}
