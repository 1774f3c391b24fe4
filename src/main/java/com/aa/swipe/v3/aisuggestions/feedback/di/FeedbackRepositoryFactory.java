/*
 * Factory that supplies the suggestion-feedback repository. It pulls an optional override and a
 * default implementation from providers, then lets FeedbackRepositoryProvider pick one.
 */
package com.aa.swipe.v3.aisuggestions.feedback.di;

import java.util.Optional;

import com.aa.swipe.v3.aisuggestions.feedback.data.SuggestionFeedbackRepository;
import com.aa.swipe.v3.aisuggestions.feedback.data.SuggestionFeedbackRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeedbackRepositoryFactory implements Factory<SuggestionFeedbackRepository> {
    private final Provider<Optional<SuggestionFeedbackRepository>> overrideProvider;

    private final Provider<SuggestionFeedbackRepositoryImpl> defaultProvider;

    private FeedbackRepositoryFactory(Provider<Optional<SuggestionFeedbackRepository>> overrideProvider, Provider<SuggestionFeedbackRepositoryImpl> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    /**
     * FeedbackRepositoryProvider chooses between the override and the default. Its result goes
     * through Preconditions.d before it is returned.
     */
    public static SuggestionFeedbackRepository provideFeedbackRepository(Optional<SuggestionFeedbackRepository> override, SuggestionFeedbackRepositoryImpl default_) {
        // A null result from the choice fails here with an exception instead of being returned.
        return Preconditions.checkNotNullFromProvides(FeedbackRepositoryProvider.Companion.provideRepository(override, default_));
    }

    @Override
    public SuggestionFeedbackRepository get() {
        // Both providers are read on every call before the choice is made. So the default is
        // obtained even when an override is present, and nothing is cached between calls.
        return provideFeedbackRepository(overrideProvider.get(), defaultProvider.get());
    }
}
