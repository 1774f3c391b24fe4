/*
 * Fetches the game list from the repository, keeps only games that match an entry in the
 * eligible-game list, and turns each match into a provider. The first provider is published both
 * as the account CTA and as the current eligible game. Swipe counts are then collected to decide
 * when a provider's interstitial may show. Control runs initGamePresentationState, then
 * handleFetchAllGames, then observeEligibleGame, then handleSwipe. The provider list is shared
 * between coroutines through synchronized helpers, and the scope can be swapped for a new
 * Default-dispatcher scope once the original has been cancelled.
 */
package com.aa.swipe.game.interstitial.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.aa.swipe.account.model.GameCTACommand
import com.aa.swipe.account.model.GameCTAState
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.core.configuration.featureflag.AppFeatureFlag
import com.aa.swipe.game.GameRepo
import com.aa.swipe.game.interstitial.eligible.EligibleGame
import com.aa.swipe.game.interstitial.providers.GenericGameProvider
import com.aa.swipe.lifecycle.DefaultMutableLiveData
import com.aa.swipe.model.game.GameMetaData
import com.aa.swipe.retrofit.RetrofitResult
import com.aa.swipe.util.addSynchronized
import com.aa.swipe.util.clearSynchronized
import com.aa.swipe.util.firstMatchingSynchronized
import com.aa.swipe.util.firstOrNullSynchronized
import com.aa.swipe.util.setValueOnMain

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import com.aa.swipe.analytics.domain.EventTrackingManager
import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import logging.Logger

