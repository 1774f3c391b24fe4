/*
 * Collects the given Boolean flow with a new BadgeCountCollector, suspending until the flow ends,
 * and the scope argument is unused.
 */
package com.aa.swipe.v3.account.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class SafeCollectLambda(
    private val field: Flow<Boolean>,
    private val viewModel: AccountViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        field.collect(BadgeCountCollector(viewModel))
    }
}
