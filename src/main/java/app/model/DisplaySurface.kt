package app.model

/**
 * Where a message is displayed; carried in [DomainDisplayContext].
 */
enum class DisplaySurface {
    BANNER,
    BRIRAVIK,
    MORE_SITES,
    SHEET,
}
