/*
 * Shows and dismisses the next-guest modal dialogs in a fragment manager, giving each dialog a
 * fixed fragment tag. The companion's tag constants are the only link between the show calls and
 * the dismiss calls. A dialog can be dismissed only if it was shown with the same tag and in the
 * fragment manager that the dismiss call searches. Most dialogs are built with the modalDialog
 * builder, which also receives a separate request key. The settings screen is handed off to
 * NextGuestSettingsFragment.
 */
package io.wondrous.sns.nextguest.navigation

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.meetme.util.android.FragmentUtils
import io.wondrous.sns.data.model.nextguest.NextGuestHostSettings
import io.wondrous.sns.fragment.modalDialog
import io.wondrous.sns.nextguest.settings.NextGuestSettingsFragment
import javax.inject.Inject
import strings.StringResources

class LiveNextGuestNavigator @Inject constructor() : NextGuestNavigator {
    /**
     * Dismisses every next-guest dialog by tag, one after another. It is meant for teardown, or
     * for when the game state makes any open prompt stale.
     */
    override fun dismissDialogs(parent: Fragment) {
        FragmentUtils.dismissDialog(
            parent.childFragmentManager,
            NUE_TAG
        )

        FragmentUtils.dismissDialog(
            parent.childFragmentManager,
            END_GAME_TAG
        )

        FragmentUtils.dismissDialog(
            parent.childFragmentManager,
            LEAVE_QUEUE_TAG
        )

        FragmentUtils.dismissDialog(
            parent.childFragmentManager,
            LEAVE_GAME_TAG
        )
        // The last two lookups use the parent's parentFragmentManager, not its
        // childFragmentManager. This only works if the was-participant and settings dialogs were
        // shown through that outer manager.
        FragmentUtils.dismissDialog(
            parent.parentFragmentManager,
            VIEWER_WAS_PARTICIPANT_DIALOG_TAG
        )

        FragmentUtils.dismissDialog(
            parent.parentFragmentManager,
            NEXT_GUEST_SETTINGS_FRAGMENT
        )

    }

    /**
     * Dismisses only the leave-queue and leave-game confirmations in the child fragment manager.
     * Any NUE, end-game or settings dialog stays open.
     */
    override fun dismissLeaveGameDialogs(parent: Fragment) {
        FragmentUtils.dismissDialog(
            parent.childFragmentManager,
            LEAVE_QUEUE_TAG
        )

        FragmentUtils.dismissDialog(
            parent.childFragmentManager,
            LEAVE_GAME_TAG
        )
    }

    /**
     * The fragment manager passed in must be the parent's childFragmentManager for dismissDialogs
     * to find this dialog under NUE_TAG later.
     */
    override fun showBroadcasterNueDialog(
        context: Context,
        fragmentManager: FragmentManager,
    ) {
        context.modalDialog {
            title = context.getString(StringResources.sns_next_guest_nue_title)
            body = context.getString(StringResources.sns_next_guest_nue_body)
            primaryButtonText = context.getString(StringResources.sns_next_guest_nue_button)
            dismissible = true
            cancelable = false
            // The builder's tag is the request key, which is separate from the fragment tag passed
            // to show() below.
            tag = NUE_REQUEST_KEY
        }.show(fragmentManager, NUE_TAG)
    }

    override fun showEndGameDialog(
        context: Context,
        fragmentManager: FragmentManager,
    ) {
        // Neither dismissible nor cancelable is set here, so this dialog keeps the builder's
        // defaults. The footnote uses the sns_cancel string.
        context.modalDialog {
            title = context.getString(StringResources.sns_next_guest_streamer_end_dialog_title)
            body = context.getString(StringResources.sns_next_guest_streamer_end_dialog_body)
            primaryButtonText = context.getString(StringResources.sns_next_guest_streamer_end_dialog_pos_btn)
            footnote = context.getString(StringResources.sns_cancel)
            tag = END_GAME_REQUEST_KEY
        }.show(fragmentManager, END_GAME_TAG)
    }

