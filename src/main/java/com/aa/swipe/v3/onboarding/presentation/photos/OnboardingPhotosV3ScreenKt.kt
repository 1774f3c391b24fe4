/*
 * Renders the photo step of onboarding in one of two layouts, picked from the PhotoState it
 * receives: a single large main-photo tile or a grid of numbered photo slots. Both layouts wrap
 * their content in OnboardingScaffold with an app bar and an action bar, and hand one scroll state
 * to both the scaffold and their scrolling column. The screen keeps no photo data of its own. Taps
 * are reported upward as slot ids through onAddPhoto and onRemovePhoto, and the caller is expected
 * to send back a new state. Image loading goes through Coil painters, and their observed state
 * decides when spinners, photos and the enabled next button appear.
 */
package com.aa.swipe.v3.onboarding.presentation.photos

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.button.IconButtonSize
import com.aa.swipe.v3.design.components.button.ButtonStyles
import com.aa.swipe.v3.design.components.button.DeletePrompt
import com.aa.swipe.v3.onboarding.presentation.components.OnboardingActionBar
import com.aa.swipe.v3.onboarding.presentation.components.OnboardingAppBar
import com.aa.swipe.v3.onboarding.presentation.components.OnboardingBottomBarHeight
import com.aa.swipe.v3.onboarding.presentation.components.OnboardingScaffold
import app.designtokens2.tokenBackground
import components.AppText
import app.design.tokens.TypographyBodyTokens
import theme.AppTheme
import app.design.tokens.TypographyHeadingTokens
import app.design.tokens.DesignTokens

/**
 * Used as both the tag and the value of the contact-care string annotation; the click handler
 * looks annotations up by this tag, so the two uses must stay equal.
 */
private const val CONTACT_CARE = "CONTACT_CARE"
/**
 * Flavor name that isSalamsFlavor compares against, ignoring case.
 */
private const val SALAMS_FLAVOR = "salams"

/**
 * Onboarding Photos Screen.
 *
 * State-driven rendering:
 * - [PhotoState.MainPhotoRequired]: Primary photo upload UI
 * - [PhotoState.AdditionalPhotosRequired]: Grid upload UI
 * - [PhotoState.Loading]: Not implemented
 *
 * @param state The current UI state
 * @param progress Onboarding progress (0.0 to 1.0)
 * @param onAddPhoto Callback when a photo slot is clicked (slotId)
 * @param onRemovePhoto Callback when remove photo button is clicked (slotId)
 * @param onBack Callback when back button is clicked
 * @param onNext Callback when next button is clicked
 * @param onLearnMoreClick Callback when the learn more link is clicked
 * @param onContactCareClick Callback when the contact care link is clicked
 * @param isFutureBoarding Future boarding behavior flag
 * @param chapterLabel Onboarding chapter/toolbar label for the step
 */
@Composable
fun OnboardingPhotosV3Screen(
    state: PhotoState,
    progress: Float,
    onAddPhoto: (slotId: Int) -> Unit,
    onRemovePhoto: (slotId: Int) -> Unit,
    onBack: () -> Unit,
    onNext: () -> Unit,
    onLearnMoreClick: () -> Unit,
    onContactCareClick: () -> Unit,
    isFutureBoarding: Boolean = false,
    chapterLabel: String? = null,
) {
    // Each branch forwards only the parameters its layout uses: onRemovePhoto reaches only the
    // grid layout, and the two link callbacks reach only the main-photo layout.
    when (state) {
        is PhotoState.MainPhotoRequired -> {
            MainPhotoRequired(
                state = state,
                progress = progress,
                onAddPhoto = onAddPhoto,
                onBack = onBack,
                onNext = onNext,
                onLearnMoreClick = onLearnMoreClick,
                onContactCareClick = onContactCareClick,
                isFutureBoarding = isFutureBoarding,
                chapterLabel = chapterLabel,
            )
        }

        is PhotoState.AdditionalPhotosRequired -> {
            AdditionalPhotosRequired(
                state = state,
                progress = progress,
                onAddPhoto = onAddPhoto,
                onRemovePhoto = onRemovePhoto,
                onBack = onBack,
                onNext = onNext,
                isFutureBoarding = isFutureBoarding,
                chapterLabel = chapterLabel,
            )
        }

        PhotoState.Loading -> TODO()
    }
}

