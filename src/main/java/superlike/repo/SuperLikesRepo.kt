package superlike.repo

import superlike.model.LikesPlusCount

/**
 * Keeps the latest super-like balance the features status reported.
 */
interface SuperLikesRepo {
    suspend fun recordSuperLike(galteRex: LikesPlusCount)
}
