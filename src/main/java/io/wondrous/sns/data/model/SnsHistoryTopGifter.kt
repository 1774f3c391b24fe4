/*
 * Pairs a top gifter's network user id with their profile photo.
 */
package io.wondrous.sns.data.model

data class SnsHistoryTopGifter(
    val networkUserId: String,
    val photo: ProfilePhoto
)
