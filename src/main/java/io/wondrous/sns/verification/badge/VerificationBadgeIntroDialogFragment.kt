/*
 * Shows a dialog that introduces badge verification and drives that flow through the injected
 * VerificationManager. The base class injects dependencies in onAttach, before onViewCreated.
 * onViewCreated starts verification with this fragment, puts the app name into the header, wires
 * the close and verify buttons, and records when the intro was seen. Verification results come
 * back through onActivityResult, which moves on to the liveness check or the terms screen. Success
 * dismisses the dialog and shows a toast, and onDestroyView releases the manager that
 * onViewCreated started.
 */
package io.wondrous.sns.verification.badge

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.meetme.util.android.ToastUtils
import com.selvetor.verification.appinfo.VerificationAppInfo
import com.selvetor.verification.model.VerificationFlowType
import com.selvetor.verification.permission.VerificationPermission
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.verification.VerificationListener
import io.wondrous.sns.verification.VerificationManager
import io.wondrous.sns.verification.fragmentComponent
import io.wondrous.sns.verification.common.VerificationBaseDialogFragment
import javax.inject.Inject
import resources.BadgeIds
import com.aa.swipe.R
import app.ui.res.ViewUtils

@Suppress("DEPRECATION")
class VerificationBadgeIntroDialogFragment :
    VerificationBaseDialogFragment<VerificationBadgeIntroDialogFragment>(),
    VerificationListener {

    /**
     * The injector sets these four lateinit fields in onAttach, so reading any of them before the
     * fragment attaches throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var verificationManager: VerificationManager
    @Inject
    lateinit var verificationPermission: VerificationPermission
    @Inject
    lateinit var appInfo: VerificationAppInfo
    @Inject
    lateinit var lastSeenPreference: VerificationBadgeIntroLastSeenPreference

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This fragment is passed as both arguments, and it implements VerificationListener. The
        // matching release() call is in onDestroyView, so the manager's work is tied to the
        // lifetime of the view.
        verificationManager.startVerification(this, this)

        // The !! throws if the inflated layout has no header view. The string resource is
        // formatted with appInfo.appName.
        view.findViewById<TextView>(BadgeIds.sns_verification_badge_intro_header)!!.text =
            resources.getString(R.string.sns_verification_badge_app_verified, appInfo.appName)

        ViewUtils.setOnClickListener(view.findViewById<ImageView>(BadgeIds.sns_verification_badge_intro_btn_close), View.OnClickListener {
            dismiss()
        })

        ViewUtils.setOnClickListener(view.findViewById<Button>(BadgeIds.sns_verification_badge_intro_btn_verify), View.OnClickListener {
            // If the permission check returns false, the click does nothing here, and the terms
            // flow for FOR_BADGE starts only once the check passes.
            if (verificationPermission.allowBadgeVerification(this)) {
                verificationManager.startTermsActivity(VerificationFlowType.FOR_BADGE)
            }
        })

        // Remember when the intro was last shown
        lastSeenPreference.recordSeen()
    }

    @Deprecated("Should be removed, VerificationManager handles errors")
    override fun onVerificationError(error: Throwable) {
        super.onVerificationError(error)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Transparent window background for the dialog
        return super.onCreateDialog(savedInstanceState)
            .apply {
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
    }

    override fun onSuccessfulVerification() {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // this callback arrives.
        dismiss()
        ToastUtils.show(requireContext(), R.string.sns_verification_complete)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 111 and the try-again id share one branch: an OK result launches liveness
        // verification, and any other result is ignored.
        if (requestCode == 111 || requestCode == BadgeIds.sns_verification_failed_try_again) {
            if (resultCode == Activity.RESULT_OK) {
                verificationManager.launchLivenessVerification()
            }
        } else if (requestCode == 112) {
            if (resultCode == Activity.RESULT_OK) {
                verificationManager.startTermsActivity(VerificationFlowType.FOR_BADGE)
            }
        } else {
            // Any other request code goes to the default handling.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The base class reads injector in onAttach, which reaches this factory, and the component
     * comes from fragmentComponent() on this fragment.
     */
    override fun createInjector(): SnsInjector<VerificationBadgeIntroDialogFragment> =
        object : SnsInjector<VerificationBadgeIntroDialogFragment> {
            override fun inject(it: VerificationBadgeIntroDialogFragment) {
                this@VerificationBadgeIntroDialogFragment.fragmentComponent().inject(it)
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_verification_badge_intro_dialog, container, false)
    }

    override fun onDestroyView() {
        // The manager is released before super so it stops while the view still exists.
        verificationManager.release()
        super.onDestroyView()
    }

    companion object {
    }
}
