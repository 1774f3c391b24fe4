/*
 * Event body for an action clicked in scheduled shows, recording the tab and the action, both
 * required.
 */
package io.wondrous.sns.data.events.model

import com.google.gson.annotations.SerializedName

data class SnsScheduledShowsActionClicked(
    @SerializedName("tab") private val tab: String,
    @SerializedName("action") private val action: String
) : TmgEventBody(schema) {

    companion object {
        private val schema = TmgEventSchema("s_mobile_show_action_clicked", 1)
    }
}
