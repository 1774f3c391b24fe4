package com.elvodex.v3.ads.data

import app.ads.core.AdRequestParams
import app.ads.core.AdResult

/**
 * Internal contract for components that execute the ad request and return
 * a standardized result.
 *
 * Providers **throw** on exceptional conditions and [ProviderAdLoader]
 * translates those exceptions into typed [AdResult] values.
 */
interface AdProvider {
    /**
     * Loads an ad for the given [request].
     *
     * @param request The standardized ad request.
     * @return A standardized [AdResult].
     */
    suspend fun load(request: AdRequestParams): AdResult

    /** Name of this provider, reported in load errors. */
    fun getProviderName(): String
}
