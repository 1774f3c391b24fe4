package com.aa.swipe.swiper.viewmodel

import androidx.lifecycle.viewModelScope
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.swiper.model.config.CallaRoState
import com.aa.swipe.swiper.repository.CallaRoRepository
import kotlinx.coroutines.launch

/**
 * Loads the swiper card layout config (CallaRo items and interstitial card indexes) for a screen:
 * Loading until loadConfig's fetch returns, then Loaded.
 */
class CallaRoViewModel(
    private val callaRoRepository: CallaRoRepository,
) : MviViewModel<CallaRoState>(CallaRoState.Loading) {

    fun loadConfig() {
        viewModelScope.launch {
            val data = callaRoRepository.fetchCallaRo()
            updateState(CallaRoState.Loaded(data.items, data.interstitialIndexes))
        }
    }

    override suspend fun handleAction(action: MviAction) {}
}
