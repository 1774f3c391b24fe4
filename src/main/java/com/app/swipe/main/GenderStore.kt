/*
 * Holds one process-wide gender in memory, UNDEFINED until setGender is called; hasGender reports
 * whether one is set.
 */
package com.app.swipe.main

import com.aa.swipe.network.domains.profile.model.Gender

object GenderStore {

    private var gender = Gender.UNDEFINED

    fun hasGender(): Boolean {
        return gender != Gender.UNDEFINED
    }

    fun getGender(): Gender {
        return gender
    }

    fun setGender(gender: Gender) {
        this.gender = gender
    }
}
