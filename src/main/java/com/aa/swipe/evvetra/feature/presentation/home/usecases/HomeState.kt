/*
 * Immutable snapshot of home profile data; every field has a default, so HomeState() is valid
 * before any fetch.
 */
package com.aa.swipe.evvetra.feature.presentation.home.usecases

data class HomeState(
    val currentUserId : String ? = null,
    val currentUserImageUrl : String?= null,
    val hasNewActivity : Boolean = false,
    val newActivityCounter : Int = 0,
    val isUserBanned : Boolean = false,
    val isBanPermanent : Boolean = false,
    val banDuration : String = ""
)
