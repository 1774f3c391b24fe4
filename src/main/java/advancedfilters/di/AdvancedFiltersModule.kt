/*
 * Builds the advanced-filters objects by hand. Each provide method takes its dependencies as
 * parameters, calls one constructor and returns a new instance on every call. Three results feed
 * most of the others: the access use case from provideAvailableUseCase, the repository (built from
 * the SearchFiltersMapper and FilterTranslator) and the EntitlementFilterMapper built around the
 * access checker. The module keeps no state, so whether instances are shared depends on the caller
 * and what it passes along. A caller must build leaf objects first, then the repository and
 * mapper, and then the use cases that combine them.
 */
package advancedfilters.di

import android.content.Context

import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.advancedfilters.domain.AdvancedFilterAccessChecker
import com.aa.swipe.advancedfilters.domain.AdvancedFilterObserverUseCase
import com.aa.swipe.advancedfilters.domain.AdvancedFiltersAccessUseCase
import com.aa.swipe.advancedfilters.domain.AdvancedFiltersUseCase
import com.aa.swipe.advancedfilters.domain.AppliedFiltersUseCase
import com.aa.swipe.advancedfilters.domain.AvailableFiltersResetter
import com.aa.swipe.advancedfilters.domain.FetchSearchFiltersUseCase
import com.aa.swipe.advancedfilters.domain.FilterTranslator
import com.aa.swipe.advancedfilters.domain.InitializeAdvancedFiltersFromPreferencesUseCase
import com.aa.swipe.advancedfilters.domain.PersonalizedTooltipGate
import com.aa.swipe.advancedfilters.domain.SearchFiltersUseCase
import com.aa.swipe.advancedfilters.domain.ToggleFilterUseCase
import com.aa.swipe.advancedfilters.domain.applyfilter.ApplyAdvancedFilterFacade
import com.aa.swipe.advancedfilters.mapper.EntitlementFilterMapper
import com.aa.swipe.advancedfilters.mapper.SearchFiltersMapper
import com.aa.swipe.advancedfilters.repo.AdvancedFiltersRepository
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.main.config.repo.usersettings.UserSettingsRepository
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.v3.discovery.domain.usecase.LearningModeChecker
import com.aa.swipe.v3.preferences.domain.facade.ProfileSettingsCache
import com.app.swipe.main.AppPreferences
import com.app.swipe.main.MemberBalanceManager
import com.elvodex.network.id.SessionStore
import app.coroutine.scope.CoroutineScopeProvider
import subscription.SubscriptionSummaryStore
import app.featureflags.PhoenixFeatureProvider

class AdvancedFiltersModule {
    /**
     * Returns an AdvancedFiltersAccessUseCase built from app preferences and the member balance
     * manager. Most methods below take that result as availableUseCase or enabledUseCase.
     */
    fun provideAvailableUseCase(
        appConfiguration: AppPreferences,
        memberManager: MemberBalanceManager,
    ) = AdvancedFiltersAccessUseCase(appConfiguration, memberManager)

    /**
     * Needs no inputs, so it can be built first. The repository factory below consumes it.
     */
    fun provideAdvancedFilterMapper(): SearchFiltersMapper = SearchFiltersMapper()

    /**
     * Named arguments send each parameter to the constructor parameter of the same name, so
     * reordering the parameters here cannot swap them.
     */
    fun provideAdvancedFiltersRepository(
        scope: CoroutineScopeProvider,
        affinityProfileRepo: AffinityProfileRepo,
        advancedFilterMapper: SearchFiltersMapper,
        translateDenominationFilterOptionsUseCase: FilterTranslator,
    ): AdvancedFiltersRepository =
        AdvancedFiltersRepository(
            scope = scope,
            affinityProfileRepo = affinityProfileRepo,
            advancedFilterMapper = advancedFilterMapper,
            translateDenominationFilterOptionsUseCase = translateDenominationFilterOptionsUseCase,
        )

    /**
     * Wraps the checker from provideCheckEntitlementUseCase, so that checker must exist before
     * this mapper.
     */
    fun provideAdvancedFiltersModelMapper(checkEntitlement: AdvancedFilterAccessChecker) = EntitlementFilterMapper(checkEntitlement)

    /**
     * Returns an ApplyAdvancedFilterFacade. The filtersRepository parameter is passed as the
     * constructor's filtersRepo argument.
     */
    fun provideApplyFilterUseCase(
        scope: CoroutineScopeProvider,
        filtersRepository: AdvancedFiltersRepository,
        advancedFiltersModelMapper: EntitlementFilterMapper,
    ) = ApplyAdvancedFilterFacade(
        scope = scope,
        filtersRepo = filtersRepository,
        modelMapper = advancedFiltersModelMapper,
    )

    /**
     * Despite the method name, the result is a SearchFiltersUseCase that combines the access use
     * case, the repository and the scope.
     */
    fun provideFilterAvailabilityUseCase(
        availableUseCase: AdvancedFiltersAccessUseCase,
        repo: AdvancedFiltersRepository,
        scope: CoroutineScopeProvider,
    ) = SearchFiltersUseCase(
        availableUseCase = availableUseCase,
        repo = repo,
        scope = scope,
    )

    /**
     * The access checker is built from three sources: the feature provider, the subscription
     * summary store and the member balance manager.
     */
    fun provideCheckEntitlementUseCase(
        phoenixFeatureProvider: PhoenixFeatureProvider,
        subscriptionSummaryRepo: SubscriptionSummaryStore,
        memberManager: MemberBalanceManager,
    ) = AdvancedFilterAccessChecker(
        featureProvider = phoenixFeatureProvider,
        subscriptionSummaryRepo = subscriptionSummaryRepo,
        memberManager = memberManager,
    )

