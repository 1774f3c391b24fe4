/*
 * Holds a popular-likes summary as a state flow and sends one-shot view commands through a shared
 * flow. setPopularLikes publishes the count and the user list, logs a screen view and stores the
 * start of today in preferences. The dismiss and tap handlers first send an analytics event, then
 * emit a command. Every analytics event carries the same parameter map, keyed "screenId" with TAG
 * as its value.
 */
package com.aa.swipe.swly.popularlikes.viewmodel

import analytics.events.AnalyticsEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.network.domains.interactions.model.PopularUsers
import com.elvodex.network.id.SessionStore
import com.elvodex.util.AnalyticsTracker
import com.aa.swipe.util.AppPreferences
import com.elvodex.util.ClickDebouncer
import analytics.AnalyticsEventBuilder
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.topusers.ViewState
import app.topusers.TopLikesSummary

class PopularLikesViewModel(
    private val prefs: AppPreferences,
    private val eventTrackingManager: EventTrackingManager,
    private val userIdProvider: SessionStore,
) : ViewModel() {
    /**
     * No replay is configured, so a command reaches only collectors that are active when it is
     * emitted; a command sent before the view starts collecting is dropped.
     */
    private val _command =
        MutableSharedFlow<ViewState>()
    val command: SharedFlow<ViewState> = _command.asSharedFlow()

    /**
     * Starting from EmptySummary gives collectors a value before setPopularLikes runs; being a
     * StateFlow, only the latest summary is kept.
     */
    private val _state =
        MutableStateFlow<TopLikesSummary>(
            TopLikesSummary.EmptySummary(),
        )
    val state: StateFlow<TopLikesSummary> = _state.asStateFlow()

    private val analyticsMap: Map<String, String> =
        mutableMapOf(
            "screenId" to TAG,
        )

    fun setPopularLikes(popularLikes: PopularUsers) {
        // The state update runs in a launched coroutine, so the screen view and the date save
        // below may happen before collectors see the new summary.
        emitPopularLikes(popularLikes.countSinceLastViewedDate, popularLikes.items)
        AnalyticsTracker.trackScreenView(userIdProvider.getUserId(), TAG)
        saveLastShownDate()
    }

    fun onDismissClicked() {
        // When the debouncer refuses the click, neither the event nor the command is sent.
        if (!ClickDebouncer.isClickAllowed(TAG)) return
        trackEvent(AnalyticsEvent.POPULAR_LIKES_DISMISSED)
        viewModelScope.launch { _command.emit(ViewState.Loading) }
    }

    fun saveLastShownDate() {
        // Stores local midnight rather than the current moment, so every call on the same day
        // stores the same value.
        prefs.setPopularLikesTimestamp(getTodayStartMillis())
    }

    fun onTapped() {
        trackEvent(AnalyticsEvent.POPULAR_LIKES_TAPPED)
        viewModelScope.launch { _command.emit(ViewState.Idle) }
    }

    /**
     * Zeroes the time fields in the default time zone: at 15:42:10.123 local time the result is
     * the epoch millis of 00:00:00.000 on that date.
     */
    fun getTodayStartMillis(): Long {
        return Calendar.getInstance().apply {
            timeInMillis = Date().time
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }

    private fun trackEvent(eventType: AnalyticsEvent) {
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setName(eventType.name)
                .setParams(analyticsMap)
                .build(),
        )
    }

    fun emitPopularLikes(
        countSinceLastViewedDate: Int,
        topLikes: List<PopularUsers.PopularUsersItem>?,
    ) {
        viewModelScope.launch {
            _state.emit(
                TopLikesSummary.PopulatedSummary(
                    countSinceLastViewedDate = countSinceLastViewedDate,
                    topLikes = topLikes.orEmpty(),
                ),
            )
        }
    }

    companion object {
        /**
         * TAG also serves as the analytics screen id and the debounce key.
         */
        const val TAG = "PopularLikesFragment"
    }
}
