/*
 * Hosts the smart sort launch drawer as a bottom sheet dialog whose content is drawn with Compose.
 * The companion show call passes the primary photo URL in the fragment arguments, and onCreateView
 * sends it to the view model as an Initialize action. The Compose sheet reports commands back
 * through handleCommand, where Dismiss closes the dialog. Cancelling the sheet sends a Dismissed
 * action to the view model.
 */
package com.aa.swipe.bode.telmelix.smartsort.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.aa.swipe.bode.telmelix.smartsort.model.SmartSortLaunchDrawerAction
import com.aa.swipe.bode.telmelix.smartsort.model.SmartSortLaunchDrawerCommand
import com.aa.swipe.bode.telmelix.smartsort.viewmodel.SmartSortLaunchDrawerViewModel
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class SmartSortLaunchDrawerFragment : BaseSmartSortFragment() {
    companion object {
        private const val TAG = "SmartSortLaunchDrawerFragment"
        private const val PRIMARY_PHOTO_URL = "primary_photo_url"

        /**
         * Shows the launch drawer for the given primary photo, unless the state is
         * already saved or the drawer is already shown.
         */
        fun show(
            fragmentManager: FragmentManager,
            primaryPhotoUrl: String,
        ) {
            // Showing after the state is saved would throw, and the tag lookup stops a second
            // drawer from opening over one already added.
            if (fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(TAG) != null) return

            val fragment = SmartSortLaunchDrawerFragment()
            fragment.arguments = Bundle().apply {
                putString(PRIMARY_PHOTO_URL, primaryPhotoUrl)
            }
            fragment.show(fragmentManager, TAG)
        }
    }

    private val viewModel: SmartSortLaunchDrawerViewModel by viewModels()
    /**
     * A missing argument gives an empty string, not null.
     */
    private val primaryPhotoUrl: String by lazy { arguments?.getString(PRIMARY_PHOTO_URL).orEmpty() }

    override fun getBindings(): List<MviViewModel<*>> = listOf(viewModel)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // This runs on every view creation, so a recreated view sends Initialize again.
        viewModel.dispatchAction(SmartSortLaunchDrawerAction.Initialize(primaryPhotoUrl))

        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to the
            // view leaving the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SwipeTheme {
                    SmartSortLaunchDrawerBottomSheet(
                        viewModel = viewModel,
                        commandHandler = ::handleCommand,
                    )
                }
            }
        }
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            SmartSortLaunchDrawerCommand.Dismiss -> dismiss()
            else -> Unit
        }
    }

    /**
     * The bottom sheet is given the view model itself, so nothing is handled here.
     */
    override fun handleState(state: MviState) {}

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // This only runs when the user cancels, for example with back or a tap outside. A
        // dismiss() from the Dismiss command does not send Dismissed.
        viewModel.dispatchAction(SmartSortLaunchDrawerAction.Dismissed)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            dismissWithAnimation = true
            behavior.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                // Dragging down then hides the sheet instead of stopping at a collapsed height.
                skipCollapsed = true
            }
        }
    }
}
