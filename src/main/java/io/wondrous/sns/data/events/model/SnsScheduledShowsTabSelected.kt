/*
 * Event body for selecting a scheduled shows tab, recording only the tab name.
 */
package io.wondrous.sns.data.events.model

import com.google.gson.annotations.SerializedName

data class SnsScheduledShowsTabSelected(
    @SerializedName("tab") private val tab: String
) : TmgEventBody(schema) {

    companion object {
        private val schema = TmgEventSchema("s_mobile_show_tab_selected", 1)
    }
}