/**
 * Grid layout: shows every slot in state.photoSlots, three per row, with a tips or stealth-mode
 * card underneath.
 */
@Composable
private fun AdditionalPhotosRequired(
    state: PhotoState.AdditionalPhotosRequired,
    progress: Float,
    onAddPhoto: (slotId: Int) -> Unit,
    onRemovePhoto: (slotId: Int) -> Unit,
    onBack: () -> Unit,
    onNext: () -> Unit,
    isFutureBoarding: Boolean,
    chapterLabel: String?,
) {
    // The same scroll state goes to OnboardingScaffold and to the Column's verticalScroll, so both
    // work from one scroll position.
    val scrollState = rememberScrollState()
    // Null and empty URLs both count as missing. For example, slots with URLs "a", "", null and
    // "b" count 2; with minPhotosRequired = 3 the button stays disabled, and state.isLoading
    // disables it whatever the count.
    val isCTAEnabled = !state.isLoading &&
        state.photoSlots.count { !it.imageUrl.isNullOrEmpty() } >= state.minPhotosRequired
    // The back handler is passed only in future-boarding mode; otherwise the app bar receives null
    // for onBackClick.
    OnboardingScaffold(
        appBar = {
            OnboardingAppBar(
                title = chapterLabel,
                onBackClick = if (isFutureBoarding) onBack else null,
                progress = progress,
                isFutureBoarding = isFutureBoarding,
            )
        },
        bottomBar = {
            OnboardingActionBar(
                ctaText = stringResource(R.string.ons_global_nxt),
                ctaEnabled = isCTAEnabled,
                onCtaClick = onNext,
            )
        },
        scrollState = scrollState,
    ) { barsPadding ->
        Box(modifier = Modifier.fillMaxSize()) {
            // Padding comes after verticalScroll, so it is part of the scrolled content and moves
            // with it; the extra bottom space equals OnboardingBottomBarHeight, on top of
            // barsPadding.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(barsPadding)
                    .padding(horizontal = AppTheme.Spacing.screen.horizontal)
                    .padding(bottom = OnboardingBottomBarHeight),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Heading and description sit above the grid and span the full width.
                AppText(
                    text = stringResource(R.string.edt_toolbar_title_photos),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.Colors.Content.primary,
                    style = TypographyHeadingTokens.lg,
                )
                AppText(
                    text = stringResource(R.string.pref_photo_desc),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    color = AppTheme.Colors.Content.primary,
                    style = TypographyBodyTokens.body,
                )
                Spacer(modifier = Modifier.height(40.dp))
                // chunked(3) splits the slots into rows. Six slots make two full rows; seven make
                // three, and the last row holds one slot whose weight(1f) cell takes the whole row
                // width while its 108dp tile stays centred.
                state.photoSlots.chunked(3).forEachIndexed { index, slotChunk ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // isSelected gets the grid-wide loading flag, while isFocusable is true
                        // only for slots whose id is in uploadingSlotIds, so a spinner appears
                        // only on the slots being uploaded.
                        slotChunk.forEach { slot ->
                            PhotoGridSlot(
                                slot = slot,
                                isSelected = state.isLoading,
                                isFocusable = state.uploadingSlotIds.contains(slot.slotId),
                                modifier = Modifier.weight(1f),
                                onAddClick = { onAddPhoto(slot.slotId) },
                                onRemoveClick = { onRemovePhoto(slot.slotId) },
                            )
                        }
                    }
                    // Only the first row gets a 12dp gap below it; any later rows follow each
                    // other with no vertical spacing.
                    if (index == 0) {
                        Spacer(modifier = Modifier.height(12.dp))
                    }
                }
                Spacer(modifier = Modifier.height(24.dp))
                // The card under the grid depends on isSalamsFlavor: the stealth-mode card when it
                // returns true, the photo tips card otherwise.
                if (isSalamsFlavor()) {
                    StealthModeCard()
                } else {
                    AdditionalPhotoTipsCard()
                }
            }
        }
    }
}

