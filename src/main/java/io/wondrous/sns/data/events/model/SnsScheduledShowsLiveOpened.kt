/*
 * Event body for opening a live view from scheduled shows, with the tab and a subscribed flag.
 */
package io.wondrous.sns.data.events.model

import com.google.gson.annotations.SerializedName

data class SnsScheduledShowsLiveOpened(
    @SerializedName("tab") private val tab: String,
    @SerializedName("subscribed") private val subscribed: Boolean
) : TmgEventBody(schema) {

    companion object {
        private val schema = TmgEventSchema("s_mobile_show_live_view", 1)
    }
}
