/*
 * Carries out the Tragos opt-out dialog's two choices with a single SnoozeGame call, using the
 * game's metadata id and deck id and an origin tagged as game or opt-out.
 */
package com.aa.swipe.game.dialog.optout.viewmodel

import com.aa.swipe.game.questions.interactor.SnoozeGame
import com.aa.swipe.model.EventOrigin
import com.aa.swipe.model.game.Game
import com.aa.swipe.model.game.GameParticipationAction
import com.aa.swipe.model.game.KnownGameRules
import com.aa.swipe.model.game.getRuleValue
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin

class TragosOptOutDialogViewModel(
    private val snoozeGame: SnoozeGame,
    private val game: Game
) : GameOptOutDialogViewModel() {

    /**
     * Built once on first use, then shared by both snooze and optOut.
     */
    val eventOrigin: EventOrigin by lazy {
        EventOrigin(SourceOrigin.GAME.value, SourceEvent.GAME_OPT_OUT.value)
    }

    /**
     * Passes the Snooze action and the game metadata's LongSnoozeSeconds rule value.
     */
    override fun snooze() {
        snoozeGame.snooze(
            eventOrigin,
            game.gameMetaData.id,
            game.deck.id,
            GameParticipationAction.Snooze,
            game.gameMetaData.getRuleValue(KnownGameRules.LongSnoozeSeconds)
        )
    }

    /**
     * Makes the same call as snooze, but with the OptOut action and null in place of the rule
     * value.
     */
    override fun optOut() {
        snoozeGame.snooze(
            eventOrigin,
            game.gameMetaData.id,
            game.deck.id,
            GameParticipationAction.OptOut,
            null
        )
    }
}
