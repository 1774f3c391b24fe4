/*
 * Declares the click callbacks an implementer must handle. Most take the clicked View, boost and
 * super-like also take a flag, and gameClicked takes a GameWrapper.
 */
package com.aa.swipe.account

import android.view.View

import com.aa.swipe.game.interstitial.eligible.GameWrapper

interface AccountInteractor {
    fun previewClicked(view: View)
    fun settingsClicked(view: View)
    fun editClicked(view: View)
    fun boostClicked(view: View, userVisible: Boolean)
    fun superLikeClicked(view: View, userVisible: Boolean)
    fun whatsSuperLikeClicked(view: View)
    fun stickersClicked()
    fun premiumClicked()
    fun eliteClicked()
    fun gameClicked(game: GameWrapper)
}
