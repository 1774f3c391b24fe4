package com.aa.swipe.game.interstitial.providers

import androidx.appcompat.app.AppCompatActivity
import com.aa.swipe.game.interstitial.eligible.GameWrapper
import com.aa.swipe.model.game.Game

/** One fetched game together with the rules that decide when its interstitial shows. */
interface GenericGameProvider {
    val gameWrapper: GameWrapper
    val game: Game

    fun canShowGameInterstitial(swipeCount: Long): Boolean

    /** Starts the game's interstitial; true when one was started. */
    fun maybeShowGameInterstitial(activity: AppCompatActivity?): Boolean
}
