package com.aa.swipe.conversation.view.reactionitem

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.aa.swipe.conversation.view.reactionitem.compose.ReactionItemLayout
import com.aa.swipe.conversation.view.reactionitem.compose.ReactionMessageItem
import com.aa.swipe.network.domains.interactions.model.ReactionContext

/**
 * A view class for the reaction items in a conversation.
 *
 * @property reactionIconUrl The URL of the reaction icon to be displayed.
 * @property fromSelf Indicates whether the reaction was sent by the current user.
 * @property reactionContext The context data for the reaction.
 */
class ReactionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * The composition is created when the view is attached to a window.
     */
    public override val shouldCreateCompositionOnAttachedToWindow: Boolean = true
    /**
     * Writing to these states' values recomposes Content. Note that isReaction and isSuperLike
     * both default to true.
     */
    var reactionIconUrl = mutableStateOf("")
    var fromSelf = mutableStateOf(false)
    var reactionContext: MutableState<ReactionContext?> = mutableStateOf(null)
    val isReaction = mutableStateOf(true)
    val isSuperLike = mutableStateOf(true)

    @Composable
    override fun Content() {
        // This reads the state once into a local so the null check smart-casts. Nothing renders
        // until a context is set.
        val contextData = reactionContext.value
        if (contextData != null) {
            // fromSelf picks self-side or other-side placement.
            val placement = if (fromSelf.value) {
                ReactionItemLayout.ReactionItemPlacement.Self
            } else {
                ReactionItemLayout.ReactionItemPlacement.Other
            }

            ReactionMessageItem(
                reactionIconUrl.value,
                contextData,
                placement,
                isReaction.value,
                isSuperLike.value
            )
        }
    }

    /**
     * Accessibility services report this class's name.
     */
    override fun getAccessibilityClassName(): String = ReactionItemView::class.java.name
}
