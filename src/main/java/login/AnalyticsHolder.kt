/*
 * Holds a tracking repository and a state change router as private constructor fields.
 */
package login

import routing.StateChangeRouter
import tracking.TrackingRepository

class AnalyticsHolder(
    private val trackingRepository: TrackingRepository,
    private val stateChangeRouter: StateChangeRouter
)
