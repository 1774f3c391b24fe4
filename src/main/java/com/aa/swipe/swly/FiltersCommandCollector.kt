/*
 * Routes each MviCommand collected from a flow to the matching fragment calls, so the flow drives
 * the likes screen's adapters, bindings, filter sheet and dialogs. Every case handled is a
 * SwlyFiltersCommand. Any other MviCommand matches no branch and has no effect.
 */
package com.aa.swipe.swly

import analytics.events.AnalyticsEvent
import androidx.core.view.isVisible
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.swly.categories.model.SwlyFiltersCommand
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class FiltersCommandCollector(private val fragment: SeeWhoLikedYouFragment) : FlowCollector<MviCommand> {
    override suspend fun emit(value: MviCommand) {
        // Throws CancellationException once the collecting coroutine is cancelled, so a command
        // that arrives after cancellation changes no views.
        coroutineContext.ensureActive()
        when (value) {
            is SwlyFiltersCommand.ShowsRegularSwly -> {
                // An empty category list leaves the filter adapter and the categories row as they
                // were, but the users below are still pushed.
                if (value.categories.isNotEmpty()) {
                    fragment.filtersAdapterForLambda.setItems(value.categories)
                    fragment.binding.swlyCategories.root.isVisible = true
                }
                fragment.updateSwlyUsersStatic(value.users.toList(), value.likesInCategory)
                // Both list-showing commands post zero to newLikesCount, which clears any count
                // built up by InterestReceivedCollector. postValue applies the value later on the
                // main thread.
                fragment.newLikesCount.postValue(0)
            }
            is SwlyFiltersCommand.ShowFirstUpSection -> {
                fragment.trackEventStatic(AnalyticsEvent.SEE_WHO_LIKED_YOU_FIRST_UP_SHOWN)
                // setCurrentVisibleUsers gets a new mutable copy of the list, while
                // updateVisibleMatchesStatic gets the command's own list.
                fragment.setCurrentVisibleUsers(value.visibleMatches.toMutableList())
                fragment.updateVisibleMatchesStatic(value.visibleMatches)
                fragment.newLikesCount.postValue(0)
            }
            is SwlyFiltersCommand.HideFirstUpSection -> {
                fragment.swlyAdapterForLambda.updateItems(
                    showFirstUp = false,
                    proportions = emptyList(),
                    skipAnimations = false,
                    restoreAllUsers = {},
                )
                fragment.binding.hideFirstUp()
            }
            is SwlyFiltersCommand.AddUsersToBottom -> {
                fragment.swlyAdapterForLambda.appendUsers(value.users)
            }
            is SwlyFiltersCommand.ShowGlobalFilters -> {
                fragment.showFilterSheetStatic(value.maxDistance, value.minAge, value.maxAge)
            }
            is SwlyFiltersCommand.CloseGlobalFilters -> {
                fragment.bottomSheetDialog.dismiss()
            }
            is SwlyFiltersCommand.NavigateToSubscriptionCard -> {
                fragment.showRateCardStatic(SourceEvent.SWLY_M4_GLOBAL_FILTER)
            }
            is SwlyFiltersCommand.ShowErrorDialog -> {
                fragment.onShowErrorDialog()
            }
        }
    }
}
