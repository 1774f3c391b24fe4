package com.aa.swipe.game.interstitial.providers

import android.content.Context
import android.content.Intent
import com.aa.swipe.game.interstitial.rules.GameInterstitialType
import com.aa.swipe.game.interstitial.view.GameInterstitialActivity
import com.aa.swipe.model.game.Game
import com.aa.swipe.voting.interstitial.view.VotingGameInterstitialActivity

/** The screen that asks the member to opt in to a game. */
enum class GameOptInProviderImpl {
    TRAGOS {
        override fun createIntent(context: Context, game: Game, interstitialType: GameInterstitialType): Intent =
            GameInterstitialActivity.createIntent(context, game.gameMetaData.id, interstitialType)
    },
    VOTING_GAME {
        // A null url makes the voting interstitial fetch the game itself.
        override fun createIntent(context: Context, game: Game, interstitialType: GameInterstitialType): Intent =
            VotingGameInterstitialActivity.createIntent(context, game.gameMetaData.id, null)
    };

    abstract fun createIntent(context: Context, game: Game, interstitialType: GameInterstitialType): Intent
}
