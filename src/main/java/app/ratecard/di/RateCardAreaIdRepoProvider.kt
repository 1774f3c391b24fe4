/*
 * Declares a single accessor contract that hands out the RateCardAreaIdRepository.
 */
package app.ratecard.di

import com.aa.swipe.ratecard.repositories.RateCardAreaIdRepository

interface RateCardAreaIdRepoProvider {
    fun getRateCardAreaIdRepo(): RateCardAreaIdRepository
}
