/*
 * Verification result: token, scan result text, and whether ID scanning is required.
 */
package com.selvetor.verification.response

data class VerificationResponse(
    val token: String,
    val scanResult: String,
    val idScanRequired: Boolean
)
