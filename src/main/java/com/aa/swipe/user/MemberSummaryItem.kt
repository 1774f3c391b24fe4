package com.aa.swipe.user

import android.content.Context
import com.aa.swipe.R
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.model.MemberInfo
import com.aa.swipe.util.TimeUtil
import androidx.databinding.BaseObservable

/**
 * Model class holding information about user's member status.
 * @property memberInfo Information about user's current member status.
 * @property memberManager Provides the user's current boost state.
 */
class MemberSummaryItem(memberInfo: MemberInfo, private val memberManager: MemberBalanceManager) :
    BaseObservable() {

    /**
     * Returns the boolean status for if the given user's membership is active.
     */
    fun isMembershipActive(): Boolean = memberManager.isBoostActive()

    /**
     * Current user's boost time remaining along with the title of Elite.
     */
    fun getDisplayName(context: Context): String {
        // Only the first character is uppercased. The rest of the resource text is kept as is.
        val string =
            context.getString(R.string.display_elite_membership).replaceFirstChar { it.uppercase() }

        // Produces "<time> <title>". For example, if the formatter returns "12:30" and the
        // resource is "elite", the result is "12:30 Elite".
        return "${
            TimeUtil.formatCountdown(
                memberManager.boostTimeRemaining2
            )
        } $string"
    }

    /**
     * Returns whether the member has a boost available.
     */
    fun isPremium(): Boolean = memberManager.hasBoostAvailable()

    /**
     * Returns whether the core feature is enabled in the app behavior configuration.
     */
    fun isCoreFeatureEnabled() = AppBehaviorAccessor.appBehavior.isCoreFeatureEnabled()


    /**
     * Member information about user's current member status.
     */
    var memberInfo: MemberInfo = memberInfo
        set(value) {
            field = value
            // Notifies on every assignment, even the same value, so bound views refresh.
            notifyChange()
        }
}
