package com.aa.swipe.v3.attention.di;

import java.util.Optional;

import com.aa.swipe.v3.attention.domain.usecases.OriginEligibility;
import com.aa.swipe.v3.attention.domain.usecases.SwipeLimitPolicyImpl;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Provides OriginEligibility through AttentionBindings from an optional override and the default
 * SwipeLimitPolicyImpl.
 */
@SuppressWarnings("checkstyle:MissingJavadocType")
public final class AttentionUseCaseOverrideFactory implements c_2<OriginEligibility> {
    private final g_2<Optional<OriginEligibility>> overrideProvider;

    private final g_2<SwipeLimitPolicyImpl> defaultProvider;

    private AttentionUseCaseOverrideFactory(g_2<Optional<OriginEligibility>> overrideProvider,
            g_2<SwipeLimitPolicyImpl> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    @Override
    public OriginEligibility get() {
        // The default policy is fetched on every call whether or not the Optional holds an
        // override.
        return provideAttentionUseCaseOverride(overrideProvider.get(), defaultProvider.get());
    }

    /**
     * Returns OriginEligibility with SwipeLimitPolicyImpl as fallback;
     * AttentionBindings.selectOriginEligibility decides which one is used.
     */
    public static OriginEligibility provideAttentionUseCaseOverride(
            Optional<OriginEligibility> override,
            SwipeLimitPolicyImpl defaultSwipeLimitPolicy) {
        return f_2.d(AttentionBindings.Companion.selectOriginEligibility(override, defaultSwipeLimitPolicy));
    }
}
