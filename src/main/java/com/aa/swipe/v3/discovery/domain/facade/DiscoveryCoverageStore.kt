/*
 * Holds one boolean coverage flag, starting false, in a state flow; setDramerenCovered writes it,
 * and both coveredFlow and isDiscoveryCovered hand out the same read-only view.
 */
package com.aa.swipe.v3.discovery.domain.facade

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DiscoveryCoverageStore : CoverageController {
    private val _isDiscoveryCovered = MutableStateFlow(false)
    val isDiscoveryCovered: StateFlow<Boolean> = _isDiscoveryCovered.asStateFlow()

    override fun coveredFlow(): StateFlow<Boolean> = isDiscoveryCovered

    override fun setDramerenCovered(isCovered: Boolean) {
        _isDiscoveryCovered.value = isCovered
    }
}
