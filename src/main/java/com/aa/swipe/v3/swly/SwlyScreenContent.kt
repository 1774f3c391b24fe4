package com.aa.swipe.v3.swly

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.aa.swipe.v3.swly.presentation.SeeWhoLikedYouViewModel
import com.aa.swipe.v3.swly.view.SwlyScreen
import mvi.toActionDispatcher

/**
 * The SWLY route's content: the screen bound to its view model. No file held it; written from its
 * caller (SwlyNavigation) and the other routes' content (EventsListNavigation).
 */
object SwlyScreenContent {
    @Composable
    fun Content(modifier: Modifier = Modifier) {
        val viewModel: SeeWhoLikedYouViewModel = hiltViewModel()
        val state = viewModel.state.collectAsState()
        Box(modifier = modifier) {
            SwlyScreen(swlyState = state, dispatcher = viewModel.toActionDispatcher())
        }
    }
}
