/*
 * Exposes the host economy's balance stream and a manual refresh, reading the economy from the
 * provider rather than caching it.
 */
package com.aa.swipe.tmg.domain

import io.reactivex.Observable
import io.wondrous.sns.data.economy.SnsHostEconomy

class BlkSnsLiveBalance(private val snsLiveProvider: SnsLiveProvider) : SnsLiveBalance {

    /**
     * Resolved anew on every access, so balance and forceUpdate act on whatever economy the
     * provider returns at that moment.
     */
    private val currentEconomy: SnsHostEconomy
        get() = snsLiveProvider.snsLive().c().economy()

    override val balance: Observable<Long>
        get() {
            // Captured once so the refresh in the lambda targets the same economy whose balance
            // stream is returned.
            val economy = currentEconomy
            // Refresh the balance whenever someone subscribes
            return economy.balance.V { economy.forceUpdate() }
        }

    override fun forceUpdate() {
        currentEconomy.forceUpdate()
    }
}
