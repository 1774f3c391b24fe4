/*
 * Resolves the gender a user seeks. A valid seeking gender is kept; otherwise it becomes the
 * opposite of the user's own gender, where a null or non-MALE gender gives MALE. Null and
 * UNDEFINED are never valid, and BOTH is valid only while the app config enables both genders.
 */
package com.aa.swipe.util

import com.aa.swipe.core.configuration.AppConfig
import com.aa.swipe.onboarding.gender.model.Gender

object GenderValidator {

    fun oppositeGender(selfGender: Gender?): Gender {
        return when (selfGender) {
            Gender.MALE -> Gender.FEMALE
            else -> Gender.MALE
        }
    }

    fun resolveSeekingGender(selfGender: Gender?, seekingGender: Gender?): Gender {
        return when {
            isSeekingValid(seekingGender) -> seekingGender!!
            else -> oppositeGender(selfGender = selfGender)
        }
    }

    fun isSeekingValid(seekingGender: Gender?): Boolean {
        val legacy = AppConfig.appBehavior.isBothGendersEnabled()
        return seekingGender?.let {
            it != Gender.UNDEFINED && (it != Gender.BOTH || (it == Gender.BOTH && legacy))
        } ?: false
    }
}
