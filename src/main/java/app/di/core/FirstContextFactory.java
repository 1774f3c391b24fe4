/*
 * Builds a PerfConfigParser from an Android Context through LabelModule.INSTANCE.provideLabelOne.
 */
package app.di.core;

import android.content.Context;

import app.remoteconfig.PerfConfigParser;

public final class FirstContextFactory implements dagger.internal.Factory<PerfConfigParser> {
    private final dagger.internal.Provider<Context> contextProvider;

    private FirstContextFactory(dagger.internal.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PerfConfigParser create(Context context) {
        // A null from provideLabelOne becomes a NullPointerException here instead of a null
        // binding.
        return dagger.internal.Preconditions.checkNotNull(LabelModule.INSTANCE.provideLabelOne(context));
    }

    @Override
    public PerfConfigParser get() {
        // The Context is fetched on every call, so each result comes from a fresh module
        // invocation.
        return create(contextProvider.get());
    }
}
