package app.similarity

/**
 * Ids of the profile attributes that the code looks up by name. No file held it. 414 is the id the
 * callers post as the app-use intent profile setting (settings and create-user flows).
 */
enum class ProfileAttributeId2(val value: Int) {
    AppUseIntent(414),
}
