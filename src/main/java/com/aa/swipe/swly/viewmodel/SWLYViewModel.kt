/*
 * Wraps one member's info with mutable visibility and like flags. The active and premium checks
 * read global MemberManager state, not memberInfo.
 */
package com.aa.swipe.swly.viewmodel

import app.base.viewmodel.BaseViewModel
import com.aa.swipe.main.MemberManager
import com.aa.swipe.model.MemberInfo

class SWLYViewModel(
    val memberInfo: MemberInfo,
    var memberVisibility: Boolean = true,
    var hasLikes: Boolean = false
) : BaseViewModel() {

    fun isMemberActive(): Boolean = MemberManager.isBoostActive()
    fun isLiked(): Boolean = hasLikes
    fun isMemberPremium(): Boolean = MemberManager.isElite()

}
