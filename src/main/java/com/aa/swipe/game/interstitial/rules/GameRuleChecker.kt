package com.aa.swipe.game.interstitial.rules

import com.aa.swipe.model.game.GameMetaData
import com.aa.swipe.model.game.GameParticipationStatus
import java.util.Date

enum class GameRuleChecker : GenericGameRuleChecker {
    /**
     * No choice yet: intro, then a reminder after a snooze. Snoozed: a reminder once the snooze has
     * run out. Opted in: new content when the game has a new set. Opted out: nothing.
     */
    GENERAL {
        override fun getInterstitialType(metaData: GameMetaData): GameInterstitialRuleSet {
            val snoozeOver = metaData.snoozeUntilDateTime?.before(Date()) ?: true
            return when (metaData.status) {
                GameParticipationStatus.NoUserSelection ->
                    GameInterstitialRuleSet(GameInterstitialType.IntroInterstitial, GameInterstitialType.ReminderInterstitial)
                GameParticipationStatus.Snooze -> GameInterstitialRuleSet(
                    if (snoozeOver) GameInterstitialType.ReminderInterstitial else GameInterstitialType.NoInterstitial,
                    GameInterstitialType.ReminderInterstitial
                )
                GameParticipationStatus.OptIn -> GameInterstitialRuleSet(
                    if (metaData.isNewSet) GameInterstitialType.NewContentInterstitial else GameInterstitialType.NoInterstitial,
                    GameInterstitialType.NoInterstitial
                )
                GameParticipationStatus.OptOut ->
                    GameInterstitialRuleSet(GameInterstitialType.NoInterstitial, GameInterstitialType.NoInterstitial)
            }
        }
    }
}
