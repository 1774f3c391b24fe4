/*
 * Immutable snapshot of the core values selection; its getters recompute pick order, option names
 * and count checks from the stored fields on each read.
 */
package com.aa.swipe.v3.corevalues.domain.selection.model

import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting

/**
 * Domain state model for core values selection screen
 */
data class CoreValuesSelectionDomainState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val config: ProfileSetting? = null,
    val selectedIds: Set<Int> = emptySet(),
    val selectionOrder: Map<Int, Int> = emptyMap(), // selected id -> selection order
    val requiredSelectionCount: Int = MAX_SELECTION_COUNT,
    val hasCompletedSelection: Boolean = false
) {
    /**
     * Derived properties based on domain state
     */
    val sortedSelectedIds: List<Int>
        get() = selectedIds.sortedBy { selectionOrder[it] ?: Int.MAX_VALUE }

    val selectedOptionNames: List<String>
        get() {
            // Returns an empty list while config or its options are null; selected ids with no
            // matching option value are dropped, and if option values repeat, the last option
            // wins.
            val options = config?.options ?: return emptyList()
            val optionMap = options.associateBy { it.value }
            return sortedSelectedIds.mapNotNull { optionMap[it]?.name }
        }

    val isSelectionComplete: Boolean
        get() = selectedIds.size >= requiredSelectionCount

    /**
     * Capped by the fixed maximum, not by requiredSelectionCount.
     */
    val canSelectMore: Boolean
        get() = selectedIds.size < MAX_SELECTION_COUNT

    companion object {
        const val MAX_SELECTION_COUNT = 3
    }

}
