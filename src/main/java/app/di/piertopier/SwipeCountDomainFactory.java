/*
 * Produces an AdDialogFactory from an InterstitialManager, a SwipeCountManager and a SliderOption
 * through PierToPierRepoModule.INSTANCE.provideMercuryDomain. get() resolves the three providers
 * left to right, and create() rejects a null module result.
 */
package app.di.piertopier;

import com.aa.swipe.ads.SwipeCountManager;
import com.aa.swipe.piertopier.domain.AdDialogFactory;
import com.aa.swipe.piertopier.domain.InterstitialManager;
import com.aa.swipe.piertopier.domain.SliderOption;

public final class SwipeCountDomainFactory implements dagger.internal.Factory<AdDialogFactory> {
    private final dagger.internal.Provider<InterstitialManager> mercuryFacadeProvider;
    private final dagger.internal.Provider<SwipeCountManager> swipeCountManagerProvider;
    /**
     * The field and its matching create() parameter carry an ads-style name, but the type supplied
     * is SliderOption.
     */
    private final dagger.internal.Provider<SliderOption> mercuryAdsFacadeProvider;

    private SwipeCountDomainFactory(dagger.internal.Provider<InterstitialManager> mercuryFacadeProvider,
                                    dagger.internal.Provider<SwipeCountManager> swipeCountManagerProvider,
                                    dagger.internal.Provider<SliderOption> mercuryAdsFacadeProvider) {
        this.mercuryFacadeProvider = mercuryFacadeProvider;
        this.swipeCountManagerProvider = swipeCountManagerProvider;
        this.mercuryAdsFacadeProvider = mercuryAdsFacadeProvider;
    }

    public static AdDialogFactory create(InterstitialManager mercuryFacade,
                                         SwipeCountManager swipeCountManager,
                                         SliderOption mercuryAdsFacade) {
        // All three dependencies arrive as built instances, so the module gets no provider it
        // could defer.
        return dagger.internal.Preconditions.checkNotNull(PierToPierRepoModule.INSTANCE.provideMercuryDomain(mercuryFacade,
                swipeCountManager, mercuryAdsFacade));
    }

    @Override
    public AdDialogFactory get() {
        // Each call re-resolves all three dependencies and calls the module again; nothing is
        // cached in this factory.
        return create(mercuryFacadeProvider.get(), swipeCountManagerProvider.get(), mercuryAdsFacadeProvider.get());
    }
}
