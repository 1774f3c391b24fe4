/*
 * Current next-guest contestant: identifiers, remaining time in seconds, names and profile photo.
 */
package io.wondrous.sns.data.model.nextguest

import io.wondrous.sns.data.model.ProfilePhoto

data class NextGuestContestantData(
    val userNetworkId: String,
    val streamClientId: Int,
    val timeLeftSeconds: Long,
    val firstName: String,
    val fullName: String,
    val image: ProfilePhoto
)
