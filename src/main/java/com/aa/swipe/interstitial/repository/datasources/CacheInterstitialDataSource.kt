/*
 * Suspend operations to read, save and delete one cached InterstitialsEntity; get may yield null.
 */
package com.aa.swipe.interstitial.repository.datasources

import com.aa.swipe.interstitial.database.entity.InterstitialsEntity

interface CacheInterstitialDataSource {
    suspend fun get(): InterstitialsEntity?
    suspend fun save(entity: InterstitialsEntity)
    suspend fun delete(entity: InterstitialsEntity)
}
