/*
 * Carries a prompt's title and body text, plus a callback that receives the liked User.
 */
package app.feed.prompts

import com.aa.swipe.model.User

data class EmbeddedOnStandouts(
    val promptTitle: String,
    val promptBody: String,
    val onSuperLikeClicked: (likedUser: User) -> Unit
) : FeedPrompt()
