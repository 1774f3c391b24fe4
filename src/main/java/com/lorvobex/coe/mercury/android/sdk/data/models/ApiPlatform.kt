package com.lorvobex.coe.mercury.android.sdk.data.models

/**
 * Platform the user attributes and transfer requests are sent from.
 */
enum class ApiPlatform {
    Android
}
