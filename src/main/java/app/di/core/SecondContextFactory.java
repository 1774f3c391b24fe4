/*
 * Builds a DiscoverMessageDrawerConfigParser from an Android Context through
 * LabelModule.INSTANCE.provideLabelTwo, resolving the Context per get() call.
 */
package app.di.core;

import android.content.Context;

import app.remoteconfig.DiscoverMessageDrawerConfigParser;

public final class SecondContextFactory implements dagger.internal.Factory<DiscoverMessageDrawerConfigParser> {
    private final dagger.internal.Provider<Context> contextProvider;

    private SecondContextFactory(dagger.internal.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static DiscoverMessageDrawerConfigParser create(Context context) {
        // A null result from provideLabelTwo is rejected with a NullPointerException rather than
        // returned.
        return dagger.internal.Preconditions.checkNotNull(LabelModule.INSTANCE.provideLabelTwo(context));
    }

    @Override
    public DiscoverMessageDrawerConfigParser get() {
        // Every call runs the module method again with a newly resolved Context.
        return create(contextProvider.get());
    }
}
