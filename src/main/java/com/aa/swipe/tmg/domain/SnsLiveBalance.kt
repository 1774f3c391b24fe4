/*
 * Contract for reading the live currency balance and forcing it to refresh.
 */
package com.aa.swipe.tmg.domain

import io.reactivex.Observable

interface SnsLiveBalance {

    fun forceUpdate()

    fun getBalance(): Observable<Long>
}
