package app.di.piertopier;

import com.aa.swipe.ads.SwipeCountManager;
import com.aa.swipe.piertopier.domain.AdDialogFactory;
import com.aa.swipe.piertopier.domain.InterstitialManager;
import com.aa.swipe.piertopier.domain.SliderOption;

/**
 * Builds the AdDialogFactory through provideMercuryDomain. The module method name does not name
 * the type, so go by the return type.
 */
public final class SwipeCountDomainFactory implements vt.Factory<AdDialogFactory> {
    private final vt.Provider<InterstitialManager> mercuryFacadeProvider;
    private final vt.Provider<SwipeCountManager> swipeCountManagerProvider;
    private final vt.Provider<SliderOption> mercuryAdsFacadeProvider;

    private SwipeCountDomainFactory(vt.Provider<InterstitialManager> mercuryFacadeProvider,
                                    vt.Provider<SwipeCountManager> swipeCountManagerProvider,
                                    vt.Provider<SliderOption> mercuryAdsFacadeProvider) {
        this.mercuryFacadeProvider = mercuryFacadeProvider;
        this.swipeCountManagerProvider = swipeCountManagerProvider;
        this.mercuryAdsFacadeProvider = mercuryAdsFacadeProvider;
    }

    public static AdDialogFactory create(InterstitialManager mercuryFacade,
                                         SwipeCountManager swipeCountManager,
                                         SliderOption mercuryAdsFacade) {
        return vt.Preconditions.checkNotNull(PierToPierRepoModule.INSTANCE.provideMercuryDomain(mercuryFacade,
                swipeCountManager, mercuryAdsFacade));
    }

    @Override
    public AdDialogFactory get() {
        // mercuryAdsFacadeProvider supplies a SliderOption. All three inputs are resolved once per
        // get() and passed on already built.
        return create(mercuryFacadeProvider.get(), swipeCountManagerProvider.get(), mercuryAdsFacadeProvider.get());
    }
}
