/*
 * Event body for starting a broadcast from scheduled shows, where the action property is written
 * under the JSON key "source".
 */
package io.wondrous.sns.data.events.model

import com.google.gson.annotations.SerializedName

data class SnsScheduledShowsStartBroadcast(
    @SerializedName("tab") private val tab: String,
    @SerializedName("source") private val action: String
) : TmgEventBody(schema) {

    companion object {
        private val schema = TmgEventSchema("s_mobile_show_start_broadcast", 1)
    }
}
