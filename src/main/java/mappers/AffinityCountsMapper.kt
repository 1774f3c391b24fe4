package mappers

import com.aa.swipe.network.domains.counts.model.AffinityCountsResult
import com.e2p.network._openapigen.affinitypresentation._api.CountsCountsGetResponse

/**
 * Turns the generated counts reply into the app's AffinityCountsResult.
 */
object AffinityCountsMapper {
    fun map(response: CountsCountsGetResponse): AffinityCountsResult = AffinityCountsResult(response.matchesCounts)
}
