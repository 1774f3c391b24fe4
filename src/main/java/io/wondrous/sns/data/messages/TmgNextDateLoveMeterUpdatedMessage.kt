/*
 * Holds one love-meter reading for a participant, with each field read by Gson from the JSON key
 * of the same name.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName

/**
 * participantId is nullable, but the two Float values are not.
 */
data class TmgNextDateLoveMeterUpdatedMessage(

    @SerializedName("participantId")
    val participantId: String?,

    @SerializedName("loveOmeterRating")
    val loveOmeterRating: Float,

    @SerializedName("oneVoteInPercents")
    val oneVoteInPercents: Float

) : TmgNextDateRealtimeMessage()
