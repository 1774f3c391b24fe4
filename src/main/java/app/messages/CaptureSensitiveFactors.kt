/*
 * Decides whether sensitive attributes may be included in the message fetch, times that decision,
 * and publishes it as a performance analytics event. It then hands off to the get-messages step
 * with the decision in the context. It runs within withUserProfile, whose profile supplies the
 * consent signal.
 */
package app.messages

import app.delivery.FetchMessagesContext
import app.messages.FetchAction.ActionResult
import app.delivery.FetchMessagesMiddleware
import app.events3.AnalyticsEvent
import app.events3.EventPipeline
import app.model.CoregAction
import app.model.Signal
import app.monitoring.DurationMonitorFactory
import app.session.GetSensitiveEnabledState

internal class CaptureSensitiveFactors(
    private val getMessages: GetMessages,
    private val fetchSensitiveEnabledState: GetSensitiveEnabledState,
    private val eventBus: EventPipeline,
    private val durationMonitorFactory: DurationMonitorFactory,
) : SensitiveFactorsStep {

    override suspend fun execute(fetchMessagesContext: FetchMessagesContext): ActionResult {
        return FetchMessagesMiddleware.withUserProfile(fetchMessagesContext) {
            val sensitiveEnabledAction = durationMonitorFactory.create()

            sensitiveEnabledAction.start()

            val action = fetchSensitiveEnabledState.invoke()

            // Skipped enables the attributes and Cancelled disables them; Completed enables them
            // only when the profile's sensitiveConsent is Signal.Idle.
            val sensitiveFactorsEnabled = when (action) {
                is CoregAction.Skipped -> true
                is CoregAction.Cancelled -> false
                is CoregAction.Completed -> it.sensitiveConsent is Signal.Idle
            }

            // elapsedMs is read while the event is built, so the measured span covers the state
            // lookup and the decision.
            eventBus.publish(
                AnalyticsEvent.Performance(
                    type = "sensitive_factors_complete",
                    durationMs = sensitiveEnabledAction.elapsedMs(),
                    result = if (sensitiveFactorsEnabled) "enabled" else "disabled"
                )
            )

            ActionResult.Continue(
                action = getMessages, context = fetchMessagesContext.copy(
                    includeSensitiveAttributes = sensitiveFactorsEnabled
                )
            )
        }
    }

    companion object
}
