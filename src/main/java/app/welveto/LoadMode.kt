package app.welveto

/** How the main screen was built, recorded on the launch and render traces as their path. */
enum class LoadMode(val value: String) {
    Compose("compose"),
    Legacy("legacy");

    companion object {
        fun from(useComposeNav: Boolean): LoadMode = if (useComposeNav) Compose else Legacy
    }
}
