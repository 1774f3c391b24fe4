/*
 * Bridges the feed update flow into the view model's state: each emitted update is copied onto the
 * current uiState value, overwriting id, message, timestamp, avatar URL and type while every other
 * state field is kept.
 */
package app.activityfeed3

import app.activityfeed.ActivityFeedUpdate
import kotlinx.coroutines.flow.FlowCollector

internal class UpdatesCollector(
    private val viewModel: ActivityFeedViewModel
) : FlowCollector<ActivityFeedUpdate> {

    override suspend fun emit(value: ActivityFeedUpdate) {
        updateState(value)
    }

    private suspend fun updateState(update: ActivityFeedUpdate) {
        val existingState = viewModel.uiState.value

        viewModel.setState(
            existingState.copy(
                id = update.id,
                message = update.message,
                timestamp = update.timestamp,
                avatarUrl = update.avatarUrl,
                type = update.type
            )
        )
    }
}
