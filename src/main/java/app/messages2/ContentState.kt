package app.messages2

/**
 * Which body the messages screen shows: the loading indicator, the empty state, or the list.
 */
enum class ContentState {
    Loading,
    Empty,
    Messages,
}
