/*
 * Suspend block, run with a CoroutineScope it ignores, that reacts to a deep-linked post: it marks
 * the fragment as viewing that post, stores the post's event context in shared Compose state, then
 * dispatches a chat action carrying the post id.
 */
package com.aa.swipe.evvetra.home.view

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

/** Opens the event chat for a deep-linked post, if there is one. */
class DeepLinkChatHandler(
    private val deepLinkPostId: EvveTraHomeContainerFragment.DeepLinkedPost?,
    private val fragment: EvveTraHomeContainerFragment,
    private val deepLinkedEventContext: MutableState<EvveTraHomeContainerFragment.DeepLinkedEventContext>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // A null post makes the whole call a no-op, so nothing is flagged, written or dispatched.
        this.deepLinkPostId?.let { postId ->
            this.fragment.viewingEventsDeepLinkedPost = true
            // The context is written before the dispatch, so later reads of this state see this
            // post's context.
            HomeContainerContent.writeDeepLinkedEventContext(this.deepLinkedEventContext, postId.eventContext())
            this.fragment.homeContainerViewModel().dispatchAction(EvveTraHomeContainerAction.EventChatDeepLinkReceived(postId.postId()))
        }
    }
}
