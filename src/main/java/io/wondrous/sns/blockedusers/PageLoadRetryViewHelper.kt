/*
 * Drives one LoadingRetryView row inside a MergeAdapter from paging network states. The
 * constructor registers the row under its own view type and hides it. Each onNetworkStateChanged
 * call then shows the row in loading or retry mode, or hides it, and a retry tap calls the
 * supplied listener.
 */
package io.wondrous.sns.blockedusers

import android.content.Context

import com.meetme.util.android.recyclerview.adapter.merge.MergeAdapter

import io.wondrous.sns.NetworkState
import io.wondrous.sns.ui.LoadingRetryView
import io.wondrous.sns.ui.ViewMode

import com.aa.swipe.R

class PageLoadRetryViewHelper(
        context: Context,
        private val mergeAdapter: MergeAdapter,
        retryListener: () -> Unit) {

    private val loadingRetryView = LoadingRetryView(context)

    init {
        loadingRetryView.onRetryClickListener = retryListener
        mergeAdapter.addView(loadingRetryView, R.id.sns_load_retry_view_type)
        // Starts hidden so nothing shows until a LOADING or FAILED state arrives.
        mergeAdapter.setViewVisible(loadingRetryView, false)
    }

    fun onNetworkStateChanged(networkState: NetworkState?) {
        // A null state, or any status not listed, leaves the row as it is.
        when (networkState?.status) {
            NetworkState.Status.LOADING -> showLoading()
            NetworkState.Status.SUCCESS,
            NetworkState.Status.CANCELED -> hideRetryView()
            NetworkState.Status.FAILED -> showRetry()
            else -> Unit
        }
    }

    private fun showLoading() {
        loadingRetryView.viewMode = ViewMode.LOADING
        mergeAdapter.setViewVisible(loadingRetryView, true)
    }

    private fun showRetry() {
        loadingRetryView.viewMode = ViewMode.RETRY
        mergeAdapter.setViewVisible(loadingRetryView, true)
    }

    private fun hideRetryView() {
        mergeAdapter.setViewVisible(loadingRetryView, false)
    }
}
