/*
 * Section-level flags and interstitial name; every field is nullable, so any may be absent.
 */
package app.profile.quality

data class ProfileQualitySectionInfo(
    val eligible: Boolean?,
    val skippable: Boolean?,
    val interstitialName: String?,
)