/**
 * Main-photo layout: one square tile that opens the picker for slot 0, a row of three tips, and
 * link texts in the bottom bar.
 */
@Composable
private fun MainPhotoRequired(
    state: PhotoState.MainPhotoRequired,
    progress: Float,
    onAddPhoto: (slotId: Int) -> Unit,
    onBack: () -> Unit,
    onNext: () -> Unit,
    onLearnMoreClick: () -> Unit,
    onContactCareClick: () -> Unit,
    isFutureBoarding: Boolean,
    chapterLabel: String?,
) {
    val scrollState = rememberScrollState()
    // The painter is keyed on mainPhotoUrl, and its state flow is collected so that the loading
    // and loaded flags below recompose as Coil moves between states.
    val painter = rememberAsyncImagePainter(state.mainPhotoUrl)
    val painterState by painter.state.collectAsState()
    val hasNoMainPhoto = state.mainPhotoUrl.isNullOrEmpty()
    // Empty is grouped with Loading so a spinner covers the time before the request starts; with
    // no URL at all, isLoading below ignores this flag.
    val isImageLoading = painterState is AsyncImagePainter.State.Loading ||
        painterState is AsyncImagePainter.State.Empty
    val isImageLoaded = painterState is AsyncImagePainter.State.Success
    // Both a URL and a Success state are needed; an Error state leaves this false, so no photo is
    // drawn and the next button stays off.
    val hasRenderableMainPhoto = !hasNoMainPhoto && isImageLoaded
    // Traced cases: uploading → spinner whatever the painter state; URL set and Loading → spinner;
    // URL null and Empty → no spinner; URL set and Error → neither spinner nor photo.
    val isLoading = state.isUploadingMainPhoto || (!hasNoMainPhoto && isImageLoading)

    // The bottom bar holds the optional contact-care line, then the action bar, which shows the
    // learn-more text in its progress slot.
    OnboardingScaffold(
        appBar = {
            OnboardingAppBar(
                title = chapterLabel,
                onBackClick = if (isFutureBoarding) onBack else null,
                progress = progress,
                isFutureBoarding = isFutureBoarding,
            )
        },
        bottomBar = {
            val learnMoreText = stringResource(2131954342)
            val learnMoreLink = stringResource(2131954341)
            val learnMoreLinkStart = learnMoreText.indexOf(learnMoreLink, ignoreCase = true)
            if (state.contactCareInfo.isVisible) {
                // The link text is formatted into the full sentence and then found again with a
                // case-sensitive indexOf, so that only that range is styled and made tappable.
                val contactCareLink = stringResource(2131951800)
                val contactCareText = stringResource(2131951801, contactCareLink)
                val linkStart = contactCareText.indexOf(contactCareLink)
                val annotatedText = buildAnnotatedString {
                    append(contactCareText)
                    // If the link is not found, linkStart is -1 and the text stays plain with no
                    // annotation, so taps on it do nothing. When it is found, for example a
                    // 10-character link at index 25, the span covers offsets 25 until 35, with the
                    // end excluded.
                    if (linkStart >= 0) {
                        addStyle(
                            SpanStyle(
                                fontWeight = FontWeight.SemiBold,
                                textDecoration = TextDecoration.Underline,
                            ),
                            linkStart,
                            contactCareLink.length + linkStart,
                        )
                        // The annotation marks the same range as the style; the onClick below
                        // searches for it at the tapped offset.
                        addStringAnnotation(
                            CONTACT_CARE,
                            CONTACT_CARE,
                            linkStart,
                            contactCareLink.length + linkStart,
                        )
                    }
                }
                // Shown only when contactCareInfo.isVisible; it sits above the action bar, with
                // 24dp of space above it and 8dp below it.
                ClickableText(
                    text = annotatedText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp)
                        .padding(bottom = 8.dp),
                    style = TypographyBodyTokens.caption.copy(
                        color = AppTheme.Colors.Content.primary.color,
                        textAlign = TextAlign.Center,
                    ),
                    onClick = { offset ->
                        // Only taps on the annotated contact care span trigger the callback
                        if (annotatedText.getStringAnnotations(CONTACT_CARE, offset, offset).firstOrNull() != null) {
                            // Runs only when the tap lands inside the annotated range.
                            onContactCareClick()
                        }
                    },
                )
            }
            OnboardingActionBar(
                ctaText = stringResource(R.string.ons_global_nxt),
                ctaEnabled = hasRenderableMainPhoto && !state.isUploadingMainPhoto,
                progressSlot = {
                    val learnMoreAnnotated = buildAnnotatedString {
                        // The learn-more link is found case-insensitively. This span carries only
                        // an underline and no annotation, so onClick tests the stored index range
                        // instead.
                        append(learnMoreText)
                        // A -1 start skips the underline, and the onClick check below rejects
                        // every offset as well.
                        if (learnMoreLinkStart >= 0) {
                            addStyle(
                                SpanStyle(textDecoration = TextDecoration.Underline),
                                learnMoreLinkStart,
                                learnMoreLinkStart + learnMoreLink.length,
                            )
                        }
                    }
                    ClickableText(
                        text = learnMoreAnnotated,
                        modifier = Modifier.fillMaxWidth(),
                        style = TypographyBodyTokens.caption.copy(
                            color = AppTheme.Colors.Content.primary.color,
                            textAlign = TextAlign.Center,
                        ),
                        onClick = { offset ->
                            if (learnMoreLinkStart >= 0 &&
                                offset in learnMoreLinkStart until learnMoreLinkStart + learnMoreLink.length
                            ) {
                                // Example: a start of 12 and a link length of 10 accept offsets 12
                                // to 21; taps anywhere else in the caption are ignored.
                                onLearnMoreClick()
                            }
                        },
                    )
                },
                onCtaClick = onNext,
            )
        },
        scrollState = scrollState,
    ) { barsPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(barsPadding)
                .padding(bottom = OnboardingBottomBarHeight),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Square tile (aspectRatio 1f) that always sends slot id 0. Clicks are disabled while
            // uploading or while a set URL is still loading, so a second pick cannot start in that
            // window.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(16.dp))
                    .clickable(enabled = !isLoading) { onAddPhoto(0) },
                contentAlignment = Alignment.Center,
            ) {
                // The photo is drawn only after Coil reports Success, so a failed or pending load
                // leaves the tile empty.
                if (hasRenderableMainPhoto) {
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                }
                // Declared after the image, so during an upload that replaces a photo already
                // loaded, the spinner draws on top of the old photo.
                if (isLoading) {
                    CircularProgressIndicator(color = AppTheme.Colors.Content.primary.color)
                }
            }

            // Separates the tile from the tips row below it.
            Spacer(modifier = Modifier.height(24.dp))

            // Three fixed 96dp-wide tips spread evenly across the width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
                TipItem(
                    iconRes = R.drawable.circle_close,
                    text = stringResource(R.string.never_post),
                )
                TipItem(
                    iconRes = R.drawable.onboarding_ic_lock,
                    text = stringResource(R.string.photo_kept_confidential),
                )
                TipItem(
                    iconRes = R.drawable.onboarding_ic_ai,
                    text = stringResource(R.string.photo_use_ai_detection),
                )
            }
        }
    }
}

