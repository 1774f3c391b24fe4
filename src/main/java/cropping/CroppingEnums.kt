package cropping

/** How the cropping screen is shown: inside the viewport of the calling screen, or over the whole screen. */
internal enum class PresentationStyle {
    IN_CONTEXT,
    FULL_SCREEN,
}

/** What CroppingState.validate found: a usable crop, or a crop too small or too large for the image. */
internal enum class ValidationResult {
    VALID,
    TOO_SMALL,
    TOO_LARGE,
}

/** How an image is scaled into a container: wholly inside it (fit) or covering it (fill). */
internal enum class ContentType {
    ASPECT_FIT,
    ASPECT_FILL,
}
