/*
 * Builds the ViewModel-scoped profile bindings for Hilt. One provider hands out Coil's shared
 * ImageLoader, and one returns a fixed layout-config use case. Each other provider pairs an
 * injected Optional of an interface with a concrete default and passes both to
 * OptionalDefaults.resolve. The concrete defaults must be obtainable from the graph. For the
 * repository, that default comes from ProfileRepositoryModule.
 */
package com.aa.swipe.v3.profile.di

import android.content.Context
import com.app.swipe.v3.common.usecases.GetProfileLayoutConfigUseCase
import com.app.swipe.v3.common.usecases.PhoenixProfileLayoutId
import com.aa.swipe.v3.profile.data.repo.ProfileRepositoryImpl
import com.aa.swipe.v3.profile.domain.facade.ImagePreloader
import com.aa.swipe.v3.profile.domain.facade.ImagePreloaderImpl
import com.aa.swipe.v3.profile.domain.facade.ProfileDeckFacade
import com.aa.swipe.v3.profile.domain.facade.ProfileFacade
import com.aa.swipe.v3.profile.domain.usecase.CurrentInterestsSource
import com.aa.swipe.v3.profile.domain.usecase.FetchProfilesUseCase
import com.aa.swipe.v3.profile.domain.usecase.GetPendingLikesUseCaseImpl
import com.aa.swipe.v3.profile.domain.usecase.GetProfileDetailsListUseCase
import com.aa.swipe.v3.profile.domain.usecase.GetProfileDetailsWithHistoryUseCase
import com.aa.swipe.v3.profile.domain.usecase.GetSelfCurrentInterestsUseCase
import com.aa.swipe.v3.profile.domain.usecase.GetSelfProfileDetailsUseCase
import com.aa.swipe.v3.profile.domain.usecase.GetSingleProfileDetailsUseCase
import com.aa.swipe.v3.profile.domain.usecase.SelfProfileDetailsUseCaseImpl
import com.aa.swipe.v3.profile.domain.usecase.SpotlightProfileUseCase
import com.aa.swipe.v3.profile.domain.usecase.StickerUserProfilesUseCase
import com.aa.swipe.v3.profile.domain.usecase.UserProfileUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ViewModelScoped
import java.util.Optional
import app.util.OptionalDefaults
import coil3.SingletonImageLoader
import coil3.ImageLoader
import profileview.ProfileViewTimestampRepo

/**
 * Profile module; each provider returns the override when one is bound,
 * otherwise the default.
 */
@Module
@InstallIn(ViewModelComponent::class)
interface ProfileModule {

    companion object {

        /**
         * SingletonImageLoader.get returns Coil's process-wide loader for the application context,
         * so each ViewModel scope holds a reference to the same shared loader rather than building
         * its own.
         */
        @Provides
        @ViewModelScoped
        fun provideImageLoader(
            @ApplicationContext context: Context
        ): ImageLoader = SingletonImageLoader.get(context)

        /**
         * Binds FetchProfilesUseCase, with GetPendingLikesUseCaseImpl as the default
         * implementation.
         */
        @Provides
        @ViewModelScoped
        fun provideProfileUseCase(
            override: Optional<FetchProfilesUseCase>,
            default: GetPendingLikesUseCaseImpl
        ): FetchProfilesUseCase = OptionalDefaults.resolve(
            optional = override,
            default = default
        )

        /**
         * No override is consulted here, so PhoenixProfileLayoutId is always the
         * GetProfileLayoutConfigUseCase for this component.
         */
        @Provides
        @ViewModelScoped
        fun provideCommonUseCase(default: PhoenixProfileLayoutId): GetProfileLayoutConfigUseCase {
            return default
        }

        /**
         * Binds CurrentInterestsSource, defaulting to GetSelfCurrentInterestsUseCase.
         */
        @Provides
        @ViewModelScoped
        fun provideProfileQueryUseCase(
            override: Optional<CurrentInterestsSource>,
            default: GetSelfCurrentInterestsUseCase
        ): CurrentInterestsSource = OptionalDefaults.resolve(
            optional = override,
            default = default
        )

        /**
         * Binds GetSelfProfileDetailsUseCase, defaulting to SelfProfileDetailsUseCaseImpl.
         */
        @Provides
        @ViewModelScoped
        fun provideProfileUpdateUseCase(
            override: Optional<GetSelfProfileDetailsUseCase>,
            default: SelfProfileDetailsUseCaseImpl
        ): GetSelfProfileDetailsUseCase = OptionalDefaults.resolve(
            optional = override,
            default = default
        )

        /**
         * Binds GetProfileDetailsWithHistoryUseCase, defaulting to UserProfileUseCase.
         */
        @Provides
        @ViewModelScoped
        fun provideProfileActionUseCase(
            override: Optional<GetProfileDetailsWithHistoryUseCase>,
            default: UserProfileUseCase
        ): GetProfileDetailsWithHistoryUseCase = OptionalDefaults.resolve(
            optional = override,
            default = default
        )

        /**
         * Binds GetProfileDetailsListUseCase, defaulting to SpotlightProfileUseCase.
         */
        @Provides
        @ViewModelScoped
        fun provideProfileRewindUseCase(
            override: Optional<GetProfileDetailsListUseCase>,
            default: SpotlightProfileUseCase
        ): GetProfileDetailsListUseCase = OptionalDefaults.resolve(
            optional = override,
            default = default
        )

        /**
         * Binds GetSingleProfileDetailsUseCase, defaulting to StickerUserProfilesUseCase.
         */
        @Provides
        @ViewModelScoped
        fun provideProfileLoadUseCase(
            override: Optional<GetSingleProfileDetailsUseCase>,
            default: StickerUserProfilesUseCase
        ): GetSingleProfileDetailsUseCase = OptionalDefaults.resolve(
            optional = override,
            default = default
        )

        /**
         * Binds ImagePreloader, defaulting to ImagePreloaderImpl, whose constructor needs a
         * Context and an ImageLoader.
         */
        @Provides
        @ViewModelScoped
        fun provideImagePreloader(
            override: Optional<ImagePreloader>,
            default: ImagePreloaderImpl
        ): ImagePreloader = OptionalDefaults.resolve(
            optional = override,
            default = default
        )

        @Provides
        @ViewModelScoped
        fun provideProfileFacade(
            override: Optional<ProfileFacade>,
            default: ProfileDeckFacade
        ): ProfileFacade = OptionalDefaults.resolve(
            optional = override,
            default = default
        )

        /**
         * The default comes from ProfileRepositoryModule.createProfileRepository in the same
         * ViewModelComponent. Within one ViewModel, the repository and its ExpiringCache of
         * ProfileTimestamp are therefore single instances, and a timestamp written through
         * updateTimestamp is seen by getCachedProfile.
         */
        @Provides
        @ViewModelScoped
        fun provideProfileRepository(
            override: Optional<ProfileViewTimestampRepo>,
            default: ProfileRepositoryImpl
        ): ProfileViewTimestampRepo = OptionalDefaults.resolve(
            optional = override,
            default = default
        )
    }
}
