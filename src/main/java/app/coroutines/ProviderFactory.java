package app.coroutines;

import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderFactory implements Factory<CoroutineScope> {
    public static CoroutineScope provideValue(
            ScopeFactory scopeFactory
    ) {
        // Each call reaches scopeFactory.createScope, and nothing is cached here.
        return Preconditions.d(scopeFactory.createScope());
    }
}
