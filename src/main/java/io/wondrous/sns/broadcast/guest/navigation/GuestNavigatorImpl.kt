/*
 * Shows and closes the dialogs, snackbars and toasts used while guests join or leave a live
 * broadcast, keeping no state of its own. Confirmation dialogs are built with modalDialog and
 * shown with showForResult under a fixed request id, so the hosting screen can react to the button
 * the user picks. Plain notices use show and expect no answer. Most dialogs get a fixed
 * "GuestNavigator:dialog:" tag that dismissDialogs later looks up by name, so a tag changed in a
 * show method must be changed there too. Methods that take a parent Fragment call requireContext,
 * so they may only run while that fragment is attached.
 */
package io.wondrous.sns.broadcast.guest.navigation

import android.content.Context
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.snackbar.Snackbar
import com.meetme.util.android.FragmentUtils
import com.meetme.util.android.ToastUtils
import com.selvetor.sns.features.SnsFeature
import androidx.core.content.ContextCompat
import io.wondrous.sns.broadcast.guest.request.GuestRequestsFragment
import io.wondrous.sns.broadcast.guest.request.MultiGuestAddGuestFragment
import io.wondrous.sns.data.exception.LimitExceededException
import io.wondrous.sns.data.exception.OperationForbiddenException
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.fragment.modalDialog
import io.wondrous.sns.util.ThemeUtils
import nue.JoinGuestBroadcastNueFragment
import com.aa.swipe.R

class GuestNavigatorImpl : GuestNavigator {

    /**
     * Closes dialogs only by tag, so the dialogs shown with a null tag (end guest connection,
     * guest not available, replace guest) cannot be found and stay open after this call.
     */
    override fun dismissDialogs(parent: Fragment) {
        // Guest dialogs may have been shown from either the child or the parent fragment manager
        FragmentUtils.dismissDialog(parent.childFragmentManager, "GuestNavigator:dialog:removeAllActiveGuests")
        // These two fragments are closed through their own dismiss helpers, and only on the child
        // manager.
        JoinGuestBroadcastNueFragment.dismiss(parent.childFragmentManager)
        GuestRequestsFragment.dismiss(parent.childFragmentManager)

        // removeActiveGuest is checked on both managers because showRemoveActiveGuestDialog shows
        // it on whatever FragmentManager the caller passes.
        FragmentUtils.dismissDialog(parent.parentFragmentManager, "GuestNavigator:dialog:removeActiveGuest")
        FragmentUtils.dismissDialog(parent.childFragmentManager, "GuestNavigator:dialog:removeActiveGuest")
        // This tag, endGuestBroadcast and endStreamOrRemoveAllGuests are only looked up through
        // parent.parentFragmentManager, so callers must show those dialogs on that same manager for them to be
        // closed here.
        FragmentUtils.dismissDialog(parent.parentFragmentManager, "GuestNavigator:dialog:cancelGuestRequest")
        FragmentUtils.dismissDialog(parent.parentFragmentManager, "GuestNavigator:dialog:endGuestBroadcast")
        FragmentUtils.dismissDialog(parent.parentFragmentManager, "GuestNavigator:dialog:endStreamOrRemoveAllGuests")
        // These three tags are checked only on the child manager, which matches showGuestError,
        // since it shows the limit and own-broadcast dialogs on parent.childFragmentManager.
        FragmentUtils.dismissDialog(parent.childFragmentManager, "GuestNavigator:dialog:featureDisabled")
        FragmentUtils.dismissDialog(parent.childFragmentManager, "GuestNavigator:dialog:limitReached")
        FragmentUtils.dismissDialog(parent.childFragmentManager, "GuestNavigator:dialog:joinOwnBroadcast")
    }

    /**
     * The footnote carries the negative text, and the primary button's result comes back under
     * sns_request_to_cancel_guest_request.
     */
    override fun showCancelGuestRequestConfirmation(context: Context, fragmentManager: FragmentManager) {
        context.modalDialog {
            title = context.getString(R.string.sns_guest_cancel_request_title)
            body = context.getString(R.string.sns_guest_cancel_request_msg)
            primaryButtonText = context.getString(R.string.sns_guest_cancel_request_positive)
            footnote = context.getString(R.string.sns_guest_cancel_request_negative)
        }.showForResult(fragmentManager, "GuestNavigator:dialog:cancelGuestRequest", R.id.sns_request_to_cancel_guest_request)
    }

    override fun showEndGuestBroadcastDialog(context: Context, fragmentManager: FragmentManager) {
        context.modalDialog {
            title = context.getString(R.string.sns_stop_streaming)
            body = context.getString(R.string.sns_end_guest_stream)
            primaryButtonText = context.getString(R.string.sns_end_stream)
            footnote = context.getString(R.string.cancel)
        }.showForResult(fragmentManager, "GuestNavigator:dialog:endGuestBroadcast", R.id.sns_request_end_guest_broadcast)
    }

