/*
 * Builds use case objects by hand from dependencies the caller passes in. Each provide function
 * calls one constructor with named arguments and returns a new instance. Nothing is cached or held
 * inside the object, so the caller decides how long the dependencies live and whether they are
 * shared. The return type, not the function name, tells which use case is built; for example,
 * provideProfilePhotoUseCase builds a GenderUpdateUseCase.
 */
package app.di.factory

import app.onboarding2.OnboardingRepository
import com.aa.swipe.analytics.domain.EventTrackingManager
import app.contracts.ConsentRepository
import com.aa.swipe.consent.usecase.SaveConsentUseCase
import com.aa.swipe.firebase.fcm.FcmRegistrationWorker
import com.app.swipe.main.GoogleAppConfiguration
import com.aa.swipe.network.domains.onboarding.service.OnboardingService
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.piertopier.domain.InterstitialManager
import com.aa.swipe.registeruser.usecase.EmailOptInUseCase
import com.aa.swipe.registeruser.usecase.GenderUpdateUseCase
import com.aa.swipe.registeruser.usecase.LivenessCheckUseCase
import com.aa.swipe.registeruser.usecase.OccupationEssayUseCase
import com.aa.swipe.registeruser.usecase.ProfileAttributesUseCase
import com.aa.swipe.registeruser.usecase.RegisterAboutMeEssayUseCase
import com.aa.swipe.registeruser.usecase.RegisterUserUseCase
import com.aa.swipe.session.manager.SessionManager
import com.aa.swipe.util.AppPreferences

/**
 * Factory for creating use case instances.
 */
object UseCaseModule {
    /**
     * The parameter names differ from the constructor's: createUserRepo becomes repo, and
     * registerFcmTokenUseCase, an FcmRegistrationWorker, becomes registerFcmTokenWorker.
     */
    fun provideRegisterUserUseCase(
        prefs: AppPreferences,
        createUserRepo: OnboardingRepository,
        sessionManager: SessionManager,
        appConfiguration: GoogleAppConfiguration,
        eventTrackingManager: EventTrackingManager,
        registerFcmTokenUseCase: FcmRegistrationWorker,
        registerUserLivenessRefreshUseCase: LivenessCheckUseCase,
    ): RegisterUserUseCase =
        RegisterUserUseCase(
            prefs = prefs,
            repo = createUserRepo,
            sessionManager = sessionManager,
            appConfiguration = appConfiguration,
            eventTrackingManager = eventTrackingManager,
            registerFcmTokenWorker = registerFcmTokenUseCase,
            registerUserLivenessRefreshUseCase = registerUserLivenessRefreshUseCase,
        )

    /**
     * The InterstitialManager is handed to the use case under the name mercuryFacade.
     */
    fun provideConsentUseCase(
        repo: ConsentRepository,
        sessionManager: SessionManager,
        mercuryFacade: InterstitialManager,
    ): SaveConsentUseCase =
        SaveConsentUseCase(
            repo = repo,
            sessionManager = sessionManager,
            mercuryFacade = mercuryFacade,
        )

    /**
     * Builds a RegisterAboutMeEssayUseCase, passing profileRepo in as repo.
     */
    fun provideUserProfileUseCase(
        profileRepo: AffinityProfileRepo,
        sessionManager: SessionManager,
    ): RegisterAboutMeEssayUseCase =
        RegisterAboutMeEssayUseCase(
            repo = profileRepo,
            sessionManager = sessionManager,
        )

    /**
     * Unlike the profile factories, this one takes an OnboardingService rather than a repo.
     */
    fun provideOnboardingUseCase(
        onboardingService: OnboardingService,
        sessionManager: SessionManager,
    ): EmailOptInUseCase =
        EmailOptInUseCase(
            onboardingService = onboardingService,
            sessionManager = sessionManager,
        )

    /**
     * Builds an OccupationEssayUseCase from the same two dependencies as the other profile
     * factories.
     */
    fun provideProfileSettingsUseCase(
        profileRepo: AffinityProfileRepo,
        sessionManager: SessionManager,
    ): OccupationEssayUseCase =
        OccupationEssayUseCase(
            repo = profileRepo,
            sessionManager = sessionManager,
        )

    /**
     * Returns a ProfileAttributesUseCase, with profileRepo passed in as repo.
     */
    fun provideProfileRefreshUseCase(
        profileRepo: AffinityProfileRepo,
        sessionManager: SessionManager,
    ): ProfileAttributesUseCase =
        ProfileAttributesUseCase(
            repo = profileRepo,
            sessionManager = sessionManager,
        )

    /**
     * Returns a GenderUpdateUseCase, built the same way as the two factories above.
     */
    fun provideProfilePhotoUseCase(
        profileRepo: AffinityProfileRepo,
        sessionManager: SessionManager,
    ): GenderUpdateUseCase =
        GenderUpdateUseCase(
            repo = profileRepo,
            sessionManager = sessionManager,
        )
}
