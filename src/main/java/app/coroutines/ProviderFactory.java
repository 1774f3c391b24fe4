package app.coroutines;

import iu.O_2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderFactory implements Factory<O_2> {
    public static O_2 provideValue(
            ScopeFactory scopeFactory
    ) {
        // Each call reaches scopeFactory.createScope, and nothing is cached here.
        return Preconditions.d(scopeFactory.createScope());
    }
}
