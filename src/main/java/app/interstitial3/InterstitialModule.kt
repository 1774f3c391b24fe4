/*
 * Builds the objects the interstitial feature needs: four SurveyView implementations and one
 * SwiperSurveyView, all built on the given ImageLoader, plus the InterstitialManager, a
 * SessionTracker, the portals and survey repositories, an OnboardingEligibility checker and a
 * StreakFacade. Each method only passes its parameters to one constructor and returns the new
 * object, and the class keeps no state between calls. Two different AppPreferences types are in
 * play: the imported com.aa.swipe.util one for prefs, and com.app.swipe.main.AppPreferences for
 * the manager's config and appConfiguration.
 */
package app.interstitial3

import com.aa.swipe.image.ImageLoader
import com.aa.swipe.interstitial.InterstitialManager
import com.aa.swipe.interstitial.InterstitialEvaluationLimiter
import com.aa.swipe.interstitial.domain.PortalsRepository
import com.aa.swipe.interstitial.domain.SurveyRepository
import com.aa.swipe.interstitial.repository.InterstitialSurveyRepository
import com.aa.swipe.interstitial.repository.PortalsInterstitialRepository
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.piertopier.domain.AdGate
import com.aa.swipe.ratecard.domain.RateCardCalculationUseCase
import com.aa.swipe.evvetra.feature.presentation.calvimex.domain.CalviMexRepository
import com.aa.swipe.evvetra.onboarding.domain.OnboardingEligibility
import com.aa.swipe.evvetra.onboarding.domain.SessionTracker
import com.aa.swipe.streaks.domain.PostStreakLoginUseCase
import com.aa.swipe.streaks.domain.StreaksInterstitialUseCase
import com.aa.swipe.streaks.domain.StreaksRewardUseCase
import com.elvodex.streaks.facade.StreakFacade
import com.aa.swipe.util.AppPreferences
import com.elvodex.util.FeatureFlagHelper
import com.aa.swipe.v3.drameren.data.DramerenModeRepository
import com.aa.swipe.v3.drameren.domain.usecases.ShouldShowDramerenEntryUseCase
import com.aa.swipe.v3.discovery.domain.repo.ProfileFlagRepository
import com.aa.swipe.v3.discovery.domain.usecase.AwaitLearningModeResolvedUseCase
import com.aa.swipe.v3.discovery.domain.usecase.LearningModeChecker
import com.aa.swipe.v3.interstitial.domain.InterstitialEligibilityChecker
import com.aa.swipe.v3.phoenixintro.domain.usecase.IntroStatusUseCase
import com.aa.swipe.bode.telmelix.smartsort.SmartSortAvailability
import com.app.swipe.boost.domain.BoostPromoPolicy
import app.coroutine.scope.CoroutineScopeProvider
import app.featureflags.DramerenFeatureProvider
import app.featureflags.PhoenixFeatureProvider
import app.streaks.api.StreaksApi
import survey.SurveyCardInterstitial
import survey.SurveyFullImageInterstitial
import survey.SurveyPlainInterstitial
import survey.swiper.SurveyImageView
import survey.ui.SurveyView
import survey.ui.SurveyViewImpl
import survey.ui.SwiperSurveyView

/**
 * The class has no fields, so the result of a call depends only on its arguments, and each call
 * constructs a new object.
 */
class InterstitialModule {

    /**
     * Wraps the loader in a SurveyCardInterstitial. Four methods here return the plain SurveyView
     * type, so a caller that picks one by return type alone cannot tell them apart; only the
     * method chosen decides which implementation is built.
     */
    fun provideFirstSurveyImageLoader(surveyImageLoader: ImageLoader): SurveyView {
        return SurveyCardInterstitial(
            surveyImageLoader
        )
    }

    /**
     * config and appConfiguration are both the loaded configuration (app AppPreferences) and are forwarded separately. The
     * parameter order differs from the argument order below.
     */
    fun provideInterstitialManager(
        prefs: AppPreferences,
        interactionsRepo: InteractionsRepository,
        streaksRepo: StreaksApi,
        config: com.app.swipe.main.AppPreferences,
        memberManager: MemberBalanceManager,
        interstitialEvaluationProvider: InterstitialEvaluationLimiter,
        appConfiguration: com.app.swipe.main.AppPreferences,
        isRateCardDiscountAvailableUseCase: RateCardCalculationUseCase,
        shouldShowEvveTraIntroInterstitialUseCase: OnboardingEligibility,
        recordEvveTraIntroSessionUseCase: SessionTracker,
        shouldShowDramerenModeInterstitialUseCase: ShouldShowDramerenEntryUseCase,
        shouldShowSocialMigrationUseCase: InterstitialEligibilityChecker,
        getUserDatingStatusUseCase: IntroStatusUseCase,
        featureFlagHelper: FeatureFlagHelper,
        phoenixFeatureProvider: PhoenixFeatureProvider,
        dramerenFeatureProvider: DramerenFeatureProvider,
        learningModeRepository: ProfileFlagRepository,
        getMercuryHighPriorityInterstitialFacade: AdGate,
        dramerenModeRepository: DramerenModeRepository,
        isPeakTimeInterstitialEligible: BoostPromoPolicy,
        shouldShowSmartSortLaunchDrawer: SmartSortAvailability,
        profileRepo: AffinityProfileRepo,
    ): InterstitialManager {
        // Every argument is named, so it binds by name and not by position. Swapping streaksRepo
        // with interactionsRepo, or getUserDatingStatusUseCase with
        // shouldShowSocialMigrationUseCase, against the parameter list does not change which value
        // reaches which constructor parameter. A new manager dependency needs both a parameter
        // above and a matching named argument here.
        return InterstitialManager(
            prefs = prefs,
            streaksRepo = streaksRepo,
            interactionsRepo = interactionsRepo,
            config = config,
            memberManager = memberManager,
            interstitialEvaluationProvider = interstitialEvaluationProvider,
            appConfiguration = appConfiguration,
            isRateCardDiscountAvailableUseCase = isRateCardDiscountAvailableUseCase,
            shouldShowEvveTraIntroInterstitialUseCase = shouldShowEvveTraIntroInterstitialUseCase,
            recordEvveTraIntroSessionUseCase = recordEvveTraIntroSessionUseCase,
            shouldShowDramerenModeInterstitialUseCase = shouldShowDramerenModeInterstitialUseCase,
            getUserDatingStatusUseCase = getUserDatingStatusUseCase,
            shouldShowSocialMigrationUseCase = shouldShowSocialMigrationUseCase,
            featureFlagHelper = featureFlagHelper,
            phoenixFeatureProvider = phoenixFeatureProvider,
            dramerenFeatureProvider = dramerenFeatureProvider,
            learningModeRepository = learningModeRepository,
            getMercuryHighPriorityInterstitialFacade = getMercuryHighPriorityInterstitialFacade,
            dramerenModeRepository = dramerenModeRepository,
            isPeakTimeInterstitialEligible = isPeakTimeInterstitialEligible,
            shouldShowSmartSortLaunchDrawer = shouldShowSmartSortLaunchDrawer,
            profileRepo = profileRepo,
        )
    }

