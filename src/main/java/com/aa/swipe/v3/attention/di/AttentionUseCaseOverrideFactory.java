/*
 * Resolves the origin eligibility rule by feeding an optional override and the default swipe-limit
 * policy into AttentionBindings. get obtains both values up front and returns the binding's result
 * after a null check.
 */
package com.aa.swipe.v3.attention.di;

import java.util.Optional;

import com.aa.swipe.v3.attention.domain.usecases.OriginEligibility;
import com.aa.swipe.v3.attention.domain.usecases.SwipeLimitPolicyImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provides OriginEligibility through AttentionBindings from an optional override and the default
 * SwipeLimitPolicyImpl.
 */
@SuppressWarnings("checkstyle:MissingJavadocType")
public final class AttentionUseCaseOverrideFactory implements Factory<OriginEligibility> {
    private final Provider<Optional<OriginEligibility>> overrideProvider;

    private final Provider<SwipeLimitPolicyImpl> defaultProvider;

    private AttentionUseCaseOverrideFactory(Provider<Optional<OriginEligibility>> overrideProvider,
            Provider<SwipeLimitPolicyImpl> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    @Override
    public OriginEligibility get() {
        // The default policy is fetched even when an override is present, since both arguments are
        // evaluated before the binding runs.
        return provideAttentionUseCaseOverride(overrideProvider.get(), defaultProvider.get());
    }

    /**
     * Returns OriginEligibility with SwipeLimitPolicyImpl as fallback;
     * AttentionBindings.bindOriginEligibility decides which one is used.
     */
    public static OriginEligibility provideAttentionUseCaseOverride(
            Optional<OriginEligibility> override,
            SwipeLimitPolicyImpl defaultSwipeLimitPolicy) {
        // A null result from bindOriginEligibility raises a NullPointerException here instead of
        // reaching the caller.
        return Preconditions.checkNotNullFromProvides(AttentionBindings.Companion.bindOriginEligibility(override, defaultSwipeLimitPolicy));
    }
}
