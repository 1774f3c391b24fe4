/*
 * Hosts a Compose screen for push history inside an activity that derives from
 * PushHistoryActivityBase. onCreate sets the themed content, builds one command handler, gets the
 * view model through Hilt and hands both to PushHistoryScreen. The screen reports user actions as
 * MviCommand values, and the handler acts on them with activity-level effects: finishing the
 * activity, or writing to the clipboard and showing a toast.
 */
package com.elvodex.push.history.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.push.history.models.PushHistoryCommand
import com.aa.swipe.push.history.vm.PushHistoryViewModel
import com.aa.swipe.ui.compose.theme.SwipeThemeV1

class PushHistoryActivity : PushHistoryActivityBase() {

    override val TAG = "PushHistory"

    /**
     * Returns an empty list, so no view model is passed to the base class through this hook; the
     * screen's view model comes from hiltViewModel below.
     */
    override fun onRegisterViewModels(): List<MviViewModel<*>> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        setContent {
            SwipeThemeV1 {
                // Keyed on the activity instance, so recompositions reuse the same handler lambda;
                // any command other than the two matched below falls through the when and does
                // nothing.
                val onCommand: (MviCommand) -> Unit = remember(this@PushHistoryActivity) {
                    { command ->
                        when (command) {
                            PushHistoryCommand.GoBack -> {
                                finish()
                            }
                            is PushHistoryCommand.CopyToClipboard -> {
                                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                // Wraps command.text as plain text under the clip label "Push
                                // History"; setPrimaryClip replaces whatever was on the clipboard.
                                val clip = ClipData.newPlainText("Push History", command.text)
                                clipboard.setPrimaryClip(clip)
                                Toast.makeText(this@PushHistoryActivity, "Copied to clipboard", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
                // Resolved from the nearest ViewModelStoreOwner, which here is the activity, so
                // the instance outlives recomposition and configuration changes.
                val viewModel = hiltViewModel<PushHistoryViewModel>()

                PushHistoryScreen(
                    viewModel = viewModel,
                    onCommand = onCommand,
                )
            }
        }
    }

    companion object {
    }
}
