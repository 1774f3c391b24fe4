package com.aa.swipe.tmg.domain

import io.reactivex.Observable

/**
 * Implemented by DefaultSnsLiveBalance over the SNS live economy.
 */
class DefaultSnsLiveBalance(private val snsLiveProvider: SnsLiveProvider) : SnsLiveBalance {

    override fun forceUpdate() {
        snsLiveProvider.snsLive.c().economy().forceUpdate()
    }

    override fun getBalance(): Observable<Long> {
        // The economy is looked up once, so the lambda below refreshes the same instance the
        // balance was read from.
        val economy = snsLiveProvider.snsLive.c().economy()
        return economy.balance.V {
            economy.forceUpdate()
        }
    }
}
