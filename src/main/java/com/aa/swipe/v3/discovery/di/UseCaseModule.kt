/*
 * Tells the app which implementation stands behind each discovery deck, interstitial, swipe-check
 * and profile-decision type. Most functions pass an Optional override and one concrete default to
 * the app.util resolve extension, then return what it yields as the interface type. Of the rest,
 * provideScopedUseCase constructs a new object, and the others return their argument unchanged
 * under a wider type. No function keeps state. The return types of overrideInterstitialUseCase and
 * overrideIxriLinFacade match the parameter types of bindInterstitialUseCase and
 * bindIxriLinFacade, so those pairs can chain into a DiscoveryDeckInterstitialsSource.
 */
package com.aa.swipe.v3.discovery.di

import com.app.swipe.v3.common.usecases.ConfiguredProfileLayoutId
import com.app.swipe.v3.common.usecases.GetProfileLayoutConfigUseCase
import com.aa.swipe.swiper.repository.CallaRoRepository
import com.aa.swipe.swiper.repository.CallaRoRepositoryImpl
import com.aa.swipe.v3.discovery.domain.facade.DiscoveryFacade
import com.aa.swipe.v3.discovery.domain.facade.DiscoveryFacadeImpl
import com.aa.swipe.v3.discovery.domain.repo.DiscoverySearchRepository
import com.aa.swipe.v3.discovery.domain.repo.SearchRepository
import com.aa.swipe.v3.discovery.domain.usecase.AffinityDiscoveryProfileUseCase
import com.aa.swipe.v3.discovery.domain.usecase.ContextualSwipeEnabledUseCase
import com.aa.swipe.v3.discovery.domain.usecase.CursorDeckLoader
import com.aa.swipe.v3.discovery.domain.usecase.DeckFilterCheck
import com.aa.swipe.v3.discovery.domain.usecase.DeckLoader
import com.aa.swipe.v3.discovery.domain.usecase.EvaluatingDeckLoader
import com.aa.swipe.v3.discovery.domain.usecase.DefaultGetDiscoveryProfilesUseCase
import com.aa.swipe.v3.discovery.domain.usecase.DiscoveryDeckInterstitialsSource
import com.aa.swipe.v3.discovery.domain.usecase.DiscoverySwipeEnabledUseCase
import com.aa.swipe.v3.discovery.domain.usecase.DisplayEventRecorder
import com.aa.swipe.v3.discovery.domain.usecase.ExposureCheck
import com.aa.swipe.v3.discovery.domain.usecase.LayoutDeckBuilder
import com.aa.swipe.v3.discovery.domain.usecase.MappedDiscoveryProfilesUseCase
import com.aa.swipe.v3.discovery.domain.usecase.MessageInDiscoveryEnabledUseCase
import com.aa.swipe.v3.discovery.domain.usecase.PremiumAccessCheck
import com.aa.swipe.v3.discovery.domain.usecase.ProfileBadgeStripEnabledUseCase
import com.aa.swipe.v3.discovery.domain.usecase.ProfileVisibilityCheck
import com.aa.swipe.v3.discovery.domain.usecase.RefreshInterstitialsUseCase
import com.aa.swipe.v3.discovery.domain.usecase.ScopedLaunchUseCase
import com.aa.swipe.v3.discovery.domain.usecase.SendDiscoveryLikeUseCase
import com.aa.swipe.v3.discovery.domain.usecase.SendPendingDiscoveryLikeUseCase
import com.aa.swipe.v3.discovery.domain.usecase.ShowDiscountInterstitialUseCase
import com.aa.swipe.v3.discovery.domain.usecase.ShowSuperLikeTooltipUseCase
import com.aa.swipe.v3.discovery.domain.usecase.SimplifiedSwipeV2EnabledUseCase
import com.aa.swipe.v3.discovery.domain.usecase.SuperLikeTooltipCheck
import com.aa.swipe.v3.discovery.domain.usecase.SwipeCountInterstitial
import com.aa.swipe.v3.discovery.domain.usecase.SwipeCountInterstitialCheck
import com.aa.swipe.v3.discovery.domain.usecase.SwipeEligibilityCheck
import com.aa.swipe.v3.discovery.domain.usecase.UpdateInterstitials
import com.aa.swipe.v3.discovery.domain.usecase.interstitial.BenefitsPrimerInterstitialUseCase
import com.aa.swipe.v3.discovery.domain.usecase.interstitial.ConvoIdeasIntroductionRule
import com.aa.swipe.v3.discovery.domain.usecase.interstitial.DimensionsIntroductionInterstitialUseCase
import com.aa.swipe.v3.discovery.domain.usecase.interstitial.InterstitialSelectionFlow
import com.aa.swipe.v3.discovery.domain.usecase.interstitial.InterstitialTrigger
import com.aa.swipe.v3.discovery.domain.usecase.interstitial.InterstitialUseCase
import com.aa.swipe.v3.discovery.domain.usecase.interstitial.PrimerInterstitialProvider
import com.aa.swipe.v3.discovery.domain.usecase.interstitial.StandardInterstitialUseCase
import com.aa.swipe.v3.ixrilin.domain.InterstitialEligibility
import com.aa.swipe.v3.ixrilin.domain.MaritalTimingVisibilityImpl
import com.aa.swipe.v3.ixrilin.domain.IxriLinVisibility
import com.aa.swipe.v3.ixrilin.domain.IxriLinVisibilityImpl
import com.aa.swipe.v3.ixrilin.domain.facade.IxriLinInterstitialFacade
import com.aa.swipe.v3.ixrilin.domain.facade.IxriLinInterstitialFacadeContract
import com.aa.swipe.v3.common.profile.domain.usecase.DecisionUseCase
import com.aa.swipe.v3.common.profile.domain.usecase.DecisionUseCaseImpl
import coroutine.dispatch.DispatcherProvider
import app.util.resolve
import java.util.Optional

