/*
 * Maps the date-night unlock flag, which reads as false when the key is absent.
 */
package io.wondrous.sns.api.tmg.nextdate.response

import com.google.gson.annotations.SerializedName

data class TmgDateNightBroadcastResponse(
    @SerializedName("isDateNightUnlocked") val isDateNightUnlocked: Boolean = false
)
