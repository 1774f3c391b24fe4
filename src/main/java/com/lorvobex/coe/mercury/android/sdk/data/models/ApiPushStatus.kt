package com.lorvobex.coe.mercury.android.sdk.data.models

/**
 * Whether the user has push notifications enabled (push_notification_status).
 */
enum class ApiPushStatus {
    Enabled,
    Disabled
}
