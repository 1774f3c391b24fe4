package chat.message

/**
 * Where a chat bubble is shown: on a received profile card (long variants) or in the SWLY grid
 * (short variants). No file held it; written from its callers.
 */
enum class BubbleOrigin {
    RECEIVED_CARD,
    SWLY_GRID,
}
