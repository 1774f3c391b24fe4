/*
 * Coordinates face-map liveness and ID verification between a screen, VerificationViewModel and
 * VerificationNavigator. A host first calls startVerification or observeVerification, which stores
 * the activity, listener and lifecycle owner, makes this object the navigator's face-map listener,
 * and subscribes to the view model's config, result and error streams; launchLivenessVerification
 * and startTermsActivity rely on that stored state. Scans reported through the FaceMapListener
 * callbacks go to the view model for validation under the chosen flow type, which is saved in and
 * restored from the activity's saved-state registry. Errors lead to an automatic relaunch or an
 * error dialog, and release drops the stored references.
 */
package io.wondrous.sns.verification

import com.aa.swipe.R

import android.util.Log
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.meetme.util.android.SimpleDialogFragment
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import com.selvetor.verification.appinfo.VerificationAppInfo
import com.selvetor.verification.exception.VerificationException
import com.selvetor.verification.model.FaceMapScanResult
import com.selvetor.verification.model.IdScanResult
import com.selvetor.verification.model.VerificationFlowType
import com.selvetor.verification.navigation.FaceMapListener
import com.selvetor.verification.navigation.VerificationNavigator
import com.selvetor.verification.response.VerificationResponse
import io.wondrous.sns.verification.terms.VerificationTermsActivity
import javax.inject.Inject

