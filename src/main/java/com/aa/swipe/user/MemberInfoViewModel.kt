/*
 * A view model that exposes a member's info with change notification, plus boost status and
 * countdown text taken from MemberManager.
 */
package com.aa.swipe.user

import android.content.Context
import com.aa.swipe.main.MemberManager
import com.aa.swipe.model.MemberInfo
import com.aa.swipe.R
import app.base.viewmodel.BaseViewModel

class MemberInfoViewModel(memberInfo: MemberInfo) : BaseViewModel() {

    var memberInfo: MemberInfo = memberInfo
        set(value) {
            // The setter notifies observers so that bound views refresh when memberInfo is
            // replaced.
            field = value
            notifyChange()
        }

    fun isMember() : Boolean {
        // Membership here means only that a boost is active.
        return MemberManager.isBoostActive()
    }

    fun getBoostCountdownText(context: Context) : String {
        val boostCountdownLeft = context.getString(R.string.boost_countdown_left)
        val hours = MemberManager.getBoostTimeRemaining() / 1000 / 3600
        val minutes = MemberManager.getBoostTimeRemaining() / 1000 / 60
        val seconds = (MemberManager.getBoostTimeRemaining() / 1000) % 60
        // With 125000 ms remaining: 125 s gives 2 minutes and 5 seconds, so the result is "02:05 "
        // followed by the string resource with its first letter capitalized.
        return String.format("%02d:%02d ${boostCountdownLeft.capitalize()}", minutes, seconds)
    }



}
