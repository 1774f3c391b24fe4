package io.wondrous.sns.api.parse

import com.parse.ParseObject
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The guest broadcasts' cloud functions ("sns-guest:*"): a guest's broadcast inside a host's
 * broadcast goes out as an SNSVideoGuestBroadcast object (its broadcast, its viewer, "status",
 * "streamClientId", "position", "total", "isMuted", "isCurrentUser").
 */
@Singleton
class VideoGuestApi @Inject constructor(private val parseClient: ParseClient) {

    fun requestToGuest(broadcastId: String, clientId: String): Single<ParseObject> =
        ParseRequest.function("sns-guest:request").param("broadcastId", broadcastId).param("streamClientId", clientId).single(parseClient)

    fun accept(guestBroadcastId: String): Single<ParseObject> = guestCall("sns-guest:accept", guestBroadcastId)

    fun terminate(guestBroadcastId: String): Single<ParseObject> = guestCall("sns-guest:terminate", guestBroadcastId)

    fun replace(broadcastId: String, currentGuestBroadcastId: String, newGuestBroadcastId: String): Single<Boolean> =
        ParseRequest.function("sns-guest:replace")
            .param("broadcastId", broadcastId)
            .param("currentGuestBroadcastId", currentGuestBroadcastId)
            .param("newGuestBroadcastId", newGuestBroadcastId)
            .single(parseClient)

    /** The broadcast's guests with [status] ("pending", "active"), or all when it is null. */
    fun getGuests(broadcastId: String, status: String?): Single<List<ParseObject>> =
        ParseRequest.function("sns-guest:getGuests").param("broadcastId", broadcastId).optionalParam("status", status).single(parseClient)

    fun removeAll(broadcastId: String, status: String?): Single<Boolean> =
        ParseRequest.function("sns-guest:removeAll").param("broadcastId", broadcastId).optionalParam("status", status).single(parseClient)

    /** [muted]: guest broadcast id to whether it is muted. */
    fun updateMute(broadcastId: String, muted: Map<String, Boolean>): Single<Boolean> =
        ParseRequest.function("sns-guest:updateMute").param("broadcastId", broadcastId).param("muted", muted).single(parseClient)

    private fun guestCall(function: String, guestBroadcastId: String): Single<ParseObject> =
        ParseRequest.function(function).param("guestBroadcastId", guestBroadcastId).single(parseClient)
}
