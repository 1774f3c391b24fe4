package com.aa.swipe.v3.attention.di;

import java.util.Optional;

import com.app.swipe.v3.common.usecases.SuperLikeUpsellCopyProvider;
import com.app.swipe.v3.common.usecases.SuperLikeUpsellCopyUseCase;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Provides SuperLikeUpsellCopyProvider through AttentionBindings from an optional override and the
 * default SuperLikeUpsellCopyUseCase.
 */
@SuppressWarnings("checkstyle:MissingJavadocType")
public final class CommonUseCaseOverrideFactory implements c_2<SuperLikeUpsellCopyProvider> {
    private final g_2<Optional<SuperLikeUpsellCopyProvider>> overrideProvider;

    private final g_2<SuperLikeUpsellCopyUseCase> defaultProvider;

    private CommonUseCaseOverrideFactory(
            g_2<Optional<SuperLikeUpsellCopyProvider>> overrideProvider,
            g_2<SuperLikeUpsellCopyUseCase> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    @Override
    public SuperLikeUpsellCopyProvider get() {
        // Both providers are read each call, so the default use case is built even when an
        // override is present.
        return provideCommonUseCaseOverride(overrideProvider.get(), defaultProvider.get());
    }

    /**
     * Result type is SuperLikeUpsellCopyProvider while the fallback is the concrete
     * SuperLikeUpsellCopyUseCase; selection happens in AttentionBindings.
     */
    public static SuperLikeUpsellCopyProvider provideCommonUseCaseOverride(
            Optional<SuperLikeUpsellCopyProvider> override,
            SuperLikeUpsellCopyUseCase defaultUseCase) {
        return f_2.d(AttentionBindings.Companion.selectSuperLikeUpsellCopy(override, defaultUseCase));
    }
}
