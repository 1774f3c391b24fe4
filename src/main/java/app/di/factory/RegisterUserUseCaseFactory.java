/*
 * Builds a RegisterUserUseCase for Dagger from seven dependencies: app preferences, an
 * OnboardingRepository, the SessionManager, the AppConfiguration, an EventTrackingManager, an
 * FcmRegistrationWorker and a LivenessCheckUseCase. Each dependency is held as a provider that get
 * queries once per call, in declaration order, before passing all seven values to the static
 * newInstance. newInstance hands them unchanged to
 * UseCaseModule.INSTANCE.provideRegisterUserUseCase, so this class never constructs the use case
 * itself.
 */
package app.di.factory;

import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.firebase.fcm.FcmRegistrationWorker;
import com.app.swipe.main.AppConfiguration;
import com.aa.swipe.registeruser.usecase.LivenessCheckUseCase;
import com.aa.swipe.registeruser.usecase.RegisterUserUseCase;
import com.aa.swipe.session.manager.SessionManager;
import com.aa.swipe.util.AppPreferences;

import onboarding.OnboardingRepository;

public final class RegisterUserUseCaseFactory implements dagger.internal.Factory<RegisterUserUseCase> {
    private final dagger.internal.Provider<AppPreferences> prefsProvider;

    /**
     * Supplies the OnboardingRepository that newInstance receives as createUserRepo.
     */
    private final dagger.internal.Provider<OnboardingRepository> createUserRepoProvider;

    private final dagger.internal.Provider<SessionManager> sessionManagerProvider;

    private final dagger.internal.Provider<AppConfiguration> appConfigurationProvider;

    private final dagger.internal.Provider<EventTrackingManager> eventTrackingManagerProvider;

    /**
     * Supplies the FcmRegistrationWorker that is passed on as registerFcmTokenUseCase.
     */
    private final dagger.internal.Provider<FcmRegistrationWorker> registerFcmTokenUseCaseProvider;

    /**
     * Supplies the LivenessCheckUseCase that is passed on as registerUserLivenessRefreshUseCase.
     */
    private final dagger.internal.Provider<LivenessCheckUseCase> registerUserLivenessRefreshUseCaseProvider;

    private RegisterUserUseCaseFactory(dagger.internal.Provider<AppPreferences> prefsProvider,
            dagger.internal.Provider<OnboardingRepository> createUserRepoProvider,
            dagger.internal.Provider<SessionManager> sessionManagerProvider,
            dagger.internal.Provider<AppConfiguration> appConfigurationProvider,
            dagger.internal.Provider<EventTrackingManager> eventTrackingManagerProvider,
            dagger.internal.Provider<FcmRegistrationWorker> registerFcmTokenUseCaseProvider,
            dagger.internal.Provider<LivenessCheckUseCase> registerUserLivenessRefreshUseCaseProvider) {
        this.prefsProvider = prefsProvider;
        this.createUserRepoProvider = createUserRepoProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.eventTrackingManagerProvider = eventTrackingManagerProvider;
        this.registerFcmTokenUseCaseProvider = registerFcmTokenUseCaseProvider;
        this.registerUserLivenessRefreshUseCaseProvider = registerUserLivenessRefreshUseCaseProvider;
    }

    @Override
    public RegisterUserUseCase get() {
        // The providers are read left to right, so prefs are fetched first and the liveness check
        // last; if any provider throws, the remaining ones are not called and nothing is built.
        return newInstance(prefsProvider.get(), createUserRepoProvider.get(), sessionManagerProvider.get(), appConfigurationProvider.get(), eventTrackingManagerProvider.get(), registerFcmTokenUseCaseProvider.get(), registerUserLivenessRefreshUseCaseProvider.get());
    }

    /**
     * Static, so a caller that already holds the dependencies can build the use case without any
     * providers. Construction is done by UseCaseModule.INSTANCE.provideRegisterUserUseCase, and
     * its result goes through dagger.internal.Preconditions.d before it is returned.
     */
    public static RegisterUserUseCase newInstance(AppPreferences prefs,
            OnboardingRepository createUserRepo, SessionManager sessionManager,
            AppConfiguration appConfiguration,
            EventTrackingManager eventTrackingManager, FcmRegistrationWorker registerFcmTokenUseCase,
            LivenessCheckUseCase registerUserLivenessRefreshUseCase) {
        // The arguments reach the module in the same order as the parameters, and
        // checkNotNullFromProvides throws a NullPointerException rather than return a null use
        // case.
        return dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideRegisterUserUseCase(prefs, createUserRepo, sessionManager, appConfiguration, eventTrackingManager, registerFcmTokenUseCase, registerUserLivenessRefreshUseCase));
    }
}
