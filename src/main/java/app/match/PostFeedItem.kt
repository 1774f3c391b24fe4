/*
 * Holds one feed post with the viewer's match state, and maps that state to like-button label and
 * icon resources and an optional toast string. The label and icon lookups share one gate: with
 * likes disabled, only MATCHED still yields a resource. The class also writes itself to and
 * rebuilds itself from an Android Parcel. The Parcel constructor and writeToParcel must keep the
 * same field order and types, since a Parcel stores no field names.
 */
package app.match

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import feed.resources.PostUserInteractionResources

data class PostFeedItem(
    val postId: Long,
    val postAuthorId: String?,
    val postAuthorName: String?,
    val postAuthorImageUrl: String?,
    val hasCurrentUserLikedPost: Boolean,
    val matchStatus: MatchStatus,
    val likeCount: Int,
    val commentCount: Int,
    val postImageUrl: String?,
    val postLocation: String?,
    val communityId: Int,
    val communityName: String?,
    val postText: String?,
    val postDate: String,
    val isCurrentUserAuthor: Boolean,
    val willInteractionCauseMutual: Boolean
) : Parcelable {
    /**
     * Only YOU_LIKED blocks interaction, and the exhaustive when means any new MatchStatus value
     * must be handled here before it compiles.
     */
    val isInteractable: Boolean
        get() = when (matchStatus) {
            MatchStatus.NO_INTERACTION -> true
            MatchStatus.YOU_LIKED -> false
            MatchStatus.THEY_LIKED -> true
            MatchStatus.MATCHED -> true
        }

    fun getLikeLabelRes(
        postUserInteractionResources: PostUserInteractionResources,
        likeEnabled: Boolean
    ): Int? {
        // With likes disabled, every status but MATCHED returns null. For example, THEY_LIKED
        // gives null when likeEnabled is false and postLikeUserText when it is true.
        if (!likeEnabled &&
            listOf(
                MatchStatus.NO_INTERACTION,
                MatchStatus.YOU_LIKED, MatchStatus.THEY_LIKED
            )
                .contains(matchStatus)
        ) return null

        return when (matchStatus) {
            MatchStatus.NO_INTERACTION -> postUserInteractionResources.postLikeUserText
            // YOU_LIKED gives no label even with likes enabled, in line with isInteractable being
            // false for it.
            MatchStatus.YOU_LIKED -> null
            MatchStatus.THEY_LIKED -> postUserInteractionResources.postLikeUserText
            MatchStatus.MATCHED -> postUserInteractionResources.postSendDMText
        }
    }

    /**
     * Applies the same likeEnabled gate and the same YOU_LIKED case as getLikeLabelRes, so the
     * icon and label choices stay aligned.
     */
    fun getLikeIconRes(
        postUserInteractionResources: PostUserInteractionResources,
        likeEnabled: Boolean
    ): Int? {
        if (!likeEnabled &&
            listOf(
                MatchStatus.NO_INTERACTION,
                MatchStatus.YOU_LIKED,
                MatchStatus.THEY_LIKED
            )
                .contains(matchStatus)
        ) return null

        return when (matchStatus) {
            MatchStatus.NO_INTERACTION -> postUserInteractionResources.postLikeUserIcon
            MatchStatus.YOU_LIKED -> null
            MatchStatus.THEY_LIKED -> postUserInteractionResources.postLikeUserIcon
            MatchStatus.MATCHED -> postUserInteractionResources.postSendDMIcon
        }
    }

    /**
     * Must run inside a composition because of stringResource. It returns null unless
     * willInteractionCauseMutual is set, and it uses an empty string when the author name is null.
     */
    @Composable
    fun getToastText(
        postUserInteractionResources: PostUserInteractionResources,
    ): String? {
        return when {
            willInteractionCauseMutual -> stringResource(
                postUserInteractionResources.postDMsUnlockedToast,
                postAuthorName ?: ""
            )
            else -> null
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes. Any non-zero int becomes true. A null or
     * unknown matchStatus name, or a null postDate, throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        MatchStatus.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    /**
     * Booleans go out as 1 or 0 and matchStatus as its enum name, the forms the Parcel constructor
     * decodes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(postId)
        dest.writeString(postAuthorId)
        dest.writeString(postAuthorName)
        dest.writeString(postAuthorImageUrl)
        dest.writeInt(if (hasCurrentUserLikedPost) 1 else 0)
        dest.writeString(matchStatus.name)
        dest.writeInt(likeCount)
        dest.writeInt(commentCount)
        dest.writeString(postImageUrl)
        dest.writeString(postLocation)
        dest.writeInt(communityId)
        dest.writeString(communityName)
        dest.writeString(postText)
        dest.writeString(postDate)
        dest.writeInt(if (isCurrentUserAuthor) 1 else 0)
        dest.writeInt(if (willInteractionCauseMutual) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator through the name CREATOR, and newArray returns an all-null array
     * of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<PostFeedItem> {
        override fun createFromParcel(parcel: Parcel): PostFeedItem {
            return PostFeedItem(parcel)
        }

        override fun newArray(size: Int): Array<PostFeedItem?> {
            return arrayOfNulls(size)
        }
    }
}
