/*
 * Builds a PhotoUpdateFlagParser from an Android Context through
 * LabelModule.INSTANCE.provideLabelThree.
 */
package app.di.core;

import android.content.Context;

import app.remoteconfig.PhotoUpdateFlagParser;

public final class ThirdContextFactory implements dagger.internal.Factory<PhotoUpdateFlagParser> {
    private final dagger.internal.Provider<Context> contextProvider;

    private ThirdContextFactory(dagger.internal.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PhotoUpdateFlagParser create(Context context) {
        // A null from provideLabelThree makes checkNotNull throw NullPointerException here.
        return dagger.internal.Preconditions.checkNotNull(LabelModule.INSTANCE.provideLabelThree(context));
    }

    @Override
    public PhotoUpdateFlagParser get() {
        // The Context provider is resolved on each call, and no parser is kept between calls.
        return create(contextProvider.get());
    }
}
