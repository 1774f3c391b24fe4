package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.account._enum.CommunicationType
import com.e2p.network._openapigen.account._enum.DigestFrequency
import com.e2p.network._openapigen.account._enum.NotificationSettingType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One setting of a bulk update: which notification, over which channel, on or off, and how often.
 */
@Serializable
data class UserNotificationSettingsBulkUpdatePostRequestItem @JvmOverloads constructor(
    @SerialName(value = "notificationSettingType") val notificationSettingType: NotificationSettingType?,
    @SerialName(value = "communicationType") val communicationType: CommunicationType,
    @SerialName(value = "isEnabled") val isEnabled: Boolean,
    @SerialName(value = "digestFrequency") @Serializable(with = DigestFrequency.Serializer::class) val digestFrequency: DigestFrequency? = null,
)
