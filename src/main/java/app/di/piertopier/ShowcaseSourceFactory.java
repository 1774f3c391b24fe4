/*
 * Derives a DeferredShowcaseSource from a resolved InterstitialManager through
 * MercuryFacadeModule.INSTANCE.providePierToPierFacade, and throws NullPointerException if the
 * module returns null.
 */
package app.di.piertopier;

import com.aa.swipe.piertopier.domain.DeferredShowcaseSource;
import com.aa.swipe.piertopier.domain.InterstitialManager;

public final class ShowcaseSourceFactory implements dagger.internal.Factory<DeferredShowcaseSource> {
    private final dagger.internal.Provider<InterstitialManager> mercuryFacadeProvider;

    private ShowcaseSourceFactory(dagger.internal.Provider<InterstitialManager> mercuryFacadeProvider) {
        this.mercuryFacadeProvider = mercuryFacadeProvider;
    }

    public static DeferredShowcaseSource create(InterstitialManager mercuryFacade) {
        return dagger.internal.Preconditions.checkNotNull(MercuryFacadeModule.INSTANCE.providePierToPierFacade(mercuryFacade));
    }

    @Override
    public DeferredShowcaseSource get() {
        // The InterstitialManager is resolved eagerly on every call, so it is built before the
        // module runs.
        return create(mercuryFacadeProvider.get());
    }
}