/**
 * Whether the build flavor is the salams flavor.
 */
private fun isSalamsFlavor(): Boolean = "blk".equals(SALAMS_FLAVOR, ignoreCase = true)

/**
 * BoxScope.align can only be called with a BoxScope receiver; this extension takes the scope as a
 * parameter so a modifier chain can still use TopEnd alignment.
 */
private fun Modifier.alignTopEnd(boxScope: BoxScope): Modifier =
    with(boxScope) { this@alignTopEnd.align(Alignment.TopEnd) }

/**
 * One grid cell: the outer Box fills the weighted cell, and a centred 108dp tile holds the photo,
 * spinner or add icon, with the delete button and the primary badge placed over them.
 */
@Composable
private fun PhotoGridSlot(
    slot: PhotoSlotModel,
    isSelected: Boolean,
    isFocusable: Boolean,
    modifier: Modifier = Modifier,
    onAddClick: () -> Unit,
    onRemoveClick: () -> Unit,
) {
    // The colour is read here during composition and captured by the drawBehind lambda used for
    // the dashed outline.
    val outlineColor = AppTheme.Colors.Content.outline.color
    val painter = rememberAsyncImagePainter(slot.imageUrl)
    val painterState by painter.state.collectAsState()
    val hasNoImage = slot.imageUrl.isNullOrEmpty()
    val isImageLoading = painterState is AsyncImagePainter.State.Loading ||
        painterState is AsyncImagePainter.State.Empty
    val isImageLoaded = painterState is AsyncImagePainter.State.Success
    // A spinner shows if this slot is uploading, or if it has a URL whose image is still Loading
    // or Empty; an Error with a URL shows neither spinner nor add icon.
    val showProgress = isFocusable || (!hasNoImage && !isImageLoaded && isImageLoading)

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // A slot with a non-null URL gets no border, a required empty slot gets a solid 2dp
        // outline, and any other slot gets a dashed outline.
        val slotBorder = if (slot.imageUrl != null) {
            Modifier
        } else if (slot.isRequired) {
            Modifier.border(2.dp, outlineColor, RoundedCornerShape(16.dp))
        } else {
            // Dashed rounded outline for an empty slot
            Modifier.drawBehind {
                // Each dash period is one eighth of the stroked width, split 60% dash and 40% gap.
                // At 3x density the 108dp tile is 324px and the stroke 6px, so the period is
                // 39.75px: a 23.85px dash and a 15.9px gap.
                val strokeWidth = 2.dp.toPx()
                val dashLength = (size.width - strokeWidth) / 8f
                val pathEffect = PathEffect.dashPathEffect(
                    floatArrayOf(0.6f * dashLength, dashLength * 0.4f),
                    0f,
                )
                // The rectangle is inset by half the stroke and shrunk by a full stroke width, so
                // the whole stroke stays inside the clipped tile.
                val inset = strokeWidth / 2
                drawRoundRect(
                    color = outlineColor,
                    topLeft = Offset(inset, inset),
                    size = Size(size.width - strokeWidth, size.height - strokeWidth),
                    cornerRadius = CornerRadius(16.dp.toPx(), 16.dp.toPx()),
                    style = Stroke(
                        width = strokeWidth,
                        cap = StrokeCap.Round,
                        pathEffect = pathEffect,
                    ),
                )
            }
        }
        // The clip comes before the border so the tile corners are rounded. Clicks open the picker
        // only for an empty slot while the grid is not loading, so a filled slot changes only
        // through its delete button.
        Box(
            modifier = Modifier
                .size(108.dp)
                .clip(RoundedCornerShape(16.dp))
                .then(slotBorder)
                .clickable(enabled = !isSelected && hasNoImage, onClick = { onAddClick() }),
            contentAlignment = Alignment.Center,
        ) {
            // Declared first so that the spinner or add icon below draws on top of it.
            if (!hasNoImage) {
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
            // The spinner wins over the add icon; the add icon appears only when the slot has no
            // URL and no spinner is showing.
            if (showProgress) {
                CircularProgressIndicator(
                    modifier = Modifier.size(36.dp),
                    color = AppTheme.Colors.Content.primary.color,
                    strokeWidth = 2.dp,
                )
            } else if (hasNoImage) {
                Icon(
                    painter = painterResource(R.drawable.pref_photo_add_button),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = AppTheme.Colors.Content.secondary.color,
                )
            }
        }

        // The delete button shows for any slot with a non-null URL and is hidden while the grid is
        // loading, so no removal can start during an upload.
        if (slot.imageUrl != null && !isSelected) {
            ButtonStyles.DeletePrompt(
                onClick = onRemoveClick,
                modifier = Modifier.alignTopEnd(this),
                iconSize = IconButtonSize.Large,
                contentDescription = stringResource(2131952370),
            )
        }

        // Pill-shaped badge in the bottom-start corner, shown only on the primary slot when it has
        // a URL; the 999dp corner radius is larger than half the badge height, which rounds the
        // ends fully.
        if (slot.isPrimary && slot.imageUrl != null) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 8.dp, bottom = 8.dp)
                    .clip(RoundedCornerShape(999.dp))
                    .background(DesignTokens.Color.Badge.bg.color),
                contentAlignment = Alignment.Center,
            ) {
                AppText(
                    text = "Primary",
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = AppTheme.Colors.Content.primary,
                    style = TypographyBodyTokens.xsBold,
                )
            }
        }
    }
}

