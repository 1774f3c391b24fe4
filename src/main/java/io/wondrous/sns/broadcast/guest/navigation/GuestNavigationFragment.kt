/*
 * Turns guest-broadcast events from a shared view model into dialogs, snackbars, permission
 * requests and a child requests list, mostly through the injected GuestNavigator. Dagger fills the
 * fields through the guest navigation subcomponent before onCreate subscribes. A result from the
 * join NUE modal goes back to the view model when it reports a guest-broadcast click.
 */
package io.wondrous.sns.broadcast.guest.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.meetme.util.android.PermissionUtils
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.broadcast.guest.navigation.GuestNavigationViewModel.NextFeature
import io.wondrous.sns.broadcast.guest.request.GuestRequestsFragment
import io.wondrous.sns.fragment.SnsDaggerFragment
import io.wondrous.sns.di.SnsInjector
import javax.inject.Inject
import permissions.PermissionRequestFragment
import com.aa.swipe.R

class GuestNavigationFragment : SnsDaggerFragment<GuestNavigationFragment>() {

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics
    @Inject
    lateinit var guestNavigator: GuestNavigator

    @ViewModel
    @Inject
    lateinit var viewModel: GuestNavigationViewModel


    /**
     * Goes from the fragment component to the GuestNavigation subcomponent, whose inject call sets
     * the three lateinit fields. onCreate reads viewModel, so this must run first, or the access
     * throws.
     */
    override fun createInjector(): SnsInjector<GuestNavigationFragment> = SnsInjector {
        buildFragmentComponent()
            .guestNavigationComponent()
            .inject(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observers use the fragment itself as lifecycle owner, not its view. Dialogs shown beside
        // this fragment use parentFragmentManager, while the NUE screen, the feature-disabled
        // dialog and the requests list are nested under childFragmentManager.
        viewModel.joinRequests.observe(this) {
            showBroadcastPermissionsDialog()
        }
        viewModel.guestBroadcasterEvents.observe(this) {
            guestNavigator.showEndGuestBroadcastDialog(requireContext(), parentFragmentManager)
        }
        viewModel.pendingRequestEvents.observe(this) {
            guestNavigator.showCancelGuestRequestConfirmation(requireContext(), parentFragmentManager)
        }
        viewModel.snackbarEvents.observe(this) {
            guestNavigator.showGuestSnackbar(it.first, it.second)
        }
        viewModel.joinNueEvents.observe(this) {
            guestNavigator.showJoinGuestBroadcastNueFragment(childFragmentManager, it)
        }
        viewModel.featureEvents.observe(this) {
            guestNavigator.showGuestFeatureDisabledDialog(requireContext(), childFragmentManager, it)
        }
        viewModel.guestNameEvents.observe(this) {
            guestNavigator.showRemoveActiveGuestDialog(requireContext(), parentFragmentManager, it)
        }
        viewModel.cancelEvents.observe(this) {
            guestNavigator.showEndStreamOrRemoveAllGuestsDialog(requireContext(), parentFragmentManager)
        }
        viewModel.nextFeatureEvents.observe(this) {
            showEndConnectionDialog(it)
        }
        // The emitted value is ignored. Any emission just opens the guest requests list.
        viewModel.streamingBroadcastIds.observe(this) {
            GuestRequestsFragment.show(childFragmentManager)
        }
        viewModel.errors.observe(this) {
            guestNavigator.showGuestError(this, it)
        }
        viewModel.hideAllDialogs.observe(this) {
            guestNavigator.dismissDialogs(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result under the join NUE modal id is handled. Other request codes and
        // cancelled results have no effect beyond the super call.
        if (requestCode == R.id.sns_join_guest_broadcast_nue_modal && resultCode == Activity.RESULT_OK) {
            // A null intent or any other action is ignored, so the click reaches the view model
            // only when every check holds.
            if (data != null && "io.wondrous.sns.ui.intent.action.ACTION_GUEST_BROADCAST_CLICKED" == data.action) {
                viewModel.onGuestBroadcastClicked()
            }
        }
    }

    /**
     * Requests the broadcast permissions under request code 3, with the app name from appSpecifics
     * placed into the body text.
     */
    private fun showBroadcastPermissionsDialog() {
        PermissionRequestFragment.builder()
            .permissions(*PermissionUtils.BROADCAST_PERMISSIONS)
            .requestCode(3)
            .title(R.string.sns_broadcast_permissions_title)
            .message(getString(R.string.sns_broadcast_permissions_body, appSpecifics.appDefinition.appName))
            .show(parentFragmentManager)
    }

    private fun showEndConnectionDialog(nextFeature: NextFeature) {
        // Each listed feature gives the same end-connection dialog its own body string and id. For
        // example, POLLS shows the polls-disabled message with the polls id, and any other value
        // shows nothing.
        when (nextFeature) {
            NextFeature.NEXT_GUEST -> guestNavigator.showEndGuestConnectionDialog(
                requireContext(),
                parentFragmentManager,
                R.string.sns_next_guest_end_guest_dialog_body,
                R.id.sns_request_end_guest_dialog_next_guest
            )
            NextFeature.NEXT_DATE -> guestNavigator.showEndGuestConnectionDialog(
                requireContext(),
                parentFragmentManager,
                R.string.sns_next_date_end_guest_dialog_body,
                R.id.sns_request_end_guest_dialog_next_date
            )
            NextFeature.POLLS -> guestNavigator.showEndGuestConnectionDialog(
                requireContext(),
                parentFragmentManager,
                R.string.sns_polls_guest_disabled_dialog_message,
                R.id.sns_request_end_guest_dialog_polls
            )
            else -> Unit
        }
    }

    companion object {
        @JvmStatic
        fun create(): GuestNavigationFragment = GuestNavigationFragment()
    }
}
