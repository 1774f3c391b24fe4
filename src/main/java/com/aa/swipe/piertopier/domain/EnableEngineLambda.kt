/*
 * Enables the engine while holding the coordinator's configMutex, so concurrent enables run one at
 * a time. It refreshes consents, resolves the base URL and brand, and configures the engine if one
 * exists. It then loads any deferred showcase, sets the state to ENGINE_ENABLED and finally starts
 * observing the user.
 */
package com.aa.swipe.piertopier.domain

import consent2.EngineState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import logging.Logger
import app.mercury2.configure

internal class EnableEngineLambda(
    private val coordinator: MercuryCoordinator,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        coordinator.configMutex.withLock {
            coordinator.callRefreshPrivacyConsents()
            // The base URL is stored on the coordinator before it is used, so other code reading
            // it sees the value this configuration used.
            coordinator.mercuryBaseUrl = coordinator.callResolveBaseUrl()

            val base = coordinator.mercuryBaseUrl
            val brand = coordinator.callResolveMercuryBrand()
            val engine = coordinator.engineOf

            // With no engine, configuration is skipped, but logging, the state change and user
            // observation still run.
            if (engine != null) {
                val configurer = coordinator.callBuildEngineConfigurer(base, brand)
                engine.configure(configurer)
            }
            // The engine is read again after configuring
            val configuredEngine = coordinator.engineOf
            if (configuredEngine != null) {
                coordinator.callLoadDeferredShowcase(configuredEngine)
            }
            Logger.log("Mercury", "Engine Enabled")
            // The state changes only after configuration and showcase loading finish, and still
            // inside the lock.
            coordinator.updateEngineState(EngineState.ENGINE_ENABLED)
            coordinator.callObserveUser()
        }

    }
}
