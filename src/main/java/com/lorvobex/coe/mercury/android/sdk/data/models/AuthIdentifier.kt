package com.lorvobex.coe.mercury.android.sdk.data.models

import dt.g_2
import dt.i_2

/**
 * All three properties default to null, so an object that has none of these keys still decodes.
 */
@i_2(generateAdapter = true)
data class AuthIdentifier(
    @g_2(name = "auth_type") val authType: String? = null,
    @g_2(name = "value") val value: String? = null,
    @g_2(name = "is_verified") val isVerified: Boolean? = null,
)
