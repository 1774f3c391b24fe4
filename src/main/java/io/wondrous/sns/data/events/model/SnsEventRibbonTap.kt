/*
 * Event body for a ribbon banner tap, with a required type and a nullable url.
 */
package io.wondrous.sns.data.events.model

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality compares type and url only, since the schema is not a constructor
 * property here.
 */
data class SnsEventRibbonTap(
    @SerializedName("type") private val type: String,
    @SerializedName("url") private val url: String?
) : TmgEventBody(schema) {

    companion object {
        private val schema = TmgEventSchema("s_mobile_tmglive_ui_event_ribbon_banner_selected", 1)
    }
}
