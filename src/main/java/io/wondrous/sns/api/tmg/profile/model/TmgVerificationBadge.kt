/*
 * Gson model of one verification badge: a type label and a numeric grant date.
 */
package io.wondrous.sns.api.tmg.profile.model

import com.google.gson.annotations.SerializedName

data class TmgVerificationBadge(
    @SerializedName("type")
    val type: String,
    @SerializedName("grant_date")
    val grantDate: Long
) {
    /**
     * The empty companion gives extensions a TmgVerificationBadge.Companion receiver.
     */
    companion object
}
