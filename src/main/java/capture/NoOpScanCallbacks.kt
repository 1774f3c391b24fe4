/*
 * Shared ScanCallback that ignores results and cancellation; @JvmField makes it a Java field.
 */
package capture

@JvmField
val noOp: ScanCallback = object : ScanCallback {
  override fun onScanResult(scanResultBlob: String) = Unit
  override fun cancel() = Unit
}
