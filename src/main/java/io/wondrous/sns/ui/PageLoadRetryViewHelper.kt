/*
 * Keeps a LoadingRetryView as an extra row in a MergeAdapter and maps network or content states
 * onto it. The init block wires the retry callback and adds the row hidden. After that, each
 * update either hides the row, or sets the view's mode and makes the row visible.
 */
package io.wondrous.sns.ui

import android.content.Context
import com.aa.swipe.R
import io.wondrous.sns.NetworkState
import io.wondrous.sns.bonus.ContentState
import com.meetme.util.android.recyclerview.adapter.merge.MergeAdapter

class PageLoadRetryViewHelper(
        context: Context,
        private val mergeAdapter: MergeAdapter,
        retryListener: () -> Unit
) {
    val loadRetryView = LoadingRetryView(context)

    fun updateForNetworkState(networkState: NetworkState?) {
        // A null state, or a null or unlisted status, leaves the row as it is.
        when (networkState?.status) {
            NetworkState.Status.LOADING -> showLoading()
            NetworkState.Status.SUCCESS, NetworkState.Status.CANCELED -> hideLoadRetryView()
            NetworkState.Status.FAILED -> showRetry()
            else -> {}
        }
    }

    fun updateForContentState(contentState: ContentState) {
        // EMPTY_DATA is grouped with CONTENT, so an empty result shows neither spinner nor retry
        // button. Only the two error states offer retry.
        when (contentState) {
            ContentState.LOADING -> {
                showLoading()
            }
            ContentState.NO_LOADING,
            ContentState.EMPTY_DATA,
            ContentState.CONTENT -> {
                hideLoadRetryView()
            }
            ContentState.ERROR,
            ContentState.ERROR_NO_CONNECTION -> {
                showRetry()
            }
        }
    }

    fun hideLoadRetryView() {
        mergeAdapter.setViewVisible(loadRetryView, false)
    }

    fun showLoading() {
        loadRetryView.viewMode = ViewMode.LOADING
        mergeAdapter.setViewVisible(loadRetryView, true)
    }

    fun showRetry() {
        loadRetryView.viewMode = ViewMode.RETRY
        mergeAdapter.setViewVisible(loadRetryView, true)
    }

    init {
        loadRetryView.onRetryClickListener = retryListener
        mergeAdapter.addView(loadRetryView, R.id.sns_load_retry_view_type)
        mergeAdapter.setViewVisible(loadRetryView, false)
    }
}
