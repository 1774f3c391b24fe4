/*
 * Holds a viewer's network id, optional full name, photo and location.
 */
package io.wondrous.sns.data.model

data class SnsViewer(
        val networkUserId: String,
        val fullName: String?,
        val photo: ProfilePhoto,
        val location: SnsLocation
)
