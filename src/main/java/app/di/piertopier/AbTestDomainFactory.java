/*
 * Produces a VoidAction from an InterstitialManager, an AbTestRepository, an AbTestManager and a
 * CoroutineScopeProvider by passing them to AbTestDomainModule.INSTANCE.provideAbTestDomain. get()
 * resolves all four providers eagerly, and create() rejects a null result from the module.
 */
package app.di.piertopier;

import app.coroutine.scope.CoroutineScopeProvider;

import com.aa.swipe.main.abtest.repo.AbTestRepository;
import com.aa.swipe.piertopier.domain.InterstitialManager;
import com.aa.swipe.piertopier.domain.VoidAction;

import com.aa.swipe.main.abtest.AbTestManager;

public final class AbTestDomainFactory implements dagger.internal.Factory<VoidAction> {
    private final dagger.internal.Provider<InterstitialManager> mercuryFacadeProvider;
    private final dagger.internal.Provider<AbTestRepository> abTestRepoProvider;
    private final dagger.internal.Provider<AbTestManager> abTestManagerProvider;
    private final dagger.internal.Provider<CoroutineScopeProvider> scopeProvider;

    private AbTestDomainFactory(dagger.internal.Provider<InterstitialManager> mercuryFacadeProvider,
                                dagger.internal.Provider<AbTestRepository> abTestRepoProvider,
                                dagger.internal.Provider<AbTestManager> abTestManagerProvider,
                                dagger.internal.Provider<CoroutineScopeProvider> scopeProvider) {
        this.mercuryFacadeProvider = mercuryFacadeProvider;
        this.abTestRepoProvider = abTestRepoProvider;
        this.abTestManagerProvider = abTestManagerProvider;
        this.scopeProvider = scopeProvider;
    }

    public static VoidAction create(InterstitialManager mercuryFacade,
                                    AbTestRepository abTestRepo,
                                    AbTestManager abTestManager,
                                    CoroutineScopeProvider scope) {
        // create can also be called directly with already built instances, which skips the
        // providers. The module still receives all four instances, and the null check still
        // applies.
        return dagger.internal.Preconditions.checkNotNull(AbTestDomainModule.INSTANCE.provideAbTestDomain(mercuryFacade, abTestRepo, abTestManager, scope));
    }

    @Override
    public VoidAction get() {
        // Arguments are evaluated left to right, so the InterstitialManager is resolved first and
        // the scope last. An exception from an earlier provider stops the later ones from running.
        return create(mercuryFacadeProvider.get(), abTestRepoProvider.get(), abTestManagerProvider.get(), scopeProvider.get());
    }
}
