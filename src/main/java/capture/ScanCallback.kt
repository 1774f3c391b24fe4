package capture

/**
 * Used as the follow-up callback for getting access to scan results
 */
interface ScanCallback {
  public fun onScanResult(scanResultBlob: String)
  /**
   * Signals that no result will follow; the shared no-op callback ignores it.
   */
  public fun cancel()
}
