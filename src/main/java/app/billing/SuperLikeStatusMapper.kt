/*
 * Copies the unactivated super-like count and the purchased flag from the status response into a
 * SuperLikeStatus.
 */
package app.billing

import com.e2p.network._openapigen.interaction._api.SuperLikePurchasesStatusGetResponse
import model.SuperLikeStatus

class SuperLikeStatusMapper {
    fun toSuperLikeStatus(dto: SuperLikePurchasesStatusGetResponse): SuperLikeStatus? = SuperLikeStatus(
        counter = dto.totalUnActivatedCount,
        purchased = dto.hasPurchased
    )
}
