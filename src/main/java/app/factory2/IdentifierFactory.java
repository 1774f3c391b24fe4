/*
 * Supplies a DispatcherProvider from ReactionFactory with no dependencies; each get() asks the
 * module anew and rejects a null result with NullPointerException.
 */
package app.factory2;

import coroutine.dispatch.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IdentifierFactory implements Factory<DispatcherProvider> {
    public static DispatcherProvider provideIdentifier() {
        return Preconditions.checkNotNullFromProvides(ReactionFactory.INSTANCE.create());
    }

    @Override
    public DispatcherProvider get() {
        return provideIdentifier();
    }
}
