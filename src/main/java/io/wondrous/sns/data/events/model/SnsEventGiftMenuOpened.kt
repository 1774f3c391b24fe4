/*
 * Gson payload recording that the gift menu was opened, with the source string as its only field.
 */
package io.wondrous.sns.data.events.model

import com.google.gson.annotations.SerializedName

internal data class SnsEventGiftMenuOpened(
    @SerializedName("source") private val source: String
) : TmgEventBody(GIFT_MENU_OPENED_SCHEMA) {

    companion object {
        private val GIFT_MENU_OPENED_SCHEMA = TmgEventSchema("s_mobile_tmglive_ui_gift_menu_opened", 1)
    }
}
