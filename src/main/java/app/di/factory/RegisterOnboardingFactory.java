package app.di.factory;

import com.aa.swipe.network.domains.onboarding.service.OnboardingService;
import com.aa.swipe.registeruser.usecase.EmailOptInUseCase;
import com.aa.swipe.session.manager.SessionManager;

/**
 * Each get() queries both providers and builds a new EmailOptInUseCase from them.
 */
public final class RegisterOnboardingFactory implements vt.c_2<EmailOptInUseCase> {
    private final vt.g_2<OnboardingService> onboardingServiceProvider;

    private final vt.g_2<SessionManager> sessionManagerProvider;

    private RegisterOnboardingFactory(vt.g_2<OnboardingService> onboardingServiceProvider,
            vt.g_2<SessionManager> sessionManagerProvider) {
        this.onboardingServiceProvider = onboardingServiceProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public EmailOptInUseCase get() {
        return newInstance(onboardingServiceProvider.get(), sessionManagerProvider.get());
    }

    /**
     * The result comes from UseCaseModule.provideOnboardingUseCase, which receives the
     * OnboardingService, and goes through vt.f_2.d.
     */
    public static EmailOptInUseCase newInstance(OnboardingService onboardingService,
            SessionManager sessionManager) {
        return vt.f_2.d(UseCaseModule.INSTANCE.provideOnboardingUseCase(onboardingService, sessionManager));
    }
}
