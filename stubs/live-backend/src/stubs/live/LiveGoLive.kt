// Part of the stand-in for the live module's backend (see LiveStubServer): what going live asks first, the
// signed-in streamer's broadcast permissions (the Parse function sns-video:getUserBroadcastPermissions, read by
// ParseVideoRepository: "canStreamTimestamp" in epoch seconds, the content guidelines' and terms' addresses).
package stubs.live

class LiveGoLive(private val signedInUser: String, var guidelinesUrl: String = "https://example.com/live/guidelines",
                 var termsOfServiceUrl: String = "https://example.com/live/terms") {

    /** When each member may stream again (epoch seconds); 0, now, for the others. */
    private val canStreamAt = mutableMapOf<String, Long>()

    /** The member may stream only from [epochSeconds] on. */
    fun cooldown(userId: String, epochSeconds: Long) = synchronized(this) { canStreamAt[userId] = epochSeconds }

    fun permissions(): Pair<Int, Any?> = synchronized(this) {
        200 to mapOf("result" to mapOf("canStreamTimestamp" to (canStreamAt[signedInUser] ?: 0L),
            "guidelinesUrl" to guidelinesUrl, "termsOfServiceUrl" to termsOfServiceUrl))
    }
}
