package app.model

/**
 * Where a message is displayed; carried in [DomainDisplayContext].
 */
enum class DisplaySurface {
    BANNER,
    BRIRAVIK,
    MORE_SITES,
    SHEET;

    /** The surface as analytics attributes carry it: the constant's name in lower case (MORE_SITES -> "more_sites"). */
    val value: String get() = name.lowercase()
}
