/*
 * Contract for an ongoing event, identified by a UUID and flagged by isOngoing.
 */
package io.wondrous.sns.data.events.model

import java.util.UUID

interface TmgOngoingEvent {
    val ongoingEventId: UUID
    val isOngoing: Boolean
}
