/*
 * Hosts the intention-capture screen in a Compose view and links its outcome to the surrounding
 * user-creation flow. onCreateView builds the screen around a fragment-scoped
 * CaptureIntentionViewModel and starts its option load. When that view model reports a selected
 * intention, handleState forwards a LoadNextStep action to the activity-scoped CreateUserViewModel
 * so the shared flow can move on.
 */
package com.aa.swipe.captureintention.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.captureintention.model.CaptureIntentionState
import com.aa.swipe.captureintention.ui.CaptureIntentionScreen
import com.aa.swipe.captureintention.viewmodel.CaptureIntentionViewModel
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel

class CaptureIntentionFragment : CaptureIntentionFragmentBase() {

    private val TAG = "CaptureIntentionFragment"

    private val captureIntentionViewModel: CaptureIntentionViewModel by viewModels()

    /**
     * Scoped to the activity, so this instance is shared with other fragments of that activity;
     * here it only receives actions and is not returned by getViewModels.
     */
    private val createUserViewModel: CreateUserViewModel by activityViewModels()

    override fun getLogTag(): String {
        return TAG
    }

    override fun getViewModels(): List<MviViewModel<*>> {
        return listOf(captureIntentionViewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: ComposeView = ComposeView(requireContext()).apply {
            setContent {
                // intentionId is a plain property, so it is read whenever this content composes
                // rather than observed for changes.
                CaptureIntentionScreen(viewModel = captureIntentionViewModel,
                    intentionId = captureIntentionViewModel.intentionId,
                    showBanner = AppBehaviorAccessor.appBehavior.isBannerVisible())
            }
        }
        // Runs on every onCreateView, so recreating the view fetches the options again.
        captureIntentionViewModel.loadIntentOptions()
        return view
    }

    override fun handleState(state: MviState) {
        when (state) {
            is CaptureIntentionState.IntentionSelected -> {
                // Selection is the only state acted on here; every other state is ignored by this
                // fragment.
                createUserViewModel.dispatchAction(action = CreateUserAction.LoadNextStep)
            }
            else -> {}
        }
    }

    override fun handleCommand(command: MviCommand) {
    }
}
