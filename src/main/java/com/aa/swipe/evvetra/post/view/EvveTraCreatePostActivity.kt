/*
 * Hosts the create-post flow as a Compose navigation graph with a post screen and a guidelines
 * screen. The optional group id from the launch intent seeds the start destination. Both screens
 * send their commands to one handler, which closes the activity, returns a new post id to the
 * caller, or moves between the two screens.
 */
package com.aa.swipe.evvetra.post.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.evvetra.feature.presentation.createpost.EvveTraCreatePost
import com.aa.swipe.evvetra.feature.presentation.createpost.createPost
import com.aa.swipe.evvetra.feature.presentation.guidelines.navigateToEvveTraGuidelines
import com.aa.swipe.evvetra.feature.presentation.guidelines.evveTraGuidelines
import com.aa.swipe.ui.compose.theme.SwipeThemeV2
import com.aa.swipe.mvi.vm.MviCommand
import app.createpost.events.UiEvent
import ui.guidelines.GuidelinesEvent
import app.di5.fallbackHandler
import app.di5.primaryHandler

class EvveTraCreatePostActivity : CreatePostActivityComponentBase() {
    override val TAG: String = "EvveTraCreatePostActivity"

    companion object {
        const val EXTRA_GROUP_ID = "EXTRA_GROUP_ID"
        const val NO_EXTRA = -1

        /**
         * Builds the launch intent; a null groupId means the post is not tied to a group.
         */
        fun createIntent(
            context: Context,
            groupId: Int? = null,
        ): Intent =
            Intent(context, EvveTraCreatePostActivity::class.java).apply {
                putExtra(EXTRA_GROUP_ID, groupId)
            }
    }

    /**
     * No view models are registered with the base class, because the screens manage their own
     * state.
     */
    override fun onRegisterViewModels(): List<MviViewModel<*>> = emptyList()

    /**
     * Returns true when the command was consumed and false for any other command, so the calling
     * screen can tell whether the activity acted on it.
     */
    fun handleCommand(
        command: MviCommand,
        navController: NavHostController,
    ): Boolean =
        when (command) {
            is UiEvent.CloseCreatePost -> {
                finish()
                true
            }

            is UiEvent.PostCreated -> {
                // The caller gets RESULT_OK with the new post id under the "new_post_created" key.
                setResult(Activity.RESULT_OK, Intent().putExtra("new_post_created", command.postId))
                finish()
                true
            }

            is UiEvent.ShowGuidelines -> {
                // The guidelines screen opens on top of the post screen with its call-to-action
                // hidden.
                navController.navigateToEvveTraGuidelines(ctaVisible = false)
                true
            }

            is GuidelinesEvent.DismissGuideline -> {
                // Popping the back stack returns to the create-post screen, which stays
                // underneath.
                navController.popBackStack()
                true
            }

            else -> false
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // With no group id in the intent this reads NO_EXTRA, which the next line turns back
            // into null; a real group id of -1 is also read as no group.
            val groupId = intent.getIntExtra(EXTRA_GROUP_ID, NO_EXTRA)
            val defaultGroupId = if (groupId == NO_EXTRA) null else groupId
            SwipeThemeV2 {
                // Content inside this scope reads primaryHandler as the current fallbackHandler
                // value.
                CompositionLocalProvider(
                    primaryHandler provides fallbackHandler.current,
                ) {
                    val navController = rememberNavController()

                    NavHost(
                        navController = navController,
                        startDestination =
                            EvveTraCreatePost(
                                groupId = defaultGroupId,
                            ),
                    ) {
                        // Both destinations share the same navController and route commands
                        // through handleCommand.
                        createPost(navController) { command ->
                            handleCommand(command, navController)
                        }

                        evveTraGuidelines { command ->
                            handleCommand(command, navController)
                        }
                    }
                }
            }
        }
    }

    /** The screen is drawn by Compose from the view model's state; nothing is bound here. */
    override fun handleState(state: MviState) {}

    /** Commands are collected by the Compose content. */
    override fun handleCommand(command: MviCommand) {}
}
