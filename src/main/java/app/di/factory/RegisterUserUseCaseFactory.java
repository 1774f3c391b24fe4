package app.di.factory;

import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.firebase.fcm.FcmRegistrationWorker;
import com.app.swipe.main.AppConfiguration;
import com.aa.swipe.registeruser.usecase.LivenessCheckUseCase;
import com.aa.swipe.registeruser.usecase.RegisterUserUseCase;
import com.aa.swipe.session.manager.SessionManager;
import com.elvodex.util.AppPreferences;

import onboarding.OnboardingRepository;

/**
 * Builds a new RegisterUserUseCase on every get() from seven providers. This class caches nothing.
 */
public final class RegisterUserUseCaseFactory implements vt.c_2<RegisterUserUseCase> {
    private final vt.g_2<AppPreferences> prefsProvider;

    private final vt.g_2<OnboardingRepository> createUserRepoProvider;

    private final vt.g_2<SessionManager> sessionManagerProvider;

    private final vt.g_2<AppConfiguration> appConfigurationProvider;

    private final vt.g_2<EventTrackingManager> eventTrackingManagerProvider;

    private final vt.g_2<FcmRegistrationWorker> registerFcmTokenUseCaseProvider;

    private final vt.g_2<LivenessCheckUseCase> registerUserLivenessRefreshUseCaseProvider;

    /**
     * All seven providers are stored exactly as given, with no null checks.
     */
    private RegisterUserUseCaseFactory(vt.g_2<AppPreferences> prefsProvider,
            vt.g_2<OnboardingRepository> createUserRepoProvider,
            vt.g_2<SessionManager> sessionManagerProvider,
            vt.g_2<AppConfiguration> appConfigurationProvider,
            vt.g_2<EventTrackingManager> eventTrackingManagerProvider,
            vt.g_2<FcmRegistrationWorker> registerFcmTokenUseCaseProvider,
            vt.g_2<LivenessCheckUseCase> registerUserLivenessRefreshUseCaseProvider) {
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
        // Every provider is queried on each call. Whether the dependencies themselves are shared
        // is up to those providers, not this class.
        return newInstance(prefsProvider.get(), createUserRepoProvider.get(), sessionManagerProvider.get(), appConfigurationProvider.get(), eventTrackingManagerProvider.get(), registerFcmTokenUseCaseProvider.get(), registerUserLivenessRefreshUseCaseProvider.get());
    }

    /**
     * Static, so a caller that already holds the dependencies can build the use case without any
     * providers. Construction is done by UseCaseModule.INSTANCE.provideRegisterUserUseCase, and
     * its result goes through vt.f_2.d before it is returned.
     */
    public static RegisterUserUseCase newInstance(AppPreferences prefs,
            OnboardingRepository createUserRepo, SessionManager sessionManager,
            AppConfiguration appConfiguration,
            EventTrackingManager eventTrackingManager, FcmRegistrationWorker registerFcmTokenUseCase,
            LivenessCheckUseCase registerUserLivenessRefreshUseCase) {
        return vt.f_2.d(UseCaseModule.INSTANCE.provideRegisterUserUseCase(prefs, createUserRepo, sessionManager, appConfiguration, eventTrackingManager, registerFcmTokenUseCase, registerUserLivenessRefreshUseCase));
    }
}
