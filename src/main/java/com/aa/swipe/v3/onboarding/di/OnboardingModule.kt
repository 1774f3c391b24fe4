/*
 * Builds onboarding dependencies through plain functions in a companion object, so callers reach
 * them through the OnboardingModule name without an instance. Two functions construct objects
 * outright: a survey repository from the onboarding service, and a consent use case from a
 * repository, a session manager and an interstitial manager. Each remaining function takes an
 * Optional of an interface plus a concrete class passed as default, and returns what orDefault
 * yields for that pair. No function keeps state or depends on another having run first.
 */
package com.aa.swipe.v3.onboarding.di

import com.aa.swipe.consent.repo.ConsentRepository
import com.aa.swipe.consent.usecase.SaveConsentUseCase
import com.aa.swipe.network.domains.onboarding.service.OnboardingService
import com.aa.swipe.onboarding.survey.repo.SurveyRepository
import com.aa.swipe.piertopier.domain.InterstitialManager
import com.aa.swipe.session.manager.SessionManager
import com.aa.swipe.v3.onboarding.domain.repo.OnboardingRepo
import com.aa.swipe.v3.onboarding.domain.repo.OnboardingRepository
import com.aa.swipe.v3.onboarding.domain.usecase.ApplyOnboardingOptionUseCase
import com.aa.swipe.v3.onboarding.domain.usecase.EligibilityUseCase
import com.aa.swipe.v3.onboarding.domain.usecase.EmailVerificationUseCase
import com.aa.swipe.v3.onboarding.domain.usecase.FetchProfileUseCase
import com.aa.swipe.v3.onboarding.domain.usecase.GetNextOnboardingStateUseCase
import com.aa.swipe.v3.onboarding.domain.usecase.GetNextOnboardingStepUseCaseImpl
import com.aa.swipe.v3.onboarding.domain.usecase.GetPhotoStepUseCase
import com.aa.swipe.v3.onboarding.domain.usecase.IsOnboardingCompleteUseCase
import com.aa.swipe.v3.onboarding.domain.usecase.LoadProfileQualityStateUseCase
import com.aa.swipe.v3.onboarding.domain.usecase.NotificationsEnabledCheck
import com.aa.swipe.v3.onboarding.domain.usecase.OnboardingStateSaver
import com.aa.swipe.v3.onboarding.domain.usecase.OnboardingVisibilityUseCaseImpl
import com.aa.swipe.v3.onboarding.domain.usecase.PhotosStateFactory
import com.aa.swipe.v3.onboarding.domain.usecase.ProfileQualityStepsUseCase
import com.aa.swipe.v3.onboarding.domain.usecase.SaveStateUseCase
import com.aa.swipe.v3.onboarding.domain.usecase.SelectOptionUseCase
import com.aa.swipe.v3.onboarding.domain.usecase.StateProcessor
import com.aa.swipe.v3.onboarding.domain.usecase.StateProcessorImpl
import com.aa.swipe.v3.onboarding.domain.usecase.UserSettingsUseCase
import com.aa.swipe.v3.onboarding.domain.usecase.VisibilityUpdater
import com.aa.swipe.v3.onboarding.domain.usecase.dordaRia.AddCurrentInterestUseCase
import com.aa.swipe.v3.onboarding.domain.usecase.dordaRia.AddCurrentInterestUseCaseImpl
import com.aa.swipe.v3.onboarding.domain.usecase.dordaRia.CategorySearcher
import com.aa.swipe.v3.onboarding.domain.usecase.dordaRia.FetchCurrentInterestsUseCaseImpl
import com.aa.swipe.v3.onboarding.domain.usecase.dordaRia.InterestDeselector
import com.aa.swipe.v3.onboarding.domain.usecase.dordaRia.InterestSelector
import com.aa.swipe.v3.onboarding.domain.usecase.dordaRia.RemoveCurrentInterestUseCaseImpl
import com.aa.swipe.v3.onboarding.domain.usecase.dordaRia.SetInterestSelectedUseCaseImpl
import app.onboarding.corevalues.CoreValueSelector
import app.onboarding.corevalues.DefaultCoreValueSelector
import java.util.Optional
import onboarding.prompt.PromptInputSubmitter
import onboarding.prompt.PromptSelector
import onboarding.prompt.PromptSlotRemover
import onboarding.prompt.RemovePromptSlotAction
import onboarding.prompt.SelectPromptAction
import onboarding.prompt.SubmitPromptInputAction
import util.orDefault

/**
 * The interface declares no members of its own; only its companion carries functions, and none
 * reads another, so they can be called in any order.
 */
