package app.facescan

import capture.CaptureResult
import capture.NoOpScanCallbacks

/**
 * Fake [FaceScanLauncher] that completes without launching a real camera.
 *
 * Immediately delivers a [CaptureResult.Captured] with fake data through `onResult`,
 * together with [NoOpScanCallbacks].
 */
val FakeFaceScanLauncher: FaceScanLauncher = FaceScanLauncher { _, _, _, _, onResult ->
    onResult(
        CaptureResult.Captured(
            faceScan = "fake-face-scan",
            auditTrailImage = "fake-audit-trail",
            lowQualityAuditTrailImage = "fake-low-quality-audit-trail",
        ),
        NoOpScanCallbacks,
    )
}
