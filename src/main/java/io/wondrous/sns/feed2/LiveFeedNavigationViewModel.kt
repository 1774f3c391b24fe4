package io.wondrous.sns.feed2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.data.model.feed.SnsSearchFilters
import javax.inject.Inject

/**
 * The navigation the feed tabs share: the error screens' website and app store buttons and the
 * empty screens' buttons, each handed once to the screen that hosts the tabs.
 */
class LiveFeedNavigationViewModel @Inject constructor() : RxViewModel() {

    private val websiteRequests = MutableLiveData<LiveDataEvent<Unit>>()

    private val marketplaceRequests = MutableLiveData<LiveDataEvent<Unit>>()

    private val emptyScreenClicks = MutableLiveData<LiveDataEvent<EmptyScreenClick>>()

    fun websiteRequests(): LiveData<LiveDataEvent<Unit>> = websiteRequests

    fun marketplaceRequests(): LiveData<LiveDataEvent<Unit>> = marketplaceRequests

    fun emptyScreenClicks(): LiveData<LiveDataEvent<EmptyScreenClick>> = emptyScreenClicks

    fun openWebsite() {
        websiteRequests.value = LiveDataEvent(Unit)
    }

    fun openSnsAppMarketplacePage() {
        marketplaceRequests.value = LiveDataEvent(Unit)
    }

    fun onEmptyScreen(type: EmptyScreenType, tab: LiveFeedTab, filters: SnsSearchFilters?) {
        emptyScreenClicks.value = LiveDataEvent(EmptyScreenClick(type, tab, filters))
    }

    data class EmptyScreenClick(
        val type: EmptyScreenType,
        val tab: LiveFeedTab,
        val filters: SnsSearchFilters?
    )
}
