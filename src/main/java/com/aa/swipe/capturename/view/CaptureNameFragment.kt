/*
 * Hosts the name page in a ComposeView and passes its one command up to the activity's create-user
 * flow.
 */
package com.aa.swipe.capturename.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.capturename.model.CaptureNameCommand
import com.aa.swipe.capturename.viewmodel.CaptureNameViewModel
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel

/** The create-user flow's name step (CreateUserState.NameState): the name page; once the name is accepted the flow moves on. */
class CaptureNameFragment : CaptureNameFragmentBase() {
    override val TAG = "CaptureNameFragment"

    val viewModel: CaptureNameViewModel by viewModels()
    /**
     * Activity-scoped, so this is the instance the other steps of the same activity share; the
     * fragment-scoped viewModel is not shared.
     */
    private val createUserViewModel: CreateUserViewModel by activityViewModels()

    /**
     * Lists only the name view model; createUserViewModel is driven from here, not listed.
     */
    override val viewModels: List<MviViewModel<*>>
        get() = listOf(viewModel)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { CaptureNamePage(viewModel) } }

    override fun handleCommand(command: MviCommand) {
        // Any other command is ignored; an accepted name moves the flow on with LoadNextStep.
        if (command is CaptureNameCommand.LoadNextOnboardingState) createUserViewModel.dispatchAction(CreateUserAction.LoadNextStep)
    }
}
