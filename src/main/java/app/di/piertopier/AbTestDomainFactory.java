package app.di.piertopier;

import app.coroutine.scope.CoroutineScopeProvider;

import com.aa.swipe.main.abtest.repo.AbTestRepository;
import com.aa.swipe.piertopier.domain.InterstitialManager;
import com.aa.swipe.piertopier.domain.VoidAction;

import abtest.AbTestManager;

/**
 * Builds the VoidAction from the InterstitialManager, the A/B test repository and manager, and a
 * coroutine scope provider. It uses the shared AbTestDomainModule INSTANCE rather than a module
 * passed in.
 */
public final class AbTestDomainFactory implements vt.Factory<VoidAction> {
    private final vt.Provider<InterstitialManager> mercuryFacadeProvider;
    private final vt.Provider<AbTestRepository> abTestRepoProvider;
    private final vt.Provider<AbTestManager> abTestManagerProvider;
    private final vt.Provider<CoroutineScopeProvider> scopeProvider;

    private AbTestDomainFactory(vt.Provider<InterstitialManager> mercuryFacadeProvider,
                                vt.Provider<AbTestRepository> abTestRepoProvider,
                                vt.Provider<AbTestManager> abTestManagerProvider,
                                vt.Provider<CoroutineScopeProvider> scopeProvider) {
        this.mercuryFacadeProvider = mercuryFacadeProvider;
        this.abTestRepoProvider = abTestRepoProvider;
        this.abTestManagerProvider = abTestManagerProvider;
        this.scopeProvider = scopeProvider;
    }

    public static VoidAction create(InterstitialManager mercuryFacade,
                                    AbTestRepository abTestRepo,
                                    AbTestManager abTestManager,
                                    CoroutineScopeProvider scope) {
        return vt.Preconditions.checkNotNull(AbTestDomainModule.INSTANCE.provideAbTestDomain(mercuryFacade, abTestRepo, abTestManager, scope));
    }

    @Override
    public VoidAction get() {
        // All four inputs are resolved at every get(). None is deferred, unlike the providers that
        // PrewarmFacadeFactory hands on.
        return create(mercuryFacadeProvider.get(), abTestRepoProvider.get(), abTestManagerProvider.get(), scopeProvider.get());
    }
}
