/*
 * A kotlinx-serializable DTO that holds one notification setting entry.
 */
package com.aa.swipe.network.domains.notify.dto

import com.aa.swipe.network.domains.notify.model.DigestFrequency
import com.aa.swipe.network.domains.notify.model.DigestFrequencySerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key notificationSettingType fills settingType, and digestFrequency, which defaults to
 * null, is handled by DigestFrequencySerializer.
 */
@Serializable
data class BulkNotification(
    @SerialName("notificationSettingType") val settingType: String,
    val communicationType: String,
    val isEnabled: Boolean,
    @Serializable(with = DigestFrequencySerializer::class)
    val digestFrequency: DigestFrequency? = null,
)
