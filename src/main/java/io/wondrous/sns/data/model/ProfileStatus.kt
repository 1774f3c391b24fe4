package io.wondrous.sns.data.model

/** A profile's explicit presence status; when present it decides Profile.online. */
data class ProfileStatus(val isOnline: Boolean)
