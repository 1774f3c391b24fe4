/*
 * Provides plain factory functions that build the inbox repository, facade and subscription
 * summary use case from dependencies the caller passes in.
 */
package inbox.di

import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.network.domains.interactions.service.MatchesInteractionsService
import com.aa.swipe.v3.inbox.domain.facade.InboxFacade
import com.aa.swipe.v3.inbox.domain.facade.InboxFacade2
import com.aa.swipe.v3.inbox.domain.repo.InboxRepository
import com.aa.swipe.v3.inbox.domain.repo.InboxRepositoryImpl
import com.aa.swipe.v3.inbox.domain.usecase.SubscriptionSummaryUseCase
import subscription.SubscriptionSummaryStore

object InboxModule {
    fun provideAffinityRepo(affinityInteractionsService: MatchesInteractionsService): InboxRepository {
        return InboxRepositoryImpl(affinityInteractionsService)
    }

    /**
     * Returns the same instance, only widened to InboxFacade2, so this compiles only while
     * InboxFacade is a subtype of InboxFacade2.
     */
    fun provideInboxFacade(impl: InboxFacade): InboxFacade2 {
        return impl
    }

    fun createSubscriptionSummaryUseCase(
        subscriptionSummaryRepo: SubscriptionSummaryStore,
        memberManager: MemberBalanceManager,
    ): SubscriptionSummaryUseCase {
        return SubscriptionSummaryUseCase(subscriptionSummaryRepo, memberManager)
    }
}
