package app.di.core;

import android.content.Context;

import app.remoteconfig.DiscoverMessageDrawerConfigParser;

/**
 * Each get() takes a Context from the provider and asks the module again for the
 * DiscoverMessageDrawerConfigParser. No instance is kept here.
 */
public final class SecondContextFactory implements vt.Factory<DiscoverMessageDrawerConfigParser> {
    private final vt.Provider<Context> contextProvider;

    private SecondContextFactory(vt.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static DiscoverMessageDrawerConfigParser create(Context context) {
        return vt.Preconditions.checkNotNull(LabelModule.INSTANCE.provideLabelTwo(context));
    }

    @Override
    public DiscoverMessageDrawerConfigParser get() {
        return create(contextProvider.get());
    }
}
