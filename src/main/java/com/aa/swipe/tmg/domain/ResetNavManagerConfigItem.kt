/*
 * A config step that records the first open and then resets the navigation manager. The reset
 * happens only when the presence of the live streaming tab disagrees with the current config flag.
 */
package com.aa.swipe.tmg.domain

import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.config.ConfigItem
import com.aa.swipe.nav.manager.NavManager
import com.aa.swipe.tmg.repos.SnsConfigRepository

class ResetNavManagerConfigItem(private val navManager: NavManager, private val appConfiguration: AppConfiguration, private val snsConfigRepository: SnsConfigRepository) :
    ConfigItem {

    override suspend fun updateConfig() {
        snsConfigRepository.updateFirstOpened()

        val liveStreamingEnabled = appConfiguration.liveStreamingEnabled.value
        // Presence is matched by option name. For example, a true flag with no item named
        // LiveStreaming triggers a reset.
        val contains = navManager.navItems.value.keys.any { option -> option.name == "LiveStreaming" }
        // Rebuild the nav items when the live streaming tab no longer matches the config
        if ((liveStreamingEnabled && !contains) || (!liveStreamingEnabled && contains)) {
            navManager.resetInstances()
        }
    }
}
