/*
 * Decides whether the intro should offer gender seek options by loading the self user and
 * returning a UserDatingStatus. Social-and-dating users are always marked as having seen the
 * intro. When the intent-attribute flag is on, options are shown to social-only users or to users
 * lacking the intent attribute. When the flag is off, it saves the dating intent through the
 * update use case instead; a successful save marks the intro shown and returns no options, and a
 * failed save returns Gender.UNDEFINED.
 */
package com.aa.swipe.v3.phoenixintro.domain.usecase

import android.content.res.Resources
import com.aa.swipe.R
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.model.hasAppUseIntentAttribute
import com.aa.swipe.model.isSocialAndDating
import com.aa.swipe.model.isSocialOnly
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.util.AppPreferences
import com.elvodex.v3.design.components.sheet.SheetActionItem
import app.profile.dating.UserDatingStatus

class IntroEligibilityUseCase(
    private val affinityProfileRepo: AffinityProfileRepo,
    private val updateDatingIntentUseCase: UpdateDatingIntentUseCase,
    private val prefs: AppPreferences,
    private val resources: Resources
) : IntroStatusUseCase {

    override suspend fun execute(): UserDatingStatus {
        val response = affinityProfileRepo.fetchSelfUser()
        val user = response.data
        // A failed fetch or missing user returns no options with Gender.UNDEFINED and leaves
        // preferences unchanged.
        if (!response.isSuccessful || user == null) return UserDatingStatus(false, Gender.UNDEFINED)

        if (user.isSocialAndDating()) {
            prefs.setPhoenixIntroShown(true)
        }

        return if (AppBehaviorAccessor.appBehavior.isIntentAttributeEnabled) {
            UserDatingStatus(
                shouldShowGenderSeekOptions = user.isSocialOnly() || !user.hasAppUseIntentAttribute(),
                null,
                genderSeekOptions = genderOptions
            )
        } else {
            // If the save reports false, the intro-shown preference is not set here.
            if (updateDatingIntentUseCase.execute()) {
                prefs.setPhoenixIntroShown(true)
                UserDatingStatus(shouldShowGenderSeekOptions = false, null, genderSeekOptions = genderOptions)
            } else {
                UserDatingStatus(false, Gender.UNDEFINED)
            }
        }
    }

    /**
     * Rebuilt on each read, so it follows the current both-genders flag and resource strings. Each
     * item's id is the Gender value as a string: with the flag on it has three items (man, woman,
     * both), otherwise two.
     */
    val genderOptions: List<SheetActionItem> get() {
        val isBothEnabled = AppBehaviorAccessor.appBehavior.isBothGendersEnabled()
        val male = SheetActionItem(Gender.MALE.value.toString(), resources.getString(R.string.man))
        val female = SheetActionItem(Gender.FEMALE.value.toString(), resources.getString(R.string.woman))
        val both = SheetActionItem(Gender.BOTH.value.toString(), resources.getString(R.string.both))
        return if (isBothEnabled) listOf(male, female, both) else listOf(male, female)
    }
}
