/*
 * Describes a date's user. Name, photo, age and gender are nullable, but location is required.
 */
package io.wondrous.sns.data.model

data class SnsDateUser(
    val networkUserId: String,
    val fullName: String?,
    val photo: String?,
    val age: Int?,
    val location: SnsLocation,
    val gender: Gender?
)
