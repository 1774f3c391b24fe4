/*
 * Shows a warning or strike drawer as a bottom-sheet dialog with Compose content. The companion's
 * newInstance parcels the drawer content and trigger into arguments, which are read back lazily
 * and sent to the main view model as an initialize action when the view is created. The fragment
 * then collects that view model's state and drives a countdown on the second view model, running
 * it only while the state is RespondTo. Commands from the composable go to handleCommand, which
 * either dismisses or navigates and then dismisses. onDismiss reports the dismissal back to the
 * main view model.
 */
package com.aa.swipe.chivalrymode.drawer.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.drameren.warning.WarningDrawerContent
import com.aa.swipe.chivalrymode.drawer.model.DramerenModeCommand
import com.aa.swipe.chivalrymode.drawer.model.DramerenModeDrawerState
import com.aa.swipe.chivalrymode.drawer.model.DramerenModeWarningOrStrikeDrawerAction
import com.aa.swipe.chivalrymode.drawer.viewmodel.DramerenModeDrawerViewModel
import com.aa.swipe.chivalrymode.drawer.viewmodel.DramerenModeDrawerViewModel2
import com.aa.swipe.conversation.ConversationActivity
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.nav.NavViewModel
import com.app.swipe.nav.option.NavItemBase
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.core.os.BundleCompat
import kotlinx.coroutines.launch

class DramerenModeDrawerFragment : HiltDramerenDrawerFragment() {

    /**
     * Both view models are fragment-scoped, so each drawer instance gets its own copies.
     */
    private val viewModel: DramerenModeDrawerViewModel2 by viewModels()
    private val countdownViewModel: DramerenModeDrawerViewModel by viewModels()
    /**
     * Activity-scoped, so navigation goes through the host activity's shared NavViewModel.
     */
    private val navViewModel: NavViewModel by activityViewModels()

    /**
     * Null when arguments or the parcelable are absent; in that case no initialize action is
     * dispatched.
     */
    private val drawerContent: WarningDrawerContent? by lazy {
        arguments?.let { bundle ->
            BundleCompat.getParcelable(
                bundle,
                DRAWER_ARGS,
                DramerenModeDrawerArgs::class.java
            )?.toDrawerContent()
        }
    }

    /**
     * A null trigger stored by newInstance is read back as an empty string.
     */
    private val triggerMechanism: String by lazy {
        arguments?.getString(TRIGGER_MECHANISM) ?: ""
    }

    override fun getBindings(): List<MviViewModel<*>> = listOf(viewModel, countdownViewModel)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This runs on every onCreateView call, so recreating the view dispatches the initialize
        // action again.
        drawerContent?.let {
            viewModel.dispatchAction(
                DramerenModeWarningOrStrikeDrawerAction.InitializeWarningOrStrikeDrawer(
                    drawerContent = it,
                    triggerMechanism = triggerMechanism
                )
            )
        }

        collectDrawerState()

        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view's lifecycle rather than the fragment's.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SwipeTheme {
                    DramerenModeDrawerBottomSheet(viewModel, countdownViewModel, ::handleCommand)
                }
            }
        }
    }

    private fun collectDrawerState() {
        lifecycleScope.launch {
            // Every RespondTo emission is passed to startCountdown, and every other state cancels
            // it, so the countdown only runs while the drawer is in RespondTo.
            viewModel.state.collect { state ->
                when (state) {
                    is DramerenModeDrawerState.RespondTo -> {
                        countdownViewModel.startCountdown(state)
                    }
                    else -> {
                        countdownViewModel.cancelCountdown()
                    }
                }
            }
        }
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            DramerenModeCommand.DismissDrawer -> {
                dismiss()
            }
            is DramerenModeCommand.NavigateToUserId -> {
                // The conversation is launched before dismissing, while requireContext still has
                // an attached context.
                startActivity(ConversationActivity.createIntent(requireContext(), command.userId))
                dismiss()
            }
            DramerenModeCommand.NavigateToConnections -> {
                // context is the nullable getter, so this call gets null if the fragment is
                // detached.
                navViewModel.navigateWithDefaults(NavItemBase.ConnectionsNavItem.id, context)
                dismiss()
            }
            else -> Unit
        }
    }

    /**
     * State is consumed by collectDrawerState and by the composable, so nothing is done here.
     */
    override fun handleState(state: MviState) = Unit

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dispatched after the base dismissal, so the view model learns of every dismissal,
        // including those triggered by commands.
        viewModel.dispatchAction(DramerenModeWarningOrStrikeDrawerAction.WarningOrStrikeDrawerDismissed)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // Outside taps and dragging cannot close the sheet, so closing it depends on commands
            // or other dialog dismissal.
            setCanceledOnTouchOutside(false)
            behavior.isDraggable = false
            dismissWithAnimation = true
            // The sheet opens fully expanded, and skipCollapsed makes a hide go straight to
            // hidden.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
    }

    companion object {
        private const val TAG = "DramerenModeDrawerFragment"
        private const val DRAWER_ARGS = "drawer_args"
        private const val TRIGGER_MECHANISM = "trigger_mechanism"

        fun newInstance(
            drawerContent: WarningDrawerContent,
            triggerMechanism: String?
        ): DramerenModeDrawerFragment {
            return DramerenModeDrawerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        DRAWER_ARGS,
                        DramerenModeDrawerArgs.fromDrawerContent(drawerContent)
                    )
                    // putString accepts null here, and triggerMechanism later turns it into an
                    // empty string.
                    putString(TRIGGER_MECHANISM, triggerMechanism)
                }
            }
        }

        fun show(
            fragmentManager: FragmentManager,
            drawerContent: WarningDrawerContent,
            triggerMechanism: String?
        ) {
            // A FragmentManager commit after state is saved would throw, so the request is dropped
            // instead.
            if (fragmentManager.isStateSaved) {
                return
            }

            // Only one drawer is shown at a time
            if (fragmentManager.findFragmentByTag(TAG) != null) {
                return
            }

            // TAG is the lookup key used by the duplicate check above.
            newInstance(
                drawerContent = drawerContent,
                triggerMechanism = triggerMechanism
            ).show(fragmentManager, TAG)
        }
    }
}
