/*
 * Shows an incoming video call invite as a bottom sheet that cannot be cancelled, and lets the
 * user accept, reject or use an overflow menu. The injected view model drives it: each LiveData
 * observed in onViewCreated is routed to a handler that shows a toast, snackbar or dialog, asks
 * the view model for the next step, or dismisses the sheet. The overflow actions (block calls,
 * block user, opt out) end in rejectCall with a matching reason string. profileBound and
 * bottomSheetBehavior are shared by bindProfile and the dialog's show listener, so the sheet
 * expands whichever of the two runs last.
 */
package io.wondrous.sns.videocalling.incoming

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.aa.swipe.R

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.meetme.util.android.ContextMenuBottomSheet
import com.meetme.util.android.SimpleDialogFragment
import com.meetme.util.android.ToastUtils
import com.meetme.util.android.bindFragmentId
import com.selvetor.di.viewmodel.ViewModel

import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.Profiles
import io.wondrous.sns.data.model.videocall.VideoCallData
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.fragment.SnsBottomSheetDialogFragment

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import app.ui.res.ViewUtils

class IncomingVideoCallDialogFragment : SnsBottomSheetDialogFragment(), ContextMenuBottomSheet.Listener {

    companion object {

        private const val TAG = "IncomingVideoCallDialog"
        private const val DIALOG_TAG_CHANGE_SETTINGS = "IncomingVideoCallDialog.DIALOG_TAG_CHANGE_SETTINGS"
        private const val DIALOG_TAG_ERROR = "IncomingVideoCallDialog.DIALOG_TAG_ERROR"
        private const val DIALOG_TAG_OVERFLOW = "IncomingVideoCallDialog.DIALOG_TAG_OVERFLOW"
        /**
         * Arguments key under which newInstance stores the parcelable call data.
         */
        private const val VIDEO_CALL = "video_call"
        /**
         * Reason sent when the user closes the card or presses back.
         */
        private const val REASON_REJECT = "reject"
        /**
         * Reason sent after the caller was blocked, from showBlockUserDialog.
         */
        private const val REASON_USER_BLOCKED = "block_user"
        /**
         * Reason sent after the block-calls confirmation dialog returns to onActivityResult.
         */
        private const val REASON_BLOCK_CALLS = "block_all"
        /**
         * Reason sent after a successful opt-out, from showOptOutSuccessDialog.
         */
        private const val REASON_OPT_OUT = "opt_out"

        /**
         * Puts the call data in the fragment arguments rather than a field, so the framework keeps
         * it across fragment recreation.
         */
        @JvmStatic
        fun newInstance(callData: VideoCallData): IncomingVideoCallDialogFragment {
            return IncomingVideoCallDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(VIDEO_CALL, callData)
                }
            }
        }
    }

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    /**
     * Set true by bindProfile and read by the show listener, so the sheet expands even when the
     * profile arrives before the dialog is shown.
     */
    private var profileBound = false
    @Inject
    internal lateinit var imageLoader: SnsImageLoader
    @Inject
    internal lateinit var appSpecifics: SnsAppSpecifics
    @Inject
    @ViewModel
    internal lateinit var viewModel: IncomingVideoCallViewModel

    private val inviteCardOverflowMenu: View by bindFragmentId(R.id.sns_video_calling_invite_card_overflow_menu)
    private val inviteCardCloseBtn: View by bindFragmentId(R.id.sns_video_calling_invite_card_close_btn)
    private val inviteCardAcceptBtn: View by bindFragmentId(R.id.sns_video_calling_invite_card_accept_btn)
    private val inviteCardNameText: TextView by bindFragmentId(R.id.sns_video_calling_invite_card_name_text)
    private val inviteCardProfilePicture: ImageView by bindFragmentId(R.id.sns_video_calling_invite_card_profile_picture)


    /**
     * Injection runs before super.onAttach so the lateinit fields are set before any later
     * lifecycle callback or observer reads them.
     */
    override fun onAttach(context: Context) {
        fragmentComponent().incomingVideoCallComponent().inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every observer is bound to viewLifecycleOwner, so it stops with the view and is not
        // registered twice if the view is created again.
        viewModel.profileResult.observe(viewLifecycleOwner, { result ->
           bindProfile(result)
        })

        viewModel.callIds.observe(viewLifecycleOwner, { ids ->
            startCall(ids)
        })
        viewModel.rejectedCall.observe(viewLifecycleOwner, { call ->
            handleCallRejected(call)
        })
        viewModel.blockedCall.observe(viewLifecycleOwner, { call ->
            handleCallBlocked(call)
        })
        // A null first name picks the generic error text in showErrorDialog.
        viewModel.notice.observe(viewLifecycleOwner, { firstName ->
            showErrorDialog(firstName)
        })
        viewModel.rejectError.observe(viewLifecycleOwner, { error ->
            handleCallRejectedError(error)
        })
        viewModel.cancelledCall.observe(viewLifecycleOwner, { call ->
            handleCallCancelled(call)
        })
        viewModel.settingsSaved.observe(viewLifecycleOwner, { blocked ->
            showBlockCallsDialog(blocked)
        })
        viewModel.settingsError.observe(viewLifecycleOwner, { error ->
            handleBlockCallsError(error)
        })
        viewModel.overflowConfig.observe(viewLifecycleOwner, { config ->
            showOverflowMenu(config)
        })
        // Carries the blocked caller's first name, which ends in a toast and a rejection with the
        // block-user reason.
        viewModel.firstNameValue.observe(viewLifecycleOwner, {
            showBlockUserDialog(it)
        })
        viewModel.blockError.observe(viewLifecycleOwner, { error ->
            handleBlockUserError(error)
        })
        // The emitted value is treated as a duration in seconds by showOptOutSuccessDialog.
        viewModel.optOutUserId.observe(viewLifecycleOwner, { seconds ->
            showOptOutSuccessDialog(seconds)
        })
        viewModel.optOutError.observe(viewLifecycleOwner, { error ->
            handleOptOutError(error)
        })

        // With the dialog not cancelable, taps outside the sheet do not close it; back is handled
        // by the dialog's onBackPressed override, which rejects the call.
        isCancelable = false
    }

    private fun isLoggingEnabled() = appSpecifics.isDebugEnabled

    /**
     * The request code routes the dialog's result to onActivityResult, which opens the wallet
     * screen on a positive result and then rejects the call with the block-all reason.
     */
    private fun showBlockCallsDialog(blocked: Boolean) {
        SimpleDialogFragment.Builder()
                .setMessageResId(R.string.sns_video_calling_block_incoming_calls_success)
                .setPositiveButtonResId(R.string.sns_video_calling_block_incoming_calls_chat_settings)
                .setThemeResId(R.style.SnsSimpleFragmentDialogStyle)
                .showWithRequestCode(childFragmentManager, DIALOG_TAG_CHANGE_SETTINGS, R.id.sns_request_video_calling_chat_settings)
    }

    /**
     * A failed block-calls request ends the invite by dismissing, without sending a rejection.
     */
    private fun handleBlockCallsError(it: Throwable) {
        if (isLoggingEnabled()) Log.w(TAG, "Block incoming calls request error", it)
        dismiss()
    }

    /**
     * Profiles.withDefaultName supplies a fallback when firstName is null, so the toast text
     * always has a name.
     */
    private fun showBlockUserDialog(firstName: String?) {
        ToastUtils.showToast(requireActivity(), getString(R.string.block_dialog_message, Profiles.withDefaultName(firstName)))

        viewModel.rejectCall(REASON_USER_BLOCKED)
    }

    private fun handleBlockUserError(error: Throwable) {
        if (isLoggingEnabled()) Log.w(TAG, "Block user error", error)
        // The snackbar needs the fragment view; if the view is gone, the error is only logged.
        // Retry repeats the same reportUser request.
        view?.let {
            Snackbar.make(it, R.string.sns_blocked_users_snack_bar_error, Snackbar.LENGTH_LONG)
                    .setAction(R.string.sns_blocked_users_snack_bar_retry,  View.OnClickListener { viewModel.reportUser(requireContext()) } )
                    .show()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return object : BottomSheetDialog(requireContext(), theme) {

            /**
             * Back rejects the call instead of dismissing; the sheet closes later, when the
             * rejection is reported back through the observers.
             */
            override fun onBackPressed() {
                viewModel.rejectCall(REASON_REJECT)
            }

            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)

                // A width of zero or less means full width. For example, 0 gives MATCH_PARENT,
                // while a positive pixel size gives a fixed-width card of that size. Height is
                // always MATCH_PARENT.
                val width = resources.getDimensionPixelSize(R.dimen.sns_video_calling_invite_card_width)
                window!!.setLayout(if (width <= 0) ViewGroup.LayoutParams.MATCH_PARENT else width, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }.also {
            // bottomSheetBehavior is assigned only here, once the dialog shows and
            // design_bottom_sheet is found. handleCallRejected reads it, so it depends on this
            // having run, and bindProfile leaves it alone until then.
            it.setOnShowListener { dialog ->
                (dialog as BottomSheetDialog)
                        .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                        ?.let { bottomSheet ->
                            bottomSheetBehavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet)
                                    .apply {
                                        // The sheet starts collapsed, and is expanded once a
                                        // profile is bound, here or by bindProfile.
                                        state = if (profileBound) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
                                        if (profileBound) setSkipCollapsed(true)
                                    }
                        }
            }
        }
    }

    private fun startCall(pair: Pair<String, String>) {
        // The first element is the call id and the second the stream id, in that order, for
        // createBroadcastIntent.
        val (callId, streamId) = pair
        val context = requireContext()
        startActivity(appSpecifics.createBroadcastIntent(context, callId, streamId))

        // The invite is closed once the broadcast screen is started, so it is not left behind that
        // activity.
        dismiss()
    }

    /**
     * Whatever button closes this dialog, onActivityResult receives R.id.sns_request_error_dialog
     * and dismisses the invite.
     */
    private fun showErrorDialog(firstName: String?) {
        SimpleDialogFragment.Builder()
                .setMessage(
                    if (firstName == null) {
                        getString(R.string.sns_video_calling_error_generic)
                    } else {
                        getString(R.string.sns_video_calling_error, firstName)
                    }
                )
                .setPositiveButtonResId(R.string.btn_ok)
                .setThemeResId(R.style.SnsSimpleFragmentDialogStyle)
                .showWithRequestCode(childFragmentManager, DIALOG_TAG_ERROR, R.id.sns_request_error_dialog)
    }

    private fun handleCallBlocked(callData: VideoCallData) {
        if (isLoggingEnabled()) Log.i(TAG, "Call was rejected with a block: $callData")

        dismiss()
    }

    private fun handleCallCancelled(callData: VideoCallData) {
        if (isLoggingEnabled()) Log.i(TAG, "Call request was cancelled: $callData")

        dismiss()
    }

    private fun handleCallRejected(callData: VideoCallData) {
        if (isLoggingEnabled()) Log.i(TAG, "Call was rejected: $callData")

        // The callback is removed first so nothing reacts to the hide that follows. isHideable
        // must be true for STATE_HIDDEN to be accepted.
        bottomSheetBehavior.setBottomSheetCallback(null)
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        view
            ?.let {
                val snackbar = Snackbar.make(it,
                    R.string.sns_video_calling_block_incoming_calls_description,
                    Snackbar.LENGTH_LONG)
                snackbar.setAction(R.string.sns_video_calling_block_incoming_calls_button, View.OnClickListener {
                    appSpecifics.openWalletScreen(requireActivity())
                })
                // onDismissed runs for any snackbar dismissal, including a tap on the wallet
                // action. dismissAllowingStateLoss is used because the snackbar can outlast the
                // fragment's resumed state.
                snackbar.addCallback(object : Snackbar.Callback() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        super.onDismissed(transientBottomBar, event)
                        dismissAllowingStateLoss()
                    }
                })
                snackbar.show()
            } ?: run {
            // Without a view there is no snackbar to wait for, so the dialog closes at once.
            dismiss()
        }
    }

    private fun handleCallRejectedError(error: Throwable) {
        if (isLoggingEnabled()) Log.e(TAG, "onCallRejectedError", error)

        dismiss()
    }

    /**
     * Returns true only for the three known items, so other ids are left to the menu's default
     * handling.
     */
    override fun onBottomSheetContextMenuSelected(contextMenu: ContextMenuBottomSheet, menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.menu_block_calls -> {
                viewModel.disableVideoCalls()
                true
            }
            R.id.menu_block_user -> {
                viewModel.reportUser(requireContext())
                true
            }
            R.id.menu_opt_out -> {
                // The opt-out length is 5 minutes, passed as 300 seconds; the menu title and the
                // retry in handleOptOutError use the same 5 minutes.
                viewModel.optOutOfCalls(TimeUnit.MINUTES.toSeconds(5))
                true
            }
            else -> false
        }
    }

    override fun onPrepareBottomSheetContextMenu(contextMenu: ContextMenuBottomSheet, menu: Menu) {
        // The cast relies on showOverflowMenu having passed an IncomingVideoCallOverflowConfig as
        // the menu item.
        val config = contextMenu.item as IncomingVideoCallOverflowConfig
        // findItem can return null, so each item is changed only if the menu resource contains it.
        menu.findItem(R.id.menu_block_user)?.let {
            it.title = getString(R.string.sns_broadcast_block_user, Profiles.withDefaultName(config.firstName))
        }
        menu.findItem(R.id.menu_block_calls)?.let {
            it.isVisible = config.disableOptionEnabled
        }
        menu.findItem(R.id.menu_opt_out)?.let {
            // The literal 5 matches the 300 seconds sent by onBottomSheetContextMenuSelected.
            it.title = getString(R.string.sns_video_calling_opt_out, 5L)
            it.isVisible = config.optOutOptionEnabled
        }
    }

    override fun onBottomSheetDismissed(contextMenu: ContextMenuBottomSheet) {}

    /**
     * Request codes are resource ids passed to showWithRequestCode, which ties each result to the
     * dialog that produced it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == R.id.sns_request_error_dialog) {
            dismiss()
        } else if (requestCode == R.id.sns_request_video_calling_chat_settings) {
            // The call is rejected with the block-all reason whether or not the user chose to open
            // the wallet screen.
            if (resultCode == Activity.RESULT_OK) {
                appSpecifics.openWalletScreen(requireActivity())
            }
            viewModel.rejectCall(REASON_BLOCK_CALLS)
        }
    }

    private fun handleOptOutError(it: Throwable) {
        if (isLoggingEnabled()) Log.w(TAG, "Opt out error", it)
        // Retry sends the same five-minute opt-out again. With no view, the error is only logged.
        view?.let {
            Snackbar.make(it, R.string.sns_blocked_users_snack_bar_error, Snackbar.LENGTH_LONG)
                    .setAction(R.string.sns_blocked_users_snack_bar_retry,  View.OnClickListener { viewModel.optOutOfCalls(TimeUnit.MINUTES.toSeconds(5)) } )
                    .show()
        }
    }

    private fun showOptOutSuccessDialog(seconds: Long) {
        // The seconds are converted back to whole minutes for the message; for example, 300
        // becomes 5.
        ToastUtils.showToast(requireActivity(), getString(R.string.sns_video_calling_opt_out_success, TimeUnit.SECONDS.toMinutes(seconds)))

        viewModel.rejectCall(REASON_OPT_OUT)
    }

    /**
     * The config goes in as the menu item so that onPrepareBottomSheetContextMenu can set titles
     * and visibility from it.
     */
    private fun showOverflowMenu(menuConfig: IncomingVideoCallOverflowConfig) {
        val contextMenu = ContextMenuBottomSheet.Builder(R.menu.sns_incoming_video_call)
            .setItem(menuConfig)
            .build()

        contextMenu.show(childFragmentManager, DIALOG_TAG_OVERFLOW)
    }


   /**
    * Runs on each profile emission. A result with no data closes the invite, while a profile sets
    * up the buttons, picture and name, and then expands the sheet.
    */
   private fun bindProfile(profileResult: Result<Profile>) {
       val profile = profileResult.data
       if (profile != null) {

           // The click listeners are set here, after a profile has loaded, rather than in
           // onViewCreated.
           ViewUtils.setOnClickListener(inviteCardOverflowMenu) { viewModel.loadOverflowConfig() }
           ViewUtils.setOnClickListener(inviteCardCloseBtn) { viewModel.rejectCall(REASON_REJECT) }
           ViewUtils.setOnClickListener(inviteCardAcceptBtn) { viewModel.emitCallIds() }

           imageLoader.loadImage(
               profile.profilePicLarge,
               inviteCardProfilePicture,
               SnsImageLoader.ImageOptions.CIRCLE.toBuilder()
                   .placeholderRes(R.drawable.sns_ic_default_profile_50)
                   .build()
           )
           inviteCardNameText.setText(Profiles.withDefaultName(profile.firstName))

           profileBound = true
           // If the dialog has not been shown yet, the lateinit is unset; the show listener then
           // expands the sheet because profileBound is now true.
           if (::bottomSheetBehavior.isInitialized) {
               bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
               bottomSheetBehavior.setSkipCollapsed(true)
           }

       } else {
           dismiss()
       }
    }

    /**
     * The layout is inflated without attaching, since the bottom sheet dialog places the returned
     * view itself.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.sns_video_calling_invite_card, container, false)
}
