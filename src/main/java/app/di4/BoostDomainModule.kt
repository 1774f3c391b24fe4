/*
 * Builds the boost domain objects from their dependencies through plain factory functions,
 * creating a new object on each call with no caching in this module. Several builders take the
 * same CoroutineScopeProvider, MemberBalanceManager and AppPreferences types, so one instance of
 * each can be passed to all of them. BoostRepository is built here from the settings manager and
 * scope, and the syncer and the activation use case take it as input. The two WorkManager-backed
 * schedulers and the activation use case take an Android Context but convert it before
 * construction.
 */
package app.di4

import android.content.Context
import androidx.work.WorkManager
import app.coroutine.scope.CoroutineScopeProvider
import app.work.runtime.AppContextProvider
import javax.inject.Provider
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.analytics.repo.EventRepo
import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.network.domains.profile.service.AffinityProfileService
import com.app.swipe.boost.domain.BoostActivationUseCase
import com.app.swipe.boost.domain.BoostLevelResolver
import com.app.swipe.boost.domain.BoostPromoPolicy
import com.app.swipe.boost.domain.BoostStateResolver
import com.app.swipe.boost.domain.BoostSyncer
import com.app.swipe.boost.domain.PeriodicBoostScheduler
import com.app.swipe.boost.domain.PowerBoostVisibleFacade
import com.app.swipe.boost.domain.RiveBoostChecker
import com.app.swipe.boost.domain.TriggerBoostScheduler
import com.app.swipe.boost.repo.AffinityBoostRepository
import com.app.swipe.boost.repo.BoostRepository
import com.app.swipe.main.AppConfiguration
import com.app.swipe.main.MemberBalanceManager
import com.elvodex.network.id.SessionStore
import com.aa.swipe.util.AppPreferences

internal object BoostDomainModule {

    /**
     * Function names differ from the types they return, so find a builder by its return type; this
     * one yields a BoostSyncer.
     */
    fun provideBoostCountUseCase(
        scope: CoroutineScopeProvider,
        boostRepository: BoostRepository,
    ) = BoostSyncer(
        scope = scope,
        boostRepository = boostRepository
    )

    fun provideBoostPrefsUseCase(
        memberManager: MemberBalanceManager,
        prefs: AppPreferences
    ) = BoostStateResolver(
        memberManager = memberManager,
        appPreferences = prefs
    )

    fun providePowerBoostSwiperModel(
        memberManager: MemberBalanceManager
    ) = BoostLevelResolver(memberManager)

    fun provideBoostConfigUseCase(
        appConfiguration: AppConfiguration,
        memberManager: MemberBalanceManager,
        prefs : AppPreferences,
    ) = BoostPromoPolicy(
        config = appConfiguration,
        memberManager = memberManager,
        appPreferences = prefs
    )

    /**
     * The constructor arguments are positional and in the reverse order of this function's
     * parameters, settings manager first, so any change to the BoostRepository constructor order
     * must be mirrored here.
     */
    fun provideBoostSettingsRepository(
        scope: CoroutineScopeProvider,
        settingsManager: SettingsManager
    ) = BoostRepository(settingsManager, scope)

    fun provideBoostUserIdUseCase(
        userIdProvider: SessionStore
    ) = RiveBoostChecker(userIdProvider)

    /**
     * The arguments are positional and must match the facade's constructor order. The interactions
     * repository arrives as a javax.inject.Provider, so the facade, not this call, decides when to
     * obtain an instance.
     */
    fun provideBoostSwipeCounterUseCase(
        swipeCounter: SwipeCountManager,
        memberManager: MemberBalanceManager,
        getPowerBoostSwiperModel: BoostLevelResolver,
        interactionsRepo: Provider<InteractionsRepository>,
        eventRepo: EventRepo,
        scope: CoroutineScopeProvider
    ) = PowerBoostVisibleFacade(
        swipeCounter,
        memberManager,
        getPowerBoostSwiperModel,
        interactionsRepo,
        eventRepo,
        scope
    )

    fun provideAffinityBoostRepository(
        affinityProfileService: AffinityProfileService
    ) = AffinityBoostRepository(
        affinityProfileService
    )

    /**
     * The raw context is not passed on. The scheduler receives the result of
     * WorkManager.getInstance.
     */
    fun provideSetupBoostUseCase(
        context: Context,
    ) = PeriodicBoostScheduler(WorkManager.getInstance(context))

    /**
     * Built the same way as the periodic scheduler, from WorkManager.getInstance rather
     * than the context itself.
     */
    fun provideBoostRemoteUseCase(
        context: Context,
    ) = TriggerBoostScheduler(WorkManager.getInstance(context))

    /**
     * The scope, member manager and repository are passed through unchanged, while the context is
     * replaced by whatever AppContextProvider.getInstance returns for it.
     */
    fun provideBoostActivationUseCase(
        context: Context,
        scope: CoroutineScopeProvider,
        memberManager: MemberBalanceManager,
        boostRepository: BoostRepository
    ) = BoostActivationUseCase(
        scope = scope,
        memberManager = memberManager,
        repository = boostRepository,
        appContext = AppContextProvider.getInstance(context),
    )
}
