package com.aa.swipe.v3.attention.di;

import java.util.Optional;

import app.attention.AttentionProvider;

import com.aa.swipe.v3.attention.data.AttentionRepositoryImpl;

import vt.c_2;
import vt.f_2;
import vt.g_2;

@SuppressWarnings({"checkstyle:MissingJavadocType"})
public final class AttentionOverrideFactory implements c_2<AttentionProvider> {
    private final g_2<Optional<AttentionProvider>> overrideProvider;

    private final g_2<AttentionRepositoryImpl> defaultProvider;

    private AttentionOverrideFactory(g_2<Optional<AttentionProvider>> overrideProvider,
            g_2<AttentionRepositoryImpl> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    @Override
    public AttentionProvider get() {
        // The default repository is obtained on every call, even when the Optional holds an
        // override.
        return provideAttentionOverride(overrideProvider.get(), defaultProvider.get());
    }

    // The choice between override and default is made in AttentionBindings.selectAttention, not
    // here.
    public static AttentionProvider provideAttentionOverride(
            Optional<AttentionProvider> overrideProvider,
            AttentionRepositoryImpl defaultProvider) {
        return f_2.d(AttentionBindings.Companion.selectAttention(overrideProvider, defaultProvider));
    }
}
