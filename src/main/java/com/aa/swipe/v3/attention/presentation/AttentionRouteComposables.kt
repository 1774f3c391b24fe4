/*
 * Exposes a composable lambda that passes the attention state and dispatcher through SwipeTheme
 * directly to AttentionScreen.
 */
package com.aa.swipe.v3.attention.presentation

import com.aa.swipe.ui.compose.theme.SwipeTheme
import androidx.compose.runtime.State
import dispatch.ActionDispatcher
import androidx.compose.runtime.Composable

/**
 * Composable lambda that renders the attention screen inside the app theme,
 * without an additional container.
 *
 * @see AttentionComposables
 * @see attentionScreen
 */
object AttentionRouteComposables {

	/**
	 * Has the same type as AttentionComposables.composableLambda, so either can be supplied where
	 * this lambda type is expected, but this one draws no overlay background.
	 */
	val routeComposableLambda: @Composable (State<@JvmSuppressWildcards AttentionState>, ActionDispatcher) -> Unit =
		{ state, actionDispatcher ->
			AttentionRouteRootLambda.renderRoot(state, actionDispatcher)
		}

	private object AttentionRouteRootLambda {
		@Composable
		fun renderRoot(state: State<@JvmSuppressWildcards AttentionState>, actionDispatcher: ActionDispatcher) {
			SwipeTheme {
				AttentionRouteBodyLambda.renderBody(state, actionDispatcher)
			}
		}

		private object AttentionRouteBodyLambda {
			@Composable
			fun renderBody(state: State<@JvmSuppressWildcards AttentionState>, actionDispatcher: ActionDispatcher) {
				// Reading state.value in this function ties its recomposition to state changes.
				AttentionScreen(state.value, actionDispatcher)
			}
		}
	}
}
