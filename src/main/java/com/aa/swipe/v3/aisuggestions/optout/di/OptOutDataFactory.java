/*
 * Supplies the opt-out repository by handing an optional override and the default implementation
 * to AiSuggestionsOptOutDataModule, which picks the result. get resolves both inputs first, so the
 * default implementation is obtained even when an override is present.
 */
package com.aa.swipe.v3.aisuggestions.optout.di;

import java.util.Optional;

import com.aa.swipe.v3.aisuggestions.optout.data.AiSuggestionsOptOutRepository;
import com.aa.swipe.v3.aisuggestions.optout.data.AiSuggestionsOptOutRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provides the [AiSuggestionsOptOutRepository] through [AiSuggestionsOptOutDataModule] from an optional
 * override and the default implementation.
 */
public final class OptOutDataFactory implements Factory<AiSuggestionsOptOutRepository> {
    private final Provider<Optional<AiSuggestionsOptOutRepository>> overrideProvider;

    private final Provider<AiSuggestionsOptOutRepositoryImpl> defaultProvider;

    private OptOutDataFactory(Provider<Optional<AiSuggestionsOptOutRepository>> overrideProvider,
            Provider<AiSuggestionsOptOutRepositoryImpl> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    @Override
    public AiSuggestionsOptOutRepository get() {
        // Both providers are read on every call, and this factory caches no instance.
        return provideOptOutData(overrideProvider.get(), defaultProvider.get());
    }

    public static AiSuggestionsOptOutRepository provideOptOutData(
            Optional<AiSuggestionsOptOutRepository> override,
            AiSuggestionsOptOutRepositoryImpl defaultOptOut) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // get never returns null.
        return Preconditions.checkNotNullFromProvides(AiSuggestionsOptOutDataModule.Companion.provideRepository(override, defaultOptOut));
    }
}
