package io.wondrous.sns.nextdate.streamer

/**
 * The next date gender filter. The name is what the filter preference stores; it is lowercased
 * when sent with the game.
 */
enum class Gender {
    MALE,
    FEMALE,
    BOTH
}
