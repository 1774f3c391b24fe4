package com.aa.swipe.v3.discovery.domain.usecase

import com.aa.swipe.model.User

/**
 * What a tap on an advanced-filter pill leads to (AdvancedFiltersUseCase.handleFilterPillTap):
 * apply it straight away, open its drawer, send the member to the rate card, or nothing special.
 */
sealed class FilterClickResult {
    data object Proceed : FilterClickResult()
    data class OpenFilterDrawer(val settingId: Int) : FilterClickResult()
    data class OpenRateCard(val selfUserProfile: User?, val settingId: Int? = null) : FilterClickResult()
    data object Defaults : FilterClickResult()
}
