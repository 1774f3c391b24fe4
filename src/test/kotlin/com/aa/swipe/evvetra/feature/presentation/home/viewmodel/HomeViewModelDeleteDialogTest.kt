/*
 * Checks that tapping delete on a post and then dismissing the dialog leaves HomeViewModel's
 * delete dialog hidden and emits no command. Every dependency without a default object is a
 * reflection stub, so feed loads suspend forever. As a result, only state and commands caused by
 * the two actions are observed.
 */
package com.aa.swipe.evvetra.feature.presentation.home.viewmodel

import android.os.Looper
import app.events6.EvveTraRouter
import app.home.resources.DefaultHomeResources
import app.match.FeedAction
import discover.settings.DefaultDiscoverSettings
import feed.resources.DefaultPostActionResources
import feed.resources.DefaultPostFeedResources
import java.lang.reflect.Proxy
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeViewModelDeleteDialogTest {
    // Suspending calls never return (the feeds never load); the rest do nothing
    private inline fun <reified T> stub(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        if (m.returnType == Any::class.java) COROUTINE_SUSPENDED else null
    } as T

    @Test
    fun dismissingTheDeleteDialogSendsNoPostDeletedToast() {
        val viewModel = HomeViewModel(
            EvveTraRouter(stub(), stub()), DefaultHomeResources, DefaultPostFeedResources, DefaultPostActionResources,
            DefaultDiscoverSettings, stub(), stub(), stub(), stub(), stub(), stub(), stub(), stub(),
        )
        val commands = mutableListOf<Any>()
        // Launching on an unconfined dispatcher subscribes to commandFlow immediately, before the
        // actions are sent. Each command is then appended as it is emitted.
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.commandFlow.collect { commands += it } }
        // Tapping delete on a non-local post with id 5 opens the delete dialog.
        viewModel.dispatch(FeedAction.DeletePostTapped(local = false, postId = 5L))
        viewModel.dispatch(FeedAction.DismissDeleteDialog)
        // Runs whatever the two dispatches queued on the main looper before the state and commands
        // are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, viewModel.state.value.postFeedViewState.deletePostDialogVisible)
        // An empty list means the dismissal sent no post-deleted toast and no other command.
        assertEquals(emptyList<Any>(), commands)
    }
}
