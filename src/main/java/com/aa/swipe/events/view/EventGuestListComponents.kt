/*
 * Renders an event's guest list preview in Compose, with no state of its own: everything comes
 * from parameters and callbacks. GuestListPreview is the entry point. It draws a title row, then a
 * lead row that pairs the current user's join or joined card with the first guest (or a loading or
 * empty card), then the remaining guests in rows of two. Guest cards build on GuestPreviewCard,
 * which stacks a name row over a cropped photo that can be blurred and can carry a match badge or
 * overlay content. The empty state draws five blurred avatars placed by parallel lists that share
 * one index.
 */
package com.aa.swipe.events.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.button.PrimaryOnBrand
import com.aa.swipe.v3.ext.dropShadow
import com.aa.swipe.v3.ext.shimmer
import app.ui.text2.Text
import app.designtokens2.ColorToken
import app.designtokens2.tokenBackground
import theme.AppTheme
import app.events2.GuestMatchStatus
import app.events2.GuestPreviewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens
import com.aa.swipe.v3.design.components.button.ButtonStyles

/**
 * A count of 0 picks a separate empty-title string instead of formatting zero into the counted
 * string. Only the 24dp icon is clickable; the text beside it does not react to taps.
 */
@Composable
fun GuestListTitle(
    count: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text =
                if (count == 0) {
                    stringResource(R.string.event_guest_list_title_empty)
                } else {
                    stringResource(
                        R.string.event_guest_list_title_formatted,
                        count,
                    )
                },
            color = DesignTokens.Color.OnBackground.primary,
            style = TypographyBodyTokens.body,
        )
        Icon(
            painter = painterResource(R.drawable.ic_user_list),
            contentDescription = stringResource(R.string.event_guest_list_view_all_description),
            modifier =
                Modifier
                    .size(24.dp)
                    .clickable(onClick = onClick),
            tint = DesignTokens.Color.OnBackground.primary.color,
        )
    }
}

/**
 * Builds a fixed 228dp card: a name row on top, and a photo box that takes the remaining height
 * through weight. The content lambda runs in the photo's BoxScope after the photo and badge, so
 * whatever it draws sits on top of them and can be placed with align.
 */
@Composable
fun GuestPreviewCard(
    name: String,
    age: String,
    photoUrl: String,
    modifier: Modifier = Modifier,
    isVerified: Boolean = false,
    matchStatus: GuestMatchStatus? = null,
    isHighlighted: Boolean = false,
    onClick: (() -> Unit)? = null,
    content: @Composable (BoxScope.() -> Unit) = {},
) {
    val cardShape = DesignTokens.BorderRadius.blockProfile.radius
    // The shadow comes before clip so it is drawn outside the clipped area. Clip, border and
    // background all use cardShape so their edges line up, and clickable comes last, after the
    // clip. When onClick is null no clickable is added, so the card has no ripple and no click
    // action.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .height(228.dp)
                .dropShadow(
                    elevation = 8.dp,
                    shape = cardShape,
                    spotColor = DesignTokens.DropShadow.blockProfile.color.color,
                ).clip(cardShape)
                .border(1.dp, DesignTokens.Color.primary.color, cardShape)
                .tokenBackground(DesignTokens.Color.primary)
                .then(
                    if (onClick != null) {
                        Modifier.clickable(onClick = onClick)
                    } else {
                        Modifier
                    },
                ),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f, fill = false) lets a long name shrink and end in an ellipsis so the
            // verified icon stays visible, while a short name such as "Sam, 27" keeps its natural
            // width and the icon sits right after it.
            Text(
                text = "$name, $age",
                modifier = Modifier.weight(1f, fill = false),
                color = DesignTokens.Color.OnBackground.primary,
                style = TypographyHeadingTokens.xxs,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            if (isVerified) {
                Image(
                    painter = painterResource(R.drawable.ic_verified_icon),
                    contentDescription = stringResource(R.string.event_guest_preview_verified_description),
                    modifier = Modifier.size(16.dp),
                )
            }
        }

        Box(
            modifier = Modifier.fillMaxWidth().weight(1f),
        ) {
            AsyncImage(
                model = photoUrl,
                contentDescription = stringResource(R.string.event_guest_preview_photo_description),
                modifier = Modifier.fillMaxSize().then(if (isHighlighted) Modifier.blurredGuestPhoto() else Modifier),
                contentScale = ContentScale.Crop,
            )
            // The badge appears only for a non-null status, at bottom-start with 12dp padding.
            // Content drawn at that same corner, such as the leave pill, would overlap it, but
            // JoinedGuestListCard passes no status.
            matchStatus?.let {
                GuestPreviewInteractionBadge(
                    status = it,
                    modifier = Modifier.align(Alignment.BottomStart).padding(12.dp),
                )
            }
            content()
        }
    }
}

