/*
 * Shows the intro screen for a liveness verification flow and reports the outcome to the hosting
 * activity. The flow type travels in the fragment arguments and is handed to
 * LivenessFlowViewModel. The view model's flowType and infoText streams then fill the header, the
 * info text, the skip button's visibility and the verify button's action. VerificationManager is
 * started when the view is created and released when it is destroyed. RESULT_OK from either
 * handled request code launches liveness verification, and a successful verification finishes the
 * activity with RESULT_OK and the flow type.
 */
package io.wondrous.sns.verification.liveness

import com.aa.swipe.R

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer

import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.verification.appinfo.VerificationAppInfo
import com.selvetor.verification.model.VerificationFlowType

import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.util.OnBackPressedListener
import io.wondrous.sns.verification.VerificationListener
import io.wondrous.sns.verification.VerificationManager
import io.wondrous.sns.verification.common.VerificationBaseFragment
import io.wondrous.sns.verification.fragmentComponent

import javax.inject.Inject

import app.ui.res.ViewUtils

class LivenessFlowFragment : VerificationBaseFragment<LivenessFlowFragment>(), OnBackPressedListener,
    VerificationListener {

    companion object {

        /**
         * Stores the flow type in arguments so it is still there if the fragment is recreated.
         * onActivityCreated and onSuccessfulVerification read it back and cast it, so both fail if
         * it is absent.
         */
        fun newInstance(flowType: VerificationFlowType): LivenessFlowFragment {
            val fragment = LivenessFlowFragment()
            val args = Bundle()
            args.putSerializable(
                ARG_FLOW_TYPE,
                flowType
            )
            fragment.arguments = args
            return fragment
        }

        private const val ARG_FLOW_TYPE = "LivenessFlowFragment.ARG_FLOW_TYPE"
    }

    @ViewModel
    @Inject
    lateinit var viewModel: LivenessFlowViewModel

    @Inject
    lateinit var verification: VerificationManager

    @Inject
    lateinit var appInfo: VerificationAppInfo

    /**
     * These lookups need the fragment's view, so use them only after onCreateView. Lazy keeps the
     * first result.
     */
    private val header by lazy {
        requireNotNull(view).findViewById<TextView>(R.id.liveness_flow_face_verify_header)!!
    }

    private val info by lazy {
        requireNotNull(view).findViewById<TextView>(R.id.liveness_flow_face_verify_info)!!
    }

    private val skipBtn by lazy {
        requireNotNull(view).findViewById<TextView>(R.id.liveness_flow_face_verify_skip)!!
    }

    private val verifyBtn by lazy {
        requireNotNull(view).findViewById<Button>(R.id.liveness_flow_face_verify_btn)!!
    }

    override fun createInjector(): SnsInjector<LivenessFlowFragment> {
        return object : SnsInjector<LivenessFlowFragment> {
            override fun inject(fragment: LivenessFlowFragment) {
                this@LivenessFlowFragment.fragmentComponent()
                    .verificationLivenessComponent()
                    .inject(fragment)

            }
        }
    }

    /**
     * Builds the body text for each flow type. Only FOR_BADGE uses rewardAmount, together with the
     * app's currency name. Three types insert the app name, and DATE_NIGHT takes no arguments. The
     * result is parsed as HTML in legacy mode, so markup in the string resources is rendered.
     */
    private fun formatInfoText(infoTextData: InfoTextData): Spanned {
        val infoText = when (infoTextData.flowType) {
            VerificationFlowType.FOR_BADGE -> {
                getString(
                    R.string.sns_liveness_flow_info_badge,
                    infoTextData.rewardAmount,
                    getString(appInfo.currencyName)
                )
            }
            VerificationFlowType.SMS_REPLACEMENT ->
                getString(R.string.sns_liveness_flow_info_sms_replacement, appInfo.appName)
            VerificationFlowType.BLOCKED_FOR_ACTION ->
                getString(R.string.sns_liveness_flow_info_blocked_for_action, appInfo.appName)
            VerificationFlowType.BLOCKED_FOR_ACTION_REGISTRATION ->
                getString(R.string.sns_liveness_flow_info_blocked_for_action_registration, appInfo.appName)
            VerificationFlowType.DATE_NIGHT -> {
                getString(R.string.sns_liveness_flow_info_date_night)
            }
        }

        return HtmlCompat.fromHtml(infoText, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * The activity runs its default back handling only when this returns true, so a false or null
     * flag from the view model swallows the press.
     */
    override fun onBackPressed(): Boolean {
        return viewModel.getFlowTypeFlag() == true
    }

    override fun onSuccessfulVerification() {
        requireActivity().apply {
            val resultIntent = Intent()
            // This is the same key as the activity's launch extra, so the caller reads the flow
            // type back the same way it passed it.
            resultIntent.putExtra(
                "LIVENESS_FLOW_TYPE",
                arguments?.getSerializable(ARG_FLOW_TYPE) as VerificationFlowType
            )
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both branches act the same way: RESULT_OK from either request starts liveness
        // verification. Other codes and results are ignored.
        if (requestCode == 111) {
            if (resultCode == Activity.RESULT_OK) {
                verification.launchLivenessVerification()
            }
        } else if (requestCode == R.id.sns_verification_failed_try_again) {
            if (resultCode == Activity.RESULT_OK) {
                verification.launchLivenessVerification()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Hands the flow type to the view model, which drives the flowType and infoText observers
        // set up in onViewCreated.
        viewModel.setFlowType(arguments?.getSerializable(ARG_FLOW_TYPE) as VerificationFlowType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This call is paired with release in onDestroyView. This fragment is both the host and
        // the listener for verification callbacks.
        verification.startVerification(this, this)

        viewModel.infoText.observe(viewLifecycleOwner, Observer {
            info.text = formatInfoText(it)
        })

        viewModel.flowType.observe(viewLifecycleOwner, Observer { flowType ->
            when (flowType ?: throw NoWhenBranchMatchedException()) {
                VerificationFlowType.FOR_BADGE -> {
                    header.text = getString(R.string.sns_liveness_flow_header_badge)
                }
                VerificationFlowType.SMS_REPLACEMENT ->
                    header.text = getString(R.string.sns_liveness_flow_header_sms_replacement)
                VerificationFlowType.BLOCKED_FOR_ACTION ->
                    header.text = getString(R.string.sns_liveness_flow_header_blocked_for_action)
                VerificationFlowType.BLOCKED_FOR_ACTION_REGISTRATION ->
                    header.text = getString(R.string.sns_liveness_flow_header_blocked_for_action_registration)
                VerificationFlowType.DATE_NIGHT -> {
                    header.text = getString(R.string.sns_liveness_flow_header_date_night)
                }
            }.let {
                // Exhaustive when check
            }

            skipBtn.isVisible = flowType.dismissible
            // The click listener is replaced on every emission, so the terms screen opens for the
            // latest flow type.
            ViewUtils.setOnClickListener(verifyBtn) {
                verification.startTermsActivity(flowType)
            }
        })

        // Skipping reports RESULT_CANCELED to whoever started the activity.
        ViewUtils.setOnClickListener(skipBtn) {
            requireActivity().run {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_liveness_flow_fragment, container, false)
    }

    override fun onDestroyView() {
        // Released before the superclass tears down the view, matching startVerification in
        // onViewCreated.
        verification.release()
        super.onDestroyView()
    }
}
