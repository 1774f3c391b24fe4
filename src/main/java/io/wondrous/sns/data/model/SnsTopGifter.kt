/*
 * Holds a gifter's identity, photo and location, plus the diamonds they gave in the stream.
 */
package io.wondrous.sns.data.model

data class SnsTopGifter(
        val networkUserId: String,
        val fullName: String?,
        val photo: ProfilePhoto,
        val diamondsInStream: Int,
        val location: SnsLocation
)
