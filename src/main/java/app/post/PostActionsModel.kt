/*
 * Bundles like and comment counts, a mutable liked flag, and two tap callbacks.
 */
package app.post

data class PostActionsModel(
  val likeCount: Int,
  val commentCount: Int,
  var isPostLiked: Boolean,
  val likeTapped: () -> Unit,
  val commentTapped: () -> Unit
)
