/*
 * Builds a remembered activity launcher that reads an AttentionResponse from the finished
 * activity's result Intent and passes it to the caller's callback. rememberUpdatedState holds the
 * newest callback, so the result lambda, created once, still calls the callback from the latest
 * recomposition.
 */
package com.aa.swipe.v3.attention.presentation

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import attention.response.AttentionResponse
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberActivityResultForAttention(
	callback: (AttentionResponse) -> Unit,
): ManagedActivityResultLauncher<Intent, ActivityResult> {
	val currentCallback = rememberUpdatedState(newValue = callback)

	val startActivityForResultContract = ActivityResultContracts.StartActivityForResult()
	// The onResult lambda is keyed on the State holder, which stays the same object across
	// recompositions, so it is built only once.
	return rememberLauncherForActivityResult(
		contract = startActivityForResultContract,
		onResult = remember(currentCallback) {
			{ result: ActivityResult ->
				handleAttentionResult(currentCallback, result)
			}
		},
	)
}

// Passes the returned AttentionResponse to the latest callback when the activity finished with RESULT_OK.
fun handleAttentionResult(currentCallback: State<(AttentionResponse) -> Unit>, result: ActivityResult) {
	// A non-OK result code, a missing Intent or a missing extra each return silently without
	// calling the callback.
	if (result.resultCode != Activity.RESULT_OK) return
	val data = result.data ?: return
	val attentionResponse = data.getParcelableExtra<AttentionResponse>("com.aa.swipe.v3.attention.presentation#AttentionResponse") ?: return
	currentCallback.value(attentionResponse)
}
