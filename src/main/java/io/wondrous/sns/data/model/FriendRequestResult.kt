/*
 * Result of a friend request; friendState stays null unless a state is supplied.
 */
package io.wondrous.sns.data.model

class FriendRequestResult(val friendState: FriendState? = null)
