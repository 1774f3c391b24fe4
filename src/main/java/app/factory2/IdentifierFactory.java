package app.factory2;

import coroutine.dispatch.DispatcherProvider;

import vt.c_2;
import vt.f_2;

public final class IdentifierFactory implements c_2<DispatcherProvider> {
    /**
     * Builds the DispatcherProvider via ReactionFactory.INSTANCE; with no state, get() simply
     * delegates here.
     */
    public static DispatcherProvider provideIdentifier() {
        return f_2.d(ReactionFactory.INSTANCE.create());
    }

    @Override
    public DispatcherProvider get() {
        return provideIdentifier();
    }
}
