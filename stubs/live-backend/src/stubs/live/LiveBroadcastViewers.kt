// part of the stand-in for the live module's backend (see LiveStubServer): a broadcast's viewers, the
// Parse function sns-video:getViewers (params broadcastId, sort, score, pageSize). The first page's "toppedUp" are the
// members who sent gifts in the broadcast, most diamonds first, each an SNSVideoViewer with the diamonds they gave in it
// (totalDiamonds); the stub knows the broadcast's other viewers only by their count, so "viewers" is empty; one page.
package stubs.live

import java.util.Date

class LiveBroadcastViewers(private val broadcasts: LiveBroadcasts, private val fans: LiveFans) {

    fun call(params: Map<*, *>): Pair<Int, Any?> {
        val broadcastId = params["broadcastId"]?.toString()
        val broadcast = broadcastId?.let(broadcasts::encoded) ?: return 400 to mapOf("code" to 101, "error" to "Object not found.")
        val firstPage = (params["score"]?.toString() ?: "0") == "0"
        val pageSize = (params["pageSize"] as Number?)?.toInt() ?: 20
        val gifters = if (firstPage) fans.giftersOf(broadcastId).take(pageSize) else emptyList()
        return 200 to mapOf("result" to mapOf(
            "viewers" to emptyList<Any>(),
            "toppedUp" to gifters.map { (member, diamonds) ->
                broadcasts.parseObject("SNSVideoViewer", "viewer-$broadcastId-$member", Date(),
                    "userDetails" to broadcasts.userDetails(member), "broadcast" to broadcast, "totalDiamonds" to diamonds, "isFollowed" to false)
            },
            "score" to "0",
        ))
    }
}
