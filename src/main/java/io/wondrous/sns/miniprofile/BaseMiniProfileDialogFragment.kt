/*
 * A base bottom sheet for a user's mini profile. It builds a MiniProfileViewModel in onCreate,
 * then in onViewCreated mirrors the model's mute and block state into fields, sends errors to
 * onAppUserFailure and opens report-reason dialogs. Gifting goes from showGiftMenu through
 * onGiftSelected to sendGift, which sends the gift on the io scheduler and shows success or mapped
 * failures on the main thread. Removing a user from the stream takes two steps:
 * showRemoveFromStreamDialog asks for confirmation with a request code, and onActivityResult acts
 * on a positive answer. Rx subscriptions are collected in getDisposables().
 */
package io.wondrous.sns.miniprofile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.aa.swipe.R
import com.meetme.util.android.FragmentUtils
import com.meetme.util.android.SimpleDialogFragment
import com.meetme.util.android.ToastUtils
import com.meetme.utils.rxjava.addDisposable
import io.reactivex.functions.Consumer
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.GiftSelectedListener
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.broadcast.reportStream.ReportStreamReasonsFragment
import io.wondrous.sns.chat.input.dialogs.DialogUtils
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.exception.LimitExceededException
import io.wondrous.sns.data.exception.TemporarilyUnavailableException
import io.wondrous.sns.data.exception.giftorders.AccountLockedException
import io.wondrous.sns.data.exception.giftorders.GiftInvalidException
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.Profiles
import io.wondrous.sns.data.model.SnsMiniProfile
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.VideoGiftProduct
import io.wondrous.sns.data.model.broadcast.report.ReportBroadcastData
import io.wondrous.sns.economy.GiftMenuDialog
import io.wondrous.sns.economy.FragmentTags
import io.wondrous.sns.fragment.SnsBottomSheetDialogDaggerFragment
import io.wondrous.sns.verification.badge.VerificationBadgeExplanationDialogFragment
import java.util.UUID
import javax.inject.Inject

