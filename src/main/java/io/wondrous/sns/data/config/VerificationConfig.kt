/*
 * Groups verification settings: terms link, optional license and key strings, enrollment, reward,
 * age estimation and badge config.
 */
package io.wondrous.sns.data.config

interface VerificationConfig {

    val termsUrl: String
    val licenseKey: String?
    val licenseText: String?
    val faceMapEncryptionKey: String?
    val enrollEnbled: Boolean
    val rewardAmount: Int
    val ageEstimationEnabled: Boolean
    val badgeConfig: VerificationBadgeConfig
}
