/*
 * Builds a SearchResultInvalidateUseCase from the advanced filters access use case and repository.
 * It keeps no state, so each call returns a new instance.
 */
package app.swiper.di

import com.aa.swipe.advancedfilters.domain.AdvancedFiltersAccessUseCase
import com.aa.swipe.advancedfilters.repo.AdvancedFiltersRepository
import com.aa.swipe.swiper.SearchResultInvalidateUseCase

class SwiperModule {
    fun provideSwiper(
        advancedFiltersAvailableUseCase: AdvancedFiltersAccessUseCase,
        advancedFiltersRepository: AdvancedFiltersRepository
    ): SearchResultInvalidateUseCase =
        SearchResultInvalidateUseCase(advancedFiltersAvailableUseCase, advancedFiltersRepository)
}
