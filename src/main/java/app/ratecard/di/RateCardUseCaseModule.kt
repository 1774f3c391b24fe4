/*
 * Builds the reward-ad facade and the classes that sit above the repositories. RewardAdFacade
 * gathers event tracking together with the four reward-ad use cases bound in RateCardModule.
 * RateCardStateProvider combines that facade with RateCardRepository, MemberBalanceManager and
 * PhoenixFeatureProvider. SubscriptionFeaturesRepository reuses the RateCardAreaIdRepository
 * binding alongside the rate-card service. Every method is unscoped and passes its arguments by
 * position.
 */
package app.ratecard.di

import android.content.Context
import app.coroutine.scope.CoroutineScopeProvider
import com.app.swipe.main.AppPreferences
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.network.domains.ratecard.service.RateCardService
import com.aa.swipe.ratecard.domain.GetRewardAdEligibilityUseCase
import com.aa.swipe.ratecard.domain.IsRateCardModernizationEnabledUseCase
import com.aa.swipe.ratecard.domain.LoadRewardAdUseCase
import com.aa.swipe.ratecard.domain.RateCardStateProvider
import com.aa.swipe.ratecard.domain.RewardAdCoordinator
import com.aa.swipe.ratecard.domain.RewardAdFacade
import com.aa.swipe.ratecard.domain.RewardAdFinishedUseCase
import com.aa.swipe.ratecard.repositories.RateCardAreaIdRepository
import com.aa.swipe.ratecard.repositories.RateCardRepository
import com.aa.swipe.ratecard.repositories.SubscriptionFeaturesRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import app.featureflags.PhoenixFeatureProvider

@Module
class RateCardUseCaseModule {
    /**
     * The parameter prepareRewardAdUseCase is typed RewardAdCoordinator, the object that
     * createPrepareRewardAdUseCase in RateCardModule builds.
     */
    @Provides
    fun createRewardAdFacade(
        eventTrackingManager: EventTrackingManager,
        loadRewardAdUseCase: LoadRewardAdUseCase,
        prepareRewardAdUseCase: RewardAdCoordinator,
        rewardAdFinishedUseCase: RewardAdFinishedUseCase,
        getRewardAdEligibilityUseCase: GetRewardAdEligibilityUseCase,
    ) = RewardAdFacade(
        eventTrackingManager,
        loadRewardAdUseCase,
        prepareRewardAdUseCase,
        rewardAdFinishedUseCase,
        getRewardAdEligibilityUseCase,
        )

    /**
     * Arguments go to RateCardStateProvider with memberManager ahead of rewardAdFacade, unlike the
     * parameter order. Because the two types differ, a mismatch fails to compile rather than
     * swapping values.
     */
    @Provides
    fun createRateCardFlowUseCase(
        @ApplicationContext context: Context,
        rateCardRepo: RateCardRepository,
        scope: CoroutineScopeProvider,
        rewardAdFacade: RewardAdFacade,
        memberManager: MemberBalanceManager,
        phoenixFeatureProvider: PhoenixFeatureProvider,
        isRateCardModernizationEnabledUseCase: IsRateCardModernizationEnabledUseCase,
    ) = RateCardStateProvider(
        context,
        rateCardRepo,
        scope,
        memberManager,
        rewardAdFacade,
        phoenixFeatureProvider,
        isRateCardModernizationEnabledUseCase,
        )

    /**
     * Binds SubscriptionFeaturesRepository whatever the method is called, since Dagger matches on
     * that return type.
     */
    @Provides
    fun createRateCardConfigRepository(
        scope: CoroutineScopeProvider,
        service: RateCardService,
        appConfiguration: AppPreferences,
        rateCardAreaIdRepo: RateCardAreaIdRepository,
        phoenixFeatureProvider: PhoenixFeatureProvider,
    ) = SubscriptionFeaturesRepository(
        scope,
        service,
        appConfiguration,
        rateCardAreaIdRepo,
        phoenixFeatureProvider,
        )
}
