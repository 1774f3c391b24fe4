package com.aa.swipe.main.config.repo.featureconfig

import com.aa.swipe.data.RepositoryResponse
import com.aa.swipe.model.FeatureConfig

/**
 * The data source for the [FeatureConfig] configuration.
 */
interface FeatureConfigDataSource {
    /**
     * Fetches the [FeatureConfig]
     */
    suspend fun getFeatureConfig(): RepositoryResponse<FeatureConfig?>
}