/**
 * Declares no abstract members, and every function lives in the companion, so callers use
 * UseCaseModule.functionName without implementing the interface.
 */
interface UseCaseModule {
    companion object {
        /**
         * Each call builds a new ScopedLaunchUseCase around the given DispatcherProvider. Three
         * functions in this companion yield a DiscoveryDeckInterstitialsSource: this one,
         * bindInterstitialUseCase and bindIxriLinFacade. The return type alone does not
         * tell them apart.
         */
        fun provideScopedUseCase(scope: DispatcherProvider): DiscoveryDeckInterstitialsSource = ScopedLaunchUseCase(scope)

        /**
         * Returns the given ConfiguredProfileLayoutId instance itself, typed as
         * GetProfileLayoutConfigUseCase, with no copy or wrapper made.
         */
        fun provideDefaultCommonUseCase(default: ConfiguredProfileLayoutId): GetProfileLayoutConfigUseCase = default

        /**
         * Example chain: when overrideInterstitialUseCase yields some InterstitialTrigger t,
         * passing t here returns t itself, now seen only through DiscoveryDeckInterstitialsSource.
         */
        fun bindInterstitialUseCase(useCase: InterstitialTrigger): DiscoveryDeckInterstitialsSource = useCase

        /**
         * Takes the contract type returned by overrideIxriLinFacade, not the concrete
         * IxriLinInterstitialFacade. Any override passes through here as-is.
         */
        fun bindIxriLinFacade(facade: IxriLinInterstitialFacadeContract): DiscoveryDeckInterstitialsSource = facade

        /**
         * This and the next four functions share the InterstitialUseCase return type, differ only
         * in the concrete class they accept and pass it through unchanged. The function name, not
         * the return type, marks which rule is supplied.
         */
        fun mapInterstitialB(mapper: ConvoIdeasIntroductionRule): InterstitialUseCase = mapper

        fun mapInterstitialC(mapper: DimensionsIntroductionInterstitialUseCase): InterstitialUseCase = mapper

        fun mapInterstitialD(mapper: StandardInterstitialUseCase): InterstitialUseCase = mapper

        fun mapInterstitialF(mapper: BenefitsPrimerInterstitialUseCase): InterstitialUseCase = mapper

        fun mapInterstitialG(mapper: PrimerInterstitialProvider): InterstitialUseCase = mapper

        /**
         * Its InterstitialTrigger result is what bindInterstitialUseCase accepts, and
         * InterstitialSelectionFlow is the concrete class handed to resolve as the default.
         */
        fun overrideInterstitialUseCase(
            override: Optional<InterstitialTrigger>,
            default: InterstitialSelectionFlow,
        ): InterstitialTrigger = override.resolve(default)

        /**
         * In every override function from here down, both arguments exist before resolve is
         * called, and the return value is whatever resolve gives back for that pair.
         */
        fun overrideUseCaseB(
            override: Optional<ShowSuperLikeTooltipUseCase>,
            default: SuperLikeTooltipCheck,
        ): ShowSuperLikeTooltipUseCase = override.resolve(default)

        /**
         * The default comes from the swiper repository package rather than from the discovery
         * packages that supply most other defaults here.
         */
        fun overrideSwiperRepository(
            override: Optional<CallaRoRepository>,
            default: CallaRoRepositoryImpl,
        ): CallaRoRepository = override.resolve(default)

        fun overrideUseCaseD(
            override: Optional<UpdateInterstitials>,
            default: RefreshInterstitialsUseCase,
        ): UpdateInterstitials = override.resolve(default)

        /**
         * This is one of four override functions here whose default is the interface name plus
         * Impl, alongside CallaRoRepository, DecisionUseCase and IxriLinVisibility. The rest use
         * other class names.
         */
        fun overrideFacadeA(
            override: Optional<DiscoveryFacade>,
            default: DiscoveryFacadeImpl,
        ): DiscoveryFacade = override.resolve(default)

        fun overrideRepositoryC(
            override: Optional<SearchRepository>,
            default: DiscoverySearchRepository,
        ): SearchRepository = override.resolve(default)

        /**
         * DeckLoader and CursorDeckLoader are separate bindings with separate defaults,
         * EvaluatingDeckLoader and DefaultGetDiscoveryProfilesUseCase, so changing one leaves the
         * other's resolution untouched.
         */
        fun overrideUseCaseJ(
            override: Optional<DeckLoader>,
            default: EvaluatingDeckLoader,
        ): DeckLoader = override.resolve(default)

        // The debug implementation is injected but not used; the default is the fallback.
        fun overrideUseCaseK(
            override: Optional<CursorDeckLoader>,
            default: DefaultGetDiscoveryProfilesUseCase,
            debug: MappedDiscoveryProfilesUseCase,
        ): CursorDeckLoader = override.resolve(default)

        fun overrideUseCaseM(
            override: Optional<LayoutDeckBuilder>,
            default: AffinityDiscoveryProfileUseCase,
        ): LayoutDeckBuilder = override.resolve(default)

        /**
         * This and the next four functions each resolve a check interface against a class whose
         * name ends in EnabledUseCase. Each pair is independent, so overriding one check does not
         * alter the other four.
         */
        fun overrideUseCaseN(
            override: Optional<DeckFilterCheck>,
            default: ContextualSwipeEnabledUseCase,
        ): DeckFilterCheck = override.resolve(default)

        fun overrideUseCaseO(
            override: Optional<SwipeEligibilityCheck>,
            default: DiscoverySwipeEnabledUseCase,
        ): SwipeEligibilityCheck = override.resolve(default)

        fun overrideUseCaseP(
            override: Optional<ProfileVisibilityCheck>,
            default: MessageInDiscoveryEnabledUseCase,
        ): ProfileVisibilityCheck = override.resolve(default)

        fun overrideUseCaseQ(
            override: Optional<ExposureCheck>,
            default: ProfileBadgeStripEnabledUseCase,
        ): ExposureCheck = override.resolve(default)

        fun overrideUseCaseR(
            override: Optional<PremiumAccessCheck>,
            default: SimplifiedSwipeV2EnabledUseCase,
        ): PremiumAccessCheck = override.resolve(default)

        /**
         * An override only has to implement IxriLinInterstitialFacadeContract. It never needs to
         * subclass IxriLinInterstitialFacade, since that class appears only as the default
         * argument.
         */
        fun overrideIxriLinFacade(
            override: Optional<IxriLinInterstitialFacadeContract>,
            default: IxriLinInterstitialFacade,
        ): IxriLinInterstitialFacadeContract = override.resolve(default)

        fun overrideUseCaseU(
            override: Optional<DisplayEventRecorder>,
            default: ShowDiscountInterstitialUseCase,
        ): DisplayEventRecorder = override.resolve(default)

        /**
         * The interface SendPendingDiscoveryLikeUseCase and the default SendDiscoveryLikeUseCase
         * differ by one word, so confirm which one a call site asks for.
         */
        fun overrideUseCaseV(
            override: Optional<SendPendingDiscoveryLikeUseCase>,
            default: SendDiscoveryLikeUseCase,
        ): SendPendingDiscoveryLikeUseCase = override.resolve(default)

        /**
         * DecisionUseCase and DecisionUseCaseImpl come from the common profile package, so this
         * binding is not limited to discovery types.
         */
        fun overrideProfileUseCase(
            override: Optional<DecisionUseCase>,
            default: DecisionUseCaseImpl,
        ): DecisionUseCase = override.resolve(default)

        /**
         * X and Y use different concrete defaults despite similar names.
         * IxriLinVisibility gets IxriLinVisibilityImpl, while
         * InterstitialEligibility gets MaritalTimingVisibilityImpl.
         */
        fun overrideTimelineDomainX(
            override: Optional<IxriLinVisibility>,
            default: IxriLinVisibilityImpl,
        ): IxriLinVisibility = override.resolve(default)

        /**
         * InterstitialEligibility is imported from the ixrilin domain package, not the discovery
         * interstitial package, even though its name resembles the interstitial types above.
         */
        fun overrideTimelineDomainY(
            override: Optional<InterstitialEligibility>,
            default: MaritalTimingVisibilityImpl,
        ): InterstitialEligibility = override.resolve(default)

        /**
         * Like every function in this companion, it stores nothing itself, so each call passes its
         * arguments through resolve again.
         */
        fun overrideUseCaseZ(
            override: Optional<SwipeCountInterstitial>,
            default: SwipeCountInterstitialCheck,
        ): SwipeCountInterstitial = override.resolve(default)
    }
}
