package io.wondrous.sns.ui

/** What a LoadingRetryView shows: the progress view or the retry view. */
enum class ViewMode {
    LOADING,
    RETRY
}