@HiltViewModel
class GamePresentationViewModel @Inject constructor(
    private val repo: GameRepo,
    private val eventTrackingManager: EventTrackingManager,
    private val swipeCountManager: SwipeCountManager
) : ViewModel() {
    companion object {
        /**
         * Starting lastSwipeCount at -1 means the first count received always differs from it; a
         * first count of 0 gives a step of 1 and is accepted, while a first count of 5 gives a
         * step of 6 and is ignored while tracking.
         */
        private const val DEFAULT_SELECTION = -1L
    }

    var rootViewActive: Boolean = false // Flag that lets us know we should listen for swipecounts
    private val mEligibleGame = DefaultMutableLiveData<RetrofitResult<GenericGameProvider>>(RetrofitResult.loading())
    val eligibleGame: LiveData<RetrofitResult<GenericGameProvider>> = mEligibleGame
    /**
     * Providers are kept in the order the fetched metadata listed them, and the first one is the
     * one offered as the CTA.
     */
    private val eligibleGames = mutableListOf<GenericGameProvider>()

    private val mAccountGameCTAState = DefaultMutableLiveData<GameCTAState>(GameCTAState.Hidden())
    val accountGameState: LiveData<GameCTAState> = mAccountGameCTAState

    private val mAccountGameCommand = DefaultMutableLiveData<GameCTACommand>(GameCTACommand.Default())
    val accountGameCommand: LiveData<GameCTACommand> = mAccountGameCommand

    /**
     * Starts as viewModelScope; initGamePresentationState replaces it when it is no longer active,
     * for example after onCleared cancelled it.
     */
    private var scope = viewModelScope
    private var lastSwipeCount = DEFAULT_SELECTION
    /**
     * When false, handleSwipe accepts every changed count however large the jump.
     */
    private var trackSwipeCounts = true

    /**
     * Acts only when the provider's game name matches the current provider's, so a stale provider
     * cannot reset the count. It republishes the provider as a remote success, replacing the local
     * success that handleSwipe set.
     */
    fun acknowledgeProviderLaunch(provider: GenericGameProvider) {
        val value = eligibleGame.value
        if (value?.data?.gameWrapper?.gameName == provider.game.gameMetaData.name) { // Ensure this is current provider
            swipeCountManager.resetGameSwipeCount() // Reset cached count
            scope.launch {
                mEligibleGame.setValueOnMain(RetrofitResult.successRemote(provider)) // Reset provider state bc game is launched
            }
        }
    }

    suspend fun observeEligibleGame() {
        val provider: GenericGameProvider? = eligibleGames.firstOrNullSynchronized()
        if (provider != null) {
            mAccountGameCTAState.setValueOnMain(GameCTAState.Available(provider.game)) // Set CTA state
            // When the same game is still first after a refetch, the state is restored and the
            // method returns, so no second swipe-count collection starts here.
            if (provider.gameWrapper.gameName == eligibleGame.value?.data?.gameWrapper?.gameName) { // Ignore if provider has not changed
                mEligibleGame.setValueOnMain(RetrofitResult.successRemote(provider)) // Restore provider state after refetch
                return
            }

            mEligibleGame.setValueOnMain(RetrofitResult.successRemote(provider)) // set provider
            // Counts arriving while rootViewActive is false are dropped, and lastSwipeCount is not
            // updated for them.
            swipeCountManager.gameSwipeCount.collect {
                coroutineContext.ensureActive() // Stop collecting if the coroutine is no longer active
                if (rootViewActive) {
                    handleSwipe(it.toLong()) // Handle swipe count change
                }
            }
        } else {
            showNoGamesError() // Show no games error
        }
    }

    fun updateTrackSwipeCounts(trackSwipes: Boolean = true) {
        this.trackSwipeCounts = trackSwipes
        // Changing the tracking mode triggers a full refetch of games.
        initGamePresentationState()
    }

    fun startAvailableGame() {
        val state = mAccountGameCTAState.value

        if (state is GameCTAState.Available) {
            val params: MutableMap<String, String> = hashMapOf()
            params["gameId"] = state.game.gameMetaData.id

            eventTrackingManager.track(
                AnalyticsEventBuilder()
                    .setEvent(AnalyticsEvent.GAME_ENTRY_POINT_STARTED)
                    .setParams(params)
                    .build()
            )

            // Setting Default immediately after GoToGameCommand keeps the stored command from
            // staying on navigation, so it acts as a one-shot event.
            mAccountGameCommand.setValueOnMain(GameCTACommand.GoToGameCommand(state.game))
            mAccountGameCommand.setValueOnMain(GameCTACommand.Default())
        }
    }

    suspend fun handleFetchAllGames(result: RetrofitResult<List<GameMetaData>>) {
        // Clearing first means a failed fetch leaves no providers from the previous result.
        eligibleGames.clearSynchronized()
        when (result.status) {
            RetrofitResult.Status.SUCCESS_REMOTE -> {
                result.data?.forEach { metaData ->
                    try {
                        // The name must match exactly, but the id is compared ignoring case;
                        // metadata with no match is skipped.
                        val providerType = EligibleGame.getEligibleGames().firstOrNull {
                            it.gameName == metaData.name && it.gameId.equals(metaData.id, ignoreCase = true)
                        } ?: return@forEach

                        val fetchGameResult = repo.fetchGame(providerType.gameId)
                        val validGame = fetchGameResult.data ?: return@forEach
                        eligibleGames.addSynchronized(providerType.getProvider(validGame))
                    } catch (t: Throwable) {
                        Logger.tag("GamePresentationVM").error(t)
                    }
                }
                // Called even if no provider was added, in which case observeEligibleGame shows
                // the no-games error.
                observeEligibleGame()
            }

            else -> {
                showNoGamesError()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the active scope; initGamePresentationState later creates a new one if it is
        // needed again.
        scope.cancel()
    }

    fun handleSwipe(swipeCount: Long) {
        if (swipeCount != lastSwipeCount) {
            when {
                // While tracking, only steps of at most one are accepted, and any drop such as a
                // reset to zero also passes. With lastSwipeCount 3, a count of 4 is handled, but a
                // jump to 7 is ignored and only moves lastSwipeCount to 7.
                !trackSwipeCounts || swipeCount - lastSwipeCount <= 1 -> {
                    lastSwipeCount = swipeCount
                    // A count of zero, such as after resetGameSwipeCount, is only recorded and
                    // never triggers an interstitial.
                    if (swipeCount == 0L) return

                    scope.launch {
                        // Picks the first provider whose canShowGameInterstitial accepts this
                        // count. A local success marks an interstitial trigger, as distinct from
                        // the remote success set by a fetch.
                        val provider = eligibleGames.firstMatchingSynchronized { it.canShowGameInterstitial(swipeCount) }
                        provider?.let { mEligibleGame.setValueOnMain(RetrofitResult.successLocal(it)) }
                    }
                }
                else -> lastSwipeCount = swipeCount
            }
        }
    }

    fun initGamePresentationState() {
        if (AppFeatureFlag.GamesEnabled.enabled) {
            if (!scope.isActive) scope = CoroutineScope(Dispatchers.Default)
            scope.launch {
                // Loading keeps the previous provider as data, so the name comparison in
                // observeEligibleGame can recognise an unchanged game after the refetch.
                mEligibleGame.setValueOnMain(RetrofitResult.loading(eligibleGame.value?.data))
                try {
                    val gamesResult = repo.fetchGames()
                    handleFetchAllGames(gamesResult)
                } catch (t: Throwable) {
                    Logger.tag("GameIntVM: Fetch Games").error(t)
                    // Covers exceptions from fetchGames and from handleFetchAllGames, including
                    // the suspended swipe collection.
                    mEligibleGame.setValueOnMain(RetrofitResult.error("Failure Fetching Games"))
                }
            }
        } else {
            // With games disabled only the CTA is hidden; the eligible-game value is left as it
            // is.
            mAccountGameCTAState.setValueOnMain(GameCTAState.Hidden())
        }
    }

    fun showNoGamesError() {
        mAccountGameCTAState.setValueOnMain(GameCTAState.Hidden())
        mEligibleGame.setValueOnMain(RetrofitResult.error("No Games Returned"))
    }
}
