/*
 * Serializable request body for one notification setting: an enabled flag plus an optional digest
 * frequency.
 */
package com.aa.swipe.network.domains.notify.dto

import com.aa.swipe.network.domains.notify.model.DigestFrequency
import com.aa.swipe.network.domains.notify.model.DigestFrequencySerializer
import kotlinx.serialization.Serializable

@Serializable
data class UpdateNotificationSettingDto(
    val isEnabled: Boolean,
    @Serializable(with = DigestFrequencySerializer::class)
    val digestFrequency: DigestFrequency?
) {
    companion object
}
