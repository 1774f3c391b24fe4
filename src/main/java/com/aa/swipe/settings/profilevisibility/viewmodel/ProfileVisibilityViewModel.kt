/*
 * Keeps the profile visibility screen's state in step with the stored visibility preference and
 * turns screen actions into state changes or one-off commands. A single collector job runs from
 * creation and each OnStart until OnStop. It rebuilds the state from each preference emission.
 * Picking an option only changes the selection; the server write happens when the user goes back,
 * and then the screen is told to close.
 */
package com.aa.swipe.settings.profilevisibility.viewmodel

import androidx.lifecycle.viewModelScope
import com.app.swipe.main.AppPreferences
import com.app.swipe.main.MemberBalanceManager
import com.app.swipe.main.MemberFeature
import com.aa.swipe.main.config.repo.usersettings.MatchUserSettingsRepository
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.dto.UserSettingsUpdateDto
import com.aa.swipe.network.domains.profile.dto.UserSettingsUpdatePath
import com.aa.swipe.network.domains.profile.model.ProfileVisibility
import com.aa.swipe.settings.profilevisibility.model.ProfileVisibilityAction
import com.aa.swipe.settings.profilevisibility.model.ProfileVisibilityCommand
import com.aa.swipe.settings.profilevisibility.model.ProfileVisibilityState
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import logging.Logger
import profile.ProfileVisibilityOptions
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin

public class ProfileVisibilityViewModel(
  private val getProfileVisibilityOptionsUseCase: ProfileVisibilityOptions,
  private val memberManager: MemberBalanceManager,
  private val userSettingsRepo: MatchUserSettingsRepository,
  private val appConfiguration: AppPreferences
) : MviViewModel<ProfileVisibilityState>(ProfileVisibilityState(null, emptyList())) {
  /**
   * Null or inactive means no collector is running. loadVisibility checks this so that init and
   * OnStart never run two collectors at once.
   */
  private var loaderJob: Job? = null
  
  init {
    loadVisibility()
  }
  
  override suspend fun handleAction(action: MviAction) {
    when (action) {
      is ProfileVisibilityAction.VisibilityClicked ->
        updateState(state.value.copy(selectedVisibility = action.visibility))
      is ProfileVisibilityAction.BackClicked -> saveChanges()
      is ProfileVisibilityAction.LockedClicked -> showSubscriptions(SourceEvent.STEALTH_MODE_ICON)
      is ProfileVisibilityAction.UpsellCtaClicked -> showSubscriptions(SourceEvent.STEALTH_MODE_CTA)
      is ProfileVisibilityAction.OnStart -> loadVisibility()
      is ProfileVisibilityAction.OnStop -> cancelLoading()
    }
  }
  
  public fun loadVisibility() {
    val job: Job? = loaderJob
    if (job != null && job.isActive) {
      return
    } else {
      val visibilityFlow: Flow<ProfileVisibility> = appConfiguration.profileVisibility
      loaderJob = viewModelScope.launch {
        visibilityFlow.collect { visibility ->
          // Stop handling emissions once the collecting coroutine is cancelled
          currentCoroutineContext().ensureActive()
          Logger.debug("VISIBILITY", visibility.name)
          // Options and the upsell flag are fetched again on every emission, so each state
          // reflects the member's features at that moment.
          val options = getProfileVisibilityOptionsUseCase.loadVisibilityOptions()
          val isUpsellVisible = !memberManager.isFeatureEnabled(MemberFeature.PrivateMode)
          // The whole state is replaced, so a selection not yet saved is lost if the preference
          // emits again. The upsell shows only while the member lacks PrivateMode.
          updateState(ProfileVisibilityState(visibility, options, visibility, isUpsellVisible))
        }
      }
    }
  }
  
  public fun cancelLoading() {
    val job: Job? = loaderJob
    if (job != null) {
      job.cancel(null)
    }
    // Clearing the field lets the next OnStart launch a fresh collector instead of hitting the
    // active-job guard.
    loaderJob = null
  }
  
  private suspend fun saveChanges() {
    val selectedVisibility: ProfileVisibility? = state.value.selectedVisibility
    // Example: with stored X and selected Y, one update for Y is sent. If the selection is X again
    // or nothing was picked, nothing is sent.
    if (selectedVisibility != null && state.value.visibility != state.value.selectedVisibility) {
      val updatedFields = listOf(UserSettingsUpdateDto(
        path = UserSettingsUpdatePath.ProfileVisibility, value = selectedVisibility))
      // The settings cache is reset only when the sync reports success, so a failed write leaves
      // the cache unchanged.
      if (userSettingsRepo.syncSettingsUpdates(updatedFields)) {
        userSettingsRepo.resetCache()
      }
    }
    
    // Runs even when nothing was saved or the sync failed, so going back always leaves the screen.
    dispatchCommand(ProfileVisibilityCommand.LeaveActivity)
  }
  
  private suspend fun showSubscriptions(sourceEvent: SourceEvent) {
    // Tier one wins when both flags are on. With neither flag on, no command is sent and the tap
    // does nothing.
    var tier: RateCardType2.TierBase? = if (appConfiguration.isTierOneEnabled.value) RateCardType2.TierOne else null
    if (tier == null) {
      tier = if (appConfiguration.isTierTwoEnabled.value) RateCardType2.TierTwo else null
    }
    
    if (tier != null) {
      dispatchCommand(ProfileVisibilityCommand.ShowSubscriptions(tier, SourceOrigin.SETTINGS, sourceEvent))
    }
  }
}
