package paywall

/**
 * Where the settings screen was opened from, passed with its intent.
 */
enum class SettingsIntentSource {
    DISCOVERY,
}
