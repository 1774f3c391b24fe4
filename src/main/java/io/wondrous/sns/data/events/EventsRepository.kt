/*
 * Declares the sink that client event bodies are handed to for tracking.
 */
package io.wondrous.sns.data.events

import io.wondrous.sns.data.events.model.TmgEventBody
import io.wondrous.sns.data.events.model.TmgOngoingEventBody

interface EventsRepository {

    /**
     * By default an ongoing event is refreshed by tracking it again like any other event.
     */
    fun freshenOngoingEvent(event: TmgOngoingEventBody) = trackEvent(event)

    fun trackEvent(event: TmgEventBody)

}
