/*
 * Collects the profile-visibility flow into a VisibilityEmitter bound to the activity, suspending
 * until the flow completes or is cancelled.
 */
package com.app.swipe.settings

import com.aa.swipe.network.domains.profile.model.ProfileVisibility
import kotlinx.coroutines.flow.Flow

class VisibilityCollector(private val flow: Flow<ProfileVisibility>, private val settingsActivity: SettingsActivity) {
    suspend fun collectVisibility()  {
        flow.collect(VisibilityEmitter(settingsActivity))
    }
}
