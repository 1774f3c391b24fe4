/*
 * Holds the same fields as EmbeddedOnStandouts but is a separate type, so equals and type checks
 * tell them apart even though their toString output matches.
 */
package app.feed.prompts

import com.aa.swipe.model.User

data class EmbeddedOnStandoutsAlternate(
    val promptTitle: String,
    val promptBody: String,
    val onSuperLikeClicked: (likedUser: User) -> Unit
) : FeedPrompt() {

    // Reports itself under the same name as EmbeddedOnStandouts
    override fun toString(): String =
        "EmbeddedOnStandouts(promptTitle=$promptTitle, promptBody=$promptBody, onSuperLikeClicked=$onSuperLikeClicked)"
}
