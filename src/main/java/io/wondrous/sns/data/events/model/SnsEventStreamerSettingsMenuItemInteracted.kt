/*
 * Event body for a streamer settings menu item interaction: the setting is required, while source
 * and state may be null.
 */
package io.wondrous.sns.data.events.model

import com.google.gson.annotations.SerializedName

/**
 * A plain class, so two instances with equal fields are still unequal.
 */
class SnsEventStreamerSettingsMenuItemInteracted(
    @SerializedName("setting") private val setting: String,
    @SerializedName("source") private val source: String?,
    @SerializedName("state") private val state: String?
) : TmgEventBody(schema) {

    companion object {
        private val schema = TmgEventSchema("s_mobile_tmglive_streamer_settings_menu_item_interacted", 1)
    }
}
