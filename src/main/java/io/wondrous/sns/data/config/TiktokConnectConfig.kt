/*
 * Groups TikTok connect settings: the switch, optional license key, video count, and nested
 * interstitial and profile settings.
 */
package io.wondrous.sns.data.config

data class TiktokConnectConfig(
    val isEnabled: Boolean,
    val licenseKey: String?,
    val numVideos: Int,
    val interstitialConfig: TiktokConnectInterstitialConfig,
    val profileModuleConfig: TiktokConnectProfileModuleConfig
)
