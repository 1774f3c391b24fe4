/*
 * Builds a SaveConsentUseCase for Dagger from three dependencies: a ConsentRepository, a
 * SessionManager and an InterstitialManager. The instance method get pulls one value from each
 * stored provider and hands them to the static newInstance. newInstance asks
 * UseCaseModule.INSTANCE.provideConsentUseCase for the object and rejects a null result.
 */
package app.di.factory;

import com.aa.swipe.consent.repo.ConsentRepository;
import com.aa.swipe.consent.usecase.SaveConsentUseCase;
import com.aa.swipe.piertopier.domain.InterstitialManager;
import com.aa.swipe.session.manager.SessionManager;

public final class ConsentUseCaseFactory implements dagger.internal.Factory<SaveConsentUseCase> {
    private final dagger.internal.Provider<ConsentRepository> repoProvider;

    private final dagger.internal.Provider<SessionManager> sessionManagerProvider;

    private final dagger.internal.Provider<InterstitialManager> mercuryFacadeProvider;

    private ConsentUseCaseFactory(dagger.internal.Provider<ConsentRepository> repoProvider,
            dagger.internal.Provider<SessionManager> sessionManagerProvider,
            dagger.internal.Provider<InterstitialManager> mercuryFacadeProvider) {
        this.repoProvider = repoProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.mercuryFacadeProvider = mercuryFacadeProvider;
    }

    @Override
    public SaveConsentUseCase get() {
        // The providers are queried left to right on every call; if one throws, the later ones are
        // not queried and no use case is built.
        return newInstance(repoProvider.get(), sessionManagerProvider.get(), mercuryFacadeProvider.get());
    }

    /**
     * Static, so callers that already hold the dependencies can skip the providers. The module
     * result goes through dagger.internal.Preconditions.d.
     */
    public static SaveConsentUseCase newInstance(ConsentRepository repo,
            SessionManager sessionManager, InterstitialManager mercuryFacade) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // callers never get null back.
        return dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideConsentUseCase(repo, sessionManager, mercuryFacade));
    }
}
