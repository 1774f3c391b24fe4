/*
 * Pairs a section's info with its list of quality steps.
 */
package app.profile.quality

data class ProfileQualitySection(
    val info: ProfileQualitySectionInfo,
    val steps: List<ProfileQualityStep>
)
