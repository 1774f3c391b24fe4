package model

import app.content.ContentImageModel
import app.content.TextOnlyModel
import app.post.PostActionsModel
import app.topbar.TopBarPageMenuOption
import author.lockup.AuthorModel

/**
 * A standard post: its author header with the post menu's [menuOptions], the image (with its
 * caption) or the text-only body, and the like/comment [actions].
 */
data class StandardPostModel(
    val author: AuthorModel,
    val menuOptions: List<TopBarPageMenuOption>,
    val contentImage: ContentImageModel?,
    val textOnly: TextOnlyModel?,
    val actions: PostActionsModel,
)