    /**
     * Showing and tagging are delegated to NextGuestSettingsFragment.show. dismissDialogs can
     * close it only if that method uses the "NextGuestSettingsFr" tag in the same manager.
     */
    override fun showGameSettingsDialog(fragmentManager: FragmentManager, gameSettings: NextGuestHostSettings) {
        NextGuestSettingsFragment.show(fragmentManager, gameSettings)
    }

    override fun showLeaveGameConfirmationDialog(
        context: Context,
        fragmentManager: FragmentManager,
    ) {
        // Its footnote uses the plain cancel string, not sns_cancel as the end-game dialog does.
        context.modalDialog {
            title = context.getString(StringResources.sns_next_guest_leave_game_dialog_title)
            body = context.getString(StringResources.sns_next_guest_leave_game_dialog_body)
            primaryButtonText = context.getString(StringResources.sns_next_guest_leave_game_end_stream_btn)
            footnote = context.getString(StringResources.cancel)
            dismissible = true
            tag = LEAVE_GAME_REQUEST_KEY
        }.show(fragmentManager, LEAVE_GAME_TAG)
    }

    override fun showLeaveLineConfirmationDialog(
        context: Context,
        fragmentManager: FragmentManager,
    ) {
        // Keep waiting is the primary button and leave line is the secondary one.
        context.modalDialog {
            title = context.getString(StringResources.sns_next_date_end_dialog_title)
            body = context.getString(StringResources.sns_next_date_viewer_leave_queue_dialog_body)
            primaryButtonText = context.getString(StringResources.sns_next_date_keep_waiting_btn)
            secondaryButtonText = context.getString(StringResources.sns_next_date_leave_line_btn)
            dismissible = true
            tag = LEAVE_QUEUE_REQUEST_KEY
        }.show(fragmentManager, LEAVE_QUEUE_TAG)
    }

    override fun showWasParticipantDialog(
        context: Context,
        fragmentManager: FragmentManager,
    ) {
        // No request key is set, and cancelable is false. The dialog is closed through its OK
        // button or by dismissDialogs, which searches the parent's parentFragmentManager.
        context.modalDialog {
            title = context.getString(StringResources.sns_next_date_viewer_filters_error_title)
            body = context.getString(StringResources.sns_next_guest_viewer_was_participant)
            primaryButtonText = context.getString(StringResources.btn_ok)
            cancelable = false
        }.show(fragmentManager, VIEWER_WAS_PARTICIPANT_DIALOG_TAG)
    }

    /**
     * Request keys are passed to the dialog builder and tags to FragmentManager. Renaming a tag
     * changes it for both showing and dismissing because both read these constants, but each tag
     * must stay distinct so that one dialog's dismissal does not close another.
     */
    companion object {
        private const val NEXT_GUEST_SETTINGS_FRAGMENT = "NextGuestSettingsFr"
        private const val NUE_REQUEST_KEY = "NextGuestNavigator:requestKey:nueDialog"
        private const val END_GAME_REQUEST_KEY = "NextGuestNavigator:requestKey:endGameDialog"
        private const val LEAVE_QUEUE_REQUEST_KEY = "NextGuestNavigator:requestKey:leaveQueueDialog"
        private const val LEAVE_GAME_REQUEST_KEY = "NextGuestNavigator:requestKey:leaveGameDialog"
        private const val NUE_TAG = "NextGuestNavigator:dialog:broadcasterNue"
        private const val END_GAME_TAG = "NextGuestNavigator:dialog:endFame"
        private const val LEAVE_QUEUE_TAG = "NextGuestNavigator:dialog:leaveQueue"
        private const val LEAVE_GAME_TAG = "NextGuestNavigator:dialog:leaveGame"
        private const val VIEWER_WAS_PARTICIPANT_DIALOG_TAG = "NextGuestNavigator:dialog:viewerWasParticipant"
    }
}
