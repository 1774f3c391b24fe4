/*
 * Gson payload for a feed tab switch, pairing the previous and selected tab names; newTab is
 * written under the selected_tab key, with schema version 2.
 */
package io.wondrous.sns.data.events.model

import com.google.gson.annotations.SerializedName

internal data class SnsEventFeedTabClicked(
    @SerializedName("previous_tab") private val previousTab: String,
    @SerializedName("selected_tab") private val newTab: String
) : TmgEventBody(FEED_TAB_CLICKED_SCHEMA) {

    companion object {
        private val FEED_TAB_CLICKED_SCHEMA = TmgEventSchema("s_mobile_tmglive_ui_tab_selected", 2)
    }
}