interface OnboardingModule {
    companion object {
        /**
         * Builds a new SurveyRepository on every call; with no Optional parameter, this binding
         * has no override input like the provide functions do.
         */
        fun createOnboardingSurveyRepo(
            onboardingService: OnboardingService,
        ): SurveyRepository = SurveyRepository(onboardingService)

        /**
         * Each provide function declares the interface as its return type, so callers depend only
         * on PromptSelector here and never see the concrete SelectPromptAction passed as default.
         */
        fun providePromptSelector(
            override: Optional<PromptSelector>,
            default: SelectPromptAction,
        ): PromptSelector = override.orDefault(default)

        fun providePromptSlotRemover(
            override: Optional<PromptSlotRemover>,
            default: RemovePromptSlotAction,
        ): PromptSlotRemover = override.orDefault(default)

        fun providePromptInputSubmitter(
            override: Optional<PromptInputSubmitter>,
            default: SubmitPromptInputAction,
        ): PromptInputSubmitter = override.orDefault(default)

        /**
         * Constructs a new SaveConsentUseCase on each call, handing repo, sessionManager and the
         * InterstitialManager named mercuryFacade to its constructor in that order; like the
         * survey repository, it takes no Optional override.
         */
        fun createConsentUseCase(
            repo: ConsentRepository,
            sessionManager: SessionManager,
            mercuryFacade: InterstitialManager,
        ): SaveConsentUseCase = SaveConsentUseCase(repo, sessionManager, mercuryFacade)

        fun provideCoreValueSelector(
            override: Optional<CoreValueSelector>,
            default: DefaultCoreValueSelector,
        ): CoreValueSelector = override.orDefault(default)

        fun provideAddCurrentInterestUseCase(
            override: Optional<AddCurrentInterestUseCase>,
            default: AddCurrentInterestUseCaseImpl,
        ): AddCurrentInterestUseCase = override.orDefault(default)

        /**
         * The InterestSelector binding takes RemoveCurrentInterestUseCaseImpl as its default, and
         * the deselector below takes SetInterestSelectedUseCaseImpl; the parameter types, not the
         * interface names, decide which concrete class each binding receives.
         */
        fun provideInterestSelector(
            override: Optional<InterestSelector>,
            default: RemoveCurrentInterestUseCaseImpl,
        ): InterestSelector = override.orDefault(default)

        fun provideCategorySearcher(
            override: Optional<CategorySearcher>,
            default: FetchCurrentInterestsUseCaseImpl,
        ): CategorySearcher = override.orDefault(default)

        fun provideInterestDeselector(
            override: Optional<InterestDeselector>,
            default: SetInterestSelectedUseCaseImpl,
        ): InterestDeselector = override.orDefault(default)

        /**
         * Binds the domain-level OnboardingRepository interface, with the concrete OnboardingRepo
         * as the default argument.
         */
        fun provideDomainRepo(
            override: Optional<OnboardingRepository>,
            default: OnboardingRepo,
        ): OnboardingRepository = override.orDefault(default)

        fun provideProfileQualityStepsUseCase(
            override: Optional<ProfileQualityStepsUseCase>,
            default: LoadProfileQualityStateUseCase,
        ): ProfileQualityStepsUseCase = override.orDefault(default)

        fun provideGetPhotoStepUseCase(
            override: Optional<GetPhotoStepUseCase>,
            default: PhotosStateFactory,
        ): GetPhotoStepUseCase = override.orDefault(default)

        fun provideGetNextOnboardingStateUseCase(
            override: Optional<GetNextOnboardingStateUseCase>,
            default: GetNextOnboardingStepUseCaseImpl,
        ): GetNextOnboardingStateUseCase = override.orDefault(default)

        /**
         * IsOnboardingCompleteUseCase receives NotificationsEnabledCheck as its default, and the
         * eligibility binding below receives EmailVerificationUseCase.
         */
        fun provideIsOnboardingCompleteUseCase(
            override: Optional<IsOnboardingCompleteUseCase>,
            default: NotificationsEnabledCheck,
        ): IsOnboardingCompleteUseCase = override.orDefault(default)

        fun provideEligibilityUseCase(
            override: Optional<EligibilityUseCase>,
            default: EmailVerificationUseCase,
        ): EligibilityUseCase = override.orDefault(default)

        fun provideUserSettingsUseCase(
            override: Optional<UserSettingsUseCase>,
            default: FetchProfileUseCase,
        ): UserSettingsUseCase = override.orDefault(default)

        fun provideApplyOnboardingOptionUseCase(
            override: Optional<ApplyOnboardingOptionUseCase>,
            default: SelectOptionUseCase,
        ): ApplyOnboardingOptionUseCase = override.orDefault(default)

        fun provideOnboardingStateSaver(
            override: Optional<OnboardingStateSaver>,
            default: SaveStateUseCase,
        ): OnboardingStateSaver = override.orDefault(default)

        /**
         * StateProcessor pairs with StateProcessorImpl; as with every provide function, a new
         * binding needs only an Optional of the interface and a concrete default.
         */
        fun provideStateProcessor(
            override: Optional<StateProcessor>,
            default: StateProcessorImpl,
        ): StateProcessor = override.orDefault(default)

        /**
         * Final binding: VisibilityUpdater takes OnboardingVisibilityUseCaseImpl as its default.
         */
        fun provideVisibilityUpdater(
            override: Optional<VisibilityUpdater>,
            default: OnboardingVisibilityUseCaseImpl,
        ): VisibilityUpdater = override.orDefault(default)
    }
}
