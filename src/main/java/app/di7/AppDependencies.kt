/*
 * Declares the settings manager, discovery banner facade and swipe count manager that an
 * implementer must supply.
 */
package app.di7

import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.v3.discovery.domain.facade.DiscoveryBannerFacade

interface AppDependencies {
    val settingsManager: SettingsManager
    val discoveryFacade: DiscoveryBannerFacade
    val adsManager2: SwipeCountManager
}
