package app.di.repos

import app.coroutine.scope.CoroutineScopeProvider
import com.app.swipe.main.AppConfiguration
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.network.domains.config.service.AffinityConfigRepository
import com.aa.swipe.network.domains.profile.repo.AccountDeletionSurveyRepository
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.network.domains.profile.repo.StickerRepo
import com.aa.swipe.network.domains.profile.service.AffinityProfileRepository
import com.aa.swipe.network.domains.profile.service.ProfileRemoteDataSource
import com.aa.swipe.swipe.LiveStreamerRepo
import javax.inject.Provider
import featureflags.PhoenixFeatureProvider

object RepositoryModule {

    /**
     * Returns an AccountDeletionSurveyRepository, not a profile repo.
     */
    fun createAffinityRepo(
        affinityService: AffinityProfileRepository
    ) = AccountDeletionSurveyRepository(affinityService)
    /**
     * Returns a StickerRepo built on the same AffinityProfileRepository type.
     */
    fun createAffinityProfileRepo(
        affinityProfileService: AffinityProfileRepository
    ) = StickerRepo(affinityProfileService)

    /**
     * Arguments are passed in a different order from the parameters: affinityProfileService goes
     * before configService, and liveStreamerRepo before profileService. Keep that order in line
     * with the AffinityProfileRepo constructor. memberManager stays a Provider.
     */
    fun createProfileRepo(memberManager: Provider<MemberBalanceManager>,
                                   scope: CoroutineScopeProvider,
                                   configService: AffinityConfigRepository,
                                   appConfiguration: AppConfiguration,
                                   affinityProfileService: AffinityProfileRepository,
                                   profileService: ProfileRemoteDataSource,
                                   liveStreamerRepo: LiveStreamerRepo, phoenixFeatureProvider: PhoenixFeatureProvider,
    ) =
        AffinityProfileRepo(
            memberManager,
            scope,
            affinityProfileService,
            configService,
            appConfiguration,
            liveStreamerRepo, profileService, phoenixFeatureProvider = phoenixFeatureProvider
        )

}
