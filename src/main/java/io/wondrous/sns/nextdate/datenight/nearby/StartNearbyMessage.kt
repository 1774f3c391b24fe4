/*
 * Gson-mapped start message that sends the user id, claim id and start time under short JSON keys,
 * with a fixed type of "start".
 */
package io.wondrous.sns.nextdate.datenight.nearby

import com.google.gson.annotations.SerializedName

data class StartNearbyMessage(
    @SerializedName("id")
    val networkUserId: String,
    @SerializedName("claimId")
    val claimId: String,
    @SerializedName("time")
    val startTime: Long
) : NearbyMessage {
    override val type: String
        get() = "start"
}
