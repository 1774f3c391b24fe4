package app.di.piertopier;

import app.coroutine.scope.CoroutineScopeProvider;

import com.aa.swipe.ads.SwipeCountManager;
import com.aa.swipe.piertopier.domain.AdGate;
import com.aa.swipe.piertopier.domain.InterstitialManager;

/**
 * Builds the AdGate through provideMercuryShowcase. It shares the SwipeCountManager and
 * InterstitialManager inputs with SwipeCountDomainFactory, and adds a coroutine scope provider.
 */
public final class SwipeLimitFactory implements vt.Factory<AdGate> {
    private final vt.Provider<InterstitialManager> mercuryFacadeProvider;
    private final vt.Provider<CoroutineScopeProvider> scopeProvider;
    private final vt.Provider<SwipeCountManager> swipeCountManagerProvider;

    private SwipeLimitFactory(vt.Provider<InterstitialManager> mercuryFacadeProvider,
                              vt.Provider<CoroutineScopeProvider> scopeProvider,
                              vt.Provider<SwipeCountManager> swipeCountManagerProvider) {
        this.mercuryFacadeProvider = mercuryFacadeProvider;
        this.scopeProvider = scopeProvider;
        this.swipeCountManagerProvider = swipeCountManagerProvider;
    }

    public static AdGate create(InterstitialManager mercuryFacade,
                                CoroutineScopeProvider scope,
                                SwipeCountManager swipeCountManager) {
        return vt.Preconditions.checkNotNull(PierToPierRepoModule.INSTANCE.provideMercuryShowcase(mercuryFacade, scope, swipeCountManager));
    }

    @Override
    public AdGate get() {
        // Every input is resolved at each get(). The factory keeps nothing between calls.
        return create(mercuryFacadeProvider.get(), scopeProvider.get(), swipeCountManagerProvider.get());
    }
}