    /**
     * Same loader as the other survey providers, wrapped in a SurveyFullImageInterstitial instead.
     */
    fun provideSecondSurveyImageLoader(surveyImageLoader: ImageLoader): SurveyView {
        return SurveyFullImageInterstitial(
            surveyImageLoader
        )
    }

    /**
     * Wraps the loader in a SurveyPlainInterstitial and returns it as a plain SurveyView.
     */
    fun provideThirdSurveyImageLoader(surveyImageLoader: ImageLoader): SurveyView {
        return SurveyPlainInterstitial(
            surveyImageLoader
        )
    }

    /**
     * Wraps the loader in a SurveyViewImpl and returns it as a plain SurveyView.
     */
    fun provideFourthSurveyImageLoader(surveyImageLoader: ImageLoader): SurveyView {
        return SurveyViewImpl(
            surveyImageLoader
        )
    }

    /**
     * This is the only survey provider that returns SwiperSurveyView rather than SurveyView. It
     * builds a SurveyImageView on the same loader.
     */
    fun provideSurveyImageViewLoader(surveyImageLoader: ImageLoader): SwiperSurveyView {
        return SurveyImageView(
            surveyImageLoader
        )
    }

    /**
     * SessionTracker depends only on prefs; provideInterstitialManager also takes a
     * SessionTracker, as recordEvveTraIntroSessionUseCase.
     */
    fun provideRecordEvveTraIntroSessionUseCase(
        prefs: AppPreferences,
    ): SessionTracker {
        // Takes the com.aa.swipe.util AppPreferences and not the com.app.swipe.main type that the
        // manager receives as config, so passing the wrong one does not compile.
        return SessionTracker(prefs)
    }

    fun provideInterstitialPortalsUseCase(
        portalsInterstitialRepository: PortalsInterstitialRepository,
        scope: CoroutineScopeProvider,
    ): PortalsRepository {
        // The arguments are positional, unlike the named calls in the manager and streak builders,
        // so they must follow the constructor order: the repository first, then the scope
        // provider.
        return PortalsRepository(portalsInterstitialRepository, scope)
    }

    fun provideSurveyInterstitialUseCase(
        surveyInterstitialRepository: InterstitialSurveyRepository,
        scope: CoroutineScopeProvider,
    ): SurveyRepository {
        // Mirrors the portals builder: the same positional order, repository then scope, but over
        // InterstitialSurveyRepository.
        return SurveyRepository(surveyInterstitialRepository, scope)
    }

    fun provideShouldShowEvveTraIntroUseCase(
        prefs: AppPreferences,
        calviMexRepository: CalviMexRepository,
    ): OnboardingEligibility {
        // The result has the type that provideInterstitialManager takes as
        // shouldShowEvveTraIntroInterstitialUseCase. It is built positionally from prefs, then
        // calviMexRepository.
        return OnboardingEligibility(prefs, calviMexRepository)
    }

    fun provideStreaksFacade(
        postStreakLogin: PostStreakLoginUseCase,
        determineDailyView: StreaksInterstitialUseCase,
        determineRewardView: StreaksRewardUseCase,
        prefs: AppPreferences,
        awaitLearningModeResolvedUseCase: AwaitLearningModeResolvedUseCase,
        isUserInLearningModeCycleUseCase: LearningModeChecker,
    ): StreakFacade {
        // All six dependencies are named and passed through one to one. Here prefs is the
        // com.aa.swipe.util AppPreferences, the same type the session tracker and onboarding
        // builders take.
        return StreakFacade(
            postStreakLogin = postStreakLogin,
            determineDailyView = determineDailyView,
            determineRewardView = determineRewardView,
            prefs = prefs,
            awaitLearningModeResolvedUseCase = awaitLearningModeResolvedUseCase,
            isUserInLearningModeCycleUseCase = isUserInLearningModeCycleUseCase,
        )
    }
}
