package io.wondrous.sns.data.model.userslist

/**
 * One page of list items plus an optional token for fetching the next page.
 */
data class SnsUsersListPage<out T : AbsUserListItem> constructor(
    val users: List<T>,
    val nextPage: String?
)
