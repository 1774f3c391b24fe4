/*
 * Produces EngineCallbacks through PierToPierRepoModule.INSTANCE.provideDeferredShowcase. It hands
 * over all three dependencies (the EngineListener, the PiertopierConsentRepository and the
 * DeferredShowcaseSource) as unresolved providers. Creating EngineCallbacks therefore builds none
 * of them up front, and the module decides when to call get() on each. create() throws
 * NullPointerException if the module returns null.
 */
package app.di.piertopier;

import com.app.swipe.piertopier.repos.piertopier.PiertopierConsentRepository;
import com.aa.swipe.piertopier.domain.DeferredShowcaseSource;
import com.aa.swipe.piertopier.domain.EngineCallbacks;
import com.aa.swipe.piertopier.domain.EngineListener;

public final class ShowcaseDeferredFactory implements dagger.internal.Factory<EngineCallbacks> {
    /**
     * Supplies the EngineListener, the type that PrewarmFacadeFactory in this package produces.
     */
    private final dagger.internal.Provider<EngineListener> mercuryPrewarmFacadeProvider;
    private final dagger.internal.Provider<PiertopierConsentRepository> pierToPierRepositoryProvider;
    /**
     * Supplies the DeferredShowcaseSource, the type that ShowcaseSourceFactory produces from an
     * InterstitialManager.
     */
    private final dagger.internal.Provider<DeferredShowcaseSource> deferredShowcaseSourceProvider;

    private ShowcaseDeferredFactory(dagger.internal.Provider<EngineListener> mercuryPrewarmFacadeProvider,
                                    dagger.internal.Provider<PiertopierConsentRepository> pierToPierRepositoryProvider,
                                    dagger.internal.Provider<DeferredShowcaseSource> deferredShowcaseSourceProvider) {
        this.mercuryPrewarmFacadeProvider = mercuryPrewarmFacadeProvider;
        this.pierToPierRepositoryProvider = pierToPierRepositoryProvider;
        this.deferredShowcaseSourceProvider = deferredShowcaseSourceProvider;
    }

    public static EngineCallbacks create(javax.inject.Provider<EngineListener> mercuryPrewarmFacadeProvider,
                                         javax.inject.Provider<PiertopierConsentRepository> pierToPierRepositoryProvider,
                                         javax.inject.Provider<DeferredShowcaseSource> deferredShowcaseSourceProvider) {
        // Because only providers are passed, a failure while building any dependency shows up when
        // the module resolves it, not during this call.
        return dagger.internal.Preconditions.checkNotNull(PierToPierRepoModule.INSTANCE.provideDeferredShowcase(mercuryPrewarmFacadeProvider,
                pierToPierRepositoryProvider, deferredShowcaseSourceProvider));
    }

    @Override
    public EngineCallbacks get() {
        // The stored dagger.internal.Provider fields go straight into javax.inject.Provider parameters. Calling get() on
        // any of them would break that match and resolve the dependency early.
        return create(mercuryPrewarmFacadeProvider, pierToPierRepositoryProvider, deferredShowcaseSourceProvider);
    }
}
