package app.match

/**
 * How the signed-in member and a post's author stand to each other. The feed reads it from the
 * author's interaction type; an unknown or missing value counts as no interaction.
 */
enum class MatchStatus(val value: String) {
    NO_INTERACTION("NoInteraction"),
    YOU_LIKED("YouLiked"),
    THEY_LIKED("TheyLiked"),
    MATCHED("Matched");

    companion object {
        fun fromValue(value: String?): MatchStatus =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) || it.name.equals(value, ignoreCase = true) }
                ?: NO_INTERACTION
    }
}
