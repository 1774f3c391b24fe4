/*
 * Data-binding adapter that shows or hides a FollowLiveIndicatorPopup from a boolean attribute.
 */
@file:JvmName("FollowLIveIndicatorPopupKt")

package com.aa.swipe.tmg.ui

import androidx.databinding.BindingAdapter

@BindingAdapter("app:showDialog")
fun FollowLiveIndicatorPopup.bindShowDialog(show: Boolean) {
    if (show) {
        this.show()
    } else {
        this.hide()
    }
}
