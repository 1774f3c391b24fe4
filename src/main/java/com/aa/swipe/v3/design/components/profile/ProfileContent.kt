/*
 * Renders a profile's items in a LazyColumn spaced 16dp apart and picks a section for each item by
 * its subtype. Each section turns its taps into calls of ProfileContent's callbacks carrying the
 * item, plus the interest, photo URL or photo index where relevant. Impressions are tracked in a
 * remembered set of item keys, so each key is reported once while ProfileContent stays in the
 * composition. Most sections share ProfileBlockColumn; photos, the header and interests use their
 * own layouts.
 */
package com.aa.swipe.v3.design.components.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens
import app.designtokens2.tokenBackground
import app.discovery.sections.AttributeData
import app.discovery.sections.GenericBioBasicsItem
import app.discovery.sections.GenericBioWithSectionsItem
import app.discovery.sections.GenericCoreValuesItem
import app.discovery.sections.GenericDimensionsItem
import app.discovery.sections.GenericFutureVisionItem
import app.discovery.sections.GenericHeaderItem
import app.discovery.sections.GenericInteractionContextItem
import app.discovery.sections.GenericInterestsItem
import app.discovery.sections.GenericPhotoItem
import app.discovery.sections.GenericReportBlockItem
import app.discovery.sections.GenericTextPromptItem
import app.discovery.sections.InterestData
import app.discovery.sections.ProfilePhotoSource
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.profile.photo.ProfilePhotoFabDefault
import com.aa.swipe.v3.design.components.profile.photo.ProfilePhotoFabStandouts
import components.AppText
import kotlinx.collections.immutable.ImmutableList
import tracking.TrackedAsyncImage

/**
 * A profile's items as one scrolling column: each item is drawn by the section for its type, and
 * [itemImpression] gets the item's element type once the item is first composed. The callbacks
 * receive the item they were raised on.
 */
