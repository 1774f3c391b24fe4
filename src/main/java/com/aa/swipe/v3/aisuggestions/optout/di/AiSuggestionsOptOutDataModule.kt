package com.aa.swipe.v3.aisuggestions.optout.di

import com.aa.swipe.v3.aisuggestions.optout.data.AiSuggestionsOptOutRepository
import com.aa.swipe.v3.aisuggestions.optout.data.AiSuggestionsOptOutRepositoryImpl
import java.util.Optional
import app.util.OptionalDefaults

/**
 * Only the companion provider lives here; the interface itself declares no members.
 */
interface AiSuggestionsOptOutDataModule {
    /**
     * Provides the repository abstraction, preferring [override] when one is supplied and
     * falling back to [AiSuggestionsOptOutRepositoryImpl].
     */
    companion object {
        fun provideRepository(
            override: Optional<AiSuggestionsOptOutRepository>,
            default: AiSuggestionsOptOutRepositoryImpl,
        ): AiSuggestionsOptOutRepository = OptionalDefaults.resolve(override, default)
    }
}
