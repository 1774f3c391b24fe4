package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// With kotlinx.serialization, optional is marked explicitly with '?'
@Serializable
data class SettingsPresentationGetResponse @JvmOverloads constructor(

    @SerialName(value = "userSettings")
    val userSettings: UserSettingsV2GetResponse? = null,

    @SerialName(value = "userNotificationSettings")
    val userNotificationSettings: UserNotificationSettingsGetResponse? = null

)
