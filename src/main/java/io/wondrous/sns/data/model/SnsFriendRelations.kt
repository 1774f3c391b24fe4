/*
 * Holds optional friend data and reduces each nullable value to a plain Boolean flag.
 */
package io.wondrous.sns.data.model

data class SnsFriendRelations(
    val canSendFriendRequestOpt: Boolean? = null,
    val friendStateOpt: FriendState? = null
) {
    val canSendFriendRequest = canSendFriendRequestOpt == true
    /**
     * A null friend state yields false.
     */
    val hasFriendState = friendStateOpt != null && friendStateOpt.isFriend;
}
