/*
 * Full-screen blocker that asks the user to verify for the badge. It shows the title and message
 * from its arguments. It registers itself with VerificationManager as the listener when its view
 * is created and releases it when the view is destroyed. While registered, the verify button
 * starts the badge terms flow, and activity results carry the flow on to liveness verification. On
 * success it sets RESULT_OK on the host activity and finishes it.
 */
package io.wondrous.sns.verification.badge

import com.aa.swipe.R

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.selvetor.verification.model.VerificationFlowType
import com.selvetor.verification.permission.VerificationPermission
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.verification.VerificationListener
import io.wondrous.sns.verification.VerificationManager
import io.wondrous.sns.verification.verificationUiComponent
import io.wondrous.sns.verification.common.VerificationBaseFragment
import io.wondrous.sns.verification.tracking.VerificationUiTracker
import javax.inject.Inject
import resources.BadgeIds
import app.ui.res.ViewUtils

/**
 * Blocker screen that asks the user to verify in order to get the verification badge.
 */
class SolicitVerificationFragment : VerificationBaseFragment<SolicitVerificationFragment>(), VerificationListener {

    @Inject internal lateinit var verificationManager : VerificationManager
    @Inject internal lateinit var verificationPermission : VerificationPermission
    @Inject internal lateinit var tracker: VerificationUiTracker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_fragment_solicit_verification, container, false)
    }

    /**
     * Gives the base class an injector that pulls dependencies from the current context's
     * verification UI component. requireContext throws if the fragment is not attached.
     */
    override fun createInjector() = object : SnsInjector<SolicitVerificationFragment> {
        override fun inject(target: SolicitVerificationFragment) {
            requireContext().verificationUiComponent().inject(target)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the layout's text is left untouched, and a missing key sets null text.
        // The !! makes a layout that lacks these ids fail with a NullPointerException.
        arguments?.let { args ->
            view.findViewById<TextView>(BadgeIds.solicit_verification_title)!!.text = args.getString(TITLE_KEY)
            view.findViewById<TextView>(BadgeIds.solicit_verification_message)!!.text = args.getString(MESSAGE_KEY)
        }

        // Registers this fragment as the verification listener before any click can start a flow,
        // so completion reaches onSuccessfulVerification. onDestroyView releases it.
        verificationManager.startVerification(this, this)

        // The source is used only for tracking and is null when newInstance was called without it.
        // Both tracker calls receive it as it is.
        val source : String? = arguments?.getString(SOURCE_KEY)
        ViewUtils.setOnClickListener(view.findViewById<Button?>(BadgeIds.solicit_verification_button), View.OnClickListener {
            // When permission is refused, nothing starts and no click is tracked. The click is
            // tracked only after the flow has been started.
            if (verificationPermission.allowBadgeVerification(this)) {
                startBadgeVerification()
                tracker.trackClickVerifiedBadgeBlockerVerifyButton(source)
            }
        })

        // The view is tracked on each view creation, so a recreated view is counted again.
        tracker.trackViewVerifiedBadgeBlocker(source)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Request code 111 and the try-again id both move on to liveness verification, but
            // only on RESULT_OK. Any other result is dropped.
            111 ->
                if (resultCode == Activity.RESULT_OK) {
                    verificationManager.launchLivenessVerification()
                }
            BadgeIds.sns_verification_failed_try_again ->
                if (resultCode == Activity.RESULT_OK) {
                    verificationManager.launchLivenessVerification()
                }
            // An OK result here starts the terms flow again through the same method the button
            // uses.
            112 -> {
                if (resultCode == Activity.RESULT_OK) {
                    startBadgeVerification()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Public entry point to the badge flow. Unlike the button, it skips the permission check.
     */
    fun startBadgeVerification() {
        verificationManager.startTermsActivity(VerificationFlowType.FOR_BADGE)
    }

    override fun onSuccessfulVerification() {
        // As we're a standalone blocker/shield, we complete
        // the current activity.
        requireActivity().run {
            // The result goes back to whoever started the host activity.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    @Deprecated(message = "Should be removed, VerificationManager handles errors")
    override fun onVerificationError(error: Throwable) {
        super<VerificationListener>.onVerificationError(error)
    }

    /**
     * Pairs with startVerification in onViewCreated, so each view lifetime registers once and
     * releases once.
     */
    override fun onDestroyView() {
        verificationManager.release()
        super.onDestroyView()
    }

    companion object {
        @JvmField val TAG = "SolicitVerificationFrag"
        private val TITLE_KEY = "$TAG.title"
        private val MESSAGE_KEY = "$TAG.message"
        private val SOURCE_KEY = "$TAG.source"

        /**
         * Creates an instance of this fragment
         *
         * @param title the title text to display to the user
         * @param message the message to display to the user
         * @param source the source text for tracking
         */
        @JvmStatic
        @JvmOverloads fun newInstance(title : String, message : String, source : String?=null) =
            SolicitVerificationFragment().apply {
                // With @JvmOverloads, Java callers get a two-argument form where source is null. A
                // null source is stored and later read back as null.
                setArguments(Bundle().apply {
                    putString(TITLE_KEY, title)
                    putString(MESSAGE_KEY, message)
                    putString(SOURCE_KEY, source)
                })
            }
    }
}