/**
 * The when is used as an expression with no else branch, so it covers every GuestMatchStatus
 * constant, and a new constant stops compilation until it gets a style here.
 */
@Composable
fun GuestPreviewInteractionBadge(
    status: GuestMatchStatus,
    modifier: Modifier = Modifier,
) {
    // The 999dp radius gives a pill for any badge height, because Compose limits each corner
    // radius to half the shorter side.
    val shape = RoundedCornerShape(999.dp)
    val style =
        when (status) {
            GuestMatchStatus.LIKED ->
                GuestBadgeStyle(
                    background = DesignTokens.Color.likeGradient,
                    iconRes = R.drawable.ic_evemts_plus_icon,
                    textRes = R.string.event_guest_preview_liked,
                    iconTint = DesignTokens.Color.onLike,
                    textColor = DesignTokens.Color.OnDarkBackground.inverse,
                )
            GuestMatchStatus.SUPER_LIKED ->
                GuestBadgeStyle(
                    background = DesignTokens.Color.subs2,
                    iconRes = R.drawable.ic_user_verify,
                    textRes = R.string.event_guest_preview_super_liked,
                    iconTint = DesignTokens.Color.OnBackground.primary,
                    textColor = DesignTokens.Color.subs2Dark,
                )
            // MATCH has no icon, so this badge shows text only.
            GuestMatchStatus.MATCH ->
                GuestBadgeStyle(
                    background = DesignTokens.Color.matchBackground,
                    iconRes = null,
                    textRes = R.string.event_guest_preview_match,
                    iconTint = DesignTokens.Color.OnBackground.primary,
                    textColor = DesignTokens.Color.subs2Dark,
                )
        }

    Row(
        modifier =
            modifier
                .clip(shape)
                .tokenBackground(style.background)
                .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has a null contentDescription because the text beside it already states the
        // status.
        style.iconRes?.let { iconRes ->
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = style.iconTint.color,
            )
        }
        Text(
            text = stringResource(style.textRes),
            color = style.textColor,
            style = TypographyBodyTokens.sm,
        )
    }
}

/**
 * Uses the same 228dp frame, shadow and border as GuestPreviewCard, but with the card background
 * and inner padding. The avatar, title and button are centered vertically with 16dp gaps.
 */
@Composable
fun JoinGuestListCard(
    userPhotoUrl: String,
    onJoinClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val cardShape = DesignTokens.BorderRadius.blockProfile.radius
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .height(228.dp)
                .dropShadow(
                    elevation = 8.dp,
                    shape = cardShape,
                    spotColor = DesignTokens.DropShadow.blockProfile.color.color,
                ).clip(cardShape)
                .border(1.dp, DesignTokens.Color.primary.color, cardShape)
                .tokenBackground(AppTheme.Colors.cardBackground)
                .padding(horizontal = 24.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AsyncImage(
            model = userPhotoUrl,
            contentDescription = stringResource(R.string.event_join_guest_list_photo_description),
            modifier = Modifier.size(40.dp).clip(CircleShape),
            contentScale = ContentScale.Crop,
        )
        Text(
            text = stringResource(R.string.event_join_guest_list_title),
            color = DesignTokens.Color.OnBackground.primary,
            style = TypographyBodyTokens.bodyBold,
            textAlign = TextAlign.Center,
        )
        ButtonStyles.Base.PrimaryOnBrand(
            text = stringResource(R.string.event_join_guest_list_button),
            onClick = onJoinClick,
        )
    }
}

/**
 * Shows the current user through GuestPreviewCard with no match badge, blur or click action. The
 * leave pill goes in as overlay content at bottom-start, and canLeave set to false leaves it out.
 */
