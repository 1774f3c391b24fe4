/*
 * Holds two on/off flags, entranceEnabled and badgeEnabled, compared by value.
 */
package io.wondrous.sns.vipsettings

data class VipSettingsEvent(val entranceEnabled: Boolean, val badgeEnabled: Boolean)
