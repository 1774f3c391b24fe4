/*
 * Declares how the social media screen is opened from a given Context.
 */
package io.wondrous.sns.socialmedia

import android.content.Context

interface SnsSocialMediaNavigator {

    fun navigateToSocialMedia(
        context: Context
    )
}
