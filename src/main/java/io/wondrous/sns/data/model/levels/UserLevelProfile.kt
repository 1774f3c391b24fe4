/*
 * Groups a streamer and a viewer UserLevel, either of which may be null.
 */
package io.wondrous.sns.data.model.levels

data class UserLevelProfile(
    val streamer: UserLevel?,
    val viewer: UserLevel?
)
