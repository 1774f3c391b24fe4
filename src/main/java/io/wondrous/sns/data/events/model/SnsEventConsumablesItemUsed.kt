/*
 * Gson payload recording that a consumable item was used, carrying the source and the product SKU
 * under version 1 of its schema.
 */
package io.wondrous.sns.data.events.model

import com.google.gson.annotations.SerializedName

internal data class SnsEventConsumablesItemUsed(
    @SerializedName("source") private val source: String,
    @SerializedName("product_sku") private val productSku: String
) : TmgEventBody(CONSUMABLES_ITEM_USED_SCHEMA) {

    companion object {
        private val CONSUMABLES_ITEM_USED_SCHEMA = TmgEventSchema("s_tmg_mobile_live_item_used", 1)
    }
}
