/*
 * Decides what the discovery screen should do after a filter pill is tapped, and sends analytics
 * events along the way. handleFilterPillTap logs the tap and then takes one of two paths.
 * Multi-choice filters go to showFilterDrawer. Other filters go through an availability check.
 * showFilterDrawer opens the drawer for free filters and for paid filters the user is entitled to;
 * otherwise it fetches the self user for a rate card. trackEvent turns an event name and optional
 * string params into a built event for the tracking manager.
 */
package com.aa.swipe.v3.discovery.domain.usecase

import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import app.filter.FilterType2
import app.filter.model.AdvancedFilterModel
import com.aa.swipe.advancedfilters.domain.AdvancedFilterAccessChecker
import com.aa.swipe.advancedfilters.domain.AdvancedFiltersAccessUseCase
import com.aa.swipe.advancedfilters.domain.FetchSearchFiltersUseCase
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.elvodex.util.AnalyticsTracker

class AdvancedFiltersUseCase(
    private val getAdvancedFiltersModelUseCase: FetchSearchFiltersUseCase,
    private val getAdvancedFilterAvailabilityUseCase: AdvancedFiltersAccessUseCase,
    private val checkAdvancedFiltersEntitlementUseCase: AdvancedFilterAccessChecker,
    private val affinityProfileRepo: AffinityProfileRepo,
    private val eventTrackingManager: EventTrackingManager
) {
    suspend fun handleFilterPillTap(filter: AdvancedFilterModel): FilterClickResult {
        trackEvent(
            AnalyticsEvent.DISCOVER_FILTER_PILL_TAPPED,
            mapOf(
                "FilterCategory" to filter.name,
                "IsPaid" to filter.isPaidFilter.toString()
            )
        )

        // Only MultiChoice filters can reach OpenFilterDrawer; every other type ends in Proceed or
        // OpenRateCard.
        return when (filter.filterType) {
            FilterType2.MultiChoice -> {
                showFilterDrawer(filter)
            }

            else -> {
                // Selection analytics are sent before the availability check, so they go out even
                // when the result is a rate card.
                trackFilterSelection(filter.id)

                if (getAdvancedFilterAvailabilityUseCase.isAdvancedFiltersAvailable()) {
                    FilterClickResult.Proceed
                } else {
                    trackEvent(AnalyticsEvent.DISCOVER_FILTER_RATECARD_REDIRECT)

                    val currentUserResponse = affinityProfileRepo.fetchSelfUser()
                    val currentUser = currentUserResponse.data

                    // The user is passed exactly as the fetch returned it, even when data is null;
                    // there is no Defaults fallback here, unlike in showFilterDrawer.
                    FilterClickResult.OpenRateCard(currentUser)
                }
            }
        }
    }


    suspend fun showFilterDrawer(filter: AdvancedFilterModel): FilterClickResult {
        return if (!filter.isPaidFilter) {
            trackEvent(
                AnalyticsEvent.DISCOVER_FREE_FILTER_DRAWER_DISPLAYED,
                mapOf("FilterCategory" to filter.name)
            )
            FilterClickResult.OpenFilterDrawer(filter.settingId)
        } else {
            // The entitlement check is reached only for paid filters and decides between the
            // drawer and the rate card.
            val hasEntitlement = checkAdvancedFiltersEntitlementUseCase.checkFilterAccess(filter)

            if (hasEntitlement) {
                trackEvent(
                    AnalyticsEvent.DISCOVER_PAID_FILTER_DRAWER_DISPLAYED,
                    mapOf("FilterCategory" to filter.name)
                )
                FilterClickResult.OpenFilterDrawer(filter.settingId)
            } else {
                trackEvent(AnalyticsEvent.DISCOVER_FILTER_RATECARD_REDIRECT)

                val currentUserResponse = affinityProfileRepo.fetchSelfUser()
                val currentUser = currentUserResponse.data

                // If the self user fetch returns no data, the result is Defaults instead of a rate
                // card.
                return if (currentUser != null) {
                    FilterClickResult.OpenRateCard(currentUser, filter.settingId)
                } else {
                    FilterClickResult.Defaults
                }
            }
        }
    }

    /**
     * Params are set only when metadata is non-null; an empty map is still passed through as empty
     * params.
     */
    fun trackEvent(
        eventType: AnalyticsEvent,
        metadata: Map<String, String>? = null
    ) {
        val builder = AnalyticsEventBuilder().setName(eventType.name)

        metadata?.let {
            builder.setParams(it)
        }

        eventTrackingManager.track(builder.build())
    }

        suspend fun trackFilterSelection(filterId: Int) {
            // If the fetched model is null, nothing is sent. A filter id that isn't found, or a
            // type other than the three listed, also sends nothing.
            val model = getAdvancedFiltersModelUseCase.fetchSearchFilters(true) ?: return
            when (model.filters.find { it.id == filterId }?.type) {
                "NewMemberFilter" -> AnalyticsTracker.sendEventWithOrigin(
                    "SwipeFragment",
                    AnalyticsEvent.ADVANCED_FILTER_SEARCH_NEW_TAPPED
                )

                "RecentlyActiveFilter" -> AnalyticsTracker.sendEventWithOrigin(
                    "SwipeFragment",
                    AnalyticsEvent.ADVANCED_FILTER_ACTIVE_TAPPED
                )

                "SubscriberFilter" -> AnalyticsTracker.sendEventWithOrigin(
                    "SwipeFragment",
                    AnalyticsEvent.ADVANCED_FILTER_SUBSCRIBER_TAPPED
                )
            }
        }
}
