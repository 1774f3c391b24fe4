/*
 * Exposes AttentionProvider by passing an optional override and the default
 * AttentionRepositoryImpl to AttentionBindings. Each get call pulls both providers, so the default
 * repository is obtained even if an override ends up being returned.
 */
package com.aa.swipe.v3.attention.di;

import java.util.Optional;

import app.attention.AttentionProvider;

import com.aa.swipe.v3.attention.data.AttentionRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({"checkstyle:MissingJavadocType"})
public final class AttentionOverrideFactory implements Factory<AttentionProvider> {
    private final Provider<Optional<AttentionProvider>> overrideProvider;

    private final Provider<AttentionRepositoryImpl> defaultProvider;

    private AttentionOverrideFactory(Provider<Optional<AttentionProvider>> overrideProvider,
            Provider<AttentionRepositoryImpl> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    @Override
    public AttentionProvider get() {
        // Nothing is cached here; repeated get calls repeat both provider lookups and the binding
        // call.
        return provideAttentionOverride(overrideProvider.get(), defaultProvider.get());
    }

    // The choice between override and default is made in AttentionBindings.bindAttentionRepository, not
    // here.
    public static AttentionProvider provideAttentionOverride(
            Optional<AttentionProvider> overrideProvider,
            AttentionRepositoryImpl defaultProvider) {
        // If the binding returns null, checkNotNullFromProvides throws a NullPointerException
        // rather than passing null on.
        return Preconditions.checkNotNullFromProvides(AttentionBindings.Companion.bindAttentionRepository(overrideProvider, defaultProvider));
    }
}
