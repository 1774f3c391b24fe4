/*
 * Registry of AppConfiguration values keyed by string id, each id registered at most once.
 */
package com.aa.swipe.main.config.domain

import com.aa.swipe.main.AppConfiguration

class AppConfigMap {

    private val appConfigs: MutableMap<String, AppConfiguration> = mutableMapOf()

    /**
     * A second add with an id already present throws IllegalStateException instead of overwriting,
     * e.g. adding "A" twice fails on the second call.
     */
    fun addConfig(id: String, config: AppConfiguration) {
        if (appConfigs.containsKey(id)) {
            throw IllegalStateException("Cannot add the same AppConfig")
        }

        appConfigs[id] = config
    }

    /**
     * Returns null for an id never added.
     */
    fun getConfig(id: String): AppConfiguration? {
        return appConfigs[id]
    }
}
