/*
 * Builds DomainEvent values for the pipeline from an event type and caller attributes, or reports
 * Dropped instead. It reads the consent settings' configuration state first. Only a Configured
 * state with a non-blank locale tag yields an event. That event gets its destinations from
 * RoutingPolicy, a timestamp from the clock, an id from the UUID factory and extra context fields
 * in its data.
 */
package app.events3

import android.util.Log
import app.component.ConsentSettings
import app.model.DomainEvent
import app.repository.CurrentUserContextRepository
import app.core.Clock2
import app.ids.UuidFactory

class DefaultEventFactory(
    private val nowFactory: Clock2,
    private val routingPolicy: RoutingPolicy,
    private val brandConfigurationContainer: ConsentSettings,
    private val userContextRepository: CurrentUserContextRepository,
    private val uuidFactory: UuidFactory,
) : EventFactory {
    override fun create(
        eventType: String,
        data: Map<String, String>,
    ): EventFactory.CreationResult {
        return when (val config = brandConfigurationContainer.getConfigState()) {
            is ConsentSettings.ConfigState.Configured -> {
                val locale = config.config.locale
                    .also { configLocale ->
                        if (configLocale.toLanguageTag().isBlank()) {
                            Log.w(
                                "EventFactory",
                                "Dropping event '$eventType': brand configuration has empty locale/culture info.",
                            )

                            // This returns from create itself, not just the lambda, because also
                            // is inline. The event is dropped before any routing, clock, context
                            // or id lookups run.
                            return EventFactory.CreationResult.Dropped
                        }
                    }

                EventFactory.CreationResult.Created(
                    DomainEvent(
                        type = eventType,
                        destinations = routingPolicy.destinationsFor(eventType),
                        generatedAt = nowFactory.now(),
                        locale = locale,
                        data = data + with(userContextRepository) {
                            // Map plus puts these keys last, so a caller entry named context_id,
                            // platform or build is replaced by these values.
                            mapOf(
                                "context_id" to getContext().contextId.toString(),
                                "platform" to "android",
                                "build" to "2.2.0",
                            )
                        },
                        id = uuidFactory.create(),
                    )
                )
            }

            else -> {
                // Any state other than Configured drops the event with a warning.
                Log.w(
                    "EventFactory",
                    "Dropping event '$eventType': brand configuration is not configured.",
                )
                EventFactory.CreationResult.Dropped
            }
        }
    }
}