@Composable
fun JoinedGuestListCard(
    name: String,
    age: String,
    photoUrl: String,
    isVerified: Boolean,
    onLeaveClick: () -> Unit,
    modifier: Modifier = Modifier,
    canLeave: Boolean = true,
) {
    GuestPreviewCard(
        name = name,
        age = age,
        photoUrl = photoUrl,
        modifier = modifier,
        isVerified = isVerified,
    ) {
        if (canLeave) {
            LeaveGuestListPill(
                onClick = onLeaveClick,
                modifier = Modifier.align(Alignment.BottomStart).padding(start = 11.dp, bottom = 12.dp),
            )
        }
    }
}

/**
 * clickable comes after clip and background but before padding, so taps register across the whole
 * pill, padding included, and the ripple follows the circle.
 */
@Composable
private fun LeaveGuestListPill(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier =
            modifier
                .clip(CircleShape)
                .tokenBackground(DesignTokens.Color.Badge.bg)
                .clickable(onClick = onClick)
                .padding(10.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.event_guest_list_leave_button),
            color = DesignTokens.Color.Badge.fg,
            style = TypographyBodyTokens.bodyBold,
            maxLines = 1,
        )
        Icon(
            painter = painterResource(R.drawable.ic_user_remove),
            contentDescription = null,
            modifier = Modifier.size(15.dp),
            tint = DesignTokens.Color.Badge.fg.color,
        )
    }
}

/**
 * It is composable because it reads the theme scrim color during composition; the draw lambda
 * captures that value. The Rectangle edge treatment keeps the blur inside the element's bounds
 * instead of letting it spill past the edges.
 */
@Composable
fun Modifier.blurredGuestPhoto(blurRadius: Dp = growingGuestPhotoBlurRadius): Modifier {
    val scrimColor = AppTheme.Colors.scrim.color
    return blur(
        radius = blurRadius,
        edgeTreatment = BlurredEdgeTreatment.Rectangle,
    ).drawWithContent {
        // The content is drawn first so the scrim rectangle lands on top of the blurred image at
        // GROWING_GUEST_PHOTO_SCRIM_ALPHA.
        drawContent()
        drawRect(
            color = scrimColor,
            alpha = GROWING_GUEST_PHOTO_SCRIM_ALPHA,
        )
    }
}

/**
 * Lays out a fixed 146.5 by 54dp box of five images. Each image is offset from the top-start
 * corner using the same index into the five parallel lists, so all of those lists must stay the
 * same length or the indexing throws. For example, index 0 is 28dp tall at y 13, spanning 13 to
 * 41, which centers it in the 54dp height.
 */
