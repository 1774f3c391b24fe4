package com.aa.swipe.v3.aisuggestions.optout.di;

import java.util.Optional;

import com.aa.swipe.v3.aisuggestions.optout.data.AiSuggestionsOptOutRepository;
import com.aa.swipe.v3.aisuggestions.optout.data.AiSuggestionsOptOutRepositoryImpl;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Provides the [AiSuggestionsOptOutRepository] through [AiSuggestionsOptOutDataModule] from an optional
 * override and the default implementation.
 */
public final class OptOutDataFactory implements c_2<AiSuggestionsOptOutRepository> {
    private final g_2<Optional<AiSuggestionsOptOutRepository>> overrideProvider;

    private final g_2<AiSuggestionsOptOutRepositoryImpl> defaultProvider;

    private OptOutDataFactory(g_2<Optional<AiSuggestionsOptOutRepository>> overrideProvider,
            g_2<AiSuggestionsOptOutRepositoryImpl> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    @Override
    public AiSuggestionsOptOutRepository get() {
        // Both providers are read on every call, so the default implementation is obtained even
        // when an override is present.
        return provideOptOutData(overrideProvider.get(), defaultProvider.get());
    }

    /**
     * Static so callers already holding both instances can skip the factory; the choice between
     * override and default is made in AiSuggestionsOptOutDataModule.
     */
    public static AiSuggestionsOptOutRepository provideOptOutData(
            Optional<AiSuggestionsOptOutRepository> override,
            AiSuggestionsOptOutRepositoryImpl defaultOptOut) {
        return f_2.d(AiSuggestionsOptOutDataModule.Companion.provideOptOutRepository(override, defaultOptOut));
    }
}
