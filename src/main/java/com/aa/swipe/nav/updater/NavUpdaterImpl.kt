package com.aa.swipe.nav.updater

import app.coroutine.scope.CoroutineScopeProvider
import com.aa.swipe.main.config.domain.AppConfigLoader
import com.aa.swipe.nav.config.NavConfigSource
import com.app.swipe.main.AppPreferences
import kotlinx.coroutines.launch

/**
 * Runs every updater in list order, then reloads the nav config, so the menu is rebuilt from the
 * updated state. The app config is loaded first when it is not yet, as the options read it.
 */
class NavUpdaterImpl(
    private val navConfigProvider: NavConfigSource,
    private val navMenuOptionUpdates: List<NavMenuOptionUpdater>,
    private val appConfigLoader: AppConfigLoader,
    private val scope: CoroutineScopeProvider,
    private val appConfiguration: AppPreferences,
) : NavMenuOptionUpdateDispatcher {

    override fun dispatch() {
        scope.ioScope.launch {
            if (!appConfiguration.loaded.value) {
                appConfigLoader.load()
            }
            navMenuOptionUpdates.forEach { it.update() }
            navConfigProvider.refresh(scope.mainScope)
        }
    }
}
