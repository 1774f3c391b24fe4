package featuresource

import app.features.FeaturesStatus
import kotlinx.coroutines.Job

/**
 * Source of the member's features status: [refresh] drops the cached status and loads it again in
 * the background; [fetchAndCacheStatus] returns the cached status, loading it first when none is held.
 */
interface FeatureStatusSource {
    fun refresh(): Job

    suspend fun fetchAndCacheStatus(): FeaturesStatus?
}
