/*
 * Turns a consumables response into a paged collection of its raw response items, keeping the
 * server's next cursor so the caller can ask for later pages.
 */
package io.wondrous.sns.data.economy

import io.reactivex.functions.Function
import io.wondrous.sns.api.tmg.economy.model.ConsumablesResponseItem
import io.wondrous.sns.api.tmg.economy.response.ConsumablesResponse
import io.wondrous.sns.data.common.SnsPagedCollection

internal object ConsumablesPageMapper : Function<ConsumablesResponse, SnsPagedCollection<ConsumablesResponseItem>> {
    override fun apply(it: ConsumablesResponse): SnsPagedCollection<ConsumablesResponseItem> {
        return SnsPagedCollection(it.items, it.nextCursor)
    }
}
