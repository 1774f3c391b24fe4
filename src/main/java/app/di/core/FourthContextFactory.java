package app.di.core;

import android.content.Context;

import app.remoteconfig.FeatureFlagsParser;

public final class FourthContextFactory implements vt.Factory<FeatureFlagsParser> {
    private final vt.Provider<Context> contextProvider;

    private FourthContextFactory(vt.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static FeatureFlagsParser create(Context context) {
        return vt.Preconditions.checkNotNull(LabelModule.INSTANCE.provideLabelFour(context));
    }

    @Override
    public FeatureFlagsParser get() {
        // The Context is read from the provider on every call, and the parser is requested anew
        // each time, never stored.
        return create(contextProvider.get());
    }
}
