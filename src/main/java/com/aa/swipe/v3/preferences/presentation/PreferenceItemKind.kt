package com.aa.swipe.v3.preferences.presentation

/** How a preference row shows its value: a value text, a toggle, a single-select or a radio mark. */
enum class PreferenceItemKind {
    VALUE,
    TOGGLE,
    SINGLE_SELECT,
    RADIO
}
