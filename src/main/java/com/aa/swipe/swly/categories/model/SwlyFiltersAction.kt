package com.aa.swipe.swly.categories.model

import com.aa.swipe.mvi.vm.MviAction

/**
 * User input of the SWLY filters: a category chip, the global filter sheet's open, apply, clear
 * and close buttons.
 */
sealed class SwlyFiltersAction : MviAction() {
    class SwlyCategorySelected(val category: Int, val name: String) : SwlyFiltersAction()
    object SwlyGlobalFilterSelected : SwlyFiltersAction()
    object ApplyGlobalFilter : SwlyFiltersAction()
    object ClearGlobalFilters : SwlyFiltersAction()
    object CloseGlobalFilters : SwlyFiltersAction()
}
