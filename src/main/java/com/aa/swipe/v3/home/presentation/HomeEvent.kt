/*
 * Defines the UI actions the home screen can dispatch: two lifecycle signals, tab selection and
 * showing or hiding the bottom bar.
 */
package com.aa.swipe.v3.home.presentation

import app.ui.action.UiAction
import tabs.TabItem

sealed class HomeEvent : UiAction() {
    data object HomeStarted : HomeEvent()
    data object HomeResumed : HomeEvent()
    data class NavigationItemSelected(val navigationItem: TabItem) : HomeEvent()
    data class SetBottomBarVisibility(val isVisible: Boolean) : HomeEvent()
}
