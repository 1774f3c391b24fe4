package com.aa.swipe.v3.aisuggestions.feedback.di;

import java.util.Optional;

import com.aa.swipe.v3.aisuggestions.feedback.data.SuggestionFeedbackRepository;
import com.aa.swipe.v3.aisuggestions.feedback.data.SuggestionFeedbackRepositoryImpl;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Each get() builds a repository from fresh provider values. Nothing is cached here.
 */
public final class FeedbackRepositoryFactory implements c_2<SuggestionFeedbackRepository> {
    private final g_2<Optional<SuggestionFeedbackRepository>> overrideProvider;

    private final g_2<SuggestionFeedbackRepositoryImpl> defaultProvider;

    private FeedbackRepositoryFactory(g_2<Optional<SuggestionFeedbackRepository>> overrideProvider, g_2<SuggestionFeedbackRepositoryImpl> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    /**
     * FeedbackRepositoryProvider chooses between the override and the default. Its result goes
     * through f_2.d before it is returned.
     */
    public static SuggestionFeedbackRepository provideFeedbackRepository(Optional<SuggestionFeedbackRepository> override, SuggestionFeedbackRepositoryImpl default_) {
        return f_2.d(FeedbackRepositoryProvider.Companion.provideRepository(override, default_));
    }

    @Override
    public SuggestionFeedbackRepository get() {
        return provideFeedbackRepository(overrideProvider.get(), defaultProvider.get());
    }
}
