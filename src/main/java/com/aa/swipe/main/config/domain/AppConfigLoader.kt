/*
 * Suspending loader contract; companion keys name its two Dagger bindings.
 */
package com.aa.swipe.main.config.domain

interface AppConfigLoader {
    suspend fun load()

    companion object {
        const val loadAppConfigKey = "SwipeAppConfigLoader"
        const val resetAppConfigKey = "ResetAppConfigCacheLoader"
    }
}
