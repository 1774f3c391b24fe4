/*
 * Wraps the attention screen for display as a full-screen overlay. composableLambda calls the
 * nested renderRoot, which applies SwipeTheme, then renderBody, which fills the available space
 * with the design-token overlay background and passes the state's current value and the dispatcher
 * to AttentionScreen unchanged.
 */
package com.aa.swipe.v3.attention.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.design.tokens.DesignTokens
import com.aa.swipe.ui.compose.theme.SwipeTheme
import dispatch.ActionDispatcher

object AttentionComposables {

	val composableLambda: @Composable (State<@JvmSuppressWildcards AttentionState>, ActionDispatcher) -> Unit =
		{ state, actionDispatcher ->
			AttentionRootLambda.renderRoot(state, actionDispatcher)
		}

	private object AttentionRootLambda {
		@Composable
		fun renderRoot(state: State<@JvmSuppressWildcards AttentionState>, actionDispatcher: ActionDispatcher) {
			SwipeTheme {
				AttentionBodyLambda.renderBody(state, actionDispatcher)
			}
		}

		private object AttentionBodyLambda {
			@Composable
			fun renderBody(state: State<@JvmSuppressWildcards AttentionState>, actionDispatcher: ActionDispatcher) {
				Box(
					modifier = Modifier
							.fillMaxSize()
							.background(DesignTokens.Color.ModalFocusedProfile.overlay.color)
				) {
					// Reading state.value here subscribes this body to the state, so a new
					// AttentionState recomposes the screen.
					AttentionScreen(state.value, actionDispatcher)
				}
			}
		}
	}
}
