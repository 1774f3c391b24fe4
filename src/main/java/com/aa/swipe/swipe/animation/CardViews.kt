/*
 * Pairs the moving card with an optional view faded alongside it.
 */
package com.aa.swipe.swipe.animation

import android.view.View

data class CardViews(val primaryView: View, val secondaryView: View?)
