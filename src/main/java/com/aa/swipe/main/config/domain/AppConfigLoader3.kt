package com.aa.swipe.main.config.domain

import com.aa.swipe.main.config.domain.appconfigitems.AppConfigItem
import com.aa.swipe.main.config.repo.SwipeConfigRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import logging.Logger

public class CompositeAppConfigLoader(
    private val appConfigSources: List<AppConfigSource>,
    private val appConfigItems: List<AppConfigItem>,
    private val appConfiguration: SwipeConfigRepository,
) : AppConfigLoader {
    /**
     * Loads app configurations by:
     * 1. Fetching config data from all registered sources concurrently
     * 2. Adding every non-null result to a single merger, keyed by its source type
     * 3. Passing the merger to all registered config items
     * 4. Emitting `true` on the configuration's loaded flow
     */
    override suspend fun load() {
        Logger.debug("AppConfigLoader", "Starting process to Load App Config...")
        val merger =
            AppConfigMap()

        Logger.info("AppConfigLoader", "Collecting App Configs...")
        coroutineScope {
            // awaitAll keeps the input order, so each result's index matches its source in
            // appConfigSources. If any fetch throws, coroutineScope cancels the others and nothing
            // is merged.
            appConfigSources
                .map { source ->
                    async { source.getConfig() }
                }.awaitAll()
        }.forEachIndexed { index, config ->
            val source = appConfigSources[index]
            // Sources that return null add nothing to the merger.
            config?.let { merger.addConfig(source.type, it) }
        }
        Logger.info("AppConfigLoader", "Merging App Configs into one...")
        appConfigItems.forEach { item ->
            item.updateConfig(merger)
        }

        // Emitted only after every item has been updated, so collectors see the merged values.
        appConfiguration.loaded.emit(true)
        Logger.debug("AppConfigLoader", "AppConfig update Finished.")
    }
}
