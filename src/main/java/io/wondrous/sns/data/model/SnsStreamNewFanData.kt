/*
 * A new fan of a stream: user id, optional name and photo, and location.
 */
package io.wondrous.sns.data.model

data class SnsStreamNewFanData(
        val networkUserId: String,
        val userName: String?,
        val photo: String?,
        val location: SnsLocation
)
