package app.di.piertopier;

import com.app.swipe.piertopier.repos.piertopier.PiertopierConsentRepository;
import com.aa.swipe.piertopier.domain.DeferredShowcaseSource;
import com.aa.swipe.piertopier.domain.EngineCallbacks;
import com.aa.swipe.piertopier.domain.EngineListener;

/**
 * Builds the EngineCallbacks from three providers, none of which is resolved by this factory. Any
 * resolution happens only through the module that receives them.
 */
public final class ShowcaseDeferredFactory implements vt.Factory<EngineCallbacks> {
    private final vt.Provider<EngineListener> mercuryPrewarmFacadeProvider;
    private final vt.Provider<PiertopierConsentRepository> pierToPierRepositoryProvider;
    private final vt.Provider<DeferredShowcaseSource> deferredShowcaseSourceProvider;

    private ShowcaseDeferredFactory(vt.Provider<EngineListener> mercuryPrewarmFacadeProvider,
                                    vt.Provider<PiertopierConsentRepository> pierToPierRepositoryProvider,
                                    vt.Provider<DeferredShowcaseSource> deferredShowcaseSourceProvider) {
        this.mercuryPrewarmFacadeProvider = mercuryPrewarmFacadeProvider;
        this.pierToPierRepositoryProvider = pierToPierRepositoryProvider;
        this.deferredShowcaseSourceProvider = deferredShowcaseSourceProvider;
    }

    public static EngineCallbacks create(au.Provider<EngineListener> mercuryPrewarmFacadeProvider,
                                         au.Provider<PiertopierConsentRepository> pierToPierRepositoryProvider,
                                         au.Provider<DeferredShowcaseSource> deferredShowcaseSourceProvider) {
        return vt.Preconditions.checkNotNull(PierToPierRepoModule.INSTANCE.provideDeferredShowcase(mercuryPrewarmFacadeProvider,
                pierToPierRepositoryProvider, deferredShowcaseSourceProvider));
    }

    @Override
    public EngineCallbacks get() {
        // The stored vt.Provider fields go straight into au.Provider parameters. Calling get() on
        // any of them would break that match and resolve the dependency early.
        return create(mercuryPrewarmFacadeProvider, pierToPierRepositoryProvider, deferredShowcaseSourceProvider);
    }
}
