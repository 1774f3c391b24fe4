/*
 * Contract for applying one part of a loaded AppConfigMap to its target.
 */
package com.aa.swipe.main.config.domain.appconfigitems

import com.aa.swipe.main.config.domain.AppConfigMap

interface AppConfigItem {

    suspend fun updateConfig(appConfigs: AppConfigMap)
}
