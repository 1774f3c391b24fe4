/*
 * Gathers a config from each source into one map keyed by the source's type, then passes that map
 * to every config item so each can update itself from it. All sources are queried before any item
 * runs.
 */
package com.aa.swipe.main.config.domain

import com.aa.swipe.main.config.domain.appconfigitems.AppConfigItem
import logging.Logger

class SwipeAppConfigLoader(
    private val appConfigSources: List<AppConfigSource>,
    private val appConfigItems: List<AppConfigItem>
) : AppConfigLoader {

    override suspend fun load() {
        Logger.tag("AppConfigLoader").info("Starting process to Load App Config...")
        Logger.tag("AppConfigLoader").debug("Collecting App Configs...")
        val appConfigMap = AppConfigMap()
        appConfigSources.forEach {
            val config = it.getConfig()
            if (config == null) {
                // A null config skips only this source, and the loop goes on with the next one.
                return@forEach
            } else {
                appConfigMap.addConfig(it.type, config)
            }
        }

        Logger.tag("AppConfigLoader").debug("Merging App Configs into one...")
        appConfigItems.forEach {
            it.updateConfig(appConfigMap)
        }

        Logger.tag("AppConfigLoader").info("AppConfig update Finished.")
    }
}
