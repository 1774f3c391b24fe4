/*
 * Wraps optional privacy settings as a profile's private information.
 */
package io.wondrous.sns.data.model

data class ProfilePrivateInfo(val privacySettings: ProfilePrivacySettings? = null)
