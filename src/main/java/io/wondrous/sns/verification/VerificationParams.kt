/*
 * Sealed base for verification navigation parameters; ExplanationVerificationParams is one
 * subtype.
 */
package io.wondrous.sns.verification

sealed class VerificationParams
