/*
 * Holds a broadcast token with its expiry Calendar, which can be given directly, as epoch
 * milliseconds, or read from a map.
 */
package io.wondrous.sns.api.parse.model

import java.util.Calendar
import java.util.Date

data class ParseDataSnsToken constructor(val broadcastId: String, val token: String, val expiration: Calendar) {
    constructor(broadcastId: String, token: String, expiration: Long) : this(broadcastId, token, Calendar.getInstance().apply { time = Date(expiration) })
    /**
     * A missing or mistyped token or expiration entry makes these casts throw.
     */
    constructor(broadcastId: String, map: Map<String, Any>) : this(broadcastId, map["token"] as String, map["expiration"] as Long)
}
