/*
 * Defines the closed set of events that a feed post's comment screen can emit, each a subtype of
 * UiAction so it can be passed wherever that shared action type is accepted. Events without data
 * are singleton data objects, and events with ids or text are data classes, so two instances with
 * equal fields compare equal. Because the hierarchy is sealed, a `when` over FeedCommentAction can
 * cover every case without an else branch, and adding a subtype makes such a `when` fail to
 * compile until it handles the new case.
 */
package app.feed

import app.ui.action.UiAction
import app.match.MatchStatus

sealed class FeedCommentAction : UiAction() {
    /**
     * Each data object here overrides toString to return exactly its own name, so a logged action
     * prints as that bare word.
     */
    data object CloseTapped : FeedCommentAction() {
        override fun toString(): String {
            return "CloseTapped"
        }
    }

    /**
     * Only the post id travels with this event; the comment text is carried solely by
     * CommentFieldUpdated.
     */
    data class SendCommentTapped(val postId: Long) : FeedCommentAction()
    data class CommentFieldUpdated(val commentText: String) : FeedCommentAction()
    data object CommentFieldFocused : FeedCommentAction() {
        override fun toString(): String {
            return "CommentFieldFocused"
        }
    }

    data class FeedPostCommentsDisplayed(val postId: Long) : FeedCommentAction()
    data object FeedPostCommentsDismissed : FeedCommentAction() {
        override fun toString(): String {
            return "FeedPostCommentsDismissed"
        }
    }

    data object OptionsTapped : FeedCommentAction() {
        override fun toString(): String {
            return "OptionsTapped"
        }
    }

    data object BlockUserBottomSheetTapped : FeedCommentAction() {
        override fun toString(): String {
            return "BlockUserBottomSheetTapped"
        }
    }

    data object BlockAndReportBottomSheetCancelTapped : FeedCommentAction() {
        override fun toString(): String {
            return "BlockAndReportBottomSheetCancelTapped"
        }
    }

    /**
     * Carries both the id and the display name, whereas UserBlocked carries only the id.
     */
    data class BlockUserTapped(val userId: String, val userName: String) : FeedCommentAction()
    data object ReportCommentBottomSheetTapped : FeedCommentAction() {
        override fun toString(): String {
            return "ReportCommentBottomSheetTapped"
        }
    }

    data class UserBlocked(val userId: String) : FeedCommentAction()
    data object CommentCharLimitExceeded : FeedCommentAction() {
        override fun toString(): String {
            return "CommentCharLimitExceeded"
        }
    }

    /**
     * Holds just the liked flag with no post id, unlike CommentLikeTapped, which names both the
     * post and the comment.
     */
    data class PostLikeTapped(val liked: Boolean) : FeedCommentAction()
    data class CommentLikeTapped(
        val postId: Long,
        val commentId: Long,
        val liked: Boolean
    ) : FeedCommentAction()

    data object PostCommentTapped : FeedCommentAction() {
        override fun toString(): String {
            return "PostCommentTapped"
        }
    }

    /**
     * userId is nullable, so handlers must cope with a tap that has no known user;
     * HeaderCTATapped, CommentLongPressed and ToastTapped share this.
     */
    data class UserProfileTapped(val userId: String?) : FeedCommentAction()
    /**
     * This is the only action that carries a MatchStatus, alongside an optional toast text.
     */
    data class HeaderCTATapped(
            val userId: String?,
            val toastText: String?,
            val matchStatus: MatchStatus
    ) : FeedCommentAction()

    /**
     * The post and comment ids are non-null Longs, while both author fields may be null.
     */
    data class CommentLongPressed(
            val userId: String?,
            val userName: String?,
            val postId: Long,
            val commentId: Long
    ) : FeedCommentAction()

    data object DismissDeleteDialog : FeedCommentAction() {
        override fun toString(): String {
            return "DismissDeleteDialog"
        }
    }

    data object DeletePostConfirmed : FeedCommentAction() {
        override fun toString(): String {
            return "DeletePostConfirmed"
        }
    }

    data object DeletePostTapped : FeedCommentAction() {
        override fun toString(): String {
            return "DeletePostTapped"
        }
    }

    data object DeleteCommentBottomSheetTapped : FeedCommentAction() {
        override fun toString(): String {
            return "DeleteCommentBottomSheetTapped"
        }
    }

    data object DeleteCommentBottomSheetCancelTapped : FeedCommentAction() {
        override fun toString(): String {
            return "DeleteCommentBottomSheetCancelTapped"
        }
    }

    /**
     * Unlike DeletePostConfirmed, which carries no id, this names both the post and the comment to
     * delete.
     */
    data class DeleteCommentConfirmed(
        val postId: Long,
        val commentId: Long
    ) : FeedCommentAction()

    /**
     * groupId is an Int, while post and comment ids in this file are Long and user ids are String.
     */
    data class GroupTapped(val groupId: Int) : FeedCommentAction()

    data class ToastTapped(val userId: String?) : FeedCommentAction()
    data object KeyboardDismissed : FeedCommentAction() {
        override fun toString(): String {
            return "KeyboardDismissed"
        }
    }
}
