package app.match

/** How the current user and a post's author have interacted, from the server's interaction value. */
enum class MatchStatus(val value: Int) {
    NO_INTERACTION(0),
    YOU_LIKED(1),
    THEY_LIKED(2),
    MATCHED(3);

    companion object {
        /** An unknown or missing value means no interaction. */
        fun fromValue(value: Int?): MatchStatus = entries.firstOrNull { it.value == value } ?: NO_INTERACTION
    }
}
