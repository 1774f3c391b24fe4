/*
 * Shows the standouts area as a horizontal carousel of profile cards, or a single card prompting
 * the user to buy super likes when there are no pages. StandoutsList picks the branch, and
 * CarouselStandouts hosts a HorizontalPager that renders CardStandouts for profile entries and
 * CardStandoutsBuyMore for empty entries. Each profile card stacks the photo, two gradient scrims,
 * an expiry and name header, an optional sticker and the first prompt. The carousel also reports
 * through onCtaCardViewed whether the settled page is the last one.
 */
package com.elvodex.spotlight.main.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.aa.swipe.R
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.model.SelfieVerificationStatus
import com.aa.swipe.spotlight.main.model.SpotlightCardModel
import com.aa.swipe.v3.design.components.button.PrimaryOnDark
import com.aa.swipe.v3.design.components.profile.prompt.focusedViewOnModal
import tracking.PhotoType
import tracking.TrackedAsyncImage
import kotlinx.collections.immutable.ImmutableList
import app.feed.prompts.EmbeddedOnStandouts
import androidx.compose.material3.Text
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import com.aa.swipe.ui.compose.theme.ThemeColors
import com.aa.swipe.v3.design.components.button.ButtonStyles

/**
 * Each page gets the available space minus one page gap, so a page plus one gap spans it exactly;
 * for example 1000px available with 36px spacing gives 964px pages.
 */
private val onePagePerViewport = object : PageSize {
    override fun Density.calculateMainAxisPageSize(
        availableSpace: Int,
        pageSpacing: Int,
    ): Int = availableSpace - pageSpacing
}

/**
 * Non-empty pages go to the carousel; an empty list shows the buy-more card on its own, and only
 * that path receives the caller's modifier.
 */
@Composable
fun StandoutsList(
    modifier: Modifier = Modifier,
    pages: ImmutableList<SpotlightCardModel>,
    onUserClick: (User) -> Unit,
    onSuperLikeClicked: (User) -> Unit,
    onBuySuperLikeClicked: (Boolean) -> Unit,
    onCtaCardViewed: (Boolean) -> Unit,
) {
    if (pages.isNotEmpty()) {
        CarouselStandouts(pages, onUserClick, onSuperLikeClicked, onBuySuperLikeClicked, onCtaCardViewed)
    } else {
        CardStandoutsBuyMore(
            onBuySuperLikeClicked,
            modifier = modifier.padding(bottom = 2.dp),
        )
    }
}

@Composable
fun CarouselStandouts(
    pages: ImmutableList<SpotlightCardModel>,
    onUserClick: (User) -> Unit,
    onSuperLikeClicked: (User) -> Unit,
    onBuySuperLikeClicked: (Boolean) -> Unit,
    onCtaCardViewed: (Boolean) -> Unit,
) {
    // The count lambda reads the list passed to this composition, so the pager's page count
    // follows that list's size.
    val pagerState = rememberPagerState(pageCount = { pages.count() })

    // Keyed on pagerState, so one collector runs for the life of the remembered state.
    // snapshotFlow emits the starting page and then each change of currentPage, and the callback
    // gets true only on the final index; with 4 pages, page 3 reports true and pages 0 to 2 report
    // false, and a single-page list reports true at once.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { currentPage ->
            val isLastPage = currentPage == pagerState.pageCount - 1
            onCtaCardViewed(isLastPage)
        }
    }

    HorizontalPager(
        state = pagerState,
        contentPadding = PaddingValues(horizontal = 24.dp),
        pageSize = onePagePerViewport,
        pageSpacing  = 12.dp,
    ) { page ->
        val item = pages[page]
        // Signed distance of this page from the current one, including the drag fraction; with
        // currentPage 2, fraction 0.25 and page 3 it is (2 - 3) + 0.25 = -0.75, and pages before
        // the current one get positive values.
        val pageOffset = (pagerState.currentPage - page) + pagerState.currentPageOffsetFraction

        // Profile entries become full profile cards; Empty entries become the buy-more card at the
        // same 350dp width.
        when (item) {
            is SpotlightCardModel.ProfileCardModel -> CardStandouts(
                profile = item,
                pageFraction = pageOffset,
                onUserClick = onUserClick,
                onSuperLikeClicked = onSuperLikeClicked,
                modifier = Modifier
                    .fillMaxHeight()
                    .height(577.dp)
                    .width(350.dp)
                    .padding(bottom = 2.dp),
            )
            is SpotlightCardModel.Empty -> CardStandoutsBuyMore(
                onBuySuperLikeClicked,
                Modifier.width(350.dp)
                    .padding(bottom = 2.dp)
            )
        }
    }
}

