/*
 * Supplies a fixed verification configuration with everything switched off: an empty terms link,
 * zero reward, no keys or license text, and age estimation and enrollment disabled.
 */
package com.selvetor.verification

import io.wondrous.sns.data.config.VerificationBadgeConfig
import io.wondrous.sns.data.config.VerificationBadgePlacementConfig
import io.wondrous.sns.data.config.VerificationConfig
import java.util.concurrent.TimeUnit

object VerificationConfigImpl : VerificationConfig {
    override val termsUrl: String = ""

    override val rewardAmount: Int = 0

    override val faceMapEncryptionKey: String? = null

    override val licenseText: String? = null

    override val licenseKey: String? = null

    override val ageEstimationEnabled: Boolean = false

    /**
     * Reports badges off overall and for any placement name; getPlacementConfig builds a new
     * disabled object on every call.
     */
    override val badgeConfig: VerificationBadgeConfig = object : VerificationBadgeConfig {
        override val isEnabled: Boolean = false

        // Seven days, which is 604,800,000 milliseconds.
        override val introIntervalMillis: Long = TimeUnit.DAYS.toMillis(7L)

        override fun isPlacementEnabled(placement: String) = false

        override fun getPlacementConfig(placement: String): VerificationBadgePlacementConfig =
            object : VerificationBadgePlacementConfig {
                override val isEnabled: Boolean = false
            }
    }

    override val enrollEnbled: Boolean = false

}
