/*
 * Exposes the live SDK economy's balance as an Observable and triggers a fresh balance fetch every
 * time someone subscribes.
 */
package com.aa.swipe.tmg.domain

import io.reactivex.Observable

class DefaultSnsLiveBalance(private val snsLiveProvider: SnsLiveProvider) : SnsLiveBalance {

    override fun forceUpdate() {
        snsLiveProvider.getSnsLive().getDataComponent().economy().forceUpdate()
    }

    override fun getBalance(): Observable<Long> {
        val economy = snsLiveProvider.getSnsLive().getDataComponent().economy()
        return economy.balance.doOnSubscribe {
            economy.forceUpdate()
        }
    }
}
