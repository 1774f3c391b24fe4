/*
 * Supplies the join-communities repository, resources and use case for dependency injection. Each
 * provider receives an Optional override plus a fallback and passes both to orDefault, whose
 * result becomes the bound instance.
 */
package com.aa.swipe.evvetra.feature.presentation.joincommunities.di

import app.evvetra.resources.DefaultJoinCommunitiesResources
import app.evvetra.resources.JoinCommunitiesResources
import com.aa.swipe.evvetra.feature.presentation.joincommunities.domain.CommunityRepository
import com.aa.swipe.evvetra.feature.presentation.joincommunities.domain.CommunityRepositoryImpl
import com.aa.swipe.evvetra.feature.presentation.joincommunities.usecases.JoinCommunitiesUseCase
import com.aa.swipe.evvetra.feature.presentation.joincommunities.usecases.JoinCommunitiesUseCaseImpl
import java.util.Optional
import util.orDefault

interface JoinCommunitiesProviders {

    companion object {
        fun provideCommunityRepository(
            override: Optional<CommunityRepository>,
            default: CommunityRepositoryImpl
        ): CommunityRepository =
            override.orDefault(default)

        /**
         * The fallback here is the fixed DefaultJoinCommunitiesResources object rather than an
         * injected parameter, so this provider needs only the override.
         */
        fun provideDefaultCommunityListing(override: Optional<JoinCommunitiesResources>
        ): JoinCommunitiesResources = override.orDefault(DefaultJoinCommunitiesResources)

        fun provideCommunityUseCase(override: Optional<JoinCommunitiesUseCase>,
                                    default: JoinCommunitiesUseCaseImpl
        ): JoinCommunitiesUseCase =
            override.orDefault(default)
    }
}
