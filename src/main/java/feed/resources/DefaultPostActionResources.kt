/*
 * Gives the default string and drawable resource ids for the post actions, direct message and
 * like, through PostUserInteractionResources. Each overridden getter returns a constant id.
 */
package feed.resources

import app.resources.DrawableIds
import app.resources.StringResources

object DefaultPostActionResources : PostUserInteractionResources {

    override val postSendDMText: Int
        get() = StringResources.evvetra_home_post_send_dm_text
    override val postSendDMIcon: Int
        get() = DrawableIds.ic_post_dm_user
    override val postDMsUnlockedToast: Int
        get() = StringResources.evvetra_home_post_send_dm_toast
    override val postLikedUserText: Int
        get() = StringResources.evvetra_home_post_liked_text
    override val postLikeUserIcon: Int
        get() = DrawableIds.ic_post_like_user
    override val postLikeUserText: Int
        get() = StringResources.evvetra_home_post_like_text
    /**
     * This toast id and the deleted-post toast id below are private, so code outside this object
     * cannot read them through the interface.
     */
    private val postLikeUserToast: Int = StringResources.evvetra_home_post_like_toast

    private val postDeletedPostToast: Int = StringResources.evvetra_post_deleted_toast
}
