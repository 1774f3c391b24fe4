/*
 * Holds fetched user summaries in a state flow keyed by user id, and get exposes a per-user flow
 * that emits that user's entry or null. clearUser fetches one handle's summary inside
 * Dispatcher.execute, maps a successful response and publishes it, so collectors of get see the
 * new value. A null result, a non-success response or missing items leave the state unchanged.
 */
package user.summary

import com.e2p.network._openapigen.profile._api.UsersSummaryApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import network.call.Dispatcher
import com.aa.swipe.network.retrofit.ApiResponse
import user.model.PurchaseEvent
import user.state.UserStateStore

class UserSummaryRepository(
    private val userSummaryLookupApi: UsersSummaryApi,
    private val mapper: UserSummaryMapper
) : UserStateStore {

    private val summaryState = MutableStateFlow<Map<String, PurchaseEvent>>(emptyMap())

    override fun get(userId: String): Flow<PurchaseEvent?> =
        SummaryFlow(summaryState, userId)

    class SummaryFlow(
        private val source: Flow<Map<String, PurchaseEvent>>,
        private val userId: String,
    ) : Flow<PurchaseEvent?> {
        // Each collection subscribes to the state flow anew, so a late collector first gets the
        // entry from the current map.
        override suspend fun collect(collector: FlowCollector<PurchaseEvent?>) {
            source.collect(
                CollectorWrapper(collector, userId)
            )
        }

        class CollectorWrapper(
            private val downstream: FlowCollector<PurchaseEvent?>,
            private val userId: String,
        ) : FlowCollector<Map<String, PurchaseEvent>> {
            override suspend fun emit(value: Map<String, PurchaseEvent>) {
                downstream.emit(value[userId])
            }
        }
    }

    override suspend fun clearUser(userId: String) {
        Dispatcher.execute {
            userSummaryLookupApi.getUsersSummary(
                handles = listOf(userId),
                profileImageCropHeightPx = 100,
                cropCircle = false
            )
        } ?.let { result ->
            if (result is ApiResponse.ApiSuccess) {
                result.data.items?.let(mapper::toModel)?.also {
                    // The map is replaced, not merged: after fetching user B, a flow for user A
                    // emits null.
                    summaryState.value = mapOf(userId to it)
                }
            }
        }
    }

    companion object

}