@Composable
fun ProfileContent(
    modifier: Modifier = Modifier,
    items: ImmutableList<ProfilePhotoSource>,
    lazyListState: LazyListState,
    onPhotoLike: (ProfilePhotoSource) -> Unit,
    onPromptLike: (ProfilePhotoSource) -> Unit,
    onFutureVisionLike: (ProfilePhotoSource) -> Unit,
    onSuperLike: (ProfilePhotoSource, InterestData) -> Unit,
    onDordaRiaInterestLike: (ProfilePhotoSource, InterestData) -> Unit,
    onCurrentInterestItemClicked: (ProfilePhotoSource, InterestData) -> Unit,
    onGenericInteractionContext: (ProfilePhotoSource) -> Unit,
    onReportClicked: (ProfilePhotoSource) -> Unit,
    onBlockClicked: (ProfilePhotoSource) -> Unit,
    onBackToFeedClicked: () -> Unit,
    onStickerTapped: (ProfilePhotoSource) -> Unit,
    onPhotoTap: (String, Int) -> Unit,
    onDoubleTapped: (String) -> Unit,
    isPromptTappable: Boolean,
    itemImpression: (String) -> Unit,
) {
    // A plain remembered set, not Compose state: adding to it never triggers recomposition, and it
    // is lost when ProfileContent leaves the composition. Two items with the same key, including
    // two null keys, give only one impression.
    val reportedKeys = remember { mutableSetOf<Any?>() }
    LazyColumn(
        modifier = modifier,
        state = lazyListState,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // No key is passed, so the lazy list identifies items by position.
        itemsIndexed(items) { index, item ->
            // Keyed on the item, so scrolling it out and back does not record it again.
            LaunchedEffect(item.key) {
                // add returns true only for an unseen key. Example: item A is reported, scrolled
                // away and back; its effect runs again, but add returns false, so nothing is sent.
                if (reportedKeys.add(item.key)) itemImpression(item.elementType)
            }
            // The impression effect runs before this dispatch, so an item type with no branch here
            // draws nothing but is still reported.
            when (item) {
                is GenericHeaderItem -> HeaderSection(item.profileHeaderData.name)
                is GenericPhotoItem -> {
                    // Number of photo items before this one; reported with each photo tap.
                    val photoIndex = items.take(index).count { it is GenericPhotoItem }
                    // Example: for items [Header, Photo, Prompt, Photo], the second photo is at
                    // index 3, take(3) holds one photo, so its taps report photoIndex 1
                    // (zero-based among photos).
                    PhotoSection(
                        item = item,
                        onLike = { onPhotoLike(item) },
                        onStickerTapped = { onStickerTapped(item) },
                        onTap = { url -> onPhotoTap(url, photoIndex) },
                        onDoubleTap = { onDoubleTapped(item.elementType) },
                    )
                }
                is GenericTextPromptItem -> TextPromptSection(
                    title = item.textPromptData.promptTitle.orEmpty(),
                    body = item.textPromptData.promptBody.orEmpty(),
                    isLikeIconVisible = item.textPromptData.isLikeIconVisible == true,
                    onLike = { onPromptLike(item) },
                    onClick = if (isPromptTappable) ({ onPromptLike(item) }) else null,
                    onDoubleTap = { onDoubleTapped(item.elementType) },
                )
                is GenericFutureVisionItem -> ProfileBlockColumn {
                    // One line per future vision value, name over answer.
                    item.futureVisionData.values.forEach { value ->
                        AttributeLine(value.name, value.answer)
                    }
                    // The like button is right-aligned below the values.
                    if (item.futureVisionData.isLikeIconVisible) {
                        Box(Modifier.align(Alignment.End)) {
                            ProfilePhotoFabDefault(onClick = { onFutureVisionLike(item) })
                        }
                    }
                }
                is GenericInterestsItem -> ProfileBlockColumn {
                    // Each interest is its own row; all three callbacks receive both the item and
                    // that interest.
                    item.dordaRiaInterestData.forEach { interest ->
                        InterestRow(
                            interest = interest,
                            onClick = { onCurrentInterestItemClicked(item, interest) },
                            onLike = { onDordaRiaInterestLike(item, interest) },
                            onSuperLike = { onSuperLike(item, interest) },
                        )
                    }
                }
                is GenericBioBasicsItem -> ProfileBlockColumn {
                    // Attributes without a title show only their text.
                    item.bioBasicsData.attributes.forEach { AttributeLine(it) }
                }
                is GenericBioWithSectionsItem -> ProfileBlockColumn {
                    // The horizontal attributes come first, as one line, then the vertical ones.
                    val horizontal = item.bioWithSectionsData.horizontalAttributes
                    // An empty list skips the line; for example, texts "A" and "B" become "A · B".
                    if (horizontal.isNotEmpty()) {
                        AppText(
                            text = horizontal.joinToString(" · ") { it.text },
                            color = DesignTokens.Color.OnBackground.primary,
                            style = TypographyBodyTokens.sm,
                        )
                    }
                    // Each vertical attribute gets its own label-over-value line after the joined
                    // one.
                    item.bioWithSectionsData.verticalAttributes.forEach { AttributeLine(it) }
                }
                is GenericCoreValuesItem -> ProfileBlockColumn {
                    // The explanation appears only when present, above the value names.
                    item.coreValuesData.explanationText?.let {
                        AppText(text = it, color = DesignTokens.Color.OnBackground.secondary, style = TypographyBodyTokens.sm)
                    }
                    item.coreValuesData.values.forEach { value ->
                        AppText(text = value.name, color = DesignTokens.Color.OnBackground.primary, style = TypographyBodyTokens.md)
                    }
                }
                is GenericDimensionsItem -> ProfileBlockColumn {
                    // Each dimension tile is a label over its answer.
                    item.tiles.forEach { tile -> AttributeLine(tile.label, tile.answer) }
                }
                is GenericInteractionContextItem -> ProfileBlockColumn(
                    Modifier.clickable { onGenericInteractionContext(item) }
                ) {
                    // Only the sender's message is drawn; a tap anywhere on the block calls
                    // onGenericInteractionContext with the item.
                    AppText(
                        text = item.receivedCardData.messageFromSender,
                        color = DesignTokens.Color.OnBackground.primary,
                        style = TypographyBodyTokens.md,
                    )
                }
                is GenericReportBlockItem -> ProfileBlockColumn {
                    // Report and Block are left out of one's own profile; Back to top always shows.
                    if (item.reportBlockData.isSelfProfile != true) {
                        // The check is != true, so a null isSelfProfile counts as someone else's
                        // profile and shows Report and Block.
                        ActionLine(stringResource(R.string.report)) { onReportClicked(item) }
                        ActionLine(stringResource(R.string.block_user)) { onBlockClicked(item) }
                    }
                    ActionLine(stringResource(R.string.back_to_top), onBackToFeedClicked)
                }
                else -> Unit
            }
        }
    }
}

/** A rounded block on the container colour holding one section's rows. */
@Composable
private fun ProfileBlockColumn(
    modifier: Modifier = Modifier,
    content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit,
) {
    // The caller's modifier is applied outermost, so touch handling passed in covers the whole
    // block, padding included.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .tokenBackground(DesignTokens.Color.container)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = content,
    )
}

/**
 * The profile name as a title heading with 8dp above and below.
 */
@Composable
private fun HeaderSection(name: String) {
    AppText(
        text = name,
        color = DesignTokens.Color.OnBackground.primary,
        modifier = Modifier.padding(vertical = 8.dp),
        style = TypographyHeadingTokens.title,
    )
}

/**
 * One photo at 4:5, with its sticker in the bottom-start corner and the like button in the
 * bottom-end corner when the photo's like icon is visible. A tap reports the photo URL; a double
 * tap reports the photo.
 */
