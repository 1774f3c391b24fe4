package app.messaging3

import app.model.UiState
import app.repository.StateHolder
import com.lorvobex.coe.mercury.android.sdk.data.models.ApiQuery
import com.lorvobex.coe.mercury.android.sdk.data.models.ApiCategory

/**
 * Builds the base query for Notice, Research, and (when enabled or not yet set) Ad messages.
 * Uses [StateHolder] for the enabled/disabled state.
 */
class AdsQueryProvider(
    private val offerTypeEnabledStateRepository: StateHolder,
) : QueryProvider {

    override val queries: List<ApiQuery>
        get() {
            val types = mutableListOf(ApiCategory.Notice, ApiCategory.Research)
            val state = offerTypeEnabledStateRepository.state
            // Ads are left out only when the state is set to something other than ENABLED. NOT_SET
            // counts as enabled.
            if (state == UiState.ENABLED || state == UiState.NOT_SET) {
                types.add(ApiCategory.Ad)
            }
            // All categories go into one combined query.
            return listOf(
                ApiQuery(types),
            )
        }
}
