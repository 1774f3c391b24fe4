package com.aa.swipe.v3.common.profile.di;

import android.content.Context;

import format.StringResolver;

import vt.c_2;
import vt.f_2;
import vt.g_2;

public final class ProfileContextFactory implements c_2<StringResolver> {
    private final g_2<Context> contextProvider;

    private ProfileContextFactory(
            g_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public StringResolver get() {
        return newInstance(contextProvider.get());
    }

    /**
     * Each get calls StringResolverModule again with the Context the provider returns at that
     * moment.
     */
    public static StringResolver newInstance(Context context) {
        return f_2.d(StringResolverModule.INSTANCE.createResolver(context));
    }
}
