package com.aa.swipe.settings.profilevisibility.view

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.settings.profilevisibility.model.ProfileVisibilityAction
import com.aa.swipe.settings.profilevisibility.model.ProfileVisibilityCommand
import com.aa.swipe.settings.profilevisibility.view.compose.ProfileVisibilityPage
import com.aa.swipe.settings.profilevisibility.viewmodel.ProfileVisibilityViewModel
import com.elvodex.util.AppConstants

/**
 * The profile visibility settings (visible, private mode, hidden), opened from the settings screen's visibility row:
 * [ProfileVisibilityPage] on [ProfileVisibilityViewModel] (from the Hilt map). Back saves a changed choice, then the
 * view model has the screen leave; its upsell opens the subscription rate card.
 */
class ProfileVisibilitySettingsActivity : BaseProfileVisibilitySettingsActivity() {

    override val TAG: String = AppConstants.PROFILE_VISIBILITY_SETTINGS_ACTIVITY

    private val viewModel: ProfileVisibilityViewModel by viewModels()

    override fun onRegisterViewModels(): List<MviViewModel<*>> = listOf(viewModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this) { viewModel.dispatchAction(ProfileVisibilityAction.BackClicked) }
        setContent { ProfileVisibilityPage(viewModel) }
    }

    override fun onStart() {
        super.onStart()
        viewModel.dispatchAction(ProfileVisibilityAction.OnStart)
    }

    override fun onStop() {
        viewModel.dispatchAction(ProfileVisibilityAction.OnStop)
        super.onStop()
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is ProfileVisibilityCommand.LeaveActivity -> finish()
            is ProfileVisibilityCommand.ShowSubscriptions ->
                startActivity(command.rateCardType.createIntent(this, command.source, command.event))
        }
    }
}