@Composable
fun CardStandouts(
    profile: SpotlightCardModel.ProfileCardModel,
    pageFraction: Float = 0f,
    onUserClick: (User) -> Unit,
    onSuperLikeClicked: (User) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole card is a single tap target that passes this card's user to onUserClick.
    Card(
        modifier = modifier
            .fillMaxSize()
            .clickable { onUserClick(profile.user) },
        shape = RoundedCornerShape(16.dp),
    ) {
        // Children of the box are drawn in declaration order, so the photo is at the bottom and
        // each later overlay is painted over the ones before it.
        BoxWithConstraints(Modifier.fillMaxSize()) {
            // The prompt may take up at most half of the card's height
            val imageHeight = this.maxHeight * 0.5f

            val userStateModifier = Modifier
            // The photo fills the card height and sits beneath every overlay declared after it.
            UserPhoto(profile.user, userStateModifier.fillMaxHeight())
            PhotoGradientTopOverlay()
            PhotoGradientOverlay(
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(150.dp)
            )
            // Header text is placed at the top start, over the dark corner drawn by
            // PhotoGradientTopOverlay.
            UserInfoOverlay(
                profile,
                Modifier
                    .align(Alignment.TopStart)
                    .fillMaxWidth()
                    .padding(16.dp)
            )

            // Sticker
            val stickerUrl = profile.user.userStickers?.firstOrNull()?.stickerUrl
            // A sticker appears only when the user's first sticker has a non-null URL; it is inset
            // 16dp from the top end and tilted 15 degrees.
            stickerUrl?.let {
                AsyncImage(
                    model = it,
                    contentDescription = "User sticker",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(x = (-16).dp, y = 16.dp)
                        .size(80.dp)
                        .rotate(15f),
                )
            }


            // Title and response both come from the first prompt response; when prompts, the
            // response list or the field is missing, the value falls back to an empty string.
            val promptTitle = profile.user.userPrompts
                ?.editUserPromptResponse
                ?.firstOrNull()
                ?.promptTitle
                .orEmpty()

            val promptResponse = profile.user.userPrompts
                ?.editUserPromptResponse
                ?.firstOrNull()
                ?.promptResponse
                .orEmpty()

            // The prompt model receives the raw super-like callback, while the secondary action
            // below wraps it with this card's user.
            val prompt = EmbeddedOnStandouts(
                promptTitle = promptTitle,
                promptBody = promptResponse,
                onSuperLikeClicked = onSuperLikeClicked
            )

            // The prompt view is pinned to the bottom over the darker end of the bottom gradient;
            // tapping its secondary action super-likes the user shown on this card.
            focusedViewOnModal(
                prompt = prompt,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .heightIn(max = imageHeight)
                    .padding(16.dp),
                onSecondary = { onSuperLikeClicked(profile.user) },
                onCta = { }
            )

            Spacer(Modifier.height(24.dp))
        }
    }
}

@Composable
private fun UserInfoOverlay(profile: SpotlightCardModel.ProfileCardModel, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Row {
            // Exactly one day uses the singular string; every other count, including 0, goes
            // through the formatted plural string, so 3 is passed in as the argument.
            Text(
                if (profile.daysUntilExpiration == 1) {
                    stringResource(R.string.lbl_standout_expires_1_day)
                } else {
                    stringResource(
                        R.string.lbl_standout_expires_x_days,
                        profile.daysUntilExpiration,
                    )
                },
                style = TypographyBodyTokens.xs,
                color = ThemeColors.textSecondary,
            )
        }

        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // A null name is shown as "Unknown" instead of leaving the row blank.
            Text(
                profile.user.name ?: "Unknown",
                style = TypographyBodyTokens.md,
                color = DesignTokens.Color.OnDarkBackground.primary.color,
            )
            Spacer(Modifier.width(4.dp))
            // The verified badge is drawn only when the selfie status equals VERIFIED; any other
            // status, or none, shows no badge.
            if (profile.user.selfieVerificationStatus != null && profile.user.selfieVerificationStatus == SelfieVerificationStatus.VERIFIED) {
                Image(
                    painter = painterResource(R.drawable.baseline_verified_24),
                    contentDescription = "verifier",
                    modifier = Modifier.size(16.dp)
                )
            }
        }
    }
}

