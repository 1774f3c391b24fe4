package com.e2p.network._openapigen.account._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @property token The device's push token.
 * @property appVersion The app version that registers it.
 */
@Serializable
data class UserPushNotificationTokenPostRequest @JvmOverloads constructor(
    @SerialName(value = "token") val token: String,
    @SerialName(value = "appVersion") val appVersion: String,
)
