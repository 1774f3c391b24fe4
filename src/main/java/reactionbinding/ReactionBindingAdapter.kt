package reactionbinding

import com.aa.swipe.conversation.view.reactionitem.ReactionItemView
import com.aa.swipe.network.domains.interactions.model.ReactionContext

/**
 * Feeds a message's reaction into its [ReactionItemView]; the view draws nothing until a context
 * is set. The view shows no count, so [showReactionCount] has nothing to drive here.
 */
object ReactionBindingAdapter {

    @JvmStatic
    fun bindReaction(
        view: ReactionItemView,
        reactionUrl: String?,
        reactionContext: ReactionContext?,
        ownMessage: Boolean,
        showReactionCount: Boolean,
        selected: Boolean
    ) {
        view.reactionIconUrl.value = reactionUrl ?: ""
        view.reactionContext.value = reactionContext
        view.fromSelf.value = ownMessage
        view.isSelected = selected
    }
}
