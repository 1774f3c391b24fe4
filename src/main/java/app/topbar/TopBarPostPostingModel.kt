/*
 * Combines a PostingModel with a close callback; the close icon defaults to
 * ActionDispatcher.closeIcon unless given.
 */
package app.topbar

import author.lockup.PostingModel
import cg.ActionDispatcher

data class TopBarPostPostingModel(
    val postingModel: PostingModel,
    val closeIcon: Int = ActionDispatcher.closeIcon,
    val onCloseTapped: () -> Unit
)
