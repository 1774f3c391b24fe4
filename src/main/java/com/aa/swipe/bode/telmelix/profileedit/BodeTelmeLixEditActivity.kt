/*
 * Opens the photo editor in a Compose NavHost, starting at a slot index and undersized photo count
 * taken from the launch intent. createIntent writes the same two extras that onCreate reads back.
 * No view models are registered and MVI state and commands are ignored, so only the editor's
 * callbacks end the activity.
 */
package com.aa.swipe.bode.telmelix.profileedit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorRoute
import telmelix.editor.CropSessionState
import telmelix.editor.registerTelmeLixEditorRoute

/**
 * Bode photo studio entry point. Hosts the Photo Studio editor in a nav graph and finishes
 * once the editor is done.
 */
class BodeTelmeLixEditActivity : BaseBodeTelmeLixEditActivity() {

    override val TAG: String = "TelmeLixEditActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to 0, so the editor opens on the first slot.
        val targetIndex = intent.getIntExtra(EXTRA_TARGET_INDEX, 0)
        // Falls back to 0 when the caller passed no count.
        val undersizedCount = intent.getIntExtra(EXTRA_UNDERSIZED_COUNT, 0)
        setContent {
            SwipeTheme {
                val navController = rememberNavController()
                // The route starts with an empty list and a fixed launch context, so each launch
                // differs only in index and count.
                val startRoute = TelmeLixEditorRoute(
                    emptyList(),
                    targetIndex = targetIndex,
                    undersizedPhotoCount = undersizedCount,
                    launchContext = "MANAGE_PHOTOS",
                )
                NavHost(
                    navController = navController,
                    startDestination = startRoute,
                ) {
                    // Only a CropSessionState.Pending save result closes the activity; other save
                    // commands keep the editor open. Cancel always finishes.
                    registerTelmeLixEditorRoute(
                        navController = navController,
                        commandObserver = { command ->
                            if (command is CropSessionState.Pending) {
                                finish()
                            }
                        },
                        onExit = {
                            finish()
                        },
                    )
                }
            }
        }
    }

    /**
     * With no view models, the empty handleState and handleCommand below have nothing to react to.
     */
    override fun onRegisterViewModels() = emptyList<MviViewModel<*>>()

    override fun handleState(state: MviState) {}

    override fun handleCommand(command: MviCommand) {}

    companion object {
        private const val EXTRA_TARGET_INDEX = "extraTargetIndex"
        private const val EXTRA_UNDERSIZED_COUNT = "extraUndersizedCount"

        /**
         * The extra keys are private to the companion, so building the intent here keeps the keys
         * matched with what onCreate reads.
         */
        fun createIntent(context: Context, targetIndex: Int, undersizedPhotoCount: Int): Intent {
            return Intent(context, BodeTelmeLixEditActivity::class.java).apply {
                putExtra(EXTRA_TARGET_INDEX, targetIndex)
                putExtra(EXTRA_UNDERSIZED_COUNT, undersizedPhotoCount)
            }
        }
    }
}
