/*
 * Builds an EmailOptInUseCase for Dagger from an OnboardingService and a SessionManager. get reads
 * both stored providers once per call and passes the values to the static newInstance. newInstance
 * obtains the object from UseCaseModule.INSTANCE.provideOnboardingUseCase.
 */
package app.di.factory;

import com.aa.swipe.network.domains.onboarding.service.OnboardingService;
import com.aa.swipe.registeruser.usecase.EmailOptInUseCase;
import com.aa.swipe.session.manager.SessionManager;

public final class RegisterOnboardingFactory implements dagger.internal.Factory<EmailOptInUseCase> {
    private final dagger.internal.Provider<OnboardingService> onboardingServiceProvider;

    private final dagger.internal.Provider<SessionManager> sessionManagerProvider;

    private RegisterOnboardingFactory(dagger.internal.Provider<OnboardingService> onboardingServiceProvider,
            dagger.internal.Provider<SessionManager> sessionManagerProvider) {
        this.onboardingServiceProvider = onboardingServiceProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public EmailOptInUseCase get() {
        // The onboarding service is fetched before the session manager, and a provider that throws
        // stops construction.
        return newInstance(onboardingServiceProvider.get(), sessionManagerProvider.get());
    }

    /**
     * The result comes from UseCaseModule.provideOnboardingUseCase, which receives the
     * OnboardingService, and goes through dagger.internal.Preconditions.d.
     */
    public static EmailOptInUseCase newInstance(OnboardingService onboardingService,
            SessionManager sessionManager) {
        // A null from the module makes checkNotNullFromProvides throw a NullPointerException
        // instead of returning null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideOnboardingUseCase(onboardingService, sessionManager));
    }
}
