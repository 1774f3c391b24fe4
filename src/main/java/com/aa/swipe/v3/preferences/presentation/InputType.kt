package com.aa.swipe.v3.preferences.presentation

/**
 * The input a preference edit sheet shows, chosen by PreferenceSettingsMapper from the setting's
 * input type; PreferenceEditScreen draws one control per value. No file held it; written from its
 * callers.
 */
enum class InputType {
    None,
    RowSelector,
    ChipSelector,
    SingleSlider,
    RangeSlider,
    CoreValues,
}
