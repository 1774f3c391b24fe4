/*
 * On each true value collected, calls onSuperLikeTooltipDismissed; false values are ignored, and
 * repeated true values call it again.
 */
package com.aa.swipe.v3.design.components.profile

import kotlinx.coroutines.flow.FlowCollector

class SuperLikeTooltipCollector(private val onSuperLikeTooltipDismissed: () -> Unit) : FlowCollector<Boolean> {
    suspend fun onDismissed(dismissed: Boolean) {
        if (dismissed) {
            onSuperLikeTooltipDismissed.invoke()
        }
    }

    override suspend fun emit(value: Boolean) {
        onDismissed(value)
    }
}
