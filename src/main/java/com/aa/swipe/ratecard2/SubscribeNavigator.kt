/*
 * Opens the subscribe rate card with the given transition options.
 */
package com.aa.swipe.ratecard2

import options.TransitionOptions

interface SubscribeNavigator {
    fun navigateToSubscribeRateCard(activityOptions: TransitionOptions)
}
