/*
 * Draws a feed post as a bordered, padded, tappable card, and maps a PostFeedItem into the models
 * the card's parts use. The composable stacks an author lockup above the post body, and the tap
 * handlers are passed in by the caller. The image and text mappers return null when the item lacks
 * the field they need, so callers can leave that section out. createPostAuthorModel reads string
 * resources, so it can only be called from inside a composable.
 */
package com.aa.swipe.evvetra.feature.presentation.postfeed.view

import androidx.compose.foundation.layout.WindowInsets
import app.post.PostActionsModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import author.lockup.AuthorModel
import components.PostBlockComponents
import app.content.ContentImageModel
import app.content.TextOnlyModel
import design.tokens.PostBlockTokens
import app.match.PostFeedItem
import feed.resources.PostUserInteractionResources
import lockup.AuthorLockup
import lockup.Lockups
import model.StandardPostModel
import postblock.PostBlockContent
import com.aa.swipe.R
import app.tokens.applyBorderToken
import app.tokens.applySpacingPadding
import topbar.TopBarProps

@Composable
fun PostFeedBlockPost(
    postModel: StandardPostModel,
    onPostTapped: () -> Unit,
    onMenuTapped: () -> Unit
) {
    // Because clickable comes after the padding in the chain, the tap target is the area inside
    // the padding.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .applyBorderToken(PostBlockTokens.border, PostBlockTokens.borderRadius.radius)
            .applySpacingPadding(PostBlockTokens.PostSpacingTokens.gap)
            .clickable { onPostTapped() }
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The lockup gets all-zero window insets and an author-tap handler that does nothing,
            // so only the menu and the card itself respond to taps here.
            Lockups.AuthorLockup(
                TopBarProps(
                    postModel.author,
                    WindowInsets(0, 0, 0, 0),
                    menuOptions = postModel.menuOptions,
                    onAuthorTapped = {},
                    // The boolean passed by the menu is ignored; the post menu is opened either way.
                    onMenuAction = { onMenuTapped() }
                )
            )
            PostBlockComponents.PostBlockContent(postModel)
        }
    }
}

/**
 * Returns null when there is no image URL; a missing post text becomes an empty string instead of
 * dropping the image.
 */
fun createPostTitleModel(postFeedItem: PostFeedItem): ContentImageModel? {
    val imageUrl = postFeedItem.postImageUrl
    return imageUrl?.let {
        ContentImageModel(
            imageUrl = it,
            text = postFeedItem.postText.orEmpty()
        )
    }
}

/**
 * Passes the counts, the liked flag and both callbacks through unchanged.
 */
fun createPostActionsModel(
    postFeedItem: PostFeedItem,
    onLikeTapped: () -> Unit,
    onCommentTapped: () -> Unit
): PostActionsModel {
    return PostActionsModel(
        likeCount = postFeedItem.likeCount,
        commentCount = postFeedItem.commentCount,
        isPostLiked = postFeedItem.hasCurrentUserLikedPost,
        likeTapped = onLikeTapped,
        commentTapped = onCommentTapped
    )
}

@Composable
fun createPostAuthorModel(
    postFeedItem: PostFeedItem,
    postUserInteractionResources: PostUserInteractionResources,
    isUserInteractionEnabled: Boolean,
    onGroupTapped: () -> Unit,
    onUserProfileTapped: () -> Unit,
    onHeaderCTATapped: () -> Unit,
    includeGroupName: Boolean = true
): AuthorModel {
    // When includeGroupName is false, the community is null even if the item has one.
    val communityName = if (includeGroupName) postFeedItem.communityName else null
    // A null or blank location falls back to the date alone; otherwise the location and the date
    // are both filled into one formatted string resource.
    val postDate = if (!postFeedItem.postLocation.isNullOrBlank()) {
        stringResource(
            R.string.evvetra_home_post_location,
            postFeedItem.postLocation,
            postFeedItem.postDate
        )
    } else {
        postFeedItem.postDate
    }
    // The like icon and the like label both depend on whether interaction is enabled; when the
    // label resource is null, headerCTAText is null too.
    val likeR = postFeedItem.getLikeIconRes(postUserInteractionResources, isUserInteractionEnabled)
    val text = postFeedItem.getLikeLabelRes(postUserInteractionResources, isUserInteractionEnabled)
    // headerCTAEnabled comes from the item's isInteractable, while likeEnabled comes from the
    // caller's flag, so the two can differ.
    return AuthorModel(
        avatarImage = postFeedItem.postAuthorImageUrl,
        name = postFeedItem.postAuthorName ?: "",
        connector = stringResource(R.string.evvetra_home_post_in),
        community = communityName,
        subheaderText = postDate,
        headerCTAText = text?.let { stringResource(it) },
        headerCTAIcon = likeR,
        headerCTAEnabled = postFeedItem.isInteractable,
        likeEnabled = isUserInteractionEnabled,
        onHeaderCTATapped = onHeaderCTATapped,
        onGroupTapped = onGroupTapped,
        onUserProfileTapped = onUserProfileTapped
    )
}

/**
 * Returns null when the post has no text; height and readMoreText are passed through as given.
 */
fun createPostContentModel(postFeedItem: PostFeedItem, height: Dp, readMoreText: String): TextOnlyModel? {
    val text = postFeedItem.postText
    return text?.let {
        TextOnlyModel(
            height = height,
            postId = postFeedItem.postId,
            text = text,
            readMoreText = readMoreText
        )
    }
}
