// Part of the stand-in for the live module's backend (see LiveStubServer): one-to-one video calls, in memory.
// The module's TmgVideoCallApi offers a call (POST /video-call/call), reads one (GET /video-call/call/<channel>),
// answers or ends the offer (PATCH .../<channel> {"state": accepted|rejected|canceled}), and joins or leaves the
// call's session (PUT|DELETE /video-call/session/<channel>/me?reason=..). Each answer is the call as TmgVideoCallData
// (state, channelName, callerId, calleeId, streamClientId {local, remote}: the asking member's and the other's uid in
// the call's video channel). The signed-in member is told of what the other side does on its realtime topic
// "/call_notifications" ({"application":"videocall","type":"call"|"accept_call"|"reject"|"cancel"|"leave","payload":
// the call}); the other member's side is played by the functions below (offer, answer, leave).
package stubs.live

class LiveVideoCalls(
    private val signedInUser: String,
    private val isMember: (String) -> Boolean,
    private val notify: (Map<String, Any?>) -> Unit,
) {
    /** A call: its two members, their uids in the video channel, its state, who is in its session and why each left. */
    class Call(val channelName: String, val callerId: String, val calleeId: String, val callerUid: Int, val calleeUid: Int) {
        var state = "dialing"
        val joined = linkedSetOf<String>()
        val left = linkedMapOf<String, String?>()
    }

    private val calls = linkedMapOf<String, Call>()
    private var lastId = 0

    fun call(channelName: String): Call? = synchronized(calls) { calls[channelName] }

    /** The call as the member [asking] sees it. */
    private fun Call.asData(asking: String) = mapOf(
        "state" to state, "channelName" to channelName, "callerId" to callerId, "calleeId" to calleeId,
        "streamClientId" to if (asking == callerId) mapOf("local" to callerUid, "remote" to calleeUid)
        else mapOf("local" to calleeUid, "remote" to callerUid))

    private fun Call.tellSignedIn(type: String) = notify(mapOf("application" to "videocall", "type" to type, "payload" to asData(signedInUser)))

    private fun busy(userId: String) = calls.values.any { (it.state == "dialing" || it.state == "accepted") && it.left.size < 2 &&
        (it.callerId == userId || it.calleeId == userId) }

    /** [from] offers a call to [to]; null when one of them is in a call already. */
    private fun offerCall(from: String, to: String): Call? {
        if (busy(from) || busy(to)) return null
        val id = ++lastId
        return Call("call$id", from, to, 100 + 2 * id, 101 + 2 * id).also { calls[it.channelName] = it }
    }

    /** Another member calls the signed-in one (from their own app); answers the call's channel. */
    fun offer(from: String): String = synchronized(calls) {
        offerCall(from, signedInUser)!!.also { it.tellSignedIn("call") }.channelName
    }

    /** The other member of a call accepts or rejects the signed-in member's offer. */
    fun answer(channelName: String, accept: Boolean) = synchronized(calls) {
        calls.getValue(channelName).apply { state = if (accept) "accepted" else "rejected" }.tellSignedIn(if (accept) "accept_call" else "reject")
    }

    /** The other member of a call leaves its session. */
    fun leave(channelName: String, reason: String) = synchronized(calls) {
        calls.getValue(channelName).apply {
            val other = if (callerId == signedInUser) calleeId else callerId
            joined.remove(other)
            left[other] = reason
        }.tellSignedIn("leave")
    }

    /** Answers a request of the module's video call API under /video-call (path without it): status and body. */
    fun request(method: String, path: List<String>, body: Map<*, *>?, query: Map<String, String>): Pair<Int, Any?> = synchronized(calls) {
        when {
            method == "POST" && path == listOf("call") -> {
                val callee = body?.get("calleeId")?.toString()
                when {
                    callee == null || !isMember(callee) || callee == signedInUser -> 404 to mapOf("error" to "no such member")
                    else -> offerCall(signedInUser, callee)?.let { 200 to it.asData(signedInUser) } ?: (409 to mapOf("error" to "busy"))
                }
            }
            path.size == 2 && path[0] == "call" -> {
                val call = calls[path[1]]?.takeIf { it.callerId == signedInUser || it.calleeId == signedInUser }
                val state = body?.get("state")?.toString()
                when {
                    call == null -> 404 to mapOf("error" to "no such call")
                    method == "GET" -> 200 to call.asData(signedInUser)
                    method != "PATCH" -> 405 to null
                    // the callee accepts or rejects an offer, the caller cancels it
                    call.state != "dialing" -> 409 to mapOf("error" to "the call is ${call.state}")
                    state == "canceled" && call.callerId == signedInUser || state in setOf("accepted", "rejected") && call.calleeId == signedInUser -> {
                        call.state = state!!
                        200 to call.asData(signedInUser)
                    }
                    else -> 422 to mapOf("error" to "can't set $state")
                }
            }
            path.size == 3 && path[0] == "session" && path[2] == "me" -> {
                val call = calls[path[1]]?.takeIf { it.callerId == signedInUser || it.calleeId == signedInUser }
                when {
                    call == null -> 404 to mapOf("error" to "no such call")
                    call.state != "accepted" -> 409 to mapOf("error" to "the call is ${call.state}")
                    method == "PUT" -> { call.joined.add(signedInUser); 204 to null }
                    method == "DELETE" -> { call.joined.remove(signedInUser); call.left[signedInUser] = query["reason"]; 204 to null }
                    else -> 405 to null
                }
            }
            else -> 404 to mapOf("error" to "no such endpoint")
        }
    }
}
