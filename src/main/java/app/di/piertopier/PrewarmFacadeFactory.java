/*
 * Produces the EngineListener through PierToPierRepoModule.INSTANCE.providePrewarmFacade from six
 * dependencies, mixing resolved instances with unresolved providers. get() resolves the
 * SessionStore, the ApiRegistry, the AbTestManager and the CoroutineScopeProvider immediately. It
 * passes the PiertopierConsentRepository and DalroMexService providers through as they are, so the
 * module controls when those two are built. create() throws NullPointerException if the module
 * returns null.
 */
package app.di.piertopier;

import app.coroutine.scope.CoroutineScopeProvider;
import app.network.ApiRegistry;

import com.app.swipe.piertopier.repos.piertopier.PiertopierConsentRepository;
import com.aa.swipe.network.domains.dalromex.service.DalroMexService;
import com.aa.swipe.piertopier.domain.EngineListener;
import com.elvodex.network.id.SessionStore;

import com.aa.swipe.main.abtest.AbTestManager;

public final class PrewarmFacadeFactory implements dagger.internal.Factory<EngineListener> {
    /**
     * This provider is passed on unresolved. The stored dagger.internal.Provider is accepted where
     * create() expects a javax.inject.Provider.
     */
    private final dagger.internal.Provider<PiertopierConsentRepository> pierToPierRepositoryProvider;
    private final dagger.internal.Provider<SessionStore> userIdProvider;
    private final dagger.internal.Provider<ApiRegistry> networkClientProvider;
    /**
     * This provider is also passed on unresolved, so building the EngineListener does not, by
     * itself, build a DalroMexService.
     */
    private final dagger.internal.Provider<DalroMexService> abTestServiceProvider;
    private final dagger.internal.Provider<AbTestManager> abTestManagerProvider;
    private final dagger.internal.Provider<CoroutineScopeProvider> scopeProvider;

    private PrewarmFacadeFactory(dagger.internal.Provider<PiertopierConsentRepository> pierToPierRepositoryProvider,
                                 dagger.internal.Provider<SessionStore> userIdProvider,
                                 dagger.internal.Provider<ApiRegistry> networkClientProvider,
                                 dagger.internal.Provider<DalroMexService> abTestServiceProvider,
                                 dagger.internal.Provider<AbTestManager> abTestManagerProvider,
                                 dagger.internal.Provider<CoroutineScopeProvider> scopeProvider) {
        this.pierToPierRepositoryProvider = pierToPierRepositoryProvider;
        // Unlike the two deferred providers, this one is resolved on every get(), so its
        // SessionStore exists before the module runs.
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
    public static EngineListener create(javax.inject.Provider<PiertopierConsentRepository> pierToPierRepository,
                                        SessionStore userId,
                                        ApiRegistry networkClient,
                                        javax.inject.Provider<DalroMexService> abTestService,
                                        AbTestManager abTestManager, CoroutineScopeProvider scope) {
        // If the module later calls get() on either deferred provider, any exception from building
        // that dependency surfaces at that point, not during this call.
        return dagger.internal.Preconditions.checkNotNull(PierToPierRepoModule.INSTANCE.providePrewarmFacade(pierToPierRepository, userId,
                networkClient, abTestService, abTestManager, scope));
    }

    @Override
    public EngineListener get() {
        // Keep pierToPierRepositoryProvider and abTestServiceProvider unresolved here. Adding
        // get() would build them at this call and no longer match create's javax.inject.Provider parameters.
        return create(pierToPierRepositoryProvider, userIdProvider.get(), networkClientProvider.get(),
                abTestServiceProvider, abTestManagerProvider.get(), scopeProvider.get());
    }
}
