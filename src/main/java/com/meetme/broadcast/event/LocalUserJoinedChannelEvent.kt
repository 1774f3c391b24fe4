/*
 * Common sealed parent for the local-user join events, requiring each to supply the channel name
 * and uid.
 */
package com.meetme.broadcast.event

sealed class LocalUserJoinedChannelEvent : StreamingEvent {

    abstract val channel: String
    abstract val uid: Int
}
