/*
 * Holds two photo strings, either of which may be null.
 */
package io.wondrous.sns.data.model

data class SnsNextDateAcceptedDateUsers(
    val broadcasterPhoto: String?,
    val participantPhoto: String?
)
