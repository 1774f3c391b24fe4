package app.photogrid

/**
 * How a photo grid tile is framed: the classic frame with a blurred close button, or the outlined
 * frame with a ring close button.
 */
enum class FrameStyle {
    CLASSIC,
    OUTLINED,
}
