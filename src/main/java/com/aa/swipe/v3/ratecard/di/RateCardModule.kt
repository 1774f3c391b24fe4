/*
 * Gives the rate card discount repository by passing the optional override and the default
 * implementation to resolve, which returns the one to use.
 */
package com.aa.swipe.v3.ratecard.di

import com.aa.swipe.v3.ratecard.data.repo.RateCardRepositoryImpl
import java.util.Optional
import app.util.resolve
import app.ratecard.discount.RateCardDiscountRepository

interface RateCardModule {
    companion object {
        fun provideRateCardRepository(
            override: Optional<RateCardDiscountRepository>,
            default: RateCardRepositoryImpl
        ): RateCardDiscountRepository = override.resolve(default)
    }
}
