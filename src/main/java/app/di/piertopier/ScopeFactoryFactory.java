package app.di.piertopier;

import app.coroutine.scope.CoroutineScopeProvider;
import app.scope.ScopeHolder;

/**
 * Wraps the coroutine scope provider into the ScopeHolder that MercuryFacadeFactory receives as
 * scopeFactory.
 */
public final class ScopeFactoryFactory implements vt.Factory<ScopeHolder> {
    private final vt.Provider<CoroutineScopeProvider> scopeProvider;

    private ScopeFactoryFactory(vt.Provider<CoroutineScopeProvider> scopeProvider) {
        this.scopeProvider = scopeProvider;
    }

    public static ScopeHolder create(CoroutineScopeProvider scope) {
        return vt.Preconditions.checkNotNull(PierToPierRepoModule.INSTANCE.provideScopeFactory(scope));
    }

    @Override
    public ScopeHolder get() {
        return create(scopeProvider.get());
    }
}
