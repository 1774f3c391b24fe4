/*
 * Shows the first profile of a list as a tappable card stacked over two blank backing cards, or a
 * bordered empty card when the list is empty. SwlyFirstUpList chooses between the two paths and
 * passes the reactions and the optional MemberInteractionState down to SwlyCard unchanged.
 * SwlyCard lays an info overlay over a cropped photo: name and age, optional verified and intent
 * icons, then either a reaction badge or a green flag. Which of the two appears, and what it
 * contains, is decided entirely by calls on the MemberInteractionState. With no state object, the
 * card shows neither.
 */
package com.aa.swipe.swly.compose

import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import coil.compose.AsyncImage
import com.aa.swipe.R
import com.aa.swipe.network.domains.interactions.model.Connection
import com.aa.swipe.network.domains.interactions.model.InteractionIntent
import com.aa.swipe.network.domains.interactions.model.MediaType
import components.AppText
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.reaction.Reaction
import theme.AppTheme
import theme.AppTypography
import tracking.PhotoType
import tracking.TrackedAsyncImage
import app.member.connection.MemberInteractionState

/**
 * Card for a single SWLY profile.
 *
 * @param profile Profile to display
 * @param onProfileClick Callback when profile is clicked
 * @param reactions Available reactions for the profiles
 * @param swlyViewModel SWLY ViewModel for reaction badge rendering (optional)
 * @param modifier Compose modifier
 */
