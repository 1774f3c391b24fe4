/*
 * Declares a suspending update with a force-refresh flag and an optional callback that defaults to
 * a no-op.
 */
package com.aa.swipe.v3.discovery.domain.usecase

interface UpdateInterstitials {
    suspend fun update(forceRefresh: Boolean, onUpdated: () -> Unit = {})
}
