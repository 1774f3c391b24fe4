package io.wondrous.sns.data.config

/**
 * Configuration for Vip experience
 */
data class VipConfig (
    val showProgressInSettings: Boolean = false,
    val showProgressInRechargeMenu: Boolean = false,
    val uiDisabled: Boolean = false,
    val showExpirationInBanner: Boolean = false,
    val showRegularBadgeText: Boolean = false,
    val supportEmailEnabled: Boolean = false,
    val supportEmail: String = "",
    val guestBoxDecorationEnabled: Boolean = false
)