    /**
     * The caller chooses both the body text and the request code, so this one dialog layout can
     * ask for different kinds of disconnect and each answer arrives under its own id. With a null
     * tag, dismissDialogs cannot close it.
     */
    override fun showEndGuestConnectionDialog(
        context: Context,
        fragmentManager: FragmentManager,
        @StringRes messageResId: Int,
        @IdRes requestCode: Int
    ) {
        context.modalDialog {
            title = context.getString(R.string.sns_end_guest_dialog_title)
            body = context.getString(messageResId)
            primaryButtonText = context.getString(R.string.sns_end_guest_dialog_positive_text)
            footnote = context.getString(R.string.cancel)
        }.showForResult(fragmentManager, null, requestCode)
    }

    /**
     * Unlike the other confirmations, this dialog offers two actions through a primary and a
     * tertiary button instead of a cancel footnote. dismissible = true lets the user close it
     * without choosing either action.
     */
    override fun showEndStreamOrRemoveAllGuestsDialog(context: Context, fragmentManager: FragmentManager) {
        context.modalDialog {

            themeRes = ThemeUtils.resolveAttribute(context, R.attr.snsModalDialogGuestTheme).resourceId
            title = context.getString(R.string.sns_remove_active_guests_dialog_title)
            body = context.getString(R.string.sns_end_stream_or_remove_all_guests_dialog_body)
            primaryButtonText = context.getString(R.string.sns_guest_requests_remove_all)
            tertiaryButtonText = context.getString(R.string.sns_end_stream)
            dismissible = true
        }.showForResult(
            fragmentManager,
            "GuestNavigator:dialog:endStreamOrRemoveAllGuests",
            R.id.sns_request_end_stream_or_remove_all_guests
        )
    }

    /**
     * Picks the reaction from the error's type, checking in this order: LimitExceededException
     * opens the limit dialog, OperationForbiddenException opens the join-own-broadcast dialog, and
     * any other Throwable only shows a generic retry toast.
     */
    override fun showGuestError(parent: Fragment, error: Throwable) {
        val context = parent.requireContext()

        when {
            error is LimitExceededException -> showGuestsLimitReachedDialog(context, parent.childFragmentManager)
            error is OperationForbiddenException -> showGuestJoinOwnBroadcastDialog(context, parent.childFragmentManager)
            else -> ToastUtils.showToast(context, R.string.errors_generic_default_try_again)
        }
    }

    /**
     * NEXT_DATE and NEXT_GUEST each get their own message, and every other feature falls back to
     * the generic unavailable text. The dialog has no title and returns no result.
     */
    override fun showGuestFeatureDisabledDialog(context: Context, fragmentManager: FragmentManager, snsFeature: SnsFeature) {
        @StringRes val messageRes = when (snsFeature) {
            SnsFeature.NEXT_DATE -> R.string.sns_next_date_guest_disabled_dialog_message
            SnsFeature.NEXT_GUEST -> R.string.sns_next_guest_disabled_dialog_message
            else -> R.string.sns_feature_unavailable
        }
        context.modalDialog {
            body = context.getString(messageRes)
            primaryButtonText = context.getString(R.string.btn_ok)
        }.show(fragmentManager, "GuestNavigator:dialog:featureDisabled")
    }

    override fun showGuestJoinOwnBroadcastDialog(context: Context, fragmentManager: FragmentManager) {
        context.modalDialog {
            title = context.getString(R.string.sns_guest_join_own_broadcast_title)
            body = context.getString(R.string.sns_guest_join_own_broadcast_msg)
            primaryButtonText = context.getString(R.string.btn_ok)
        }.show(fragmentManager, "GuestNavigator:dialog:joinOwnBroadcast")
    }

    /**
     * A blank name such as "  " counts the same as null and selects the generic message. Otherwise
     * the name is formatted into the message string.
     */
    override fun showGuestNotAvailableModal(parent: Fragment, userName: String?) {
        val context = parent.requireContext()
        val message = if (userName.isNullOrBlank()) {
            context.getString(R.string.sns_guest_unavailable_msg_generic)
        } else {
            context.getString(R.string.sns_guest_unavailable_msg, userName)
        }
        context.modalDialog {
            themeRes = ThemeUtils.resolveAttribute(context, R.attr.snsModalDialogGuestTheme).resourceId
            title = context.getString(R.string.sns_guest_unavailable_title)
            body = message
            primaryButtonText = context.getString(R.string.btn_ok)
        }.showForResult(parent.childFragmentManager, null, R.id.sns_request_guest_is_not_available)
    }