@Composable
fun GrowingGuestListAvatarCluster(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.width(146.5.dp).height(54.dp),
    ) {
        // Images are drawn in list order, so later ones overlap earlier ones, and the 54dp center
        // avatar at index 4 ends up on top.
        growingGuestListAvatarPhotos.forEachIndexed { index, photo ->
            val size = growingGuestListAvatarSizes[index]
            val (offsetX, offsetY) = growingGuestListAvatarOffsets[index]
            val shape = RoundedCornerShape(growingGuestListAvatarRadii[index])
            Image(
                painter = painterResource(photo),
                contentDescription = stringResource(R.string.event_guest_growing_avatar_description),
                modifier =
                    Modifier
                        .offset(x = offsetX, y = offsetY)
                        .size(size)
                        .clip(shape)
                        .border(
                            width = growingGuestListAvatarBorderWidths[index],
                            color = AppTheme.Colors.Content.outline.color,
                            shape = shape,
                        ).blurredGuestPhoto(),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/**
 * title is the count handed to GuestListTitle. The lead row is shown whenever the user has joined
 * or the empty state is off. If the user has not joined and showEmptyState is true, no user card
 * appears; a lone loading or empty card may appear instead, and every guest goes to the grid.
 */
@Composable
fun GuestListPreview(
    guests: ImmutableList<GuestPreviewModel>,
    title: Int,
    userPhotoUrl: String,
    currentUserName: String,
    currentUserAge: String,
    isJoined: Boolean,
    onJoinClick: () -> Unit,
    onLeaveClick: () -> Unit,
    onInfoClick: () -> Unit,
    onViewAllGuestsClick: () -> Unit,
    onGuestClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    areGuestPhotosBlurred: Boolean = false,
    isLoading: Boolean = false,
    showEmptyState: Boolean = false,
) {
    val leadGuest = guests.firstOrNull()
    // The lead row shows the first guest next to the current user's card, so that guest is left out of the grid.
    val showLeadRow = isJoined || !showEmptyState
    // With 5 guests and the lead row shown, the first guest moves to the lead row and 4 fill two
    // grid rows. Without the lead row, all 5 form rows of 2, 2 and 1.
    val gridGuests =
        if (showLeadRow) {
            guests.drop(1)
        } else {
            guests
        }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        GuestListTitle(
            count = title,
            onClick = onInfoClick,
        )
        if (showLeadRow) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                if (isJoined) {
                    // Because isVerified is the inverse of areGuestPhotosBlurred, the user's
                    // verified mark is hidden whenever guest photos are blurred.
                    JoinedGuestListCard(
                        name = currentUserName,
                        age = currentUserAge,
                        photoUrl = userPhotoUrl,
                        isVerified = !areGuestPhotosBlurred,
                        onLeaveClick = onLeaveClick,
                        modifier = Modifier.weight(1f),
                        canLeave = !showEmptyState,
                    )
                } else {
                    JoinGuestListCard(
                        userPhotoUrl = userPhotoUrl,
                        onJoinClick = onJoinClick,
                        modifier = Modifier.weight(1f),
                    )
                }

                // Loading comes before the empty and guest checks, so the shimmer card shows even
                // when guests are already present.
                if (isLoading) {
                    GuestListPreviewLoadingCard(modifier = Modifier.weight(1f))
                } else if (leadGuest == null) {
                    GuestListPreviewEmptyState(modifier = Modifier.weight(1f))
                } else {
                    GuestListPreviewGridCard(
                        guest = leadGuest,
                        modifier = Modifier.weight(1f),
                        isHighlighted = areGuestPhotosBlurred,
                        onClick = { onGuestClick(leadGuest.id) },
                    )
                }
            }
        } else if (isLoading || leadGuest == null) {
            // The lone card plus a weighted spacer keeps the card at half width, matching the
            // two-column cards.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                if (isLoading) {
                    GuestListPreviewLoadingCard(modifier = Modifier.weight(1f))
                } else {
                    GuestListPreviewEmptyState(modifier = Modifier.weight(1f))
                }
                Spacer(modifier = Modifier.weight(1f))
            }
        }

        // Grid rows are drawn even while loading, so remaining guests appear alongside the shimmer
        // card.
        gridGuests.chunked(2).forEach { rowGuests ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                rowGuests.forEach { guest ->
                    GuestListPreviewGridCard(
                        guest = guest,
                        modifier = Modifier.weight(1f),
                        isHighlighted = areGuestPhotosBlurred,
                        onClick = { onGuestClick(guest.id) },
                    )
                }
                // Without the spacer, a guest alone on the last row would stretch across the full
                // width.
                if (rowGuests.size == 1) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * Uses the same 228dp frame as the other cards, showing the avatar cluster above a title and body
 * text. The widthIn caps make both texts wrap into narrow centered blocks.
 */
@Composable
fun GuestListPreviewEmptyState(modifier: Modifier = Modifier) {
    val cardShape = DesignTokens.BorderRadius.blockProfile.radius
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .height(228.dp)
                .dropShadow(
                    elevation = 8.dp,
                    shape = cardShape,
                    spotColor = DesignTokens.DropShadow.blockProfile.color.color,
                ).clip(cardShape)
                .border(1.dp, DesignTokens.Color.primary.color, cardShape)
                .tokenBackground(AppTheme.Colors.cardBackground)
                .padding(vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        GrowingGuestListAvatarCluster()
        Column(
            modifier = Modifier.padding(vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.event_guest_list_preview_empty_title),
                modifier = Modifier.widthIn(max = 128.dp),
                color = DesignTokens.Color.OnBackground.primary,
                style = TypographyBodyTokens.bodyBold,
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResource(R.string.event_guest_list_preview_empty_body),
                modifier = Modifier.widthIn(max = 154.dp),
                color = DesignTokens.Color.OnBackground.secondary,
                style = TypographyBodyTokens.caption,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Maps a GuestPreviewModel onto GuestPreviewCard, passing interactionBadge as the match status.
 * Click handling and blur are left to the caller.
 */
@Composable
fun GuestListPreviewGridCard(
    guest: GuestPreviewModel,
    modifier: Modifier = Modifier,
    isHighlighted: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    GuestPreviewCard(
        name = guest.name,
        age = guest.age,
        photoUrl = guest.photoUrl,
        modifier = modifier,
        isVerified = guest.isVerified,
        matchStatus = guest.interactionBadge,
        isHighlighted = isHighlighted,
        onClick = onClick,
    )
}

/**
 * Uses the same frame as a guest card: a 96 by 26dp shimmer pill where the name row sits, then a
 * shimmer box filling the remaining height where the photo sits.
 */
@Composable
private fun GuestListPreviewLoadingCard(modifier: Modifier = Modifier) {
    val cardShape = DesignTokens.BorderRadius.blockProfile.radius
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .height(228.dp)
                .dropShadow(
                    elevation = 8.dp,
                    shape = cardShape,
                    spotColor = DesignTokens.DropShadow.blockProfile.color.color,
                ).clip(cardShape)
                .border(1.dp, DesignTokens.Color.primary.color, cardShape)
                .tokenBackground(DesignTokens.Color.primary),
    ) {
        Box(
            modifier =
                Modifier
                    .padding(12.dp)
                    .width(96.dp)
                    .height(26.dp)
                    .clip(RoundedCornerShape(999.dp))
                    .shimmer(),
        )
        Box(modifier = Modifier.fillMaxWidth().weight(1f).shimmer())
    }
}

/**
 * Index i here goes with index i in the size, radius, offset and border lists below.
 */
private val growingGuestListAvatarPhotos =
    persistentListOf(
        R.drawable.img_event_guest_growing_1,
        R.drawable.img_event_guest_growing_2,
        R.drawable.img_event_guest_growing_3,
        R.drawable.img_event_guest_growing_4,
        R.drawable.img_event_guest_growing_5,
    )

/**
 * Sizes come in pairs: the two outer avatars, then the two inner ones, then the single center one.
 */
private val growingGuestListAvatarSizes =
    persistentListOf(
        28.dp,
        28.dp,
        38.5.dp,
        38.5.dp,
        54.dp,
    )

/**
 * Corner radii grow with avatar size, so the three tiers keep a similar rounded look.
 */
private val growingGuestListAvatarRadii =
    persistentListOf(
        5.dp,
        5.dp,
        6.9.dp,
        6.9.dp,
        9.2.dp,
    )

/**
 * Top-left offsets inside the 146.5dp box, mirrored in pairs. For example, 118.5 + 28 = 146.5 puts
 * the right outer avatar flush with the box edge, and 88.5 + 38.5 = 127 leaves 19.5dp on the
 * right, matching the left inner avatar's 19.5 offset.
 */
private val growingGuestListAvatarOffsets =
    persistentListOf(
        0.dp to 13.dp,
        118.5.dp to 13.dp,
        19.5.dp to 7.5.dp,
        88.5.dp to 7.5.dp,
        46.5.dp to 0.dp,
    )

/**
 * The two smallest avatars get a zero width, so they draw no visible border.
 */
private val growingGuestListAvatarBorderWidths =
    persistentListOf(
        0.dp,
        0.dp,
        0.6.dp,
        0.6.dp,
        0.6.dp,
    )

/**
 * The default blur for blurredGuestPhoto, used both by the avatar cluster and by highlighted guest
 * photos.
 */
private val growingGuestPhotoBlurRadius = 4.dp

/**
 * Opacity of the scrim drawn over each blurred photo.
 */
private const val GROWING_GUEST_PHOTO_SCRIM_ALPHA = 0.6666667f

/**
 * Holds the visual settings resolved for one match status. A null iconRes means no icon is drawn,
 * and iconTint then has no effect.
 */
private data class GuestBadgeStyle(
    val background: ColorToken,
    val iconRes: Int?,
    val textRes: Int,
    val iconTint: ColorToken,
    val textColor: ColorToken,
)
