package com.aa.swipe.swipe

/** A user's state in the live-video part, as the profile and search results show it. */
interface LiveUser {
    fun isLive(): Boolean
    fun isFeatured(): Boolean
    fun streamId(): String?
}

/** Tells which of the given users are live now: the answer maps a live user's id to its state. */
interface LiveStreamerRepo {
    suspend fun fetchLiveStreamers(userIds: List<String>): Map<String, LiveUser>
}

/** The build without the live module (SwipeServiceModule's default): nobody is live. */
class DefaultLiveStreamerRepo : LiveStreamerRepo {
    override suspend fun fetchLiveStreamers(userIds: List<String>): Map<String, LiveUser> = emptyMap()
}