@Composable
private fun UserPhoto(user: User, modifier: Modifier = Modifier) {
    // Only the first photo is shown; with no photos the model is null.
    val userImage = user.photos.firstOrNull()?.url
    // FEMALE gets the female placeholder and every other gender value gets the male one.
    val placeHolderImage = if (user.gender == Gender.FEMALE)
        R.drawable.placeholder_female else R.drawable.placeholder_male
    // The same placeholder drawable is used while loading and on error, and Crop fills the card
    // without letterboxing.
    TrackedAsyncImage(
        model = userImage,
        contentDescription = "User Photo",
        modifier = modifier,
        photoType = PhotoType.FACE_PHOTO,
        placeholder = painterResource(placeHolderImage),
        error = painterResource(placeHolderImage),
        contentScale = ContentScale.Crop,
    )
}

@Composable
private fun PhotoGradientOverlay(modifier: Modifier = Modifier) {
    // Vertical gradient from transparent at the top to 80% black at the bottom of the 150dp strip,
    // darkening the photo behind the prompt.
    Box(
        modifier = modifier
            .background(
                Brush.verticalGradient(
                    colors = listOf(
                        Color.Transparent,
                        Color.Black.copy(alpha = 0.3f),
                        Color.Black.copy(alpha = 0.6f),
                        Color.Black.copy(alpha = 0.8f)
                    )
                )
            )
    )
}

@Composable
fun PhotoGradientTopOverlay() {
    // Fixed 220x180dp box in the card's top-start corner, shading the area behind the expiry and
    // name text.
    Box(
        modifier = Modifier
            .width(220.dp)
            .height(180.dp)
            .drawWithCache {
                // drawWithCache rebuilds this brush only when the drawn size changes. The gradient
                // runs from the top-left corner to 40% of the width and 60% of the height, which
                // for 220x180dp ends at 88x108dp; points past that end keep the last color, which
                // is fully transparent.
                val gradient =
                    Brush.linearGradient(
                        colors = listOf(
                            Color.Black.copy(alpha = 0.7f),
                            Color.Black.copy(alpha = 0.2f),
                            Color.Black.copy(alpha = 0.0f)
                        ),
                        start = Offset(0f, 0f),
                        end = Offset(size.width * 0.4f, size.height * 0.6f)
                    )
                // Drawing behind means any content of this box would be drawn on top of the
                // gradient.
                onDrawBehind {
                    drawRect(brush = gradient)
                }
            }
    )
}

/**
 * Fallback card shown when there are no standouts, and for Empty entries inside the carousel.
 */
@Composable
fun CardStandoutsBuyMore(
    onBuySuperLikeClicked: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,

            ) {

            // The background illustration is cropped to fill the whole card behind the text
            // column.
            Image(
                painterResource(id = R.drawable.ill_standout_background),
                "Background",
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.Crop,
            )


            // Content is centered both ways, and the 40dp top and 20dp bottom spacers shift the
            // centered block slightly downward.
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(40.dp))
                Text(
                    stringResource(R.string.lbl_standout_bracket_0_super_likes_bracket),
                    style = TypographyBodyTokens.md,
                    color = DesignTokens.Color.OnDarkBackground.primary.color,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(16.dp))
                Text(
                    stringResource(R.string.lbl_standout_get_replies_and_connect),
                    style = TypographyBodyTokens.md,
                    color = ThemeColors.textPrimary,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(40.dp))
                // The button always passes true to onBuySuperLikeClicked.
                ButtonStyles.PrimaryOnDark(
                    text = stringResource(R.string.lbl_standout_find_a_match),
                    onClick = { onBuySuperLikeClicked(true) }
                )
                Spacer(Modifier.height(20.dp))
            }
        }
    }
}
