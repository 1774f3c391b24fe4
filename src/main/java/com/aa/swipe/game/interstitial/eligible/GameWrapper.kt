/*
 * Defines what each eligible game exposes: its id and name, a rule checker, display rules, a
 * mutable interstitial rule set, and a factory for a game's provider.
 */
package com.aa.swipe.game.interstitial.eligible

import com.aa.swipe.game.interstitial.providers.GenericGameProvider
import com.aa.swipe.game.interstitial.rules.GameInterstitialRuleSet
import com.aa.swipe.game.interstitial.rules.GenericGameDisplayRules
import com.aa.swipe.game.interstitial.rules.GenericGameRuleChecker
import com.aa.swipe.model.game.Game

interface GameWrapper {
    val gameRuleChecker: GenericGameRuleChecker
    val displayRules: GenericGameDisplayRules
    /**
     * It is a var so that getProvider can replace it for each game.
     */
    var interstitialRuleSet: GameInterstitialRuleSet
    val gameId: String
    val gameName: String

    fun getProvider(game: Game): GenericGameProvider
}
