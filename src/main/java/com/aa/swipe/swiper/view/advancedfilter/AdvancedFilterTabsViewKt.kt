/*
 * Feeds a filter list and a view model into the tabs view. A null list becomes an empty list. With
 * a non-null view model, taps dispatch SwiperAction values, including the selected filter's id.
 * With a null view model, the callbacks set earlier stay in place.
 */
package com.aa.swipe.swiper.view.advancedfilter

import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import app.filter.model.AdvancedFilterModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

fun AdvancedFilterTabsView.bindState(
    viewModel: SwiperViewModel?,
    filters: ImmutableList<AdvancedFilterModel>?,
) {
    this.advancedFilters.value = filters ?: persistentListOf()

    if (viewModel != null) {
        onPreferencesClick.value = { viewModel.dispatchAction(SwiperAction.PreferencesTappedFromAdvancedFilter) }
        onFilterClick.value = { filterId -> viewModel.dispatchAction(SwiperAction.AdvancedFilterSelected(filterId)) }
    }
}
