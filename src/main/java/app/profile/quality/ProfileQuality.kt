/*
 * Wraps an optional profile-completion section, which is null unless supplied.
 */
package app.profile.quality

data class ProfileQuality(
    val profileCompletion: ProfileQualitySection? = null
)
