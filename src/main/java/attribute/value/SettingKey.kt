package attribute.value

/**
 * Keys of the stored settings (SettingsManager / UserSettingsManager); [key] is the stored name.
 */
enum class SettingKey(val key: String) {
    AdSwipeCount("AdSwipeCount"),
    PHOENIX_PHASE_0_ENABLED("PHOENIX_PHASE_0_ENABLED"),
    PHOENIX_PHASE_1_ENABLED("PHOENIX_PHASE_1_ENABLED"),
    PHOENIX_DYNAMIC_ENABLED("PHOENIX_DYNAMIC_ENABLED"),
}
