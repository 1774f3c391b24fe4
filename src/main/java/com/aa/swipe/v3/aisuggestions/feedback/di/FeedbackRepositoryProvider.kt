/*
 * Resolves the feedback repository from an optional override and a concrete default through
 * OptionalDefaults.resolve.
 */
package com.aa.swipe.v3.aisuggestions.feedback.di

import com.aa.swipe.v3.aisuggestions.feedback.data.SuggestionFeedbackRepository
import com.aa.swipe.v3.aisuggestions.feedback.data.SuggestionFeedbackRepositoryImpl
import java.util.Optional
import app.util.OptionalDefaults

/**
 * DI seam for [SuggestionFeedbackRepository].
 */
interface FeedbackRepositoryProvider {
    companion object {
        /**
         * The default is typed as the concrete implementation, but the result is the interface, so
         * callers depend only on SuggestionFeedbackRepository.
         */
        fun provideRepository(
            override: Optional<SuggestionFeedbackRepository>,
            default: SuggestionFeedbackRepositoryImpl
        ): SuggestionFeedbackRepository = OptionalDefaults.resolve(override, default)
    }
}
