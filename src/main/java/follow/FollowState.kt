package follow

/**
 * Whether the signed-in user follows someone: not known yet (DEFAULT), following, or not.
 */
enum class FollowState {
    DEFAULT, FOLLOWING, NOT_FOLLOWING;

    fun isFollowing(): Boolean = this == FOLLOWING
}
