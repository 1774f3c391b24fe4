/*
 * Exposes the CalviMex repository and the settings manager as read-only dependencies.
 */
package di3

import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.evvetra.feature.presentation.calvimex.domain.CalviMexRepository

interface DiscoverComponent {
    val calviMexDomain: CalviMexRepository
    val settingsManager: SettingsManager
}
