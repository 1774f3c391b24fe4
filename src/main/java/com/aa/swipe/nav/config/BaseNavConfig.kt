package com.aa.swipe.nav.config

import app.coroutine.scope.CoroutineScopeProvider
import com.app.swipe.main.AppPreferences
import com.aa.swipe.main.config.domain.AppConfigLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

/**
 * Only one refresh runs at a time. Nav options are loaded only after the app config reports
 * loaded.
 */
abstract class BaseNavConfig(
    val scopeManager: CoroutineScopeProvider,
    val appConfiguration: AppPreferences,
    private val appConfigLoader: AppConfigLoader,
) : NavConfigSource {

    private var refreshJob: Job? = null

    private val mConfig = MutableStateFlow<NavConfig?>(null)

    override val config: StateFlow<NavConfig?> by lazy { mConfig.asStateFlow() }

    /**
     * Given a [scope], begins pulls nav config data in new coroutine. Pulled data should be emitted to [mConfig]
     */
    override fun refresh(scope: CoroutineScope) {
        // Cancel any earlier refresh so a slower, older load cannot emit after this newer one.
        refreshJob?.cancel()
        refreshJob = scope.launch {
            val navConfig = withContext(scopeManager.computeContext) {
                // load the app config only if it has not been loaded yet, then wait until it is
                if (!appConfiguration.loaded.value) {
                    appConfigLoader.load()
                }
                // Suspends until configLoaded becomes true, which also covers a load already
                // started elsewhere.
                appConfiguration.loaded.first { it }
                loadConfig() // config is ready, can load options
            }
            // Emission runs in the caller's scope, so cancelling that scope drops the result.
            mConfig.emit(navConfig)
        }
    }

    /**
     * Clears the [mConfig] and cancels the [refreshJob].
     */
    override fun reset() {
        // Cancel before clearing so a running refresh cannot refill the config after reset.
        refreshJob?.cancel()
        refreshJob = null

        mConfig.value = null
    }

    /**
     * Loads and returns a [NavConfig]. Called in a new coroutine with a scope from [refresh].
     */
    abstract suspend fun loadConfig(): NavConfig?
}
