/*
 * Gson model holding one nullable display string; its companion object is empty.
 */
package io.wondrous.sns.api.tmg.guest

import com.google.gson.annotations.SerializedName

data class TmgGuestSettings(
        @SerializedName("display") val display: String?
) {
    companion object {
    }
}
