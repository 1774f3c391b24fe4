/*
 * Supplies a StringResolver made by StringResolverModule.createResolver from the Context that get
 * reads from its provider on each call.
 */
package com.aa.swipe.v3.common.profile.di;

import android.content.Context;

import profile.format.StringResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileContextFactory implements Factory<StringResolver> {
    private final Provider<Context> contextProvider;

    private ProfileContextFactory(
            Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public StringResolver get() {
        return newInstance(contextProvider.get());
    }

    public static StringResolver newInstance(Context context) {
        // A null resolver makes checkNotNullFromProvides throw instead of being injected.
        return Preconditions.checkNotNullFromProvides(StringResolverModule.INSTANCE.createResolver(context));
    }
}
