package com.aa.swipe.core.ioc;

import android.content.Context;

import jalvolia.JalvoLiaCustomizer;
import featureflags.PhoenixFeatureProvider;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Builds a JalvoLiaCustomizer from a Context and the Phoenix feature provider. No instance is kept
 * here, so each get() asks AppModule again.
 */
public final class PhoenixContextFactory implements c_2<JalvoLiaCustomizer> {
    private final g_2<Context> contextProvider;

    private final g_2<PhoenixFeatureProvider> phoenixFeatureProvider;

    private PhoenixContextFactory(g_2<Context> contextProvider,
                                  g_2<PhoenixFeatureProvider> phoenixFeatureProvider) {
        this.contextProvider = contextProvider;
        this.phoenixFeatureProvider = phoenixFeatureProvider;
    }

    @Override
    public JalvoLiaCustomizer get() {
        return provideContextFeature(contextProvider.get(), phoenixFeatureProvider.get());
    }

    public static JalvoLiaCustomizer provideContextFeature(Context context,
                                                          PhoenixFeatureProvider phoenixFeature) {
        return f_2.d(AppModule.INSTANCE.provideJalvoLiaCustomization(context, phoenixFeature));
    }
}
