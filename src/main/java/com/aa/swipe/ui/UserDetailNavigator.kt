/*
 * Navigation callbacks from a user card: to user detail with activity options and a photo
 * position, to sticker details, or to the voting game.
 */
package com.aa.swipe.ui

import androidx.core.app.ActivityOptionsCompat

interface UserDetailNavigator {
    fun navigateToUserDetail(activityOptions: ActivityOptionsCompat, photoPosition: Int)

    fun navigateToStickerDetails()

    fun navigateToVotingGame()
}
