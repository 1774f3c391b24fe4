/*
 * Contract for loading the products that a rate card request yields.
 */
package com.aa.swipe.tmg.domain

import com.aa.swipe.data.request.RateCardRequest
import com.aa.swipe.tmg.models.SnsProduct

interface SnsProductCatalog {
    suspend fun getCatalog(request: RateCardRequest): List<SnsProduct>
}
