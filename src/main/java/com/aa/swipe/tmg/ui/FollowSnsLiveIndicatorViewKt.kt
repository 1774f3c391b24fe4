/*
 * Data-binding adapter passing a nullable follow state into FollowSnsLiveIndicatorView.
 */
@file:JvmName("FollowSnsLiveIndicatorViewKt")

package com.aa.swipe.tmg.ui

import androidx.databinding.BindingAdapter

@BindingAdapter("snsLiveIndicatorFollowState")
fun FollowSnsLiveIndicatorView.bindFollowState(following: Boolean?) {
    setCurrentlyFollowing(following)
}
