package attribute.value

/**
 * Keys of the stored settings (SettingsManager / UserSettingsManager); [key] is the stored name.
 */
enum class SettingKey(val key: String) {
    AdSwipeCount("AdSwipeCount"),
}
