/*
 * Pairs the visibilities of the loading indicator and the content so that each state shows exactly
 * one of the two.
 */
package com.aa.swipe.onboarding.consent.model

import android.view.View

enum class ConsentPromptState(val loadingVisibility: Int, val contentVisibility: Int) {
    Loading(View.VISIBLE, View.GONE),
    ConsentLoaded(View.GONE, View.VISIBLE)
}
