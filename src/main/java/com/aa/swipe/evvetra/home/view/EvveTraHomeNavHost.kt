package com.aa.swipe.evvetra.home.view

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.aa.swipe.evvetra.feature.presentation.activity.activityFeedRoute
import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.registerFeedPostCommentsRoute
import com.aa.swipe.evvetra.feature.presentation.groupdetails.groupDetails
import com.aa.swipe.evvetra.feature.presentation.guidelines.evveTraGuidelines
import com.aa.swipe.evvetra.feature.presentation.home.homeRoute
import com.aa.swipe.mvi.vm.MviCommand

/**
 * Nav host of the social playbook home: the feed, group details, activity feed, post comments
 * and guidelines destinations. Every destination hands its commands to [onCommand] first.
 *
 * Nothing is composed until [startDestination] is resolved (null), since the graph needs it.
 */
@Composable
fun EvveTraHomeNavHost(
    navController: NavHostController,
    startDestination: Any?,
    onCommand: (MviCommand) -> Boolean,
) {
    if (startDestination == null) return
    NavHost(
        navController = navController,
        startDestination = startDestination,
    ) {
        homeRoute(navController, onCommand)
        groupDetails(navController, onCommand)
        activityFeedRoute(onCommand)
        registerFeedPostCommentsRoute(navController, onCommand)
        evveTraGuidelines(onCommand)
    }
}
