package com.aa.swipe.main.config

import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.main.config.domain.AppConfigLoader
import kotlinx.coroutines.withContext

/**
 *  Represents a specific group of [ConfigItem]s
 *
 *  override [updateConfig] as a prerequisite for any other configurations because it calls [appConfigLoader] first
 *  which is prerequisite to other configurations.
 */
class SwipeConfigGroup(
    private val appConfigLoader: AppConfigLoader,
    private val scope: CoroutineScopeManager,
    configItem: List<ConfigItem>
) : ConfigItemGroup(configItem) {

    override suspend fun updateConfig() {
        // Both the loader and every item run in the IO context.
        withContext(scope.ioContext) {
            // Must finish before the items run because they depend on the app config. If it
            // throws, no item is updated.
            appConfigLoader.load()

            super.updateConfig()
        }
    }

}
