/*
 * Declares the navigation operations for guest broadcasting: confirmation and limit dialogs, error
 * and unavailable modals, the add-guest and join NUE fragments, a snackbar, and dismissal of
 * dialogs. Some methods host their UI from a parent Fragment, and others take a Context plus a
 * FragmentManager.
 */
package io.wondrous.sns.broadcast.guest.navigation

import android.content.Context
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.selvetor.sns.features.SnsFeature
import io.wondrous.sns.data.model.SnsUserDetails

@SuppressWarnings("TooManyFunctions")
interface GuestNavigator {

    fun showRemoveActiveGuestsDialog(parent: Fragment, guestCount: Int)
    /**
     * Either guest name may be null.
     */
    fun showReplaceGuestConfirmationDialog(parent: Fragment, currentGuestName: String?, newGuestName: String?)

    fun showMultiGuestAddGuestFragment(fragmentManager: FragmentManager, userName: String?)
    fun showJoinGuestBroadcastNueFragment(fragmentManager: FragmentManager, userDetails: SnsUserDetails)

    fun showGuestError(parent: Fragment, error: Throwable)
    fun showGuestNotAvailableModal(parent: Fragment, userName: String?)
    fun showRemoveActiveGuestDialog(context: Context, fragmentManager: FragmentManager, userName: String?)
    fun showCancelGuestRequestConfirmation(context: Context, fragmentManager: FragmentManager)
    /**
     * The message resource and the ID-typed request code are passed in by the caller.
     */
    fun showEndGuestConnectionDialog(context: Context, fragmentManager: FragmentManager, @StringRes messageResId: Int, @IdRes requestCode: Int)

    fun showEndGuestBroadcastDialog(context: Context, fragmentManager: FragmentManager)
    fun showEndStreamOrRemoveAllGuestsDialog(context: Context, fragmentManager: FragmentManager)
    fun showGuestsLimitReachedDialog(context: Context,  fragmentManager: FragmentManager)
    fun showGuestJoinOwnBroadcastDialog(context: Context,  fragmentManager: FragmentManager)
    /**
     * Receives the SnsFeature that is disabled, for example one posted through
     * GuestNavigationViewModel.postFeature.
     */
    fun showGuestFeatureDisabledDialog(context: Context,  fragmentManager: FragmentManager, snsFeature: SnsFeature)
    fun showGuestSnackbar(snackbarView: View, @StringRes messageResId: Int)
    /**
     * Takes the same parent Fragment type as the Fragment-hosted dialogs above.
     */
    fun dismissDialogs(parent: Fragment)
}
