/*
 * Fetches a CallaRoData snapshot by passing the call straight to the repository, with no caching
 * or transformation.
 */
package com.app.swipe.v3.common.usecases

import com.aa.swipe.swiper.repository.CallaRoRepository
import callaro.CallaRoData

class GetCallaRoUseCase(
    private val repository: CallaRoRepository,
) {
    suspend fun getCallaRo(): CallaRoData {
        return repository.fetchCallaRo()
    }
}
