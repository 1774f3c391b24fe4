package app.di.factory;

import com.aa.swipe.consent.repo.ConsentRepository;
import com.aa.swipe.consent.usecase.SaveConsentUseCase;
import com.aa.swipe.piertopier.domain.InterstitialManager;
import com.aa.swipe.session.manager.SessionManager;

/**
 * Builds a new SaveConsentUseCase on every get(). The InterstitialManager is passed as the
 * module's third argument.
 */
public final class ConsentUseCaseFactory implements vt.c_2<SaveConsentUseCase> {
    private final vt.g_2<ConsentRepository> repoProvider;

    private final vt.g_2<SessionManager> sessionManagerProvider;

    private final vt.g_2<InterstitialManager> mercuryFacadeProvider;

    private ConsentUseCaseFactory(vt.g_2<ConsentRepository> repoProvider,
            vt.g_2<SessionManager> sessionManagerProvider,
            vt.g_2<InterstitialManager> mercuryFacadeProvider) {
        this.repoProvider = repoProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.mercuryFacadeProvider = mercuryFacadeProvider;
    }

    @Override
    public SaveConsentUseCase get() {
        return newInstance(repoProvider.get(), sessionManagerProvider.get(), mercuryFacadeProvider.get());
    }

    /**
     * Static, so callers that already hold the dependencies can skip the providers. The module
     * result goes through vt.f_2.d.
     */
    public static SaveConsentUseCase newInstance(ConsentRepository repo,
            SessionManager sessionManager, InterstitialManager mercuryFacade) {
        return vt.f_2.d(UseCaseModule.INSTANCE.provideConsentUseCase(repo, sessionManager, mercuryFacade));
    }
}
