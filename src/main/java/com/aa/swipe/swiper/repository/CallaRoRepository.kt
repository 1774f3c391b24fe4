/*
 * Declares a suspending source that yields one CallaRoData snapshot.
 */
package com.aa.swipe.swiper.repository

import callaro.CallaRoData

interface CallaRoRepository {
    suspend fun fetchCallaRo(): CallaRoData
}