    /**
     * The snackbar stays up for LENGTH_LONG.
     */
    override fun showGuestSnackbar(snackbarView: View, @StringRes messageResId: Int) {
        val snackbar = Snackbar.make(snackbarView, messageResId, Snackbar.LENGTH_LONG)
        val view = snackbar.view
        // The theme attribute is resolved to a resource id, and ContextCompat.getColor then turns
        // that id into a color, so the attribute must point at a color resource.
        view.setBackgroundColor(ContextCompat.getColor(snackbarView.context, ThemeUtils.resolveAttribute(snackbarView.context, R.attr.snsGuestBroadcastSnackbarBackgroundColor).resourceId))
        snackbar.show()
    }

    override fun showGuestsLimitReachedDialog(context: Context, fragmentManager: FragmentManager) {
        context.modalDialog {
            title = context.getString(R.string.sns_max_guests_reached_title)
            body = context.getString(R.string.sns_max_guests_reached_msg)
            primaryButtonText = context.getString(R.string.btn_ok)
        }.show(fragmentManager, "GuestNavigator:dialog:limitReached")
    }

    /**
     * The NUE fragment gets only the user's first name and gender, and its request code is set
     * before show so the answer can be routed back.
     */
    override fun showJoinGuestBroadcastNueFragment(fragmentManager: FragmentManager, userDetails: SnsUserDetails) {
        JoinGuestBroadcastNueFragment.newInstance(
            userDetails.firstName,
            userDetails.gender
        )
            .setRequestCode(R.id.sns_join_guest_broadcast_nue_modal)
            .show(fragmentManager)
    }

    override fun showMultiGuestAddGuestFragment(fragmentManager: FragmentManager, userName: String?) {
        MultiGuestAddGuestFragment.show(fragmentManager, userName)
    }

    /**
     * Title and body are chosen together as a pair, so both use the no-name wording or both
     * include the name. An empty or blank name picks the no-name pair.
     */
    override fun showRemoveActiveGuestDialog(context: Context, fragmentManager: FragmentManager, userName: String?) {
        val (title, body) = if (userName.isNullOrBlank()) {
            val title = context.getString(R.string.sns_guest_kick_confirmation_title_no_name)
            val body = context.getString(R.string.sns_guest_kick_confirmation_msg_no_name)
            title to body
        } else {
            val title = context.getString(R.string.sns_guest_kick_confirmation_title, userName)
            val body = context.getString(R.string.sns_guest_kick_confirmation_msg, userName)
            title to body
        }
        context.modalDialog {
            this.title = title
            this.body = body
            primaryButtonText = context.getString(R.string.sns_guest_kick_confirmation_positive)
            footnote = context.getString(R.string.cancel)
        }.showForResult(fragmentManager, "GuestNavigator:dialog:removeActiveGuest", R.id.sns_request_kick_my_guest)
    }

    /**
     * guestCount is formatted into the message. For example, a count of 3 is inserted into
     * sns_remove_active_guests_dialog_message.
     */
    override fun showRemoveActiveGuestsDialog(parent: Fragment, guestCount: Int) {
        val context = parent.requireContext()
        context.modalDialog {
            themeRes = ThemeUtils.resolveAttribute(context, R.attr.snsModalDialogGuestTheme).resourceId
            title = context.getString(R.string.sns_remove_active_guests_dialog_title)
            body = context.getString(R.string.sns_remove_active_guests_dialog_message, guestCount)
            primaryButtonText = context.getString(R.string.sns_guest_requests_remove_all)
            footnote = context.getString(R.string.cancel)
        }.showForResult(
            parent.childFragmentManager,
            "GuestNavigator:dialog:removeAllActiveGuests",
            R.id.sns_multi_guest_remove_active_guests_dialog
        )
    }

    override fun showReplaceGuestConfirmationDialog(
        parent: Fragment,
        currentGuestName: String?,
        newGuestName: String?
    ) {
        // The no-name strings are used when either name is null or blank; both names must be
        // usable to pick the named strings, which take both names.
        val (title, message) = if (currentGuestName.isNullOrBlank() || newGuestName.isNullOrBlank()) {
            parent.getString(R.string.sns_guest_replace_confirmation_title_no_name) to
                parent.getString(R.string.sns_guest_replace_confirmation_msg_no_name)
        } else {
            // The title takes only the current guest's name, while the message takes both names.
            // For example, a present current name with a blank new name still falls to the no-name
            // pair above.
            parent.getString(R.string.sns_guest_replace_confirmation_title, currentGuestName) to
                parent.getString(R.string.sns_guest_replace_confirmation_msg, currentGuestName, newGuestName)
        }
        parent.requireContext().modalDialog {
            this.title = title
            body = message
            primaryButtonText = context.getString(R.string.sns_guest_replace_confirmation_positive)
            footnote = context.getString(R.string.cancel)
        }.showForResult(parent.childFragmentManager, null, R.id.sns_request_replace_my_guest)
    }

    companion object
}
