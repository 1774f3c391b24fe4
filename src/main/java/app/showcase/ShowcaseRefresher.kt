/*
 * Keeps a private scope on the default dispatcher and, on refresh, cancels every child job of that
 * scope and waits for each to end.
 */
package app.showcase

import app.core.DispatcherProvider
import app.repository.CurrentUserContextRepository
import app.repository.ShowcasePromotionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.sync.Mutex

/**
 * Owns a scope for showcase work; [refresh] cancels and waits for the scope's child jobs
 * until none remain.
 */
class ShowcaseRefresher(
    private val currentUserContextRepository: CurrentUserContextRepository,
    private val showcasePromotionRepository: ShowcasePromotionRepository,
    private val fetchShowcaseQualifiedBrands: QualifiedBrandsFetcher,
    dispatchers: DispatcherProvider,
) : Refresher {

    private val mutex = Mutex()
    /**
     * With a SupervisorJob, a failing child does not cancel the scope, so it stays usable after
     * refresh.
     */
    private val scope =
            CoroutineScope(SupervisorJob() + dispatchers.default)

    override suspend fun refresh() {
        // Children started during cancellation are caught by the next pass; it returns only when a
        // snapshot is empty.
        while (true) {
            // toList takes a snapshot, so finishing jobs do not change the list being iterated.
            val children = scope.coroutineContext.job.children.toList()
            if (children.isEmpty()) return
            children.forEach { it.cancelAndJoin() }
        }
    }
}
