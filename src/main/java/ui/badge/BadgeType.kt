/*
 * Each enum constant builds its IconBadgeModel in a composable getter, so the content description
 * is resolved through stringResource in the current composition each time model is read. All four
 * getters go through activityModel. That function wraps the kind's border colour in a solid
 * BorderToken and fills in the shared ActivityBadge icon size and padding.
 */
package ui.badge

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.DrawableIds
import app.resources.StringResources
import app.tokens.BorderStyle
import app.tokens.BorderToken
import app.tokens.ColorToken
import design.tokens.ActivityBadge
import design.tokens.BadgeActivityCommentColor
import design.tokens.BadgeActivityCommentLikeColor
import design.tokens.FollowUpCommentBadgeColor
import design.tokens.PostLikeBadgeColor

/**
 * Kinds of activity-feed badge. Each kind pairs its icon with its own badge colours; size, padding
 * and border width are shared by all kinds.
 */
enum class BadgeType : IconBadgeModelProvider {
  /**
   * PostLike and CommentLike use the same like-verb description; only their icons and colour sets
   * differ.
   */
  PostLike {
    override val model: IconBadgeModel
      @Composable get() = activityModel(
          DrawableIds.ic_activity_like_post, stringResource(StringResources.evvetra_activity_like_verb),
          PostLikeBadgeColor.border, PostLikeBadgeColor.foreground, PostLikeBadgeColor.background)
  },
  CommentLike {
    override val model: IconBadgeModel
      @Composable get() = activityModel(
          DrawableIds.ic_activity_like_comment, stringResource(StringResources.evvetra_activity_like_verb),
          BadgeActivityCommentLikeColor.border, BadgeActivityCommentLikeColor.foreground,
          BadgeActivityCommentLikeColor.background)
  },
  Comment {
    override val model: IconBadgeModel
      @Composable get() = activityModel(
          DrawableIds.ic_activity_comment, stringResource(StringResources.evvetra_activity_comment_verb),
          BadgeActivityCommentColor.border, BadgeActivityCommentColor.foreground,
          BadgeActivityCommentColor.background)
  },
  /**
   * Unlike the other kinds, HasNewComments takes its description from the new-comments string
   * rather than a verb.
   */
  HasNewComments {
    override val model: IconBadgeModel
      @Composable get() = activityModel(
          DrawableIds.ic_activity_has_new_comments, stringResource(StringResources.evvetra_activity_newcomments),
          FollowUpCommentBadgeColor.border, FollowUpCommentBadgeColor.foreground,
          FollowUpCommentBadgeColor.background)
  };
}

/**
 * This function is private to the file, so these badge models are built only through the enum
 * getters above. Because it is composable, it can only be called during composition.
 */
@Composable
private fun activityModel(
    icon: Int,
    contentDescription: String,
    border: ColorToken,
    foreground: ColorToken,
    background: ColorToken,
): IconBadgeModel = IconBadgeModel(
    icon = icon,
    contentDescription = contentDescription,
    border = BorderToken(border, ActivityBadge.borderWidth, BorderStyle.SOLID),
    foreground = foreground,
    background = background,
    sizing = ActivityBadge.ActivityBadgeSize.icon,
    spacing = ActivityBadge.ActivityBadgeSpacing.padding,
)
