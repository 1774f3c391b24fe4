package com.e2.landetec.verification.facecheck

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.CallSuper
import androidx.annotation.MainThread
import app.facecheck.FaceCheckConfiguration
import app.facecheck.FaceCheckConfigurator
import com.e2.landetec.verification.facecheck.internal.ui.FaceCheckActivity

/**
 * API for launching FaceCheck [FaceCheckActivity].
 */
class FaceCheckActivityLauncher(
    private val launcher: ActivityResultLauncher<FaceCheckConfiguration>
) : FaceCheckConfigurator {

    /**
     * Launch FaceCheck [FaceCheckActivity].
     * @param configuration FaceCheck Configuration data.
     *
     * @see [register] for details
     */
    override fun configure(configuration: FaceCheckConfiguration) {
        // The outcome arrives later through the onResult passed to register, not from this call.
        launcher.launch(configuration)
    }

    /**
     * Call register before the caller reaches STARTED, because AndroidX rejects
     * registerForActivityResult after that point.
     */
    companion object {
        /**
         * Recommended way to create the FaceCheckActivityLauncher
         * @param resultCaller An implementation of [ActivityResultCaller], for example
         * ComponentActivity or Fragment.
         * @param onResult Function to be called when face check finish its flow.
         * @return an instance of FaceCheckActivityLauncher
         */
        @MainThread
        fun register(
            resultCaller: ActivityResultCaller,
            onResult: (FaceCheckResult) -> Unit
        ): FaceCheckActivityLauncher =
            FaceCheckActivityLauncher(
                resultCaller.registerForActivityResult(
                    FaceCheckContract()
                ) { result -> deliverResult(onResult, result) }
            )

        /**
         * A null result means the flow did not end with RESULT_OK. onResult is then never called,
         * so callers get no cancel or failure signal.
         */
        private fun deliverResult(onResult: (FaceCheckResult) -> Unit, result: FaceCheckResult?) {
            if (result != null) {
                onResult(result)
            }
        }

        class FaceCheckContract : ActivityResultContract<FaceCheckConfiguration, FaceCheckResult?>() {
            @CallSuper
            override fun createIntent(context: Context, input: FaceCheckConfiguration): Intent {
                return FaceCheckActivity.createIntent(context, input)
            }

            /**
             * Only the result code is read, and any intent extras are ignored.
             */
            override fun parseResult(resultCode: Int, intent: Intent?): FaceCheckResult? {
                return if (resultCode == Activity.RESULT_OK) {
                    FaceCheckResult.Success
                } else {
                    // Any code other than RESULT_OK, including RESULT_CANCELED, maps to null.
                    null
                }
            }
        }
    }
}
