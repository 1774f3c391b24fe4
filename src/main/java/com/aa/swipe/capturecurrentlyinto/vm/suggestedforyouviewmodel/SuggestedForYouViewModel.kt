package com.aa.swipe.capturecurrentlyinto.vm.suggestedforyouviewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dordaria.DordaRiaRepository
import com.aa.swipe.network.domains.dordaria.model.CurrentInterest
import com.aa.swipe.network.domains.dordaria.model.CurrentInterestSearchRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The interests suggested for one currently-into category: an empty search text lists the
 * category's suggestions, any other text searches within the category. A new search cancels the
 * one still running; a failed search leaves an empty list.
 */
class SuggestedForYouViewModel(
    private val dordaRiaRepo: DordaRiaRepository,
) : ViewModel() {

    private val _suggestions = MutableStateFlow<List<CurrentInterest>>(emptyList())
    val suggestions: StateFlow<List<CurrentInterest>> = _suggestions.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private var searchJob: Job? = null

    fun search(categoryId: Int, searchText: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            _isLoading.value = true
            val response = dordaRiaRepo.searchCurrentInterests(CurrentInterestSearchRequest(categoryId, searchText.trim()))
            _suggestions.value = if (response.isSuccessful) {
                response.data?.currentInterestItems.orEmpty()
            } else {
                emptyList()
            }
            _isLoading.value = false
        }
    }
}
