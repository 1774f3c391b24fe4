/*
 * Gson request body for sending a gift: a card id, a recipient email and a participant network id,
 * all required strings.
 */
package io.wondrous.sns.api.tmg.nextdate.request

import com.google.gson.annotations.SerializedName

data class TmgDateNightSendGiftRequest(
    @SerializedName("cardId") private val cardId: String,
    @SerializedName("recipientEmail") private val recipientEmail: String,
    @SerializedName("participantUserNetworkId") private val participantUserNetworkId: String
)
