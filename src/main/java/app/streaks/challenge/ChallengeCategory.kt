package app.streaks.challenge

/**
 * Challenge categories; the value is the challenge id sent in the start and complete requests.
 */
enum class ChallengeCategory(val value: Int) {
    CURRENTLY_INTO(1);

    fun key(): Int = value
}