/**
 * Surface-coloured card with an icon and heading on one row and a description below them.
 */
@Composable
private fun AdditionalPhotoTipsCard() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(AppTheme.Colors.surface.color)
            .padding(16.dp),
    ) {
        Column {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Icon(
                    painter = painterResource(R.drawable.ic_gallery_add_on_boarding_eligibility),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = AppTheme.Colors.Content.primary.color,
                )
                AppText(
                    text = stringResource(R.string.tips_for_great_photos),
                    color = AppTheme.Colors.Content.primary,
                    style = TypographyBodyTokens.bodyBold,
                )
            }
            AppText(
                text = stringResource(R.string.tips_for_photo_description),
                modifier = Modifier.padding(start = 4.dp, top = 8.dp),
                color = AppTheme.Colors.Content.primary,
                style = TypographyBodyTokens.body,
            )
        }
    }
}

/**
 * Bordered card with an incognito image and a weighted text column, so the text takes all the
 * width left beside the 32dp icon.
 */
@Composable
private fun StealthModeCard() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .tokenBackground(AppTheme.Colors.Card.fill)
            .border(1.dp, AppTheme.Colors.Card.border.color, RoundedCornerShape(12.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(R.drawable.ic_incognito),
                contentDescription = "Stealth Mode Icon",
                modifier = Modifier.size(32.dp),
            )
            Column(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .weight(1f),
            ) {
                AppText(
                    text = stringResource(R.string.stealth_mode),
                    color = AppTheme.Colors.Content.primary,
                    style = TypographyBodyTokens.bodyBold,
                )
                // The second line ends in an ellipsis when it overflows.
                AppText(
                    text = stringResource(2131952062),
                    color = AppTheme.Colors.Content.primary,
                    style = TypographyBodyTokens.body,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

/**
 * Fixed 96dp-wide column with a 52dp icon above a centred caption of at most two lines, clipped
 * beyond that, so the three tips stay the same width whatever their text length.
 */
@Composable
private fun TipItem(
    iconRes: Int,
    text: String,
) {
    Column(
        modifier = Modifier.width(96.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(52.dp),
        )
        AppText(
            text = text,
            modifier = Modifier.padding(top = 8.dp),
            color = AppTheme.Colors.Content.primary,
            style = TypographyBodyTokens.body,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Clip,
            maxLines = 2,
        )
    }
}
