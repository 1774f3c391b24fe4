package com.elvodex.events.ui

/**
 * Stores the negation of each emitted value, so emitting true collapses the filter.
 */
class FilterExpandCollector(private val viewModel: EventDetailViewModel) : lu.h_2<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.setState(viewModel.state().value.copy(isFilterExpanded = !value))
    }
}
