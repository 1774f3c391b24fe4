package io.wondrous.sns.data.contests

/** Colour theme of a contest's favourite button. */
enum class SnsFavoriteTheme {
    LIGHT,
    DARK
}
