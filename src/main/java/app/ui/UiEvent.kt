/*
 * Closed set of user and screen events fed in as UiAction subclasses. Most carry a local flag, and
 * several ids are nullable, so handlers must cope with null.
 */
package app.ui

import androidx.lifecycle.SavedStateHandle
import app.match.MatchStatus
import app.ui.action.UiAction

sealed class UiEvent : UiAction() {
  data class BlockUserTapped(
    val local: Boolean,
    val userId: String,
    val userName: String,
  ) : UiEvent()

  /**
   * Equality and toString include the SavedStateHandle itself.
   */
  data class CheckForFeedUpdates(
    val local: Boolean,
    val savedStateHandle: SavedStateHandle,
  ) : UiEvent()

  data class CreatePostFabTapped(
    val groupId: Int,
  ) : UiEvent()

  /**
   * groupId is private, so outside code cannot read it, though equals still compares it.
   */
  data class FetchMoreAction(
    val local: Boolean,
    private val groupId: Int,
  ) : UiEvent()

  data class FooterRefreshTapped(
    val local: Boolean,
    val groupId: Int,
  ) : UiEvent()

  data class FooterRefreshViewed(
    val local: Boolean,
  ) : UiEvent()

  data class GoToPostTapped(
    val local: Boolean,
    val postId: Long?,
  ) : UiEvent()

  data class GroupFeedDisplayed(
    val local: Boolean,
    val groupId: Int,
  ) : UiEvent()

  /**
   * userId and toastText may be null while matchStatus is always present.
   */
  data class HeaderCTATapped(
    val local: Boolean,
    val userId: String?,
    val toastText: String?,
    val matchStatus: MatchStatus,
    val willInteractionCauseMutual: Boolean,
  ) : UiEvent()

  data class MenuTapped(
    val local: Boolean,
  ) : UiEvent()

  data class PostCommentTapped(
    val local: Boolean,
    val postId: Long?,
  ) : UiEvent()

  /**
   * Here local comes last, unlike its siblings, so positional calls must follow this order.
   */
  data class PostLikeTapped(
    val postId: Long?,
    val liked: Boolean,
    val local: Boolean,
  ) : UiEvent()

  data class UserProfileTapped(
    val userId: String?,
  ) : UiEvent()
}
