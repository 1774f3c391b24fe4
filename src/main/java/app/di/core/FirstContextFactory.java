package app.di.core;

import android.content.Context;

import app.remoteconfig.PerfConfigParser;

/**
 * Builds the PerfConfigParser from a Context. Nothing is cached here, so every get() calls the
 * module again.
 */
public final class FirstContextFactory implements vt.Factory<PerfConfigParser> {
    private final vt.Provider<Context> contextProvider;

    private FirstContextFactory(vt.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PerfConfigParser create(Context context) {
        return vt.Preconditions.checkNotNull(LabelModule.INSTANCE.provideLabelOne(context));
    }

    @Override
    public PerfConfigParser get() {
        return create(contextProvider.get());
    }
}
