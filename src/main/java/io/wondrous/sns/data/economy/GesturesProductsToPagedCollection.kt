/*
 * Maps an unlockables response to a paged collection of its items for use as an RxJava mapping
 * function.
 */
package io.wondrous.sns.data.economy

import io.reactivex.functions.Function
import io.wondrous.sns.api.tmg.economy.model.UnlockablesResponseItem
import io.wondrous.sns.api.tmg.economy.response.UnlockablesResponse
import io.wondrous.sns.data.common.SnsPagedCollection

object GesturesProductsToPagedCollection : Function<UnlockablesResponse, SnsPagedCollection<UnlockablesResponseItem>> {

    /**
     * The response's items and next cursor go into the collection in that order, with no
     * filtering, so paging continues from the cursor.
     */
    override fun apply(response: UnlockablesResponse): SnsPagedCollection<UnlockablesResponseItem> =
        SnsPagedCollection(
            response.items,
            response.nextCursor
        )
}