@Composable
private fun PhotoSection(
    item: GenericPhotoItem,
    onLike: () -> Unit,
    onStickerTapped: () -> Unit,
    onTap: (String) -> Unit,
    onDoubleTap: () -> Unit,
) {
    val data = item.profilePhotoData
    // A missing URL becomes an empty string, which is used both as the image model and as the
    // value a tap reports.
    val photoUrl = data.photoUrl.orEmpty()
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(4f / 5f)
            .clip(RoundedCornerShape(16.dp)),
    ) {
        TrackedAsyncImage(
            model = photoUrl,
            contentDescription = data.name,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(4f / 5f)
                .pointerInput(photoUrl) {
                    // With onDoubleTap set, a single tap fires only once the double-tap timeout
                    // has passed. Keying pointerInput on the URL restarts detection when the photo
                    // changes.
                    detectTapGestures(
                        onTap = { onTap(photoUrl) },
                        onDoubleTap = { onDoubleTap() },
                    )
                },
            contentScale = ContentScale.Crop,
        )
        // The sticker is 72dp, inset 16dp from the bottom-start corner, and has its own tap target
        // above the photo.
        if (data.hasSticker) {
            TrackedAsyncImage(
                model = data.stickerInfo?.stickerUrl,
                contentDescription = data.name,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(16.dp)
                    .size(72.dp)
                    .clickable { onStickerTapped() },
            )
        }
        // The check is == true, so a null flag hides the like button.
        if (data.isLikeIconVisible == true) {
            Box(Modifier.align(Alignment.BottomEnd).padding(16.dp)) {
                ProfilePhotoFabDefault(onClick = onLike)
            }
        }
    }
}

/** A prompt: the question above the answer, with the like button under them when visible. */
@Composable
private fun TextPromptSection(
    title: String,
    body: String,
    isLikeIconVisible: Boolean,
    onLike: () -> Unit,
    onClick: (() -> Unit)?,
    onDoubleTap: () -> Unit,
) {
    // Keyed on onClick, so the tap detector restarts with the new handler when it changes. A null
    // onClick makes single taps do nothing, while double taps are still reported.
    ProfileBlockColumn(
        Modifier.pointerInput(onClick) {
            detectTapGestures(
                onTap = { onClick?.invoke() },
                onDoubleTap = { onDoubleTap() },
            )
        }
    ) {
        // The question uses the small body style; the answer below it uses the title heading.
        AppText(text = title, color = DesignTokens.Color.OnBackground.primary, style = TypographyBodyTokens.sm)
        AppText(text = body, color = DesignTokens.Color.OnBackground.primary, style = TypographyHeadingTokens.title)
        if (isLikeIconVisible) {
            Box(Modifier.align(Alignment.End)) {
                ProfilePhotoFabDefault(onClick = onLike)
            }
        }
    }
}

/**
 * One interest: its name over its category. Interests of a standouts profile get the superlike
 * button, others the like button, each only when the like icon is visible.
 */
@Composable
private fun InterestRow(
    interest: InterestData,
    onClick: () -> Unit,
    onLike: () -> Unit,
    onSuperLike: () -> Unit,
) {
    // The whole row is clickable; the like buttons inside it take their own taps.
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f)) {
            AppText(text = interest.title, color = DesignTokens.Color.OnBackground.primary, style = TypographyBodyTokens.md)
            // The category line shows only when a subtitle is present.
            interest.subtitle?.let {
                AppText(text = it, color = DesignTokens.Color.OnBackground.secondary, style = TypographyBodyTokens.sm)
            }
        }
        // Null flags count as false: a null like-visible flag hides both buttons, and a null
        // standouts flag gives the default like button.
        if (interest.isLikeIconVisible == true) {
            if (interest.isFromStandouts == true) {
                ProfilePhotoFabStandouts(onClick = onSuperLike, phase1Enabled = true)
            } else {
                ProfilePhotoFabDefault(onClick = onLike)
            }
        }
    }
}

/**
 * A null title becomes an empty label, which the two-argument overload leaves out.
 */
@Composable
private fun AttributeLine(attribute: AttributeData) {
    AttributeLine(attribute.title.orEmpty(), attribute.text)
}

/** A label over its value; an empty label is left out. */
@Composable
private fun AttributeLine(label: String, value: String) {
    Column {
        if (label.isNotEmpty()) {
            AppText(text = label, color = DesignTokens.Color.OnBackground.secondary, style = TypographyBodyTokens.sm)
        }
        AppText(text = value, color = DesignTokens.Color.OnBackground.primary, style = TypographyBodyTokens.md)
    }
}

/**
 * A full-width text row whose 12dp vertical padding is inside its touch area.
 */
@Composable
private fun ActionLine(text: String, onClick: () -> Unit) {
    AppText(
        text = text,
        color = DesignTokens.Color.OnBackground.primary,
        modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(vertical = 12.dp),
        style = TypographyBodyTokens.md,
    )
}
