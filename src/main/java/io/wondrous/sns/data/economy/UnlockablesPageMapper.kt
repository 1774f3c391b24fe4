/*
 * Turns an unlockables response into a paged collection of its raw response items, keeping the
 * next cursor so a caller can fetch the remaining pages.
 */
package io.wondrous.sns.data.economy

import io.reactivex.functions.Function
import io.wondrous.sns.api.tmg.economy.model.UnlockablesResponseItem
import io.wondrous.sns.api.tmg.economy.response.UnlockablesResponse
import io.wondrous.sns.data.common.SnsPagedCollection

internal object UnlockablesPageMapper : Function<UnlockablesResponse, SnsPagedCollection<UnlockablesResponseItem>> {
    override fun apply(it: UnlockablesResponse): SnsPagedCollection<UnlockablesResponseItem> {
        return SnsPagedCollection(it.items, it.nextCursor)
    }
}
