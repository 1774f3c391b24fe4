/*
 * Bundles a face map result with a Base64 ID scan; the side images may be null.
 */
package com.selvetor.verification.model

data class IdScanResult(
    val faceMapScanResult: FaceMapScanResult,
    val idScanBase64: String,
    val frontIdBase64: String?,
    val backIdBase64: String?
)
