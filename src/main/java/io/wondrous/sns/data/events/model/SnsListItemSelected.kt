/*
 * Event body for selecting an item in a named list, recording the list name and item name, plus an
 * optional action and position.
 */
package io.wondrous.sns.data.events.model

import com.google.gson.annotations.SerializedName

class SnsListItemSelected(
    @SerializedName("item_list_name") private val itemListName: String,
    @SerializedName("item_action") private val itemAction: String?,
    @SerializedName("item_name") private val itemName: String,
    @SerializedName("item_position") private val itemPosition: Int?
) : TmgEventBody(schema) {

    companion object {
        private val schema = TmgEventSchema("s_tmg_select_item", 1)
    }
}
