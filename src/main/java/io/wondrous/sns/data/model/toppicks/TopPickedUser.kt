/*
 * Wraps user details with a matched-answer count and viewed and liked flags, and copies three
 * detail fields into its own properties.
 */
package io.wondrous.sns.data.model.toppicks

import io.wondrous.sns.data.model.SnsUserDetails

data class TopPickedUser(
        val userDetails: SnsUserDetails,
        val matchedAnswers: Int,
        val hasBeenViewed: Boolean = false,
        val hasHadAnswerLiked: Boolean = false
)
{
    /**
     * These body properties are read once at construction and are left out of the generated
     * equals, hashCode and copy.
     */
    val networkUserId = userDetails.networkUserId
    val tmgUserId: String = userDetails.tmgUserId
    val profilePicSquare = userDetails.profilePicSquare
}
