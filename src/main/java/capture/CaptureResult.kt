/*
 * Sealed results describe how a capture ended: three Base64 strings on success, a grouped error,
 * or cancellation.
 */
package capture

sealed interface CaptureResult {
  data class Captured(
    val faceScanBase64: String,
    val auditTrailBase64: String,
    val lowQualityAuditTrailCompressedBase64: String,
  ) : CaptureResult

  /**
   * Nested sealed groups let one when branch match every session error or every configuration
   * failure.
   */
  sealed interface SessionError : CaptureResult {
    data class SessionFailed(val sessionStatusName: String) : SessionError
    data object PayloadIncomplete : SessionError
  }

  sealed interface ConfigFailure : CaptureResult {
    data object ConfigMissing : ConfigFailure
    data class InitFailed(val sdkStatusName: String) : ConfigFailure
  }

  data object Canceled : CaptureResult
}
