/*
 * Supplies a CoroutineScope for Dagger injection: each get call asks the held ScopeFactory to
 * create a scope and passes the result through a null check before returning it.
 */
package app.coroutines;

import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderFactory implements Factory<CoroutineScope> {
    private final ScopeFactory scopeFactory;

    public ProviderFactory(ScopeFactory scopeFactory) {
        this.scopeFactory = scopeFactory;
    }

    @Override
    public CoroutineScope get() {
        return provideValue(scopeFactory);
    }

    public static CoroutineScope provideValue(
            ScopeFactory scopeFactory
    ) {
        return Preconditions.checkNotNullFromProvides(scopeFactory.createScope());
    }
}
