/*
 * Gives two companion-object factories that each pick between an optional override and a default
 * through OptionalDefaults.resolve. One yields the feature-status source, with the repository as
 * its default. The other yields the status use case, with the refresh use case as its default.
 */
package com.aa.swipe.v3.featurestatus.di

import featuresource.FeatureStatusSource
import app.util.OptionalDefaults
import com.aa.swipe.v3.featurestatus.data.repo.FeatureStatusRepository
import com.aa.swipe.v3.featurestatus.domain.usecases.FeatureStatusUseCase
import com.aa.swipe.v3.featurestatus.domain.usecases.RefreshFeatureStatusUseCase
import java.util.Optional

interface FeatureStatusDi {
    companion object {
        fun provideFeaturesStatusRepo(
            override: Optional<FeatureStatusSource>,
            default: FeatureStatusRepository
        ): FeatureStatusSource = OptionalDefaults.resolve(override, default)

        fun provideStatusUseCase(
            override: Optional<FeatureStatusUseCase>, default: RefreshFeatureStatusUseCase
        ): FeatureStatusUseCase = OptionalDefaults.resolve(override, default)
    }
}
