package app.streaks.challenge

/**
 * The kinds of streak challenge, with the id the streaks service knows each by (sent as challengeId).
 */
enum class ChallengeCategory(val value: Int) {
    CURRENTLY_INTO(1);

    fun key(): Int = value
}