@Composable
fun SwlyCard(
    profile: Connection,
    onProfileClick: (Connection) -> Unit,
    reactions: ImmutableList<Reaction>,
    swlyViewModel: MemberInteractionState? = null,
    modifier: Modifier = Modifier
) {
    // The card has no size of its own, so the caller's modifier sets it; SwlyFirstUpList passes a
    // 393dp square with 6dp horizontal and 16dp vertical padding.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // The Box stacks its children in declaration order, so the photo is drawn first and the
        // info column sits on top of it. The clickable covers the whole card area, overlay
        // included.
        Box(
            modifier = Modifier.clickable {
                // Exceptions thrown by the click callback are logged
                try {
                    onProfileClick(profile)
                } catch (e: Exception) {
                    // Only Exception subclasses are caught, so an Error thrown from the callback
                    // still propagates out of the click handler.
                    Log.e("SwlyCard", "Profile click callback failed", e)
                }
            }
        ) {

            // Profile photo
            TrackedAsyncImage(
                model = profile.primaryPhotoUri,
                contentDescription = "SWLY First Up Profile Photo",
                modifier = Modifier.fillMaxSize(),
                photoType = PhotoType.FACE_PHOTO,
                contentScale = ContentScale.Crop
            )

            // Profile info
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(16.dp)
            ) {
                // This row holds the name and age text plus up to two icons, spaced 8dp apart and
                // vertically centred on the text.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Name and age
                    AppText(
                        text = "${profile.handle}, ${profile.age}",
                        style = AppTypography.body,
                        color = AppTheme.Colors.Content.primary
                    )

                    // Verification badge
                    if (profile.isSelfieVerified == true) {
                        // The badge appears only when isSelfieVerified is exactly true; both false
                        // and null hide it.
                        Icon(
                            painter = painterResource(R.drawable.online_circle),
                            contentDescription = "Verified",
                            modifier = Modifier.size(20.dp)
                        )
                    }

                    // Intent indicators
                    val interactionIntent = profile.interactionIntent
                    // The intent is matched by its value, not by identity, so any intent whose
                    // value equals Dating's value shows the heart. A null intent shows nothing.
                    if (interactionIntent != null && interactionIntent.value == InteractionIntent.Dating.value) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The heart sits inside its own 4dp-spaced row even though that row
                            // has a single child.
                            Image(
                                painter = painterResource(R.drawable.heart_fill),
                                contentDescription = "Dating Intent",
                                modifier = Modifier.size(16.dp)
                            )
                        }
                    }
                }

                // This spacer is always emitted, even when neither a reaction badge nor a green
                // flag follows it.
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_medium)))

                // SWLY-specific content - using the primary reaction
                val primaryReaction = swlyViewModel?.findReactionForConnection(profile, reactions.toList())
                // The badge branch takes priority over the green flag branch, and a null
                // swlyViewModel skips both. primaryReaction is looked up whenever the view model
                // is present, whether or not isReacted is true. The same reactions list is
                // converted with toList for each of these calls.
                if (swlyViewModel != null && swlyViewModel.isReacted(profile, reactions.toList())) {
                    // Picture reaction badge (reaction image + category text when available)
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The image model is the found reaction's imageUrl. It is null if
                        // findReactionForConnection returns null, even though isReacted returned
                        // true.
                        AsyncImage(
                            model = primaryReaction?.imageUrl,
                            contentDescription = "Reaction",
                            modifier = Modifier.size(20.dp),
                            contentScale = ContentScale.Fit
                        )
                        // This `when` is used as an expression with no else, so every MediaType
                        // value and null must have a branch. Adding a new MediaType value
                        // therefore requires a branch here. None, FutureVision and null all
                        // produce no label.
                        val categoryText = when (swlyViewModel.getReceivedMediaType(profile)) {
                            MediaType.Prompt -> stringResource(R.string.swly_reaction_category_prompt_answered)
                            MediaType.Photo -> stringResource(R.string.swly_reaction_category_new_photo)
                            MediaType.Bio -> stringResource(R.string.swly_reaction_category_about)
                            MediaType.DordaRia -> stringResource(R.string.swly_reaction_category_whats_up)
                            MediaType.None, MediaType.FutureVision -> null
                            null -> null
                        }
                        // When there is no label, the reaction image is still shown on its own in
                        // the row.
                        if (categoryText != null) {
                            AppText(
                                text = categoryText,
                                style = AppTypography.body,
                                color = AppTheme.Colors.Content.secondary
                            )
                        }
                    }
                    // A larger spacer follows the badge row, and only when the badge is shown.
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_xxlarge)))
                } else if (swlyViewModel != null && swlyViewModel.shouldShowGreenFlag(profile, reactions.toList())) {
                    // Green flag shown when no reaction badge
                    val flag = profile.reveal?.greenFlags?.firstOrNull()
                    // Only the first green flag is used. A null reveal, a null greenFlags or an
                    // empty list all skip the row and its spacer entirely.
                    if (flag != null) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_xxlarge)),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // getGreenFlagIcon may return null, in which case the row shows only
                            // the text. Color.Unspecified keeps the drawable's own colours instead
                            // of tinting it.
                            val imageRes = swlyViewModel.getGreenFlagIcon(flag)
                            if (imageRes != null) {
                                Icon(
                                    painter = painterResource(imageRes),
                                    contentDescription = "Green Flag",
                                    modifier = Modifier.size(dimensionResource(R.dimen.padding_small)),
                                    tint = Color.Unspecified
                                )
                            }
                            // A flag with no displayText shows only its icon, and a flag with
                            // neither icon nor text leaves an empty row followed by the spacer.
                            val displayText = flag.displayText
                            if (displayText != null) {
                                AppText(
                                    text = displayText,
                                    style = AppTypography.body,
                                    color = AppTheme.Colors.Content.secondary
                                )
                            }
                        }
                        // The spacer is added after the flag row only when a flag exists.
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_xxlarge)))
                    }
                }
            }
        }
    }
}

/**
 * Empty state Composable shown when no SWLY profiles are available.
 *
 * @param modifier Modifier for the composable
 * @param onEmptyStateShown Optional callback to log analytics when empty state is shown (invoked via LaunchedEffect)
 */
@Composable
fun SwlyFirstUpEmptyState(
    modifier: Modifier = Modifier,
    onEmptyStateShown: (() -> Unit)? = null
) {
    // Because the key is Unit, the callback runs once each time this composable enters composition
    // and not on recomposition. If the list empties again later and the empty state is shown anew,
    // it fires again.
    LaunchedEffect(Unit) {
        onEmptyStateShown?.invoke()
    }

    // The empty state is a transparent card with a 1dp border and no content, 393dp high. Its
    // padding is applied after the size modifiers, so the border is inset 16dp on every side.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(393.dp)
            .width(393.dp)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        border = BorderStroke(1.dp, AppTheme.Colors.Card.border.color)
    ) {
    }
}

