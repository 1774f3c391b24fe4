/*
 * Lists the games the app recognizes, each with a name, an id, a rule checker, display rules and a
 * provider factory. getProvider builds a GameProvider for the passed game with an opt-in provider:
 * TRAGOS for both Tragos entries and VOTING_GAME for the two election entries. As a side effect it
 * overwrites the entry's mutable interstitialRuleSet with what the rule checker derives from the
 * game's metadata. Enum constants are single instances, so that rule set is shared and reflects
 * the last game given to getProvider. Callers should read it only after calling getProvider.
 * getEligibleGames returns the entries whose gameId is not empty.
 */
package com.aa.swipe.game.interstitial.eligible

import com.aa.swipe.game.interstitial.providers.GameOptInProviderImpl
import com.aa.swipe.game.interstitial.providers.GameProvider
import com.aa.swipe.game.interstitial.providers.GenericGameProvider
import com.aa.swipe.game.interstitial.rules.GameDisplayRules
import com.aa.swipe.game.interstitial.rules.GameInterstitialRuleSet
import com.aa.swipe.game.interstitial.rules.GameInterstitialType
import com.aa.swipe.game.interstitial.rules.GameRuleChecker
import com.aa.swipe.game.interstitial.rules.GenericGameDisplayRules
import com.aa.swipe.game.interstitial.rules.GenericGameRuleChecker
import com.aa.swipe.model.game.Game
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@ExperimentalCoroutinesApi
@FlowPreview
enum class EligibleGame : GameWrapper {

    TRAGOS {
        override val gameName = "Tragos"
        override val gameId = "C4B4C0CC-E524-455F-A330-9A040C160D22"
        // Uses a getter rather than a backing field, so each read returns GameRuleChecker.GENERAL.
        override val gameRuleChecker: GenericGameRuleChecker get() = GameRuleChecker.GENERAL
        override val displayRules: GenericGameDisplayRules get() = GameDisplayRules.TRAGOS
        // Starting value before any getProvider call, with NoInterstitial in both slots.
        override var interstitialRuleSet: GameInterstitialRuleSet =
            GameInterstitialRuleSet(GameInterstitialType.NoInterstitial, GameInterstitialType.NoInterstitial)

        override fun getProvider(game: Game): GenericGameProvider {
            val provider = GameProvider(this, game, GameOptInProviderImpl.TRAGOS)
            // Runs after the provider is built, so a caller that reads interstitialRuleSet after
            // getProvider returns gets the rules for this game.
            interstitialRuleSet = gameRuleChecker.getInterstitialType(game.gameMetaData)
            return provider
        }
    },
    /**
     * Same as TRAGOS except for the name and id, and shares the TRAGOS opt-in provider and display
     * rules.
     */
    TRAGOS_ESPICY{
        override val gameName = "Tragos eSpicy"
        override val gameId = "622ceda4-8127-40bf-96bb-d18271e526aa"
        override val gameRuleChecker: GenericGameRuleChecker get() = GameRuleChecker.GENERAL
        override val displayRules: GenericGameDisplayRules get() = GameDisplayRules.TRAGOS
        override var interstitialRuleSet: GameInterstitialRuleSet =
            GameInterstitialRuleSet(GameInterstitialType.NoInterstitial, GameInterstitialType.NoInterstitial)
        override fun getProvider(game: Game): GenericGameProvider {
            val provider = GameProvider(this, game, GameOptInProviderImpl.TRAGOS)
            interstitialRuleSet = gameRuleChecker.getInterstitialType(game.gameMetaData)
            return provider
        }
    },
    /**
     * Uses the VOTING_GAME opt-in provider and its own display rules.
     */
    VOTO_LATINO {
        override val gameName = "Voto Latino 2022"
        override val gameId = "fe57107b-742b-4932-834f-d8012363cb14"
        override val gameRuleChecker: GenericGameRuleChecker get() = GameRuleChecker.GENERAL
        override val displayRules: GenericGameDisplayRules get() = GameDisplayRules.VOTO_LATINO
        override var interstitialRuleSet: GameInterstitialRuleSet =
            GameInterstitialRuleSet(GameInterstitialType.NoInterstitial, GameInterstitialType.NoInterstitial)
        override fun getProvider(game: Game): GenericGameProvider {
            val provider = GameProvider(this, game, GameOptInProviderImpl.VOTING_GAME)
            interstitialRuleSet = gameRuleChecker.getInterstitialType(game.gameMetaData)
            return provider
        }
    },

    /**
     * Like VOTO_LATINO, it uses VOTING_GAME for opt-in but has its own display rules.
     */
    BLK_ELECTION_CENTER {
        override val gameName = "Election Center 2022"
        override val gameId = "2f62dbed-aaf8-4e61-ac0c-62f231a6777a"
        override val gameRuleChecker: GenericGameRuleChecker get() = GameRuleChecker.GENERAL
        override val displayRules: GenericGameDisplayRules get() = GameDisplayRules.BLK_ELECTION_CENTER
        override var interstitialRuleSet: GameInterstitialRuleSet =
            GameInterstitialRuleSet(GameInterstitialType.NoInterstitial, GameInterstitialType.NoInterstitial)

        override fun getProvider(game: Game): GenericGameProvider {
            val provider = GameProvider(this, game, GameOptInProviderImpl.VOTING_GAME)
            interstitialRuleSet = gameRuleChecker.getInterstitialType(game.gameMetaData)
            return provider
        }
    };

    companion object {

        /**
         * All four ids are non-empty, so this returns all four entries in declaration order.
         */
        fun getEligibleGames(): List<GameWrapper> = values().filter { it.gameId.isNotEmpty() }

    }
}
