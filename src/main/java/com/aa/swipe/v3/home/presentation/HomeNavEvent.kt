/*
 * Defines the navigation command the home screen emits, carrying the destination route tag.
 */
package com.aa.swipe.v3.home.presentation

import com.aa.swipe.v3.navigation.NavigationTag
import com.aa.swipe.mvi.vm.MviCommand

sealed class HomeNavEvent : MviCommand() {
    data class NavigateToRoute(val route: NavigationTag) : HomeNavEvent()
}
