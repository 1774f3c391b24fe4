package app.settings2

import android.content.Context
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse
import com.google.android.gms.common.moduleinstall.ModuleInstall
import com.google.android.gms.common.moduleinstall.ModuleInstallClient
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse
import com.google.mlkit.vision.segmentation.subject.SubjectSegmentation
import app.settings2.SubjectSegmenter
import com.google.mlkit.vision.segmentation.subject.SubjectSegmenterOptions
import logging.Logger

/**
 * Manages Subject Segmentation model availability and download through the
 * Google Play services module install API.
 *
 * The Segmenter is created lazily, on the first check.
 */
class ModelManager(private val context: Context) {

    /**
     * Create a Segmenter solely for model availability / download operations.
     * Re-uses the same options as [SaliencyAnalyzer] for consistency.
     * If creation fails we return null and trip the app-wide circuit breaker.
     */
    @Suppress("TooGenericExceptionCaught")
    private val lazyClient: Lazy<SubjectSegmenter?> = lazy { createClient() }

    /**
     * Check if the Subject Segmentation model is already available on this device,
     * requesting a download if it is not.
     */
    fun checkModel() {
        // Null means client creation failed and the breaker is already tripped. The null is
        // cached, so later calls return here too.
        val segmenterClient = getClient2() ?: return

        val moduleInstallClient = ModuleInstall.getClient(context)

        // Asynchronous. The outcome arrives only through the listeners below, not through this
        // method.
        moduleInstallClient.areModulesAvailable(segmenterClient)
            .addOnSuccessListener { response: ModuleAvailabilityResponse ->
                onCheckResult(moduleInstallClient, segmenterClient, response)
            }
            .addOnFailureListener { e: Exception ->
                onCheckFailure(e)
            }
    }

    /**
     * Same options as SaliencyAnalyzer, so the module checked is the one analysis needs. Throwable
     * also covers Errors such as UnsatisfiedLinkError.
     */
    private fun createClient(): SubjectSegmenter? {
        return try {
            val options = SubjectSegmenterOptions.Builder()
                .enableForegroundConfidenceMask()
                .build()
            SubjectSegmentation.getClient(options)
        } catch (e: Throwable) { // Catch Error types as well.
            Logger.writer.warning(e, "[Saliency] SubjectSegmentation.getClient() failed - disabling saliency")
            SaliencyAnalyzer.tripBreaker()
            null
        }
    }

    private fun onCheckResult(
        moduleInstallClient: ModuleInstallClient,
        segmenterClient: SubjectSegmenter,
        response: ModuleAvailabilityResponse,
    ) {
        if (response.areModulesAvailable()) {
            Logger.writer.info("[Saliency] Model already downloaded")
        } else {
            Logger.writer.info("[Saliency] Model not available, requesting download...")
            requestDownload(moduleInstallClient, segmenterClient)
        }
    }

    private fun onCheckFailure(e: Exception) {
        Logger.writer.warning(e, "[Saliency] Failed to check model availability")
        // A failed availability check disables saliency for the whole app. A failed download
        // request does not.
        SaliencyAnalyzer.tripBreaker()
    }

    /**
     * Success means the install request was accepted, not that the model is ready yet.
     */
    private fun onDownloadStarted(response: ModuleInstallResponse) {
        Logger.writer.info("[Saliency] Model download initiated")
    }

    private fun onDownloadFailure(e: Exception) {
        // Only logged. A later checkModel() call that still finds the model missing requests the
        // download again.
        Logger.writer.warning(e, "[Saliency] Failed to initiate model download")
    }

    private fun getClient2(): SubjectSegmenter? {
        return lazyClient.value
    }

    private fun requestDownload(moduleInstallClient: ModuleInstallClient, segmenterClient: SubjectSegmenter) {
        val request = ModuleInstallRequest.newBuilder()
            .addApi(segmenterClient)
            .build()

        moduleInstallClient.installModules(request)
            .addOnSuccessListener { response ->
                onDownloadStarted(response)
            }
            .addOnFailureListener { e ->
                onDownloadFailure(e)
            }
    }
}
