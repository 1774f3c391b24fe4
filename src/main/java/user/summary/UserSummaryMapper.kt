/*
 * Maps a summary lookup item to a PurchaseEvent, with an empty handle when none is given.
 */
package user.summary

import com.e2p.network._openapigen.okcupidpresentation._api.UserSummaryLookupGetResponseItem
import user.model.PurchaseEvent

class UserSummaryMapper {

    fun toModel(dto: UserSummaryLookupGetResponseItem): PurchaseEvent? = PurchaseEvent(
        handle = dto.handle ?: "",
        primaryPhotoUri = dto.primaryPhotoUri,
    )

}
