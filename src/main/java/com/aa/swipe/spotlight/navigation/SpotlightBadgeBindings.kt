package com.aa.swipe.spotlight.navigation

import androidx.databinding.BindingAdapter

/**
 * Binding adapters of the spotlight nav items: both tell the badge whether the spotlight tab is the
 * selected item.
 */
object SpotlightBadgeBindings {
    @JvmStatic
    @BindingAdapter("spotlightSelected")
    fun setSpotlightSelected(view: SpotlightBadgeView, selected: Boolean) {
        view.setSpotlightSelected(selected)
    }

    @JvmStatic
    @BindingAdapter("badgeActive")
    fun setBadgeActive(view: SpotlightBadgeView, active: Boolean) {
        view.setSpotlightSelected(active)
    }
}
