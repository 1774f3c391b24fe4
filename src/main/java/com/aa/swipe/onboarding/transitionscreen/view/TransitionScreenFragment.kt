/*
 * Hosts the onboarding transition screen in a Compose view and passes its page-view and button
 * events to the screen's view model. The screen's variant is chosen from a fragment argument. When
 * a CtaTapped command comes back, handleCommand asks the activity-scoped create-user view model to
 * load the next step. In onDestroy, a flag set by the tap callback separates leaving through the
 * button from abandoning onboarding. Teardown also shows the create-user paddings again and
 * reverts the system bar appearance set in onCreate.
 */
package com.aa.swipe.onboarding.transitionscreen.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.aa.swipe.core.BaseSwipeActivity
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.onboarding.transitionscreen.model.TransitionScreenAction
import com.aa.swipe.onboarding.transitionscreen.model.TransitionScreenCommand
import com.aa.swipe.onboarding.transitionscreen.viewmodel.TransitionScreenType
import com.aa.swipe.onboarding.transitionscreen.viewmodel.TransitionScreenViewModel

class TransitionScreenFragment : HiltTransitionScreenFragment() {

    private val TAG: String = "MoreAboutYouTransition"

    /**
     * Only the CTA callback sets this. onDestroy reads it to decide whether leaving counts as
     * abandoning onboarding.
     */
    private var ctaTapped = false

    private val viewModel: TransitionScreenViewModel by viewModels()
    /**
     * This view model is scoped to the hosting activity, so LoadNextStep and showPaddings reach
     * the create-user flow beyond this fragment.
     */
    private val createUserViewModel: CreateUserViewModel by activityViewModels()

    override val screenTag: String
        get() = TAG

    override fun getViewModels(): List<MviViewModel<out MviState>> = listOf(viewModel, createUserViewModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments is null, from receives null. If only the key is missing, MoreAboutYou's
        // ordinal is used instead.
        val typeFromEnum = TransitionScreenType.from(arguments?.getInt(ARG_TRANSITION_TYPE, TransitionScreenType.MoreAboutYou.ordinal))
        viewModel.setTransitionScreenType(typeFromEnum)
        (requireActivity() as? BaseSwipeActivity)?.setSystemBarAppearance(false, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle is destroyed, not when the view
        // detaches from the window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            SwipeTheme {
                val state by viewModel.state.collectAsState()
                TransitionScreen(
                    state = state,
                    onPageViewed = {
                        viewModel.dispatchAction(TransitionScreenAction.PageViewed)
                    },
                    onCtaTapped = {
                        ctaTapped = true
                        viewModel.dispatchAction(TransitionScreenAction.CtaTapped)
                    }
                )
            }
        }
    }

    override fun onDestroy() {
        // A configuration change destroys the fragment without the user leaving. Abandonment is
        // reported only for other destroys where the CTA was never tapped.
        if (!ctaTapped && !requireActivity().isChangingConfigurations) {
            viewModel.dispatchAction(TransitionScreenAction.OnboardingAbandoned)
        }
        createUserViewModel.showPaddings()
        restoreSystemBars()
        super.onDestroy()
    }

    private fun restoreSystemBars() {
        (requireActivity() as? BaseSwipeActivity)?.revertSystemBarAppearance()
    }

    override fun handleCommand(command: MviCommand) {
        // Any command other than TransitionScreenCommand.CtaTapped, including commands of other
        // types, is ignored.
        val ctaTappedCommand = ((command as? TransitionScreenCommand)?.takeIf { it is TransitionScreenCommand.CtaTapped })
        if (ctaTappedCommand != null) {
            createUserViewModel.dispatchAction(CreateUserAction.LoadNextStep)
        }
    }

    companion object {
        const val ARG_TRANSITION_TYPE = "arg_transition_type"

        fun newInstance(transitionScreenType: TransitionScreenType): TransitionScreenFragment {
            val fragment = TransitionScreenFragment()

            val b = Bundle()
            // Stores the type's code(), which onCreate reads back through
            // TransitionScreenType.from.
            b.putInt(ARG_TRANSITION_TYPE, transitionScreenType.code())
            fragment.arguments = b

            return fragment
        }
    }
}
