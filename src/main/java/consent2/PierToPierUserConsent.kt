/*
 * A single consent entry keyed by id, whose granted state may be null.
 */
package consent2

data class PierToPierUserConsent(
    val consentId: String,
    val isGranted: Boolean?,
)
