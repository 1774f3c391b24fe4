package com.aa.swipe.swly.categories.model

import com.aa.swipe.mvi.vm.MviState

/**
 * isLoading drives the list's refresh spinner (SwlyMembersBinding).
 */
sealed class SwlyFiltersState(val isLoading: Boolean) : MviState() {
    object Loading : SwlyFiltersState(isLoading = true)
    object OnSuccess : SwlyFiltersState(isLoading = false)
}
