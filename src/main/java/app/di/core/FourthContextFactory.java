/*
 * Builds a FeatureFlagsParser from an Android Context through
 * LabelModule.INSTANCE.provideLabelFour.
 */
package app.di.core;

import android.content.Context;

import app.remoteconfig.FeatureFlagsParser;

public final class FourthContextFactory implements dagger.internal.Factory<FeatureFlagsParser> {
    private final dagger.internal.Provider<Context> contextProvider;

    private FourthContextFactory(dagger.internal.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static FeatureFlagsParser create(Context context) {
        // If provideLabelFour returns null, checkNotNull throws NullPointerException at this
        // point.
        return dagger.internal.Preconditions.checkNotNull(LabelModule.INSTANCE.provideLabelFour(context));
    }

    @Override
    public FeatureFlagsParser get() {
        // Nothing is cached: each get() resolves the Context and calls the module again.
        return create(contextProvider.get());
    }
}
