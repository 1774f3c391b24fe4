/*
 * Supplies a JalvoLiaCustomizer built by AppModule's provideJalvoLiaCustomization from a Context
 * and a PhoenixFeatureProvider. get() reads both from its providers and delegates to the static
 * provideContextFeature, which a caller already holding both objects can call directly.
 */
package com.aa.swipe.core.ioc;

import android.content.Context;

import jalvolia.JalvoLiaCustomizer;
import app.featureflags.PhoenixFeatureProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a JalvoLiaCustomizer from a Context and the Phoenix feature provider. No instance is kept
 * here, so each get() asks AppModule again.
 */
public final class PhoenixContextFactory implements Factory<JalvoLiaCustomizer> {
    private final Provider<Context> contextProvider;

    private final Provider<PhoenixFeatureProvider> phoenixFeatureProvider;

    private PhoenixContextFactory(Provider<Context> contextProvider,
                                  Provider<PhoenixFeatureProvider> phoenixFeatureProvider) {
        this.contextProvider = contextProvider;
        this.phoenixFeatureProvider = phoenixFeatureProvider;
    }

    @Override
    public JalvoLiaCustomizer get() {
        // The Context provider is asked before the feature provider, because Java evaluates
        // arguments left to right, so a failure in the first means the second is never called.
        return provideContextFeature(contextProvider.get(), phoenixFeatureProvider.get());
    }

    public static JalvoLiaCustomizer provideContextFeature(Context context,
                                                          PhoenixFeatureProvider phoenixFeature) {
        // A null result from AppModule makes checkNotNullFromProvides throw a NullPointerException
        // instead of being returned.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideJalvoLiaCustomization(context, phoenixFeature));
    }
}
