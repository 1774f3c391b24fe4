package com.aa.swipe.v3.featurestatus.di

import featuresource.FeatureStatusSource
import injection.orDefault
import com.aa.swipe.v3.featurestatus.data.repo.FeatureStatusRepository
import com.aa.swipe.v3.featurestatus.domain.usecases.FeatureStatusUseCase
import com.aa.swipe.v3.featurestatus.domain.usecases.RefreshFeatureStatusUseCase
import java.util.Optional

interface FeatureStatusDi {
    companion object {
        /**
         * Returns the injected override when present, otherwise FeatureStatusRepository.
         */
        fun provideFeaturesStatusRepo(
            override: Optional<FeatureStatusSource>,
            default: FeatureStatusRepository
        ): FeatureStatusSource = override.orDefault(default)

        fun provideStatusUseCase(
            override: Optional<FeatureStatusUseCase>, default: RefreshFeatureStatusUseCase
        ): FeatureStatusUseCase = override.orDefault(default)
    }
}
