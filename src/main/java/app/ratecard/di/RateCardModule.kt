/*
 * Wires the rate-card object graph. A timer cache and two mappers feed the discount and main
 * rate-card repositories, which in turn feed RateCardCalculationUseCase, while four reward-ad
 * classes are built from shared scope, session, profile, settings and balance dependencies. No
 * method here carries a scope annotation, so Dagger runs the method again for every injection
 * point and each consumer gets its own instance. Each constructor call is positional, so its
 * argument order must track the constructor it calls.
 */
package app.ratecard.di

import android.content.Context
import app.coroutine.scope.CoroutineScopeProvider
import com.app.swipe.main.AppPreferences
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.network.domains.profile.repo.ProfileRepo
import com.aa.swipe.network.domains.ratecard.service.RateCardService
import com.aa.swipe.ratecard.domain.DiscountTimerUseCase
import com.aa.swipe.ratecard.domain.GetRewardAdEligibilityUseCase
import com.aa.swipe.ratecard.domain.LoadRewardAdUseCase
import com.aa.swipe.ratecard.domain.RateCardCalculationUseCase
import com.aa.swipe.ratecard.domain.RewardAdCoordinator
import com.aa.swipe.ratecard.domain.RewardAdFinishedUseCase
import com.aa.swipe.ratecard.repositories.RateCardAreaIdRepository
import com.aa.swipe.ratecard.repositories.RateCardDiscountMapper
import com.aa.swipe.ratecard.repositories.RateCardDiscountRepository
import com.aa.swipe.ratecard.repositories.RateCardMapper
import com.aa.swipe.ratecard.repositories.RateCardRepository
import com.aa.swipe.ratecard.repositories.RateCardTimerCache
import com.aa.swipe.billing.repository.LocalCurrencyRepo
import com.elvodex.network.id.SessionProvider
import com.elvodex.network.id.SessionStore
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
class RateCardModule {
    @Provides
    fun createRewardAdFinishedUseCase(
        scope: CoroutineScopeProvider,
        userSettingsManager: UserSettingsManager,
        memberManager: MemberBalanceManager,
    ) = RewardAdFinishedUseCase(scope, userSettingsManager, memberManager)

    /**
     * LoadRewardAdUseCase receives the Hilt application Context through this binding rather than
     * an Activity.
     */
    @Provides
    fun createLoadRewardAdUseCase(
        @ApplicationContext context: Context,
        scope: CoroutineScopeProvider,
    ) = LoadRewardAdUseCase(context, scope)

    /**
     * Binds RewardAdCoordinator. siteId is a plain unqualified String, so the graph must hold
     * exactly one unqualified String binding; otherwise Dagger fails at build time with a missing
     * or duplicate binding.
     */
    @Provides
    fun createPrepareRewardAdUseCase(
        scope: CoroutineScopeProvider,
        profileRepo: ProfileRepo,
        appIdProvider: SessionProvider,
        userIdProvider: SessionStore,
        siteId: String,
    ) = RewardAdCoordinator(scope, profileRepo, appIdProvider, userIdProvider, siteId)

    @Provides
    fun createRateCardCalculationUseCase(
        appConfiguration: AppPreferences,
        rateCardRepository: RateCardRepository,
        rateCardDiscountsRepository: RateCardDiscountRepository,
        userSettingsManager: UserSettingsManager,
        scope: CoroutineScopeProvider,
        rateCardDiscountTimerRepository: RateCardTimerCache,
    ) = RateCardCalculationUseCase(
        appConfiguration,
        rateCardRepository,
        rateCardDiscountsRepository,
        userSettingsManager,
        scope,
        rateCardDiscountTimerRepository,
        )

    @Provides
    fun createGetRewardAdEligibilityUseCase(
        scope: CoroutineScopeProvider,
        userSettingsManager: UserSettingsManager,
        profileRepo: ProfileRepo,
        memberManager: MemberBalanceManager,
    ) = GetRewardAdEligibilityUseCase(scope, userSettingsManager, profileRepo, memberManager)

    @Provides
    fun createDiscountTimerUseCase(
        scope: CoroutineScopeProvider,
        rateCardDiscountTimerRepository: RateCardTimerCache,
    ) = DiscountTimerUseCase(scope, rateCardDiscountTimerRepository)

    /**
     * Unscoped, so RateCardCalculationUseCase and DiscountTimerUseCase each receive their own
     * RateCardTimerCache, and state held in one instance is not seen through the other.
     */
    @Provides
    fun createDiscountTimerRepository() = RateCardTimerCache()

    /**
     * Binds RateCardDiscountMapper, which in this module only createRateCardDiscountsRepository
     * consumes. RateCardMapper is bound separately below and serves createRateCardRepository.
     */
    @Provides
    fun createRateCardMapper() = RateCardDiscountMapper()

    @Provides
    fun createRateCardDiscountsRepository(
        service: RateCardService,
        scope: CoroutineScopeProvider,
        localCurrencyRepo: LocalCurrencyRepo,
        mapper: RateCardDiscountMapper,
    ) = RateCardDiscountRepository(
        service,
        scope,
        localCurrencyRepo,
        mapper,
    )

    @Provides
    fun createRateCardResponseMapper() = RateCardMapper()

    /**
     * Needs the RateCardAreaIdRepository binding from RateCardDataModule, so that module has to be
     * reachable from the same component. The parameter localCurrencyUseCase is a
     * LocalCurrencyRepo, the same type passed to the discounts repository.
     */
    @Provides
    fun createRateCardRepository(
        service: RateCardService,
        areaIdRepo: RateCardAreaIdRepository,
        memberManager: MemberBalanceManager,
        scope: CoroutineScopeProvider,
        mapper: RateCardMapper,
        localCurrencyUseCase: LocalCurrencyRepo,
    ) = RateCardRepository(
        service,
        areaIdRepo,
        memberManager,
        scope,
        mapper,
        localCurrencyUseCase,
    )
}
