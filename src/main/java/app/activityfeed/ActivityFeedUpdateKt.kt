/*
 * Turns an update's integer activityType, matched against ReactionType values, into a badge kind
 * and the text pieces of its row: actor name, prefix, verb and predicate. The text functions are
 * composable because they resolve string resources, mostly ids held in ActivityFeedViewState, and
 * an unmatched type yields empty text.
 */
package app.activityfeed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.e2p.network._openapigen.evvetra._enum.ReactionType
import com.aa.swipe.R
import ui.badge.BadgeType

/**
 * A Like that has a commentId is a liked comment; any unmatched type falls back to PostLike, like
 * a Like on a post.
 */
fun ActivityFeedUpdate.toFeedKind(): BadgeType = when (activityType) {
  ReactionType.Like.value ->
    if (commentId != null) BadgeType.CommentLike else BadgeType.PostLike
  ReactionType.Comment.value -> BadgeType.Comment
  ReactionType.FollowUpComment.value -> BadgeType.HasNewComments
  else -> BadgeType.PostLike
}

@Composable
fun ActivityFeedUpdate.actorDisplayName(): String {
    val raw = actorName.orEmpty()
    // Only follow-up comments wrap the name in the possessive string; a null name becomes empty
    // text either way.
    return if (activityType == ReactionType.FollowUpComment.value) {
        stringResource(R.string.evvetra_activity_possessive, raw)
    } else {
        raw
    }
}

@Composable
fun ActivityFeedUpdate.prefixText(state: ActivityFeedViewState): String =
    when (activityType) {
        ReactionType.Like.value -> stringResource(state.likePrefix)
        ReactionType.FollowUpComment.value -> stringResource(state.manyCommentsPrefix)
        else -> ""
    }

/**
 * True only when activityType equals some ReactionType value and actorName is non-null.
 */
fun ActivityFeedUpdate.hasActorName(): Boolean =
    ReactionType.entries.any { it.value == activityType } && actorName != null

@Composable
fun ActivityFeedUpdate.verbText(state: ActivityFeedViewState): String =
    when (activityType) {
        ReactionType.Like.value -> stringResource(state.likeItemText)
        ReactionType.Comment.value -> stringResource(state.commentItemText)
        ReactionType.FollowUpComment.value -> stringResource(state.manyCommentsItemText)
        else -> ""
    }

@Composable
fun ActivityFeedUpdate.predicateText(state: ActivityFeedViewState): String =
    when (activityType) {
        ReactionType.Like.value -> {
            // Matches toFeedKind: a liked comment names the comment, a liked post names the post.
            if (commentId != null) stringResource(state.comment)
            else stringResource(state.post)
        }
        ReactionType.Comment.value -> stringResource(state.post)
        ReactionType.FollowUpComment.value -> stringResource(state.newCommentsText)
        else -> ""
    }
