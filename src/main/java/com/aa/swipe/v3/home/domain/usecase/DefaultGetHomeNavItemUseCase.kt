/*
 * Satisfies the single-nav-item use case by passing the home repository's getCounts result through
 * unchanged.
 */
package com.aa.swipe.v3.home.domain.usecase

import com.aa.swipe.v3.home.domain.repo.HomeRepository

class DefaultGetHomeNavItemUseCase(
    private val homeRepo: HomeRepository,
) : GetHomeNavItemUseCase {
    override suspend fun loadNavItem() =
        homeRepo.getCounts()
}
