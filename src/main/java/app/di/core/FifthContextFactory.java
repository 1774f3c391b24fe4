/*
 * Builds a PushOptInBannerParser from an Android Context through
 * LabelModule.INSTANCE.provideLabelFive, resolving the Context only when get() runs.
 */
package app.di.core;

import android.content.Context;

import app.remoteconfig.PushOptInBannerParser;

public final class FifthContextFactory implements dagger.internal.Factory<PushOptInBannerParser> {
    private final dagger.internal.Provider<Context> contextProvider;

    private FifthContextFactory(dagger.internal.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PushOptInBannerParser create(Context context) {
        return dagger.internal.Preconditions.checkNotNull(LabelModule.INSTANCE.provideLabelFive(context));
    }

    @Override
    public PushOptInBannerParser get() {
        // Each call resolves the Context again and reruns the module method, because this factory
        // caches nothing.
        return create(contextProvider.get());
    }
}
