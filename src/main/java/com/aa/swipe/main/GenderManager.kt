/*
 * Holds the gender in process memory; UNDEFINED means no gender is set yet.
 */
package com.aa.swipe.main

import com.aa.swipe.onboarding.gender.model.Gender

object GenderManager {

    var gender = Gender.UNDEFINED

    fun hasGender(): Boolean {
        return gender != Gender.UNDEFINED
    }

}
