/*
 * Maps discovery ad, banner, diagnostic, interstitial and pending-like types to implementations,
 * and keeps no state. The first three functions return their argument unchanged under a wider
 * type. The last three hand an Optional override and a concrete default to
 * OptionalDefaults.resolve and return its result. They sit in the companion, so they are called on
 * DiscoveryModule directly.
 */
package com.aa.swipe.v3.discovery.di

import com.aa.swipe.v3.discovery.domain.facade.DiscoveryAdsFacade
import com.aa.swipe.v3.discovery.domain.facade.DiscoveryBannerFacade
import com.aa.swipe.v3.discovery.domain.repo.DiscoveryAdSwipeProgressRepository
import com.aa.swipe.v3.discovery.domain.repo.InterstitialRepository
import com.aa.swipe.v3.discovery.domain.repo.InterstitialStateRepository
import com.aa.swipe.v3.discovery.domain.repo.PendingDiscoveryLikeRepository
import com.aa.swipe.v3.discovery.domain.repo.PendingProfileRepository
import com.aa.swipe.v3.discovery.domain.repo.ProgressRepository
import com.aa.swipe.v3.discovery.domain.usecase.InterstitialFilter
import com.aa.swipe.v3.discovery.domain.usecase.InterstitialFilterUseCase
import com.aa.swipe.v3.discovery.presentation.diagnostics.AdDiagnosticReporter
import diagnostics.AdDiagnostics
import app.util.OptionalDefaults
import java.util.Optional

interface DiscoveryModule {
    companion object {
        /**
         * Returns the same DiscoveryAdSwipeProgressRepository instance, so callers can reach only
         * the members of ProgressRepository.
         */
        fun provideDefaultRepository(default: DiscoveryAdSwipeProgressRepository): ProgressRepository = default

        fun provideDefaultFacade(default: DiscoveryAdsFacade): DiscoveryBannerFacade = default

        fun provideDefaultDiagnostics(default: AdDiagnosticReporter): AdDiagnostics = default

        /**
         * Both arguments are evaluated before resolve runs, so the default
         * InterstitialStateRepository must be supplied even when an override is present.
         */
        fun overrideRepository(
            override: Optional<InterstitialRepository>,
            default: InterstitialStateRepository,
        ): InterstitialRepository = OptionalDefaults.resolve(override, default)

        fun overrideUseCase(
            override: Optional<InterstitialFilter>,
            default: InterstitialFilterUseCase,
        ): InterstitialFilter = OptionalDefaults.resolve(override, default)

        fun overrideRepositoryGateway(
            override: Optional<PendingDiscoveryLikeRepository>,
            default: PendingProfileRepository,
        ): PendingDiscoveryLikeRepository = OptionalDefaults.resolve(override, default)
    }
}
