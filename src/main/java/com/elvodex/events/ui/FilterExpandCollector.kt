/*
 * Each collected Boolean is inverted into isFilterExpanded on a copy of current state, so emitting
 * true sets it false.
 */
package com.elvodex.events.ui

class FilterExpandCollector(private val viewModel: EventDetailViewModel) : kotlinx.coroutines.flow.FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.setState(viewModel.state().value.copy(isFilterExpanded = !value))
    }
}
