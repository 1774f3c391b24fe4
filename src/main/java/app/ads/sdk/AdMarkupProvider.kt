package app.ads.sdk

import kotlinx.coroutines.flow.Flow

/** Provides the ad markup associated with an ad. */
interface AdMarkupProvider {
    /**
     * Implementers must supply both, since neither method has a default body.
     */
    fun getAdMarkup(ad: AdContent): String

    fun getAdFlow(ad: AdContent): Flow<String>
}
