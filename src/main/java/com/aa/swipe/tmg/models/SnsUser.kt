/*
 * Adapts an SNS Profile to SnsAppUser. The bio comes from the profile, with null becoming "".
 * Verification comes from its badges. Interest lists are always empty, and the profile always
 * counts as completed but cannot receive chats.
 */
package com.aa.swipe.tmg.models

import android.graphics.drawable.Drawable
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.objects.SnsAppUser

class SnsUser(private val profile: Profile) : SnsAppUser {
    override fun getInterestIcons(): List<Drawable> = ArrayList()

    override fun getInterestIconPaths(): List<String> = ArrayList()

    override fun getBioText(): String = profile.about ?: ""

    override fun isVerified(): Boolean = profile.verificationBadges.isNotEmpty()

    override fun isProfileCompleted(): Boolean = true

    override fun canReceiveChats(): Boolean = false
}
