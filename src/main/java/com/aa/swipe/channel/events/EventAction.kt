/*
 * An action run against an activity, which may be null.
 */
package com.aa.swipe.channel.events

import android.app.Activity

interface EventAction {
    fun performAction(activity: Activity?)
}
