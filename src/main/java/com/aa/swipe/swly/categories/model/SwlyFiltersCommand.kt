/*
 * Each command is an immutable value, and the ones without data are single objects. Since the
 * class is sealed, a when over it can name every case and need no else branch.
 */
package com.aa.swipe.swly.categories.model

import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand

/**
 * One-off effects of the SWLY filters view model, applied to the screen by FiltersCommandCollector.
 */
sealed class SwlyFiltersCommand : MviCommand() {
    /**
     * The categories travel with the users, so one command can redraw the chips and the list
     * together. totalCount and hasMore are passed on unchanged.
     */
    class ShowUsersAndCategories(
        val categories: List<Category>,
        val users: List<User>,
        val totalCount: Int,
        val hasMore: Boolean,
    ) : SwlyFiltersCommand()

    class ShowsRegularSwly(
        val categories: List<Category>,
        val users: List<User>,
        val likesInCategory: Int,
    ) : SwlyFiltersCommand()

    /**
     * The FirstUp section is shown with the given matches, or hidden by the object below, and has
     * no other state.
     */
    class ShowFirstUpSection(val visibleMatches: List<User>) : SwlyFiltersCommand()
    object HideFirstUpSection : SwlyFiltersCommand()
    class AddUsersToBottom(val users: List<User>) : SwlyFiltersCommand()
    /**
     * Each filter value is nullable, so the sheet can open with any of them unset.
     */
    class ShowGlobalFilters(val maxDistance: Float?, val minAge: Int?, val maxAge: Int?) : SwlyFiltersCommand()
    object CloseGlobalFilters : SwlyFiltersCommand()
    object NavigateToEliteCard : SwlyFiltersCommand()
    object NavigateToSubscriptionCard : SwlyFiltersCommand()
    object ShowErrorDialog : SwlyFiltersCommand()
}
