/*
 * Pairs a fetched game with its wrapper's rules, gating on interstitial type and swipe count, then
 * launches the opt-in screen chosen by optInProvider.
 */
package com.aa.swipe.game.interstitial.providers

import androidx.appcompat.app.AppCompatActivity
import com.aa.swipe.game.interstitial.eligible.GameWrapper
import com.aa.swipe.game.interstitial.rules.GameInterstitialType
import com.aa.swipe.model.game.Game

class GameProvider(
    override val gameWrapper: GameWrapper,
    override val game: Game,
    private val optInProvider: GameOptInProviderImpl
) : GenericGameProvider {

    /**
     * Both parts must hold: if the display rules allow every 10th swipe, swipe 20 passes and 25
     * fails.
     */
    override fun canShowGameInterstitial(swipeCount: Long): Boolean =
        gameWrapper.interstitialRuleSet.interstitialType != GameInterstitialType.NoInterstitial &&
            gameWrapper.displayRules.canShowAtSwipe(swipeCount)

    override fun maybeShowGameInterstitial(activity: AppCompatActivity?): Boolean {
        val type = gameWrapper.interstitialRuleSet.interstitialType
        // Swipe count is not rechecked here; a null activity or NoInterstitial returns false.
        if (activity == null || type == GameInterstitialType.NoInterstitial) return false
        activity.startActivity(optInProvider.createIntent(activity, game, type))
        return true
    }
}
