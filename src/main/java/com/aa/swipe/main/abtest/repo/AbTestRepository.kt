/*
 * Fetches A/B test items through the service and returns the response data on success. On failure
 * it logs the response message, or empty text if there is none, and returns null.
 */
package com.aa.swipe.main.abtest.repo

import com.aa.swipe.network.domains.dalromex.model.ABTestResponseItem
import com.aa.swipe.network.domains.dalromex.service.DalroMexService
import logging.Logger

open class AbTestRepository(
    private val abtestService: DalroMexService
) {
    suspend fun fetchDalroMex(): List<ABTestResponseItem>? {
        val response = abtestService.fetchDalroMex()
        return if (response.isSuccessful) {
            response.data
        } else {
            Logger.error(
                "SwipeApplication",
                response.message.orEmpty()
            )
            null
        }
    }
}
