package com.aa.swipe.game.interstitial.rules

import com.aa.swipe.model.game.GameMetaData

/** Works out from a game's metadata which interstitials the game may show. */
interface GenericGameRuleChecker {
    fun getInterstitialType(metaData: GameMetaData): GameInterstitialRuleSet
}
