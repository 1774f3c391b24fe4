/*
 * Forwards every tracking call, unchanged, to each logger in list order. With an empty list every
 * call does nothing. The composite keeps no state of its own beyond the list.
 */
package io.wondrous.sns.logger

import android.os.Bundle
import com.meetme.util.android.BundleBuilder

class CompositeSnsLogger(val loggers: List<SnsLogger>) : SnsLogger {
    /**
     * asList wraps the vararg array, so the list keeps the order the loggers were passed in.
     */
    constructor(vararg loggers: SnsLogger) : this(loggers.asList())

    override fun track(event: SnsLoggedEvent) {
        // No try around the loop: if one logger throws, the loggers after it miss that event.
        loggers.forEach {
            it.track(event)
        }
    }

    override fun trackException(t: Throwable) {
        loggers.forEach {
            it.trackException(t)
        }
    }

    override fun track(event: SnsLoggedEvent, params: Bundle) {
        loggers.forEach {
            it.track(event, params)
        }
    }

    override fun track(eventName: String) {
        loggers.forEach {
            it.track(eventName)
        }

    }

    /**
     * The same builder function is handed to each logger, so it may run once per logger.
     */
    override fun track(
        event: SnsLoggedEvent,
        paramsBuilder: androidx.arch.core.util.Function<BundleBuilder.Builder, BundleBuilder.Builder>
    ) {
        loggers.forEach {
            it.track(event, paramsBuilder)
        }
    }

    override fun track(eventName: String, params: Bundle) {
        loggers.forEach {
            it.track(eventName, params)
        }
    }

    override fun track(
        eventName: String,
        paramsBuilder: androidx.arch.core.util.Function<BundleBuilder.Builder, BundleBuilder.Builder>
    ) {
        loggers.forEach {
            it.track(eventName, paramsBuilder)
        }
    }
}