/**
 * First Up SWLY profile list: the first profile as a card stacked over two decorative cards,
 * or the empty state when there are no profiles.
 *
 * @param modifier Compose modifier
 * @param profiles SWLY recommendations to display
 * @param onProfileClick Callback when profile is clicked
 * @param reactions Available reactions for the profiles
 * @param swlyViewModel SWLY ViewModel for reaction badge rendering (optional)
 * @param onEmptyStateShown Optional callback to log analytics when empty state is shown
 */
@Composable
fun SwlyFirstUpList(
    modifier: Modifier = Modifier,
    profiles: ImmutableList<Connection>,
    onProfileClick: (Connection) -> Unit,
    reactions: ImmutableList<Reaction> = emptyList<Reaction>().toImmutableList(),
    swlyViewModel: MemberInteractionState? = null,
    onEmptyStateShown: (() -> Unit)? = null
) {
    // Any non-empty list takes the card stack path; an empty list falls through to the empty
    // state, which receives the same modifier.
    if (profiles.isNotEmpty()) {
        Column(
            modifier = modifier
        ) {
            // This row has no children, so it contributes only its 2dp top and bottom padding
            // above the stack.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
            }

            // Children of this Box are drawn in order: the back card, then the middle card, then
            // the profile card on top. All three are aligned to TopCenter.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // Both stacked cards derive their widths from these values: 0.9 × 393dp = 353.7dp
                // for the back card and 0.95 × 393dp = 373.35dp for the middle card. The heights
                // stay 393dp.
                val cardWidth = 393.dp
                val cardHeight = 393.dp
                // Decorative cards stacked behind the first profile
                if (profiles.isNotEmpty()) {
                    // This is the back card, at 353.7dp wide, shifted 2dp right and 32dp down. The
                    // graphicsLayer scale of 0.9 then shrinks it around its centre, so it is drawn
                    // smaller still, and only its lower edge shows below the front card.
                    Card(
                        modifier = Modifier
                            .width(0.9f * cardWidth)
                            .height(cardHeight)
                            .align(Alignment.TopCenter)
                            .offset(2.dp, 32.dp)
                            .padding(horizontal = 6.dp, vertical = 16.dp)
                            .graphicsLayer(scaleX = 0.9f, scaleY = 0.9f),
                        shape = RoundedCornerShape(12.dp),
                        colors = CardDefaults.cardColors(containerColor = AppTheme.Colors.Card.fill.color),
                        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
                    ) {
                    }
                    // This is the middle card, at 373.35dp wide, shifted 1dp right and 16dp down.
                    // It is drawn at 0.95 scale and 0.8 alpha, so it sits visually between the
                    // back card and the profile card.
                    Card(
                        modifier = Modifier
                            .width(cardWidth * 0.95f)
                            .height(cardHeight)
                            .align(Alignment.TopCenter)
                            .offset(1.dp, 16.dp)
                            .padding(horizontal = 6.dp, vertical = 16.dp)
                            .graphicsLayer(scaleX = 0.95f, scaleY = 0.95f, alpha = 0.8f),
                        shape = RoundedCornerShape(12.dp),
                        colors = CardDefaults.cardColors(containerColor = AppTheme.Colors.Card.fill.color),
                        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
                    ) {
                    }
                }

                // Indexing with 0 relies on the isNotEmpty check above, and every profile after
                // the first is never rendered. The zero offset and identity graphicsLayer values
                // leave the front card at its laid-out position and full size.
                SwlyCard(
                    profile = profiles[0],
                    onProfileClick = onProfileClick,
                    reactions = reactions,
                    swlyViewModel = swlyViewModel,
                    modifier = Modifier
                        .width(cardWidth)
                        .height(cardHeight)
                        .align(Alignment.TopCenter)
                        .offset(0.dp, 0.dp)
                        .padding(horizontal = 6.dp, vertical = 16.dp)
                        .graphicsLayer(scaleX = 1f, scaleY = 1f, alpha = 1f, shadowElevation = 0f)
                )
            }
        }
    } else {
        // The empty state receives the caller's modifier and the optional analytics callback. The
        // reactions and view model parameters are not used on this path.
        SwlyFirstUpEmptyState(modifier = modifier, onEmptyStateShown = onEmptyStateShown)
    }
}
