/*
 * Maps engine lifecycle callbacks onto three collaborators, each resolved through its Provider
 * only when a callback runs. Start clears consents, then resets the prewarm facade. Stop reports a
 * foreground change and resets the showcase. Error reports a non-foreground change.
 */
package com.aa.swipe.piertopier.domain

import javax.inject.Provider
import com.app.swipe.piertopier.repos.piertopier.PiertopierConsentRepository

/**
 * Drives the Mercury prewarm facade, the pier-to-pier repository and the
 * deferred showcase source.
 */
class PrewarmCoordinator(
    private val mercuryPrewarmFacade: Provider<EngineListener>,
    private val pierToPierRepository: Provider<PiertopierConsentRepository>,
    private val deferredShowcaseSource: Provider<DeferredShowcaseSource>,
) : EngineCallbacks {

    override fun onStart() {
        pierToPierRepository.get().clearConsents()
        mercuryPrewarmFacade.get().reset()
    }

    override fun onStop() {
        // Stop and error reach the same facade method, differing only in fromForegroundEvent (true
        // here, false in onError).
        mercuryPrewarmFacade.get().onForegroundChanged(fromForegroundEvent = true)
        deferredShowcaseSource.get().resetShowcase()
    }

    override fun onError() {
        mercuryPrewarmFacade.get().onForegroundChanged(fromForegroundEvent = false)
    }
}
