/*
 * Opens the social media screen by starting SocialMediaActivity with its own intent from the
 * caller's Context; it is injectable and has no dependencies.
 */
package io.wondrous.sns.socialmedia

import android.content.Context

import javax.inject.Inject

class SocialMediaActivityNavigator @Inject constructor() : SnsSocialMediaNavigator {

    override fun navigateToSocialMedia(context: Context) {
        context.startActivity(SocialMediaActivity.createIntent(context))
    }
}
