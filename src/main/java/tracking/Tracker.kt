package tracking

import android.os.Bundle
import io.wondrous.sns.logger.SnsLoggedEvent
import io.wondrous.sns.logger.SnsLogger

/**
 * Base of the live module's trackers (the host's tracker handed to the module's builder, the events
 * tracker): a [SnsLogger] whose subclasses handle the events they know; an event without
 * parameters goes through [track] with an empty bundle, exceptions are dropped unless overridden.
 */
abstract class Tracker : SnsLogger {

    override fun track(event: SnsLoggedEvent) = track(event, Bundle())

    override fun trackException(throwable: Throwable) = Unit
}
