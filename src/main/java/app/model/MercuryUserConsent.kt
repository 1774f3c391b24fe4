/*
 * Pairs a consent id with its Signal state, which isGranted reads.
 */
package app.model

data class MercuryUserConsent(val consentId: String, val state: Signal)
