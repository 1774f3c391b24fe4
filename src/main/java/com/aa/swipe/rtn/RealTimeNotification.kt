/*
 * Pairs a WebSyncResponse and the RtnSource it came from with one of four subtypes, so collectors
 * can branch by notification kind.
 */
package com.aa.swipe.rtn

import com.aa.swipe.data.response.WebSyncResponse
import com.aa.swipe.rtn.service.RtnSource

sealed class RealTimeNotification(val value: WebSyncResponse, val source: RtnSource) {
    class Message(value: WebSyncResponse, source: RtnSource) : RealTimeNotification(value, source)
    class Connection(value: WebSyncResponse, source: RtnSource) : RealTimeNotification(value, source)
    class SWLY(value: WebSyncResponse, source: RtnSource) : RealTimeNotification(value, source)
    /**
     * RtnType.fromResponse builds this subtype when the response type matches no RtnType key.
     */
    class Generic(value: WebSyncResponse, source: RtnSource) : RealTimeNotification(value, source)
}