abstract class BaseMiniProfileDialogFragment<T : BaseMiniProfileDialogFragment<T>> :
    SnsBottomSheetDialogDaggerFragment<T>(), GiftSelectedListener {
    /**
     * Null until onCreate assigns it, so every caller uses safe calls and does nothing before
     * then.
     */
    @JvmField
    var viewModel: MiniProfileViewModel? = null

    @JvmField
    var profileImageView: ImageView? = null

    // True if the user is currently muted
    @JvmField
    var isMuted = false

    // True if the user is currently blocked
    @JvmField
    var isBlocked = false

    // True if a removal from the stream is made as bouncer rather than as streamer
    @JvmField
    var isBouncer = false

    /**
     * These are lateinit, so reading any of them before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var mGiftsRepository: GiftsRepository
    @Inject lateinit var mEconomyManager: EconomyManager
    @Inject lateinit var mConfigRepository: ConfigRepository

    @Inject lateinit var mViewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var mAppSpecifics: SnsAppSpecifics

    /**
     * Overrides must call super; this base version only logs the error, and only when the app is
     * debugging.
     */
    @CallSuper
    open fun onAppUserFailure(throwable: Throwable) {
        if (mAppSpecifics.isDebugging()) {
            Log.e("BaseMiniProfileDialog", "appSpecifics.getAppUser failed: ", throwable)
        }
    }

    /**
     * Unavailability shows a dialog, a locked account shows a toast naming whichever side is
     * locked, and a rate limit shows a toast; an invalid gift and any other error show nothing.
     */
    fun showGiftError(throwable: Throwable, username: String) {
        when {
            throwable is TemporarilyUnavailableException -> {
                DialogUtils.showTemporarilyUnavailable(childFragmentManager)
            }
            throwable is AccountLockedException -> {
                // The username is used only in the message for a locked recipient.
                if (throwable.giftRecipientLocked) {
                    showGiftRecipientAccountLocked(username)
                } else {
                    showGifterAccountLocked()
                }
            }
            throwable is LimitExceededException -> {
                showGiftRateLimitExceeded()
            }
            throwable is GiftInvalidException -> {
                // nothing is shown for an invalid gift
            }
            else -> {
            }
        }
    }

    private fun showGiftRateLimitExceeded() {
        ToastUtils.showToast(activity, R.string.sns_gift_error_too_many_requests)
    }

    /**
     * The maintenance message appears only for TemporarilyUnavailableException; every other error
     * gets the generic try-again toast.
     */
    fun showErrorToast(throwable: Throwable) {
        if (throwable is TemporarilyUnavailableException) {
            ToastUtils.showToastWithDuration(
                requireContext(),
                R.string.sns_bouncer_maintenance,
                Toast.LENGTH_SHORT
            )
        } else {
            ToastUtils.showToastWithDuration(
                requireContext(),
                R.string.sns_try_again,
                Toast.LENGTH_SHORT
            )
        }
    }

    private fun showGiftRecipientAccountLocked(recipientFirstName: String) {
        val msg = resources.getString(R.string.sns_gift_error_recipient_account_locked, recipientFirstName)
        ToastUtils.showToastText(activity, msg)
    }

    private fun showGifterAccountLocked() {
        ToastUtils.showToast(activity, R.string.sns_gift_error_sender_account_locked)
    }

    /**
     * After the toast, this also dismisses the gift menu found under GiftMenuDialog.TAG in the
     * child fragment manager.
     */
    fun showGiftSentToast(product: VideoGiftProduct, recipientDisplayName: String) {
        Toast.makeText(activity, getString(R.string.sns_chat_gift_sent_from_miniprofile, product.name, recipientDisplayName), Toast.LENGTH_LONG).show()
        FragmentUtils.dismissDialog(childFragmentManager, GiftMenuDialog.TAG)
    }

    /**
     * On success the message is filled with the user's first name, or a default name, and the
     * sheet is dismissed. If no profile is loaded, it returns with no toast and no dismiss. On
     * failure only a try-again toast is shown.
     */
    fun showProfileMessage(success: Boolean, @StringRes messageResId: Int) {
        if (success) {
            val userDetails = viewModel?.profileLiveData?.value?.userDetails
                ?: return
            val message = getString(messageResId, Profiles.withDefaultName(userDetails.firstName))
            ToastUtils.showToastText(requireContext(), message)
            dismiss()
        } else {
            ToastUtils.showToastWithDuration(
                requireContext(),
                R.string.sns_try_again,
                Toast.LENGTH_SHORT
            )
        }
    }

    fun reloadProfile() {
        viewModel?.refresh()
    }

    /**
     * When the economy is unavailable, a dialog is shown instead of the menu. Otherwise a menu is
     * created only if the child manager holds no fragment under FragmentTags.GIFT_MENU.
     */
    fun showGiftMenu() {
        if (mEconomyManager.isUnavailable) {
            DialogUtils.showTemporarilyUnavailable(childFragmentManager)
        } else if (childFragmentManager.findFragmentByTag(FragmentTags.GIFT_MENU) == null) {
            // the menu hands a picked gift to its parent, this sheet
            val dialog = GiftMenuDialog.newInstance(false)
            dialog.setTargetFragment(null, R.id.sns_request_broadcaster_gift)
            dialog.show(childFragmentManager, GiftMenuDialog.TAG)
        }
    }

    /**
     * A picked gift is sent at once, with no confirmation step.
     */
    override fun onGiftSelected(product: VideoGiftProduct) {
        sendGift(product)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If onCreate has not set the model, nothing is observed. Observers are bound to the view
        // lifecycle, so they stop when the view is destroyed and attach again to a new view.
        viewModel?.let { vm ->
            vm.errors.observe(viewLifecycleOwner, Observer { t: Throwable -> onAppUserFailure(t) })
            // These fields track the model only while the view exists; otherwise they keep the
            // last value seen.
            vm.isMuted.observe(viewLifecycleOwner, Observer { b: Boolean -> this.isMuted = b })
            vm.isBlocked.observe(viewLifecycleOwner, Observer { b: Boolean -> this.isBlocked = b })
            vm.showReportReasons().observe(viewLifecycleOwner, Observer { data: ReportBroadcastData -> showReportStreamReasons(data) })
        }
    }

    /**
     * onActivityResult handles the answer through the same request code.
     */
    fun showRemoveFromStreamDialog(firstName: String?) {
        SimpleDialogFragment.Builder()
            .setTitleResId(R.string.sns_mini_profile_delete_confirmation_dialog_title)
            .setMessage(getString(R.string.sns_mini_profile_remove_from_stream_dialog_message, Profiles.withDefaultName(firstName)))
            .setNegativeButtonResId(R.string.cancel)
            .setPositiveButtonResId(R.string.sns_mini_profile_remove_from_stream_dialog_positive)
            .showWithRequestCode(childFragmentManager, TAG_REMOVE_FROM_STREAM, R.id.sns_request_confirm_remove_user_from_stream)
    }

    /**
     * Does nothing when no profile or user details are loaded. The network call runs on the io
     * scheduler, and the toast or error handling runs on the main thread.
     */
    fun sendGift(product: VideoGiftProduct) {
        val profile = viewModel?.profileLiveData?.value
        val userDetails = getUserDetails(profile) ?: return
        // Each call makes two fresh UUIDs: one is passed as the request id and the other, as a
        // string, as the transaction id. So each send carries its own ids.
        val appRequestUuid = UUID.randomUUID()
        val sendGiftTransactionId = UUID.randomUUID()
        getDisposables().addDisposable(
            mGiftsRepository.sendChatGiftWithSource(
                appRequestUuid,
                product.id,
                userDetails.socialNetwork.name(),
                userDetails.networkUserId,
                sendGiftTransactionId.toString(),
                "miniprofile",
                product.purchaseValue
            )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer { showGiftSentToast(product, Profiles.withDefaultName(userDetails.firstName)) },
                    Consumer { e: Throwable ->
                        showGiftError(e, Profiles.withDefaultName(userDetails.firstName))
                    })
        )

    }

    /**
     * Uses the parent fragment manager, so the report dialog is hosted by the manager that holds
     * this sheet, not by the sheet's child manager.
     */
    fun showReportStreamReasons(data: ReportBroadcastData) {
        val fm = parentFragmentManager
        ReportStreamReasonsFragment.showDialog(fm, data.broadcastId, data.userObjectId, data.broadcastSource)
    }

    /**
     * Null when either the profile or its user details are missing.
     */
    fun getUserDetails(miniProfile: SnsMiniProfile?): SnsUserDetails? = miniProfile?.userDetails

    @CallSuper
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a RESULT_OK for the removal request acts. The role sent is "bouncer" when isBouncer
        // is set, else "streamer".
        if (requestCode == R.id.sns_request_confirm_remove_user_from_stream) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel?.removeFromStream(if (isBouncer) "bouncer" else "streamer")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The model is scoped to this fragment. It is fetched after super.onCreate, using the
        // injected factory.
        viewModel = ViewModelProvider(this, mViewModelFactory).get(MiniProfileViewModel::class.java)
    }

    /**
     * The event content is taken only once, so an event that was already handled shows nothing
     * again. The dialog goes to the fragment manager this sheet belongs to.
     */
    fun showVerificationBadgeExplanation(isVerified: LiveDataEvent<Boolean>) {
        isVerified.getContentIfNotHandled()?.let { isShow ->
            VerificationBadgeExplanationDialogFragment.showIfAbsent(requireFragmentManager(), isShow)
        }
    }

    /**
     * When enabled, the button's visibility follows isMiniProfileChatGiftsEnabled each time the
     * live config emits. When disabled, the button is hidden at once.
     */
    fun toggleGiftButtonVisibility(giftButton: View, isEnabled: Boolean) {
        if (isEnabled) {
            getDisposables().addDisposable(
                mConfigRepository.liveConfig
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(Consumer { config -> giftButton.visibility = if (config.isMiniProfileChatGiftsEnabled) View.VISIBLE else View.GONE })
            )
        } else {
            giftButton.visibility = View.GONE
        }
    }

    companion object {
        /**
         * The tag under which the remove-from-stream confirmation dialog is shown.
         */
        const val TAG_REMOVE_FROM_STREAM = "miniprofile-removeFromStream"
    }
}
