/*
 * Pairs a Base64 face map with its audit trail; data-class equality compares that array by
 * reference.
 */
package com.selvetor.verification.model

data class FaceMapScanResult(val faceMapBase64: String, val auditTrail: Array<String>)
