/*
 * Loads live-stream marquee items and turns item taps into navigation events for the view.
 * startLoading runs the live initializer, then the app config loader, then subscribes to an Rx
 * source of items. handleResponse puts the results into state, while errors and empty lists emit
 * RemoveLiveMarquee. dispatchAction logs the tap and checks on the IO context whether TOS is
 * allowed, which decides the screen to open. All effects go through emitSideEffect, and all
 * analytics events carry the shared analyticsMap. The single Rx subscription is kept in disposable
 * and is released on reload and on clear.
 */
package com.aa.swipe.tmg.ui.live.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.main.config.domain.AppConfigLoader
import com.aa.swipe.tmg.domain.FailedToRetrieveMarqueeException
import com.aa.swipe.tmg.domain.RetrieveMarqueeItems
import com.aa.swipe.tmg.domain.SnsLiveInitializer
import com.aa.swipe.tmg.repos.SnsConfigRepository
import com.aa.swipe.util.Constants

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.aa.swipe.analytics.domain.EventTrackingManager

import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsKeys

@HiltViewModel
@ExperimentalCoroutinesApi
@FlowPreview
class LiveMarqueeViewModel @Inject constructor(
    private val retrieveMarqueeItems: RetrieveMarqueeItems,
    private val snsConfigRepository: SnsConfigRepository,
    private val eventTrackingManager: EventTrackingManager,
    private val snsLiveInitializer: SnsLiveInitializer,
    @Named("SwipeAppConfigLoader") private val appConfigLoader: AppConfigLoader,
    private val scope: CoroutineScopeManager
) : ViewModel() {
    private val mState = MutableLiveData<LiveMarqueeState>()
    val state: LiveData<LiveMarqueeState> = mState

    private val mSideEffect = MutableLiveData<LiveMarqueeSideEffect>()
    val sideEffect: LiveData<LiveMarqueeSideEffect> = mSideEffect

    /**
     * Holds the current marquee subscription, and each startLoading call replaces it.
     */
    private var disposable: Disposable? = null

    /**
     * Holds the params sent with every logged event. The user id is read once, when the view model
     * is created. The screen id is added only by startLoading, so events logged before it have no
     * screen id.
     */
    private val analyticsMap: MutableMap<String, String> = mutableMapOf(
        AnalyticsKeys.USER_ID to Constants.prefsUserId
    )

    fun startLoading(pageSize: Int, offset: String, source: String) {
        analyticsMap[AnalyticsKeys.SCREEN_ID] = source
        viewModelScope.launch {
            // Drops any earlier subscription so that a repeat load does not deliver two result
            // streams.
            disposable?.dispose()
            // If initialization fails, the marquee is hidden and no items are fetched.
            var success = snsLiveInitializer.maybeInitialize()
            if (!success) {
                emitSideEffect(LiveMarqueeSideEffect.RemoveLiveMarquee)
                return@launch
            }
            appConfigLoader.load()
            val result = retrieveMarqueeItems.getMarqueeItems(pageSize, offset)
            disposable = result.subscribe(
                Consumer {
                    handleResponse(it)
                },
                Consumer {
                    // Only this exception type is logged as a load failure, but any error hides
                    // the marquee.
                    if (it is FailedToRetrieveMarqueeException) {
                        logEvent(AnalyticsEvent.LIVESTREAM_MARQUEE_FAILED_TO_LOAD)
                    }
                    emitSideEffect(LiveMarqueeSideEffect.RemoveLiveMarquee)
                }
            )
        }
    }

    /**
     * An empty result is logged and hides the marquee rather than showing an empty row. Otherwise
     * the state is replaced with the new list.
     */
    fun handleResponse(response: List<MarqueeItem>) {
        if (response.isEmpty()) {
            logEvent(AnalyticsEvent.LIVESTREAM_MARQUEE_EMPTY_RESULTS)
            emitSideEffect(LiveMarqueeSideEffect.RemoveLiveMarquee)
        } else {
            mState.value = LiveMarqueeState.ShowMarqueeData(response)
        }
    }

    fun dispatchAction(action: LiveMarqueeAction) {
        viewModelScope.launch {
            when (action) {
                is LiveMarqueeAction.ItemTapped -> {
                    logEvent(AnalyticsEvent.LIVESTREAM_MARQUEE_TAPPED)
                    // The TOS lookup runs on the IO context. If it is allowed, the stream opens.
                    // Otherwise the terms-of-service screen opens, and both cases carry the tapped
                    // item.
                    val getTOSAllowed = withContext(scope.ioContext) { snsConfigRepository.getTOSAllowed() }
                    if (getTOSAllowed) {
                        emitSideEffect(LiveMarqueeSideEffect.OpenLiveStream(action.item))
                    } else {
                        emitSideEffect(LiveMarqueeSideEffect.OpenLiveStreamTermsOfService(action.item))
                    }
                }
            }
        }
    }

    /**
     * Sets the effect and then Empty right away. Observers that are active now receive the effect,
     * while an observer that attaches later gets only Empty and does not rerun it. The LiveData
     * value setter must be called on the main thread.
     */
    fun emitSideEffect(sideEffect: LiveMarqueeSideEffect) {
        mSideEffect.value = sideEffect
        mSideEffect.value = LiveMarqueeSideEffect.Empty
    }

    /**
     * Builds an event with the shared analyticsMap as its params and hands it to the tracking
     * manager.
     */
    fun logEvent(eventType: AnalyticsEvent) {
        val xutAnalyticsEvent = AnalyticsEventBuilder()
            .setEvent(eventType)
            .setParams(analyticsMap)
            .build()
        eventTrackingManager.track(xutAnalyticsEvent)
    }

    /**
     * Ends the Rx subscription so that its callbacks cannot reach this cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
        disposable = null
    }
}
