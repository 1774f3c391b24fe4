package io.wondrous.sns.userslist

/** What the users list shows; a search that finds nobody has its own empty state. */
enum class UsersListContentState {
    LOADING,
    NO_LOADING,
    CONTENT,
    EMPTY_DATA,
    EMPTY_SEARCH_DATA,
    ERROR,
    ERROR_NO_INTERNET
}
