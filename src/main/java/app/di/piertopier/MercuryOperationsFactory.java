/*
 * Supplies MercuryOperations by passing a resolved InterstitialManager to provideMercuryPrefetcher
 * on the held PierToPierNetworkModule instance.
 */
package app.di.piertopier;

import app.mercury.MercuryOperations;

import com.aa.swipe.piertopier.domain.InterstitialManager;

public final class MercuryOperationsFactory implements dagger.internal.Factory<MercuryOperations> {
    private final PierToPierNetworkModule module;
    private final dagger.internal.Provider<InterstitialManager> mercuryFacadeProvider;

    private MercuryOperationsFactory(PierToPierNetworkModule module, dagger.internal.Provider<InterstitialManager> mercuryFacadeProvider) {
        this.module = module;
        this.mercuryFacadeProvider = mercuryFacadeProvider;
    }

    public static MercuryOperations create(PierToPierNetworkModule module, InterstitialManager mercuryFacade) {
        // Throws NullPointerException if the module returns null.
        return dagger.internal.Preconditions.checkNotNull(module.provideMercuryPrefetcher(mercuryFacade));
    }

    @Override
    public MercuryOperations get() {
        // The InterstitialManager is resolved on each call, so it already exists when
        // provideMercuryPrefetcher runs.
        return create(module, mercuryFacadeProvider.get());
    }
}
