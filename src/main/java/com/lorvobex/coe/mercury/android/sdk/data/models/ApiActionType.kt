package com.lorvobex.coe.mercury.android.sdk.data.models

/**
 * What a display does on click (on_click_action_type): open its URL or open another display.
 */
enum class ApiActionType {
    OpenUrl,
    OpenDisplay
}
