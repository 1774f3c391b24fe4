/*
 * Privacy options for a profile; a null showLocation means no value was given.
 */
package io.wondrous.sns.data.model

class ProfilePrivacySettings(
        val showLocation: Boolean? = null
)
