package com.lorvobex.coe.mercury.android.sdk.data.models

/**
 * Category of a message (message_type): ads, research, notices and child messages of a parent display.
 */
enum class ApiCategory {
    Ad,
    Research,
    Notice,
    Child
}
