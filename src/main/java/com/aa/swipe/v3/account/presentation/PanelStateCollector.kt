/*
 * Collects nullable communities action models and stores each one, null included, in the view
 * model's state.
 */
package com.aa.swipe.v3.account.presentation

import com.aa.swipe.v3.account.presentation.components.CommunitiesActionModel
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

/**
 * Writes the latest communities action model into [AccountState].
 */
class PanelStateCollector(private val viewModel: AccountViewModel) :
    FlowCollector<CommunitiesActionModel?> {
    override suspend fun emit(panel: CommunitiesActionModel?) {
        // Cancellation is checked before the write, so a cancelled collector throws here and
        // leaves the state untouched.
        coroutineContext.ensureActive()
        viewModel.setState(viewModel.state.value.copy(communitiesActionModel = panel))
    }
}
