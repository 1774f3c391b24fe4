/*
 * Builds an InteractionsRepositoryImpl from a coroutine scope provider, the member balance
 * manager, two interaction services and two analytics trackers. Each argument goes straight
 * through, in the order the constructor takes them. The factory keeps no state or cache, so every
 * call returns a new repository.
 */
package app.di

import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.analytics.trackers.appsFlyer.Day7ActiveUserTracker
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepositoryImpl
import com.aa.swipe.network.domains.interactions.service.InteractionsService
import com.aa.swipe.network.domains.interactions.service.MatchesInteractionsService
import app.coroutine.scope.CoroutineScopeProvider

object InteractionRepositoryFactory {
    fun createRepository(
        scope: CoroutineScopeProvider,
        memberManager: MemberBalanceManager,
        matchService: InteractionsService,
        affinityService: MatchesInteractionsService,
        eventTrackingManager: EventTrackingManager,
        day7ActiveUserTracker: Day7ActiveUserTracker,
    ): InteractionsRepositoryImpl =
        InteractionsRepositoryImpl(
            scope,
            memberManager,
            matchService,
            affinityService,
            eventTrackingManager,
            day7ActiveUserTracker
        )
}
