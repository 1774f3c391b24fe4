/*
 * Turns the two taps on the profile-quality prompt into a facade call followed by a view command.
 * A positive tap goes to facade.onCtaTapped and then OpenProfileCompletion; a negative tap goes to
 * facade.onSessionDismiss and then DismissProfileCompletion. The state starts as Default(true),
 * and no action here changes it.
 */
package com.aa.swipe.profile.quality.vm

import androidx.lifecycle.viewModelScope
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.profile.quality.domain.ProfileQualityFacade
import com.aa.swipe.profile.quality.model.ProfileQualityAction
import com.aa.swipe.profile.quality.model.ProfileQualityCommand
import com.aa.swipe.profile.quality.model.ProfileQualityState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileQualityViewModel @Inject constructor(
    private val facade: ProfileQualityFacade,
) : MviViewModel<ProfileQualityState>(
    ProfileQualityState.Default(true)
) {

    /**
     * The facade is called before the command is dispatched in each branch. Any other action falls
     * through to the empty else branch and is ignored.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            ProfileQualityAction.ProfileQualityPositiveTapped -> {
                facade.onCtaTapped()
                dispatchCommand(ProfileQualityCommand.OpenProfileCompletion)
            }
            ProfileQualityAction.ProfileQualityNegativeTapped -> {
                facade.onSessionDismiss()
                dispatchCommand(ProfileQualityCommand.DismissProfileCompletion)
            }
            else -> {}
        }
    }
}
