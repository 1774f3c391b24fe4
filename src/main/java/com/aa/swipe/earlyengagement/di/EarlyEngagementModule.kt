/*
 * Assembles the early-engagement objects by hand. One factory builds a facade from milestone
 * claiming, event tracking, sign-up date lookup, session, counts, realtime and coroutine scope
 * dependencies. The other wraps the default interactions repository together with that facade. The
 * facade has to be built first, because the repository factory takes it as an argument.
 */
package com.aa.swipe.earlyengagement.di

import app.coroutine.scope.CoroutineScopeProvider
import app.milestone.MilestoneClaimer
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.earlyengagement.data.EarlyEngagementInteractionsRepository
import com.aa.swipe.earlyengagement.domain.facade.EarlyEngagementFacade
import com.aa.swipe.network.domains.counts.provider.AffinityCountsProvider
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepositoryImpl
import com.aa.swipe.network.domains.profile.usecase.SignUpDateUseCase
import com.aa.swipe.realtime.RtnManager
import com.elvodex.network.id.SessionStore

interface EarlyEngagementModule {

    companion object {
        /**
         * Each argument is forwarded by name to the facade constructor unchanged, so the parameter
         * names here mirror the constructor's, not the argument types.
         */
        fun createEarlyEngagementFacade(
            earlyEngagementRepo: MilestoneClaimer,
            eventTrackingManager: EventTrackingManager,
            getUserSignUpDateUseCase: SignUpDateUseCase,
            userIdProvider: SessionStore,
            countsProvider: AffinityCountsProvider,
            rtnManager: RtnManager,
            scopeManager: CoroutineScopeProvider,
        ): EarlyEngagementFacade {
            return EarlyEngagementFacade(
                earlyEngagementRepo = earlyEngagementRepo,
                eventTrackingManager = eventTrackingManager,
                getUserSignUpDateUseCase = getUserSignUpDateUseCase,
                userIdProvider = userIdProvider,
                countsProvider = countsProvider,
                rtnManager = rtnManager,
                scopeManager = scopeManager,
            )
        }

        /**
         * The return type is the InteractionsRepository interface, so callers receive the wrapper
         * in place of the concrete default. The default is handed to the wrapper as its delegate.
         */
        fun createEarlyEngagementRepo(
            default: InteractionsRepositoryImpl,
            earlyEngagementFacade: EarlyEngagementFacade,
        ): InteractionsRepository {
            return EarlyEngagementInteractionsRepository(
                delegate = default,
                earlyEngagementFacade = earlyEngagementFacade,
            )
        }
    }
}
