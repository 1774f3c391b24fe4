/*
 * Dialog that explains the verification badge, with a verify button hidden for users who are
 * already verified. It registers itself with VerificationManager as the listener when its view is
 * created and releases it when the view is destroyed. While registered, the verify button starts
 * the badge terms flow if permitted, and activity results carry the flow on to liveness
 * verification. Success shows a toast and dismisses only the dialog. showIfAbsent skips showing
 * when a dialog is already found under its tag.
 */
package io.wondrous.sns.verification.badge

import com.aa.swipe.R

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.meetme.util.android.ToastUtils
import com.selvetor.verification.appinfo.VerificationAppInfo
import com.selvetor.verification.model.VerificationFlowType
import com.selvetor.verification.permission.VerificationPermission
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.util.extensions.setVisible
import io.wondrous.sns.verification.VerificationListener
import io.wondrous.sns.verification.VerificationManager
import io.wondrous.sns.verification.verificationUiComponent
import io.wondrous.sns.verification.common.VerificationBaseDialogFragment
import javax.inject.Inject
import resources.BadgeIds
import app.ui.res.ViewUtils

/**
 * Dialog that explains the verification badge and lets an unverified user start the verification.
 */
class VerificationBadgeExplanationDialogFragment : VerificationBaseDialogFragment<VerificationBadgeExplanationDialogFragment>(),
    VerificationListener {

    @Inject internal lateinit var verificationManager : VerificationManager
    @Inject lateinit var verificationPermission : VerificationPermission

    @Inject internal lateinit var appInfo: VerificationAppInfo

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_verification_badge_explanation_dialog, container, false)
    }

    /**
     * Pulls dependencies from the verification UI component of the attached context;
     * requireContext throws when the dialog is not attached.
     */
    override fun createInjector() = object : SnsInjector<VerificationBadgeExplanationDialogFragment> {
        override fun inject(target: VerificationBadgeExplanationDialogFragment) {
            requireContext().verificationUiComponent().inject(target)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registers this dialog as the listener before the verify button can start a flow;
        // onDestroyView releases it.
        verificationManager.startVerification(this, this)

        // When the arguments or the key are missing, this defaults to false, so the verify button
        // is shown.
        val isVerified = arguments?.getBoolean(ARG_IS_VERIFIED) ?: false

        // The title is the formatted string with the app name from VerificationAppInfo filled in.
        view.findViewById<TextView>(BadgeIds.sns_verification_badge_explanation_title)!!.text =
            resources.getString(R.string.sns_verification_badge_app_verified, appInfo.appName)

        ViewUtils.setOnClickListener(view.findViewById<ImageView>(BadgeIds.sns_verification_badge_explanation_btn_close), View.OnClickListener {
            dismiss()
        })

        // The button may be absent from the layout. In that case setVisible is skipped and
        // ViewUtils.setOnClickListener receives null.
        view.findViewById<Button>(BadgeIds.sns_verification_badge_explanation_btn_verify).let {
            it?.setVisible(!isVerified)
            ViewUtils.setOnClickListener(it, View.OnClickListener {
                // Permission is checked on every click. A refusal leaves the dialog open and
                // starts nothing.
                if (verificationPermission.allowBadgeVerification(this)) {
                    verificationManager.startTermsActivity(VerificationFlowType.FOR_BADGE)
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Routing matches the blocker fragment. Codes 111 and try-again move on to liveness
            // verification on RESULT_OK, 112 restarts the terms flow, and other codes go to the
            // base class.
            111 ->
                if (resultCode == Activity.RESULT_OK) {
                    verificationManager.launchLivenessVerification()
                }
            BadgeIds.sns_verification_failed_try_again ->
                if (resultCode == Activity.RESULT_OK) {
                    verificationManager.launchLivenessVerification()
                }
            112 -> {
                if (resultCode == Activity.RESULT_OK) {
                    verificationManager.startTermsActivity(VerificationFlowType.FOR_BADGE)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Removes the title bar and makes the window background transparent, so only the inflated
        // layout is drawn. requestWindowFeature has to run before content is set, which is why it
        // sits here rather than in onViewCreated.
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Unlike the blocker fragment, success only closes this dialog and leaves the host activity
     * running.
     */
    override fun onSuccessfulVerification() {
        ToastUtils.show(requireContext(), R.string.sns_verification_complete)
        dismiss()
    }

    @Deprecated(message = "Should be removed, VerificationManager handles errors")
    override fun onVerificationError(error: Throwable) {
        super<VerificationListener>.onVerificationError(error)
    }

    /**
     * Pairs with startVerification in onViewCreated.
     */
    override fun onDestroyView() {
        verificationManager.release()
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "dialog:verificationbadge:explanation"
        internal const val ARG_IS_VERIFIED = "isVerified"

        /**
         * Exposed separately so callers can build the same arguments for an instance they create
         * themselves.
         */
        @JvmStatic
        fun createArguments(isCurrentUserVerified : Boolean) =
            Bundle().apply { putBoolean(ARG_IS_VERIFIED, isCurrentUserVerified) }

        @JvmStatic
        fun newInstance(isCurrentUserVerified : Boolean):VerificationBadgeExplanationDialogFragment {
            return VerificationBadgeExplanationDialogFragment().apply {
                setArguments(createArguments(isCurrentUserVerified))
            }
        }

        @JvmStatic
        fun showIfAbsent(fragmentManager: FragmentManager, isCurrentUserVerified: Boolean) {
            // If a fragment is already registered under TAG, nothing new is shown, so repeated
            // calls do not add another copy.
            val fragment = fragmentManager.findFragmentByTag(TAG)
            if (fragment == null)
                newInstance(isCurrentUserVerified).show(fragmentManager, TAG)
        }
    }
}
