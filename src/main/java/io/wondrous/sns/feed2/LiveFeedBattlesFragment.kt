/*
 * Shows the battles tab of the live feed by pairing this fragment with LiveFeedBattlesViewModel.
 * The fragment injects itself through the feed component and builds a LiveFeedBattlesAdapter once
 * the view exists. It then hands that adapter each paged list of battles the view model emits.
 * Observers for errors, the list, emptiness and refresh state are registered in onCreate, and each
 * one switches which of the recycler, empty and error views is visible. A refresh request
 * invalidates the current data source, and the view model then rebuilds the list and drives the
 * refreshing flag.
 */
package io.wondrous.sns.feed2

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.paging.PagedList
import com.aa.swipe.R
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.battles.SnsBattle
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.di.SnsInjector
import javax.inject.Inject

class LiveFeedBattlesFragment : AbsLiveFeedUiFragment<LiveFeedBattlesFragment>() {

    override val liveFeedTab = LiveFeedTab.BATTLES

    @Inject
    lateinit var imageLoader: SnsImageLoader

    private val viewModel by viewModels<LiveFeedBattlesViewModel> { viewModelFactory }

    private lateinit var feedAdapter: LiveFeedBattlesAdapter

    override fun createInjector() = object : SnsInjector<LiveFeedBattlesFragment> {
        override fun inject(input: LiveFeedBattlesFragment) {
            liveComponent.feedComponent()
                .inject(input)
        }
    }

    override fun onAttach(context: Context) {
        initTheme(R.attr.snsLiveFeedBattlesStyle, R.style.Sns_Feed_Battles)
        super.onAttach(context)
    }

    override fun isCurrentUser(userId: String): Boolean {
        return viewModel.isCurrentUser(userId)
    }

    override fun onRefreshRequested() {
        viewModel.invalidate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.error.observe(this) { showError(it) }
        // LiveData delivers values only once the fragment is started, which comes after
        // onViewCreated has set feedAdapter. A null list is ignored, so the adapter keeps its
        // previous contents.
        viewModel.battles.observe(this) { it?.let { submitList(it) } }
        // A null value counts as not empty.
        viewModel.isEmpty.observe(this) { updateEmptyState(it == true) }
        viewModel.refreshing.observe(this) { refreshLayout.isRefreshing = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The empty view stays shown until the first isEmpty value arrives.
        emptyView.isVisible = true

        feedAdapter = LiveFeedBattlesAdapter(feedTheme.layoutInflaterForCardItems, imageLoader)
        recyclerView.adapter = feedAdapter
    }

    private fun submitList(data: PagedList<SnsBattle>) {
        feedAdapter.submitList(data)
    }

    private fun updateEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            recyclerView.isVisible = false
            errorView.isVisible = false
            emptyView.isVisible = true
        } else {
            recyclerView.isVisible = true
            errorView.isVisible = false
            emptyView.isVisible = false
        }
    }

    private fun showError(error: Throwable) {
        // The throwable is logged only while appSpecifics reports debugging, but the generic
        // message is shown in every case.
        if (appSpecifics.isDebugging()) {
            Log.e(TAG, "Error fetching battles feed", error)
        }
        recyclerView.isVisible = false
        emptyView.isVisible = false
        errorView.isVisible = true
        errorView.setMessage(R.string.sns_generic_error)
    }
}
