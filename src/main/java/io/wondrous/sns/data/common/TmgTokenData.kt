/*
 * Carries a Gson-parsed channel token and turns it into an ActiveChannelToken.
 */
package io.wondrous.sns.data.common

import com.google.gson.annotations.SerializedName
import com.meetme.broadcast.data.tokens.ActiveChannelToken
import java.util.Calendar
import java.util.Date

class TmgTokenData constructor(
    @SerializedName("broadcastId")
    private val broadcastId: String?,
    @SerializedName("token")
    private val token: String?,
    @SerializedName("expiration")
    private val expiration: Long?
) {

    /**
     * Returns null unless broadcastId, token and expiration are all present.
     */
    fun toActiveChannelToken(): ActiveChannelToken? =
        if ((broadcastId != null) && (token != null) && (expiration != null)) {
            val calendar = Calendar.getInstance().apply {
                // Date reads expiration as epoch milliseconds, so 1000 is one second after 1970.
                time = Date(expiration)
            }
            ActiveChannelToken(broadcastId, token, calendar)
        } else null
}
