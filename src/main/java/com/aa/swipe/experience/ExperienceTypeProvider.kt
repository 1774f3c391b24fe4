/*
 * Contract for building an experience's UI from a community response and showing it on an
 * activity, returning a Boolean result from the show attempt.
 */
package com.aa.swipe.experience

import androidx.appcompat.app.AppCompatActivity
import com.aa.swipe.data.response.CommunityXpResponse
import com.aa.swipe.experience.optin.OptInDismissListener

interface ExperienceTypeProvider {

    fun buildAndShow(
        context: AppCompatActivity?,
        dismissListener: OptInDismissListener?,
        communityXpResponse: CommunityXpResponse?
    ): Boolean
}
