/*
 * Produces an AdGate from an InterstitialManager, a CoroutineScopeProvider and a SwipeCountManager
 * through PierToPierRepoModule.INSTANCE.provideMercuryShowcase. get() resolves all three eagerly,
 * and create() throws NullPointerException on a null module result.
 */
package app.di.piertopier;

import app.coroutine.scope.CoroutineScopeProvider;

import com.aa.swipe.ads.SwipeCountManager;
import com.aa.swipe.piertopier.domain.AdGate;
import com.aa.swipe.piertopier.domain.InterstitialManager;

public final class SwipeLimitFactory implements dagger.internal.Factory<AdGate> {
    private final dagger.internal.Provider<InterstitialManager> mercuryFacadeProvider;
    private final dagger.internal.Provider<CoroutineScopeProvider> scopeProvider;
    private final dagger.internal.Provider<SwipeCountManager> swipeCountManagerProvider;

    private SwipeLimitFactory(dagger.internal.Provider<InterstitialManager> mercuryFacadeProvider,
                              dagger.internal.Provider<CoroutineScopeProvider> scopeProvider,
                              dagger.internal.Provider<SwipeCountManager> swipeCountManagerProvider) {
        this.mercuryFacadeProvider = mercuryFacadeProvider;
        this.scopeProvider = scopeProvider;
        this.swipeCountManagerProvider = swipeCountManagerProvider;
    }

    /**
     * The module receives the dependencies in this order: the InterstitialManager, then the scope,
     * then the SwipeCountManager.
     */
    public static AdGate create(InterstitialManager mercuryFacade,
                                CoroutineScopeProvider scope,
                                SwipeCountManager swipeCountManager) {
        return dagger.internal.Preconditions.checkNotNull(PierToPierRepoModule.INSTANCE.provideMercuryShowcase(mercuryFacade, scope, swipeCountManager));
    }

    @Override
    public AdGate get() {
        // Resolution runs left to right, so a failing InterstitialManager provider stops the scope
        // and the SwipeCountManager from being resolved.
        return create(mercuryFacadeProvider.get(), scopeProvider.get(), swipeCountManagerProvider.get());
    }
}
