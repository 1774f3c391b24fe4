package app.di.piertopier;

import app.coroutine.scope.CoroutineScopeProvider;
import app.network.ApiRegistry;

import com.app.swipe.piertopier.repos.piertopier.PiertopierConsentRepository;
import com.aa.swipe.network.domains.dalromex.service.DalroMexService;
import com.aa.swipe.piertopier.domain.EngineListener;
import com.elvodex.network.id.SessionStore;

import abtest.AbTestManager;

/**
 * Builds the EngineListener that ShowcaseDeferredFactory hands on as mercuryPrewarmFacadeProvider.
 */
public final class PrewarmFacadeFactory implements vt.Factory<EngineListener> {
    private final vt.Provider<PiertopierConsentRepository> pierToPierRepositoryProvider;
    private final vt.Provider<SessionStore> userIdProvider;
    private final vt.Provider<ApiRegistry> networkClientProvider;
    private final vt.Provider<DalroMexService> abTestServiceProvider;
    private final vt.Provider<AbTestManager> abTestManagerProvider;
    private final vt.Provider<CoroutineScopeProvider> scopeProvider;

    private PrewarmFacadeFactory(vt.Provider<PiertopierConsentRepository> pierToPierRepositoryProvider,
                                 vt.Provider<SessionStore> userIdProvider,
                                 vt.Provider<ApiRegistry> networkClientProvider,
                                 vt.Provider<DalroMexService> abTestServiceProvider,
                                 vt.Provider<AbTestManager> abTestManagerProvider,
                                 vt.Provider<CoroutineScopeProvider> scopeProvider) {
        this.pierToPierRepositoryProvider = pierToPierRepositoryProvider;
        this.userIdProvider = userIdProvider;
        this.networkClientProvider = networkClientProvider;
        this.abTestServiceProvider = abTestServiceProvider;
        this.abTestManagerProvider = abTestManagerProvider;
        this.scopeProvider = scopeProvider;
    }

    /**
     * Two parameters are providers, not instances: the consent repository and DalroMexService are
     * left for the module to resolve, while the other four arrive already built.
     */
    public static EngineListener create(au.Provider<PiertopierConsentRepository> pierToPierRepository,
                                        SessionStore userId,
                                        ApiRegistry networkClient,
                                        au.Provider<DalroMexService> abTestService,
                                        AbTestManager abTestManager, CoroutineScopeProvider scope) {
        return vt.Preconditions.checkNotNull(PierToPierRepoModule.INSTANCE.providePrewarmFacade(pierToPierRepository, userId,
                networkClient, abTestService, abTestManager, scope));
    }

    @Override
    public EngineListener get() {
        // Keep pierToPierRepositoryProvider and abTestServiceProvider unresolved here. Adding
        // get() would build them at this call and no longer match create's au.Provider parameters.
        return create(pierToPierRepositoryProvider, userIdProvider.get(), networkClientProvider.get(),
                abTestServiceProvider, abTestManagerProvider.get(), scopeProvider.get());
    }
}
