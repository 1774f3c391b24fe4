package io.wondrous.sns.data.events.model

import androidx.annotation.RestrictTo

import java.util.UUID

/**
 * Base class that exposes a boolean to indicate whether the described event is ongoing.
 */
abstract class TmgOngoingEventBody(schema: TmgEventSchema) :
    TmgEventBody(schema),
    TmgOngoingEvent {

    /**
     * Transient, so the flag is left out when the body is serialized.
     */
    @Transient
    private var ongoing = false

    /**
     * A fresh random id for each instance, also left out of serialization.
     */
    @Transient
    @field:RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    final override val ongoingEventId: UUID = UUID.randomUUID()

    override val isOngoing: Boolean get() = ongoing

    open fun setOngoing(ongoing: Boolean) {
        this.ongoing = ongoing
    }
}
