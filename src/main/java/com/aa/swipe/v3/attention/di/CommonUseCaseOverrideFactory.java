/*
 * Provides the super-like upsell copy source from an optional override and the default
 * SuperLikeUpsellCopyUseCase, with the pick made by
 * AttentionBindings.bindSuperLikeUpsellCopyProvider. Each get call resolves both inputs and
 * returns the binding's result unchanged after a null check.
 */
package com.aa.swipe.v3.attention.di;

import java.util.Optional;

import com.app.swipe.v3.common.usecases.SuperLikeUpsellCopyProvider;
import com.app.swipe.v3.common.usecases.SuperLikeUpsellCopyUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provides SuperLikeUpsellCopyProvider through AttentionBindings from an optional override and the
 * default SuperLikeUpsellCopyUseCase.
 */
@SuppressWarnings("checkstyle:MissingJavadocType")
public final class CommonUseCaseOverrideFactory implements Factory<SuperLikeUpsellCopyProvider> {
    private final Provider<Optional<SuperLikeUpsellCopyProvider>> overrideProvider;

    private final Provider<SuperLikeUpsellCopyUseCase> defaultProvider;

    private CommonUseCaseOverrideFactory(
            Provider<Optional<SuperLikeUpsellCopyProvider>> overrideProvider,
            Provider<SuperLikeUpsellCopyUseCase> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    @Override
    public SuperLikeUpsellCopyProvider get() {
        // Both providers are read first, so the default use case is obtained even when an override
        // is supplied.
        return provideCommonUseCaseOverride(overrideProvider.get(), defaultProvider.get());
    }

    public static SuperLikeUpsellCopyProvider provideCommonUseCaseOverride(
            Optional<SuperLikeUpsellCopyProvider> override,
            SuperLikeUpsellCopyUseCase defaultUseCase) {
        // Throws a NullPointerException if the binding returns null, keeping null out of the
        // dependency graph.
        return Preconditions.checkNotNullFromProvides(AttentionBindings.Companion.bindSuperLikeUpsellCopyProvider(override, defaultUseCase));
    }
}
