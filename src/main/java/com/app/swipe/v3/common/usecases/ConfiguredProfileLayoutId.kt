package com.app.swipe.v3.common.usecases

import com.app.swipe.main.AppPreferences

/**
 * Reads the active layout ID from the app configuration instead of hardcoding it.
 */
class ConfiguredProfileLayoutId(
    private val appConfiguration: AppPreferences,
) : GetProfileLayoutConfigUseCase() {
    override fun getLayoutId(): Int {
        // Read on each call, not cached in this class.
        return appConfiguration.profileLayoutDating.value
    }
}
