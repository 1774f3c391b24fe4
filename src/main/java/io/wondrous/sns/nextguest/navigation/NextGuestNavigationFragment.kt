/*
 * Routes next-guest navigation events to dialogs, and routes dialog results back to the game view
 * model. In onCreate, each output stream of navViewModel is observed with this fragment as
 * lifecycle owner and forwarded to a NextGuestNavigator call. Fragment result listeners then read
 * which button closed a dialog and call NextGuestViewModel. The injected fields must be set before
 * onCreate reads them.
 */
package io.wondrous.sns.nextguest.navigation

import com.aa.swipe.R
import android.content.DialogInterface
import android.os.Bundle
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import androidx.fragment.app.setFragmentResultListener
import com.meetme.util.android.PermissionUtils
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDaggerFragment
import io.wondrous.sns.nextguest.NextGuestJoinState
import io.wondrous.sns.nextguest.NextGuestViewModel
import javax.inject.Inject
import permissions.PermissionRequestFragment

class NextGuestNavigationFragment : SnsDaggerFragment<NextGuestNavigationFragment>() {

    /**
     * Supplies the events that open or dismiss dialogs. It is lateinit, so reading it before
     * inject runs throws UninitializedPropertyAccessException.
     */
    @ViewModel
    @Inject
    lateinit var navViewModel: NextGuestNavigationViewModel

    @Inject
    lateinit var nextGuestNavigator: NextGuestNavigator

    /**
     * Receives the user's choices from dialogs, separate from navViewModel, which decides what is
     * shown.
     */
    @ViewModel
    @Inject
    lateinit var viewModel: NextGuestViewModel

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    override fun createInjector(): SnsInjector<NextGuestNavigationFragment> {
        return object : SnsInjector<NextGuestNavigationFragment> {
            override fun inject(target: NextGuestNavigationFragment) {
                buildFragmentComponent()
                        .nextGuestNavigationComponent()
                        .inject(target)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LiveDataUtils.observeWithLifecycle(navViewModel.showEndGameDialog, this) {
            nextGuestNavigator.showEndGameDialog(requireContext(), parentFragmentManager)
        }

        LiveDataUtils.observeWithLifecycle(navViewModel.showBroadcasterNueDialog, this) {
            nextGuestNavigator.showBroadcasterNueDialog(requireContext(), parentFragmentManager)
        }

        LiveDataUtils.observeWithLifecycle(navViewModel.showNextGuestSettingsDialog, this) {
            // The settings dialog goes on childFragmentManager with the emitted host settings,
            // while the end-game and NUE dialogs go on parentFragmentManager.
            nextGuestNavigator.showGameSettingsDialog(childFragmentManager, it)
        }

        LiveDataUtils.observeWithLifecycle(navViewModel.onHandleViewerJoinClick, this) {
            // CanJoin asks for broadcast permissions first, WasParticipant and InQueue open
            // dialogs, and any other state is ignored.
            when (it) {
                is NextGuestJoinState.CanJoin -> showPermissionsDialog()
                is NextGuestJoinState.WasParticipant -> nextGuestNavigator.showWasParticipantDialog(requireContext(), childFragmentManager)
                is NextGuestJoinState.InQueue -> nextGuestNavigator.showLeaveLineConfirmationDialog(requireContext(), parentFragmentManager)
                else -> Unit
            }
        }

        LiveDataUtils.observeWithLifecycle(navViewModel.onHandleContestantExitClick, this) {
            // InQueue offers leaving the line, and every other join state offers leaving the game.
            when (it) {
                is NextGuestJoinState.InQueue -> nextGuestNavigator.showLeaveLineConfirmationDialog(requireContext(), parentFragmentManager)
                else -> nextGuestNavigator.showLeaveGameConfirmationDialog(requireContext(), parentFragmentManager)
            }
        }

        LiveDataUtils.observeWithLifecycle(navViewModel.hideLeaveGameDialogs, this) {
            nextGuestNavigator.dismissLeaveGameDialogs(this)
        }

        LiveDataUtils.observeWithLifecycle(navViewModel.hideAllDialogs, this) {
            nextGuestNavigator.dismissDialogs(this)
        }

        // Results arrive through parentFragmentManager, so only results posted under this exact
        // request key reach here. A missing button entry compares unequal and does nothing.
        setFragmentResultListener("NextGuestNavigator:requestKey:endGameDialog") { _, bundle ->
            if (bundle.get("key_modal_dialog_button") == DialogInterface.BUTTON_POSITIVE) {
                viewModel.onNextGuestFinishClicked()
            }
        }

        setFragmentResultListener("NextGuestNavigator:requestKey:nueDialog") { _, bundle ->
            if (bundle.get("key_modal_dialog_button") == DialogInterface.BUTTON_POSITIVE) {
                viewModel.onNextGuestStartClicked()
            }
            // Runs whichever button closed the NUE dialog, so it is reported as shown even when
            // the game is not started.
            viewModel.streamerNueShown()
        }

        // Unlike the other listeners, this one acts on the neutral button.
        setFragmentResultListener("NextGuestNavigator:requestKey:leaveQueueDialog") { _, bundle ->
            if (bundle.get("key_modal_dialog_button") == DialogInterface.BUTTON_NEUTRAL) {
                viewModel.onViewerLeaveQueue()
            }
        }

        // Leaving the game calls the same onViewerLeaveQueue as leaving the line.
        setFragmentResultListener("NextGuestNavigator:requestKey:leaveGameDialog") { _, bundle ->
            if (bundle.get("key_modal_dialog_button") == DialogInterface.BUTTON_POSITIVE) {
                viewModel.onViewerLeaveQueue()
            }
        }
    }

    private fun showPermissionsDialog() {
        // Requests every permission in BROADCAST_PERMISSIONS with a title and message, shown on
        // parentFragmentManager.
        PermissionRequestFragment.builder()
            .permissions(*PermissionUtils.BROADCAST_PERMISSIONS)
            .requestCode(3)
            .title(R.string.sns_broadcast_permissions_title)
            .message(getString(R.string.sns_next_date_streaming_permissions_required))
            .show(parentFragmentManager)
    }

    companion object {
        /**
         * JvmStatic lets Java callers write NextGuestNavigationFragment.createInstance() without
         * going through Companion.
         */
        @JvmStatic
        fun createInstance() = NextGuestNavigationFragment()
    }
}