    /**
     * Returns a FetchSearchFiltersUseCase, which provideInitializeAdvancedFiltersUseCase needs as
     * its first argument.
     */
    fun provideGetAdvancedFiltersModelUseCase(
        scope: CoroutineScopeProvider,
        filtersRepository: AdvancedFiltersRepository,
        advancedFiltersModelMapper: EntitlementFilterMapper,
        availableUseCase: AdvancedFiltersAccessUseCase,
    ) = FetchSearchFiltersUseCase(
        scope = scope,
        filtersRepository = filtersRepository,
        advancedFiltersModelMapper = advancedFiltersModelMapper,
        availableUseCase = availableUseCase,
    )

    /**
     * Takes a ProfileSettingsCache together with the same repository and mapper types that the
     * other use cases receive.
     */
    fun provideInitializeFromPreferencesUseCase(
        preferenceSettingsFacade: ProfileSettingsCache,
        advancedFiltersRepository: AdvancedFiltersRepository,
        mapper: EntitlementFilterMapper,
    ) = InitializeAdvancedFiltersFromPreferencesUseCase(
        preferenceSettingsFacade = preferenceSettingsFacade,
        advancedFiltersRepository = advancedFiltersRepository,
        mapper = mapper,
    )

    /**
     * Depends on two use cases built above, plus the repository. Passing the same repository
     * instance that those two hold keeps all three on one repository.
     */
    fun provideInitializeAdvancedFiltersUseCase(
        getAdvancedFiltersModelUseCase: FetchSearchFiltersUseCase,
        initializeAdvancedFiltersFromPreferencesUseCase: InitializeAdvancedFiltersFromPreferencesUseCase,
        advancedFiltersRepository: AdvancedFiltersRepository,
    ) = AdvancedFiltersUseCase(
        getAdvancedFiltersModelUseCase = getAdvancedFiltersModelUseCase,
        initializeAdvancedFiltersFromPreferencesUseCase = initializeAdvancedFiltersFromPreferencesUseCase,
        advancedFiltersRepository = advancedFiltersRepository,
    )

    /**
     * Takes the same three inputs as provideUpdateFiltersUseCase but builds an
     * AdvancedFilterObserverUseCase.
     */
    fun provideObserveFiltersUseCase(
        filtersRepository: AdvancedFiltersRepository,
        advancedFiltersModelMapper: EntitlementFilterMapper,
        availableUseCase: AdvancedFiltersAccessUseCase,
    ) = AdvancedFilterObserverUseCase(
        filtersRepository = filtersRepository,
        advancedFiltersModelMapper = advancedFiltersModelMapper,
        availableUseCase = availableUseCase,
    )

    /**
     * Returns an AvailableFiltersResetter. The advancedFiltersRepo parameter is passed as its
     * advancedFiltersRepository argument.
     */
    fun provideResetFiltersUseCase(
        availableUseCase: AdvancedFiltersAccessUseCase,
        advancedFiltersRepo: AdvancedFiltersRepository,
    ) = AvailableFiltersResetter(
        availableUseCase = availableUseCase,
        advancedFiltersRepository = advancedFiltersRepo,
    )

    /**
     * Unlike the other factories, this one passes its eight arguments by position, so their order
     * here must follow the parameter order of the PersonalizedTooltipGate constructor.
     */
    fun provideSwipeCountFiltersUseCase(
        swipeCountManager: SwipeCountManager,
        enabledUseCase: AdvancedFiltersAccessUseCase,
        userSettingsRepo: UserSettingsRepository,
        userIdProvider: SessionStore,
        scope: CoroutineScopeProvider,
        userSettingsManager: UserSettingsManager,
        phoenixFeatureProvider: PhoenixFeatureProvider,
        isUserInLearningModeCycleUseCase: LearningModeChecker,
    ) = PersonalizedTooltipGate(
        swipeCountManager,
        enabledUseCase,
        userSettingsRepo,
        userIdProvider,
        scope,
        userSettingsManager,
        phoenixFeatureProvider,
        isUserInLearningModeCycleUseCase,
    )

    /**
     * Builds a ToggleFilterUseCase from the repository, the entitlement mapper and the access use
     * case.
     */
    fun provideUpdateFiltersUseCase(
        filtersRepository: AdvancedFiltersRepository,
        advancedFiltersModelMapper: EntitlementFilterMapper,
        availableUseCase: AdvancedFiltersAccessUseCase,
    ) = ToggleFilterUseCase(
        filtersRepository = filtersRepository,
        advancedFiltersModelMapper = advancedFiltersModelMapper,
        availableUseCase = availableUseCase,
    )

    /**
     * The only factory that needs an Android Context. Its FilterTranslator result feeds
     * provideAdvancedFiltersRepository.
     */
    fun provideTranslateDenominationFilterOptionsUseCase(context: Context): FilterTranslator =
        FilterTranslator(context)

    /**
     * Returns an AppliedFiltersUseCase. The repo parameter is passed as its filtersRepository
     * argument.
     */
    fun provideApplyAvailabilityUseCase(
        availableUseCase: AdvancedFiltersAccessUseCase,
        repo: AdvancedFiltersRepository,
        scope: CoroutineScopeProvider,
    ) = AppliedFiltersUseCase(
        availableUseCase = availableUseCase,
        filtersRepository = repo,
        scope = scope,
    )
}
