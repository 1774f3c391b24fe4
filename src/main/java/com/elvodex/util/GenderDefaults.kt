package com.elvodex.util

import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.swiper.toggle.model.SearchMode

/**
 * Default seeking genders and which seeking genders a search mode accepts.
 */
object GenderDefaults {

    /**
     * MALE seeks FEMALE; every other value, including null, UNDEFINED and BOTH, seeks MALE.
     */
    fun defaultSeekGender(selfGender: Gender?): Gender =
        if (selfGender == Gender.MALE) Gender.FEMALE else Gender.MALE

    /** The search gender preset for an account registered with [accountGender]. */
    fun defaultSearchGender(accountGender: Gender?): Gender = defaultSeekGender(accountGender)

    /** UNDEFINED falls back to [defaultSeekGender] of null. */
    fun withDefault(gender: Gender): Gender =
        if (gender == Gender.UNDEFINED) defaultSeekGender(null) else gender

    /**
     * UNDEFINED is never allowed; BOTH only in Social mode or when the app enables both genders.
     */
    fun isAllowed(searchMode: SearchMode, gender: Gender): Boolean = when (gender) {
        Gender.UNDEFINED -> false
        Gender.BOTH -> searchMode == SearchMode.Social || AppBehaviorAccessor.appBehavior.isBothGendersEnabled()
        else -> true
    }
}
