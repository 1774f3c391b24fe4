/*
 * Contract for turning one JSON text into a RealTimeEvent; parsing may suspend.
 */
package realtime.events

import com.e2p.network.rtn.RealTimeEvent

interface RealTimeEventParser {
    suspend fun parse(jsonText: String): RealTimeEvent
}