class VerificationManager @Inject constructor(
    private val navigator: VerificationNavigator,
    private val viewModel: VerificationViewModel,
    private val appInfo: VerificationAppInfo
) : FaceMapListener {

    private companion object {
        const val LOG_TAG = "TmgVerification"
        const val ERROR_TAG = "VerificationManagerErrorDialogTag"
        const val VERIFICATION_REQUEST_CODE = 111

        /**
         * Key for this manager's bundle in the activity's saved-state registry; the inner key
         * below holds the flow-type ordinal inside that bundle.
         */
        const val VERIFICATION_SAVED_STATE_PROVIDER_KEY = "VERIFICATION_SAVED_STATE_PROVIDER_KEY"
        const val VERIFICATION_TYPE_SAVED_STATE_KEY = "VERIFICATION_TYPE_SAVED_STATE_KEY"
    }

    /**
     * Set only by startVerification; when present, its child fragment manager hosts the error
     * dialog and it starts the terms activity.
     */
    private var fragment: Fragment? = null
    private var activity: FragmentActivity? = null
    private var listener: VerificationListener? = null
    /**
     * Chosen in startTermsActivity or restored from saved state; while null, the face-map and ID
     * callbacks report an error instead of validating.
     */
    private var flowType: VerificationFlowType? = null
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Unregistering first avoids the exception registerSavedStateProvider throws for an already
     * registered key, as when observeVerification runs twice on one activity. The provider saves
     * the flow type's ordinal, or -1 when none is set, which restoreState treats as nothing saved.
     */
    private fun registerSavedStateProvider(activity: FragmentActivity) {
        activity.savedStateRegistry.unregisterSavedStateProvider(VERIFICATION_SAVED_STATE_PROVIDER_KEY)
        activity.savedStateRegistry.registerSavedStateProvider(
            VERIFICATION_SAVED_STATE_PROVIDER_KEY
        ) {
            val orderBundle = bundleOf(
                VERIFICATION_TYPE_SAVED_STATE_KEY to (flowType?.ordinal ?: -1)
            )
            orderBundle
        }
    }

    private fun showErrorDialog(error: Throwable) {
        // The navigator is told about the error first, even when no fragment manager is available
        // and the method returns early.
        navigator.onFaceMapError(error)
        // Prefers the fragment's child manager and falls back to the activity's; both are null
        // after release().
        val fragmentManager = fragment?.childFragmentManager ?: activity?.supportFragmentManager
        if (fragmentManager == null) {
            return
        }

        val builder = SimpleDialogFragment.Builder()

        // Three known rejection reasons get a specific message with only an OK button; any other
        // error gets the generic message with Try again and Cancel buttons.
        if (error is VerificationException) {
            when (error.reason) {
                VerificationException.Reason.DUPLICATES_FAILURE -> {
                    builder.setMessageResId(R.string.sns_verification_failed_duplicates)
                    builder.setNegativeButtonResId(R.string.btn_ok)
                }
                VerificationException.Reason.ENROLLED_MATCH_FAILURE -> {
                    builder.setMessageResId(R.string.sns_verification_failed_match)
                    builder.setNegativeButtonResId(R.string.btn_ok)
                }
                VerificationException.Reason.ID_SCAN_REVIEW_REQUIRED -> {
                    builder.setMessageResId(R.string.sns_verification_failed_id_review)
                    builder.setNegativeButtonResId(R.string.btn_ok)
                }
                else -> {
                    builder.setMessageResId(R.string.sns_verification_failed)
                        .setPositiveButtonResId(R.string.try_again)
                        .setNegativeButtonResId(R.string.cancel)
                }
            }
        } else {
            builder.setMessageResId(R.string.sns_verification_failed)
                .setPositiveButtonResId(R.string.try_again)
                .setNegativeButtonResId(R.string.cancel)
        }

        // Any exception from showing the dialog is swallowed and logged only when
        // appInfo.isDebugging is true.
        try {
            builder.showIfAbsent(fragmentManager, ERROR_TAG, R.id.sns_verification_failed_try_again)
        } catch (ex: Exception) {
            if (appInfo.isDebugging) {
                Log.e(LOG_TAG, "Could NOT show SimpleDialogFragment.", ex)
            }
        }
    }

    /**
     * Stores the fragment for dialogs and the terms activity, then delegates with its view
     * lifecycle owner; viewLifecycleOwner throws if the fragment has no view yet.
     */
    fun startVerification(fragment: Fragment, listener: VerificationListener) {
        this.fragment = fragment
        val activity = fragment.requireActivity()
        observeVerification(activity, fragment.viewLifecycleOwner, listener)
    }

    /**
     * When an activity host calls this directly without startVerification, fragment stays null, so
     * dialogs and the terms activity use the activity.
     */
    fun observeVerification(
        activity: FragmentActivity,
        viewLifecycleOwner: LifecycleOwner,
        listener: VerificationListener,
    ) {
        this.activity = activity
        this.listener = listener
        this.lifecycleOwner = viewLifecycleOwner
        navigator.faceMapListener = this
        // Each non-null config copies the encryption key and license values into the navigator
        // before preload, so preload runs with them set.
        LiveDataUtils.observeNonNull(viewModel.config, viewLifecycleOwner) { config ->
            navigator.faceMapEncryptionKey = config.faceMapEncryptionKey
            navigator.licenseText = config.licenseText
            navigator.licenseKey = config.licenseKey
            navigator.preload(activity)
        }
        viewModel.faceMapResults.observe(viewLifecycleOwner, Observer { response ->
            handleFaceMapResponse(response)
        })

        viewModel.errors.observe(viewLifecycleOwner, Observer { throwable ->
            handleError(throwable)
        })

        // The liveness result is used only as a success signal and its value is ignored; the
        // listener is read at delivery, so nothing is called once release() has cleared it.
        LiveDataUtils.observeNonNull(viewModel.livenessResults, viewLifecycleOwner) {
            this.listener?.onSuccessfulVerification()
        }
        LiveDataUtils.observeNonNull(viewModel.idResults, viewLifecycleOwner) { response ->
            handleIdScanResponse(response)
        }

        // Restores the flow type saved by an earlier instance, then registers the provider that
        // saves it again.
        restoreState(activity)
        registerSavedStateProvider(activity)
    }

    /**
     * Requires observeVerification first, otherwise requireNotNull throws
     * IllegalArgumentException. Fetches one session token; on success the navigator launches
     * liveness with it, on failure the error goes through handleError, and a token that arrives
     * with no activity stored is dropped.
     */
    fun launchLivenessVerification() {
        val lifecycleOwner = requireNotNull(lifecycleOwner) { "LifecycleOwner not set" }
        LiveDataUtils.observeOnce(LiveDataUtils.toLiveDataStreamFromSingle(viewModel.getSessionToken()), lifecycleOwner) { result ->
            if (result.isSuccess) {
                activity?.let { activity ->
                    navigator.launchLivenessVerification(activity, result.data)
                }
            } else {
                handleError(result.error)
            }
        }
    }

    /**
     * The LiveData observers added in observeVerification stay until their lifecycle owner is
     * destroyed, and flowType is kept.
     */
    fun release() {
        navigator.onDestroy()
        fragment = null
        activity = null
        listener = null
        lifecycleOwner = null
    }

    private fun handleIdScanResponse(response: VerificationResponse) {
        if (appInfo.isDebugging) {
            Log.v(LOG_TAG, "ID verification complete. response = $response")
        }

        // Compared with == true, so a false or null answer from the navigator skips token
        // validation.
        val isDataValid = navigator.onIdScanResult(response.scanResult)
        if (isDataValid == true) {
            viewModel.validateLivenessToken(response.token)
        }
    }

    private fun handleFaceMapResponse(response: VerificationResponse) {
        if (appInfo.isDebugging) {
            Log.v(LOG_TAG, "verification complete. response = $response")
        }

        // Validation starts here only when the navigator agrees and no ID scan is needed; with
        // idScanRequired true, validation instead waits for handleIdScanResponse.
        val shouldAutoValidate = navigator.onFaceMapResult(response.scanResult, response.idScanRequired)
        if (shouldAutoValidate && !response.idScanRequired) {
            viewModel.validateLivenessToken(response.token)
        }
    }

    override fun onFaceMapError(error: Throwable) {
        handleError(error)
    }

    override fun onFaceMapGenerated(result: FaceMapScanResult) {
        // A missing flow type, such as a callback after recreation with nothing saved, is reported
        // as an IllegalStateException through the normal error path.
        flowType?.let { flowType ->
            viewModel.validateFaceMap(result, flowType)
        } ?: run {
            handleError(IllegalStateException("Unknown Verification Flow Type"))
        }
    }

    override fun onIdScanGenerated(idScanResult: IdScanResult) {
        flowType?.let { flowType ->
            viewModel.validateId(idScanResult, flowType)
        } ?: run {
            handleError(IllegalStateException("Unknown Verification Flow Type"))
        }
    }

    /**
     * Only an auto-retryable VerificationException with reason SDK_INITIALIZATION_FAILED skips the
     * dialog; the retry runs on the UI thread and fetches a fresh token, and it is silently
     * dropped when no activity is stored.
     */
    private fun handleError(error: Throwable) {
        if (appInfo.isDebugging) {
            Log.e(LOG_TAG, "Unable to verify facemap", error)
        }

        if (error is VerificationException && error.canAutoRetry) {
            when (error.reason) {
                VerificationException.Reason.SDK_INITIALIZATION_FAILED -> {
                    // Request a new session and launch the liveness check again
                    activity?.runOnUiThread { launchLivenessVerification() }
                }
                else -> {
                    showErrorDialog(error)
                }
            }
        } else {
            showErrorDialog(error)
        }
    }

    /**
     * Reads the saved ordinal only after the registry has restored; consumeRestoredStateForKey
     * hands the bundle out once, so a later call finds nothing. A saved 1 maps to values()[1],
     * while -1 leaves flowType unchanged.
     */
    private fun restoreState(activity: FragmentActivity) {
        val registry = activity.savedStateRegistry
        if (registry.isRestored) {
            val bundle = registry.consumeRestoredStateForKey(VERIFICATION_SAVED_STATE_PROVIDER_KEY)
            if (bundle != null) {
                val savedVerificationFlowIndex = bundle.getInt(VERIFICATION_TYPE_SAVED_STATE_KEY, -1)
                if (savedVerificationFlowIndex >= 0) {
                    flowType = VerificationFlowType.values()[savedVerificationFlowIndex]
                }
            }
        }
    }

    /**
     * flowType is set before the activity check, so it is kept even when nothing launches. The
     * result for code 111 returns to the stored fragment if there is one, otherwise to the
     * activity.
     */
    fun startTermsActivity(type: VerificationFlowType) {
        flowType = type
        activity?.let {
            val intent = VerificationTermsActivity.createIntent(it)
            fragment?.startActivityForResult(intent, VERIFICATION_REQUEST_CODE)
                ?: it.startActivityForResult(intent, VERIFICATION_REQUEST_CODE)
        }
    }
}
