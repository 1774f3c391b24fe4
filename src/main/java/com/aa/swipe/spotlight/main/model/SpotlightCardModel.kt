/*
 * A spotlight card is either empty or one user with days until expiration.
 */
package com.aa.swipe.spotlight.main.model

import com.aa.swipe.model.User

sealed class SpotlightCardModel {
    object Empty : SpotlightCardModel()
    data class ProfileCardModel(val user: User, val daysUntilExpiration: Int) : SpotlightCardModel()
}
