/*
 * A Hilt module installed in ViewModelComponent that supplies three use-case interfaces. Each
 * provider takes an Optional of the interface plus a concrete default class and passes both to
 * OptionalDefaults.orDefault to pick the instance that gets bound. IntroStatusUseCase defaults to
 * IntroEligibilityUseCase, and UpdateDatingIntentUseCase defaults to SocialAndDatingIntentUseCase.
 */
package com.aa.swipe.v3.phoenixintro.di

import com.aa.swipe.v3.phoenixintro.domain.usecase.IntroEligibilityUseCase
import com.aa.swipe.v3.phoenixintro.domain.usecase.IntroStatusUseCase
import com.aa.swipe.v3.phoenixintro.domain.usecase.SeekGenderUseCase
import com.aa.swipe.v3.phoenixintro.domain.usecase.SeekGenderUseCaseImpl
import com.aa.swipe.v3.phoenixintro.domain.usecase.SocialAndDatingIntentUseCase
import com.aa.swipe.v3.phoenixintro.domain.usecase.UpdateDatingIntentUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import java.util.Optional
import util.OptionalDefaults

@Module
@InstallIn(ViewModelComponent::class)
interface PhoenixIntroModule {

    companion object {

        @Provides
        fun provideIntroEligibilityUseCase(
            override: Optional<IntroStatusUseCase>,
            default: IntroEligibilityUseCase
        ): IntroStatusUseCase = OptionalDefaults.orDefault(override, default)

        @Provides
        fun provideUpdateDatingIntentUseCase(
            override: Optional<UpdateDatingIntentUseCase>,
            default: SocialAndDatingIntentUseCase
        ): UpdateDatingIntentUseCase = OptionalDefaults.orDefault(override, default)

        /**
         * This provider binds SeekGenderUseCase, with SeekGenderUseCaseImpl as the default.
         */
        @Provides
        fun provideIntroStatusUseCase(
            override: Optional<SeekGenderUseCase>,
            default: SeekGenderUseCaseImpl
        ): SeekGenderUseCase = OptionalDefaults.orDefault(override, default)
    }
}
