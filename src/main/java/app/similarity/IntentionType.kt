package app.similarity

/**
 * The responses of the app-use intent attribute (ProfileAttributeId2.AppUseIntent). No file held it
 * and the tree holds no codes for it: these values are the project's own, posted by the settings
 * and create-user flows and read back by User's checks.
 */
enum class IntentionType(val value: Int) {
    Social(1),
    SocialAndDating(2),
}
