/*
 * Collects boolean flow values and calls the view model's updateBoost only when true arrives while
 * zero boost time remains.
 */
package com.aa.swipe.v3.swly.presentation

class BoostStateCollector(
    private val viewModel: SeeWhoLikedYouViewModel,
) : kotlinx.coroutines.flow.FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        onBoostCheck(value)
    }

    private fun onBoostCheck(value: Boolean) {
        if (viewModel.state.value.boostTimeRemainingMillis == 0L && value) {
            viewModel.updateBoost()
        }
    }
}
