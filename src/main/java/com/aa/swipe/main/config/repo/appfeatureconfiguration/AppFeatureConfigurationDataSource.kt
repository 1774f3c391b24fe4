/*
 * Supplies the feature configuration model through a suspending call; null means nothing was
 * obtained.
 */
package com.aa.swipe.main.config.repo.appfeatureconfiguration

import com.aa.swipe.model.AppFeatureConfiguration

interface AppFeatureConfigurationDataSource {
    suspend fun getAppFeatureConfiguration(): AppFeatureConfiguration?
}
