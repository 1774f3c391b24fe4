package io.wondrous.sns.blockedusers

/** What the blocked users list shows; a search that finds nobody has its own empty state. */
enum class BlockedUsersContentState {
    LOADING,
    NO_LOADING,
    CONTENT,
    EMPTY_DATA,
    EMPTY_SEARCH_DATA,
    ERROR,
    ERROR_NO_INTERNET
}
