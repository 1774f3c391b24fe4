/*
 * Loads launch media through the repository on the view model's coroutine scope and publishes a
 * Loaded or ErrorLoading state in place of the initial Loading state; it handles no actions.
 */
package com.aa.swipe.auth.viewmodel

import androidx.lifecycle.viewModelScope
import com.aa.swipe.auth.model.launchmedia.LaunchMediaState
import com.aa.swipe.auth.repo.LaunchMediaRepo
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LaunchMediaViewModel @Inject constructor(
    private val launchMediaRepo: LaunchMediaRepo
) : MviViewModel<LaunchMediaState>(LaunchMediaState.Loading()) {
    fun loadLaunchMedia() {
        viewModelScope.launch {
            val media = launchMediaRepo.fetchLaunchMedia()
            // A result flagged successful but carrying null data counts as a failure, so Loaded
            // always holds non-null media.
            if (media.isSuccess && media.data != null) {
                dispatchState(LaunchMediaState.Loaded(media.data!!))
            } else {
                dispatchState(LaunchMediaState.ErrorLoading())
            }
        }
    }


    override suspend fun handleAction(action: MviAction) {}
}
