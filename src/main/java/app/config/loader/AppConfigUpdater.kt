/*
 * Defines one suspending call that receives an AppConfigMerger to apply.
 */
package app.config.loader

import com.aa.swipe.main.config.domain.AppConfigMerger

interface AppConfigUpdater {

    suspend fun updateConfig(appConfigs: AppConfigMerger)
}
