/*
 * Rebuilds the binding's interaction state when an update comes from the API source. Updates from
 * any other source are ignored. A change in subscription level is checked first: it resets the
 * header, builds a new MemberInteractionState and sets the membership button visibility from
 * isInterestAvailable. Otherwise, a boost change or a boost timer going from zero to nonzero
 * rebuilds the state and passes the negated isSubscribed to setBoostFabEnabledStatic.
 */
package com.aa.swipe.swly

import app.member.connection.MemberInteractionState
import com.aa.swipe.model.BalanceUpdateSource
import com.aa.swipe.model.MemberInfo
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class MemberInfoCollector(private val fragment: SeeWhoLikedYouFragment) : FlowCollector<MemberInfo> {
    override suspend fun emit(value: MemberInfo) {
        coroutineContext.ensureActive()
        value.let { memberInfo ->
            if (memberInfo.updateSource == BalanceUpdateSource.Api) {
                // explicit refresh from API, reload interaction state.
                when {
                    // If the binding has no interaction state yet, the left side is null, so this
                    // branch runs unless the new subscription level is also null.
                    fragment.binding.interactionState?.memberInfo?.subscriptionLevel != memberInfo.subscriptionLevel -> {
                        // user subscription level changed, reset data
                        fragment.resetHeader()
                        // hasLikes comes from the adapter's current item count, so it reflects
                        // whatever users are listed when the update arrives.
                        fragment.binding.interactionState = MemberInteractionState(
                            fragment.memberManager.currentUserId,
                            hasLikes = fragment.swlyAdapterForLambda.itemCount > 0,
                            memberManager = fragment.memberManager,
                            appConfiguration = fragment.appConfiguration,
                            sessionState = fragment.sessionState,
                            featureFlagHelper = fragment.featureFlagHelper,
                            countsProvider = fragment.countsProvider,
                        )
                        fragment.setMembershipButtonVisibilityStatic(fragment.binding.interactionState?.isInterestAvailable() ?: false)
                    }
                    // The second clause catches a boost that restarts with an unchanged boost
                    // value. For example, a stored time remaining of 0 followed by a new value of
                    // 600 still rebuilds the state.
                    fragment.binding.interactionState?.memberInfo?.boost != memberInfo.boost ||
                        (fragment.binding.interactionState?.memberInfo?.boostTimeRemaining == 0L && memberInfo.boostTimeRemaining != 0L) -> {
                        // boost status of user changed, reset data
                        fragment.binding.interactionState = MemberInteractionState(
                            fragment.memberManager.currentUserId,
                            hasLikes = fragment.swlyAdapterForLambda.itemCount > 0,
                            memberManager = fragment.memberManager,
                            appConfiguration = fragment.appConfiguration,
                            sessionState = fragment.sessionState,
                            featureFlagHelper = fragment.featureFlagHelper,
                            countsProvider = fragment.countsProvider,
                        )
                        fragment.setBoostFabEnabledStatic(!fragment.memberManager.isSubscribed)
                    }
                }
            }
        }
    }
}
