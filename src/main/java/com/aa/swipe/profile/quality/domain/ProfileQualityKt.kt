/*
 * Tells whether a possibly null ProfileQuality has a profile-completion section.
 */
package com.aa.swipe.profile.quality.domain

import app.profile.quality.ProfileQuality

fun ProfileQuality?.hasProfileCompletion(): Boolean {
    return this?.profileCompletion != null
}
