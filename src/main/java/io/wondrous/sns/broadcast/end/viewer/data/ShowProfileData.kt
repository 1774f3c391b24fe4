/*
 * Bundles user details with a flag choosing whether to show the host app profile.
 */
package io.wondrous.sns.broadcast.end.viewer.data

import io.wondrous.sns.data.model.SnsUserDetails

data class ShowProfileData(
        val showHostAppProfile: Boolean,
        val snsUserDetails: SnsUserDetails)
