/*
 * Groups the consent flags, all false by default, with an optional list of individual consents.
 */
package consent2

data class PierToPierConsents(
    val offersAllowed: Boolean = false,
    val offersAllowedSensitiveData: Boolean = false,
    val advertisingAllowed: Boolean = false,
    val userConsents: List<PierToPierUserConsent>? = null,
)
