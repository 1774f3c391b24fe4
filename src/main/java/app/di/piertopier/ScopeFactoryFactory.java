/*
 * Wraps a resolved CoroutineScopeProvider into a ScopeHolder through
 * PierToPierRepoModule.INSTANCE.provideScopeFactory and rejects a null result.
 */
package app.di.piertopier;

import app.coroutine.scope.CoroutineScopeProvider;
import app.scope.ScopeHolder;

public final class ScopeFactoryFactory implements dagger.internal.Factory<ScopeHolder> {
    private final dagger.internal.Provider<CoroutineScopeProvider> scopeProvider;

    private ScopeFactoryFactory(dagger.internal.Provider<CoroutineScopeProvider> scopeProvider) {
        this.scopeProvider = scopeProvider;
    }

    public static ScopeHolder create(CoroutineScopeProvider scope) {
        return dagger.internal.Preconditions.checkNotNull(PierToPierRepoModule.INSTANCE.provideScopeFactory(scope));
    }

    @Override
    public ScopeHolder get() {
        // The scope provider is resolved on each call, and this factory keeps no ScopeHolder
        // between calls.
        return create(scopeProvider.get());
    }
}
