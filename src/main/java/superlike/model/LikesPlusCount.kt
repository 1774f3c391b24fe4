package superlike.model

/**
 * The member's super-like (likesPlus) balance from the features status: how many are left to use.
 */
data class LikesPlusCount(
    val count: Int,
)
