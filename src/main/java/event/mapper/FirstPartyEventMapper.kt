/*
 * Wraps a badge as a first-party event only when its type is in the first-party badge set; any
 * other type maps to null.
 */
package event.mapper

import app.event.EventBadge
import app.events2.EventType2
import app.events2.FirstPartyEvent
import com.aa.swipe.events.domain.getFirstPartyEventBadges

fun toFirstPartyEvent(partnership: EventBadge): FirstPartyEvent? {
    return if (getFirstPartyEventBadges().contains(partnership.type)) {
        FirstPartyEvent(
            type = EventType2.FIRST_PARTY_EVENT,
            badge = partnership.type
        )
    } else {
        null
    }
}
