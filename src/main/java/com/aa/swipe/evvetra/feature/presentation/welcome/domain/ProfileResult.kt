/*
 * Profile data returned by fetchProfile; the user id may be null.
 */
package com.aa.swipe.evvetra.feature.presentation.welcome.domain

data class ProfileResult(
    val e2pUserId: String?,
)
