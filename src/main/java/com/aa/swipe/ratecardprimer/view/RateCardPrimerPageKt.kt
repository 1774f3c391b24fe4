/*
 * Builds a fixed three-card feature comparison and renders a rate card primer screen from view
 * model state. RateCardPrimerPage registers the view model, passes each state to
 * RateCardPrimerPageContent, and turns taps into dispatched actions. The content picks resources
 * for the card type of the selected tab and provides them through getLocalRateCardPrimerResources.
 * PremiumFeaturesTabs, PremiumFeatureRow and PremiumFeaturesFooter all read their colors from that
 * local, so they take the selected tab's styling only when called inside that provider. While the
 * comparison is missing or loading, a centered loading indicator replaces the list and footer.
 */
package com.aa.swipe.ratecardprimer.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.elvodex.mvi.view.RegisterViewModel
import com.aa.swipe.network.domains.ratecard.dto.RateCardTypeDto
import com.aa.swipe.ratecard.ui.base.RateCardLoadingIndicator
import com.aa.swipe.ratecardprimer.model.RateCardPrimerAction
import com.aa.swipe.ratecardprimer.model.RateCardPrimerState
import com.aa.swipe.ratecardprimer.repository.CardFeature
import com.aa.swipe.ratecardprimer.repository.FeatureComparison
import com.aa.swipe.ratecardprimer.repository.FeatureRow
import com.aa.swipe.ratecardprimer.repository.PremiumCard
import com.aa.swipe.ratecardprimer.vm.RateCardPrimerViewModel
import com.app.swipe.ui.compose.SystemBarsAppearanceControl
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals
import com.aa.swipe.v3.design.components.Header
import app.designtokens2.ColorToken
import components.AppText
import app.ratecard.primer.RateCardPrimerResources
import app.ratecard.primer.getLocalRateCardPrimerResources
import app.ratecard.RateCardType2
import app.design.tokens.TypographyBodyTokens

/**
 * Delegates to createFeatureComparison, so each call builds a new comparison object with the same
 * fixed content.
 */
fun defaultFeatureComparison(): FeatureComparison = createFeatureComparison()

/**
 * Builds the hard-coded comparison from two separate structures: each card's own feature list and
 * a table of rows with per-card inclusion maps. Premium carries features 1 to 4, Elite 1 to 6 and
 * TierThree 1 to 9, and the row maps hold the same split. The page decides lock icons only from
 * the row maps, so a change to one card's features must also be made in the matching rows to keep
 * them in step.
 */
fun createFeatureComparison(): FeatureComparison {
    // Premium holds the first four features. Its tagline and ctaText are literal strings, while
    // the tab name comes from a string resource.
    val premiumCard =
        PremiumCard(
            type = RateCardTypeDto.Premium,
            nameRes = R.string.card_package_name_ratecard_primer_premium,
            tagline = "Match More",
            ctaText = "Become Premium",
            features =
                listOf(
                    CardFeature(1, "LikesReceived", R.string.see_who_likes_you, true),
                    CardFeature(2, "UnlimitedLikes", R.string.Unlimited_likes, true),
                    CardFeature(3, "SortLikes", R.string.Limit_likes, true),
                    CardFeature(4, "Rewind", R.string.Rewind, true),
                ),
        )

    // Elite repeats Premium's four features with the same ids and adds features 5 and 6.
    val eliteCard =
        PremiumCard(
            type = RateCardTypeDto.Elite,
            nameRes = R.string.card_package_name_ratecard_primer_elite,
            tagline = "Experience the best",
            ctaText = "Become Elite",
            features =
                listOf(
                    CardFeature(1, "LikesReceived", R.string.see_who_likes_you, true),
                    CardFeature(2, "UnlimitedLikes", R.string.Unlimited_likes, true),
                    CardFeature(3, "SortLikes", R.string.Limit_likes, true),
                    CardFeature(4, "Rewind", R.string.Rewind, true),
                    CardFeature(5, "GalteRex", R.string.Super_Likes, true),
                    CardFeature(6, "Boost", R.string.Boost, true),
                ),
        )

    // The TierThree card uses the platinum name resource and adds features 7 to 9, carrying all
    // nine.
    val platinumCard =
        PremiumCard(
            type = RateCardTypeDto.TierThree,
            nameRes = R.string.card_package_name_ratecard_primer_platinum,
            tagline = "Ultimate experience",
            ctaText = "Unlock Platinum",
            features =
                listOf(
                    CardFeature(1, "LikesReceived", R.string.see_who_likes_you, true),
                    CardFeature(2, "UnlimitedLikes", R.string.Unlimited_likes, true),
                    CardFeature(3, "SortLikes", R.string.Limit_likes, true),
                    CardFeature(4, "Rewind", R.string.Rewind, true),
                    CardFeature(5, "GalteRex", R.string.Super_Likes, true),
                    CardFeature(6, "Boost", R.string.Boost, true),
                    CardFeature(7, "PriorityLikes", R.string.Priority_Likes, true),
                    CardFeature(8, "AdvancedFilters", R.string.Advanced_Filters, true),
                    CardFeature(9, "ReadReceipts", R.string.Read_Receipts, true),
                ),
        )

    // List order sets tab order. selectedTabIndex 0 is Premium, 1 is Elite and 2 is TierThree,
    // because the page looks cards up by position.
    val allCards = listOf(premiumCard, eliteCard, platinumCard)

    // Each row maps every card type to a flag, and the page shows a row as included only when the
    // flag is true for the selected card's type. For example, PriorityLikes is true only for
    // TierThree, so with tab 1 (Elite) selected it renders with the lock icon.
    val allFeatures =
        listOf(
            FeatureRow(
                featureType = 1,
                featureTypeName = "LikesReceived",
                localizedStringRes = R.string.see_who_likes_you,
                includedInCards =
                    mapOf(
                        RateCardTypeDto.Premium to true,
                        RateCardTypeDto.Elite to true,
                        RateCardTypeDto.TierThree to true,
                    ),
            ),
            FeatureRow(
                featureType = 2,
                featureTypeName = "UnlimitedLikes",
                localizedStringRes = R.string.Unlimited_likes,
                includedInCards =
                    mapOf(
                        RateCardTypeDto.Premium to true,
                        RateCardTypeDto.Elite to true,
                        RateCardTypeDto.TierThree to true,
                    ),
            ),
            FeatureRow(
                featureType = 3,
                featureTypeName = "SortLikes",
                localizedStringRes = R.string.Limit_likes,
                includedInCards =
                    mapOf(
                        RateCardTypeDto.Premium to true,
                        RateCardTypeDto.Elite to true,
                        RateCardTypeDto.TierThree to true,
                    ),
            ),
            FeatureRow(
                featureType = 4,
                featureTypeName = "Rewind",
                localizedStringRes = R.string.Rewind,
                includedInCards =
                    mapOf(
                        RateCardTypeDto.Premium to true,
                        RateCardTypeDto.Elite to true,
                        RateCardTypeDto.TierThree to true,
                    ),
            ),
            FeatureRow(
                featureType = 5,
                featureTypeName = "GalteRex",
                localizedStringRes = R.string.Super_Likes,
                includedInCards =
                    mapOf(
                        RateCardTypeDto.Premium to false,
                        RateCardTypeDto.Elite to true,
                        RateCardTypeDto.TierThree to true,
                    ),
            ),
            FeatureRow(
                featureType = 6,
                featureTypeName = "Boost",
                localizedStringRes = R.string.Boost,
                includedInCards =
                    mapOf(
                        RateCardTypeDto.Premium to false,
                        RateCardTypeDto.Elite to true,
                        RateCardTypeDto.TierThree to true,
                    ),
            ),
            FeatureRow(
                featureType = 7,
                featureTypeName = "PriorityLikes",
                localizedStringRes = R.string.Priority_Likes,
                includedInCards =
                    mapOf(
                        RateCardTypeDto.Premium to false,
                        RateCardTypeDto.Elite to false,
                        RateCardTypeDto.TierThree to true,
                    ),
            ),
            FeatureRow(
                featureType = 8,
                featureTypeName = "AdvancedFilters",
                localizedStringRes = R.string.Advanced_Filters,
                includedInCards =
                    mapOf(
                        RateCardTypeDto.Premium to false,
                        RateCardTypeDto.Elite to false,
                        RateCardTypeDto.TierThree to true,
                    ),
            ),
            FeatureRow(
                featureType = 9,
                featureTypeName = "ReadReceipts",
                localizedStringRes = R.string.Read_Receipts,
                includedInCards =
                    mapOf(
                        RateCardTypeDto.Premium to false,
                        RateCardTypeDto.Elite to false,
                        RateCardTypeDto.TierThree to true,
                    ),
            ),
        )

    // Cards and rows are independent lists. The tabs come from cards and the list body comes from
    // allFeatures, so the two can differ in length and order.
    return FeatureComparison(cards = allCards, allFeatures = allFeatures)
}

/**
 * Thin composable wrapper mapping a RateCardType2 to its primer resources.
 */
@Composable
fun createRateCardPrimerResources(type: RateCardType2): RateCardPrimerResources =
    RateCardPrimerResources.forType(type)

/**
 * Draws one feature line: the title takes the remaining width, then a 16dp gap and a 20dp icon. A
 * lock drawable is shown when locked, otherwise a check. The text and the icon tint share one
 * color from the provided resources.
 */
@Composable
fun PremiumFeatureRow(
    title: String,
    locked: Boolean,
    modifier: Modifier = Modifier,
) {
    // Reading the local here makes the row color follow whichever resources the nearest provider
    // supplies, which the page swaps when the tab changes.
    val resources = getLocalRateCardPrimerResources().current
    val textColor = resources.featureText()

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all width left after the spacer and icon, keeping the icon at
        // the row's end edge.
        AppText(
            text = title,
            modifier = Modifier.weight(1f),
            color = ColorToken(textColor),
            style = TypographyBodyTokens.md,
        )
        Spacer(modifier = Modifier.width(16.dp))
        // Only the drawable and contentDescription differ between the two branches; size and tint
        // are identical.
        if (locked) {
            Icon(
                painter = painterResource(R.drawable.ic_rate_card_locked),
                contentDescription = "Locked",
                modifier = Modifier.size(20.dp),
                tint = textColor,
            )
        } else {
            Icon(
                painter = painterResource(R.drawable.ic_check),
                contentDescription = "Included",
                modifier = Modifier.size(20.dp),
                tint = textColor,
            )
        }
    }
}

/**
 * Renders the footer: a full-width primary button that calls onSeePlansClick, a 20dp gap, then a
 * centered text that calls onContinueFreeClick. Colors and the button background come from the
 * provided resources. The side padding is 24dp.
 */
@Composable
fun PremiumFeaturesFooter(
    onSeePlansClick: () -> Unit,
    onContinueFreeClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // primeTextColor is read as a property while the other tokens come from function calls on the
    // resources.
    val resources = getLocalRateCardPrimerResources().current
    val primeBackground = resources.ctaButtonBackgroundToken()
    val primeTextColor = resources.ctaTextToken
    val primeLabel = stringResource(R.string.title_ratecard_primer_package_tag)
    val textColor = resources.featureText()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.fillMaxWidth().padding(horizontal = 24.dp),
    ) {
        // A gradient brush takes precedence over a plain background color
        val buttonBackground =
            if (primeBackground.brush != null) {
                // The brush is drawn with the same 24dp rounded shape as the button, so the
                // gradient fills the button's outline.
                Modifier.background(primeBackground.brush!!, RoundedCornerShape(24.dp))
            } else {
                // With neither a brush nor a color set, the button background falls back to white.
                Modifier.background(primeBackground.color ?: Color.White, RoundedCornerShape(24.dp))
            }

        // The container is transparent and the content padding is cleared, so the background
        // modifier is what shows. Inner spacing comes from the label's own 24dp and 12dp padding.
        Button(
            onClick = onSeePlansClick,
            shape = RoundedCornerShape(24.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
            contentPadding = PaddingValues(),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .then(buttonBackground),
        ) {
            // The label uses the package tag string resource, not the card's ctaText, so it stays
            // the same on every tab.
            Text(
                text = primeLabel,
                modifier =
                    Modifier.padding(
                        horizontal = 24.dp,
                        vertical = 12.dp,
                    ),
                color = primeTextColor,
            )
        }

        // Separates the primary button from the free-version link.
        Spacer(modifier = Modifier.height(20.dp))

        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
            contentAlignment = Alignment.Center,
        ) {
            // clickable sits on the text itself, not on the surrounding Box, so only the text
            // bounds respond to taps. The Box's 12dp vertical padding is not tappable.
            AppText(
                text = stringResource(R.string.module_swipe_title_continue_with_free_version),
                modifier = Modifier.clickable(onClick = onContinueFreeClick),
                color = ColorToken(textColor),
                style = TypographyBodyTokens.mdBold,
            )
        }
    }
}

/**
 * Lays out one equal-width tab per card in list order and reports the tapped tab's position
 * through onTabSelected. The selected tab shows its name in the title token and a 2dp underline in
 * the top border token. Unselected tabs use one theme color for both the name and the underline.
 * An index that matches no card, such as -1 or 3 with three cards, leaves every tab unselected.
 */
@Composable
fun PremiumFeaturesTabs(
    cards: List<PremiumCard>,
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val resources = getLocalRateCardPrimerResources().current
    val selectedColor = resources.titleTextToken()
    val selectedBorderColor = resources.primerTopBorderToken()
    // This color comes from the app theme rather than the primer resources, so unselected tabs
    // look the same on every tab.
    val unselectedColor = SwipeThemeV1Locals.colorScheme.modalBillingBorderUnselected

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The reported index is the card's position in the list, which matches the getOrNull
        // lookup the page content uses for the current card.
        cards.forEachIndexed { index, card ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier =
                    Modifier
                        .weight(1f)
                        .clickable { onTabSelected(index) },
            ) {
                // The tab name comes from the card's nameRes resource. Its color is the only text
                // change between selected and unselected tabs.
                AppText(
                    text = stringResource(card.nameRes),
                    modifier = Modifier.padding(vertical = 12.dp),
                    color = ColorToken(if (selectedTabIndex == index) selectedColor else unselectedColor),
                    style = TypographyBodyTokens.md,
                )

                // A full-width 2dp strip under each tab name acts as the underline, colored by the
                // selection state.
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(2.dp)
                            .background(
                                if (selectedTabIndex == index) selectedBorderColor else unselectedColor,
                            ),
                )
            }
        }
    }
}

/**
 * Connects the view model to the screen. It registers it with empty handlers for the first
 * argument and for onCommand, and renders each emitted state inside SwipeTheme. Each UI callback
 * dispatches exactly one RateCardPrimerAction.
 */
@Composable
fun RateCardPrimerPage(viewModel: RateCardPrimerViewModel) {
    // The trailing lambda receives the state holder, and the content below reads its current
    // value.
    viewModel.RegisterViewModel(
        {},
        onCommand = {},
    ) { state ->
        SwipeTheme {
            // ContinueTapped is constructed anew on every tap, while CtaTapped is passed as is. A
            // tab tap forwards its index inside TabTapped.
            RateCardPrimerPageContent(
                state = state.value,
                onContinueTapped = { viewModel.dispatchAction(RateCardPrimerAction.ContinueTapped()) },
                onCtaTapped = { viewModel.dispatchAction(RateCardPrimerAction.CtaTapped) },
                onTabTapped = { tabIndex ->
                    viewModel.dispatchAction(RateCardPrimerAction.TabTapped(tabIndex))
                },
            )
        }
    }
}

/**
 * Works out the current card from selectedTabIndex and chooses resources for its type. Under those
 * resources it sets the system bars, emits the background layers, and shows either the feature
 * list and footer or the loading indicator.
 */
@Composable
fun RateCardPrimerPageContent(
    state: RateCardPrimerState,
    onContinueTapped: () -> Unit,
    onCtaTapped: () -> Unit,
    onTabTapped: (Int) -> Unit,
) {
    // A null comparison becomes an empty list, so the lookup on the next line yields null instead
    // of failing.
    val cards = state.featureComparison?.cards.orEmpty()
    // getOrNull turns an out-of-range index into null. For example, index 3 with three cards gives
    // no current card, which leads to TierOne resources and every row locked.
    val currentCard = cards.getOrNull(state.selectedTabIndex)
    val currentCardType = currentCard?.type

    // With no current card, the styling falls back to TierOne.
    val rateCardType = currentCardType?.let { RateCardType2.fromDto(it) } ?: RateCardType2.TierOne
    // Called on every recomposition, so changing the tab swaps the resources on the next pass.
    val resources = createRateCardPrimerResources(rateCardType)

    // Everything inside reads these resources through the local. Switching tabs therefore changes
    // the text colors, background drawable, CTA styling and system bar appearance together.
    CompositionLocalProvider(getLocalRateCardPrimerResources() provides resources) {
        // System bar icon appearance follows the current resources
        SystemBarsAppearanceControl(
            isLightStatusBar =
                getLocalRateCardPrimerResources().current
                    .isLightSystemBars,
            isLightNavigationBar =
                getLocalRateCardPrimerResources().current
                    .isLightSystemBars,
        )

        // A value of 0 is treated as having no background drawable.
        val backgroundRes = getLocalRateCardPrimerResources().current.backgroundDrawableResId
        val contentColor = getLocalRateCardPrimerResources().current.featureText()

        // The full-screen white box is emitted only once a comparison exists. With a null
        // comparison, only the drawable layer and the loading indicator are emitted.
        if (state.featureComparison != null) {
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(Color.White),
            )
        }

        // Painting is skipped when the id is 0, because painterResource needs a real resource id.
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .let { base ->
                        if (backgroundRes !=
                            0
                        ) {
                            // paint stretches the drawable across the full-size box using paint's
                            // default content scaling.
                            base.paint(painterResource(backgroundRes))
                        } else {
                            base
                        }
                    },
        )

        // The transparent container lets the layers emitted before the Scaffold show through. Its
        // paddingValues are applied to both branches.
        Scaffold(containerColor = Color.Transparent) { paddingValues ->
            if (state.featureComparison != null && !state.isLoading) {
                // The list takes the height left after the footer through weight, so the footer
                // stays below the list and does not scroll with it.
                Column(
                    modifier = Modifier.fillMaxSize().padding(paddingValues),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Scrollable feature list
                    LazyColumn(
                        modifier =
                            Modifier.Companion
                                .weight(1f)
                                .fillMaxWidth()
                                .padding(horizontal = 24.dp),
                    ) {
                        // Rows whose shouldDisplay is false are dropped for every tab. The filter
                        // does not depend on the selected card, so all tabs list the same rows.
                        val filteredFeatures =
                            state.featureComparison.allFeatures.filter {
                                it.shouldDisplay
                            }

                        // Header section
                        item {
                            // Header logo for the selected tab
                            Box(
                                modifier = Modifier.Companion.fillMaxWidth(),
                                contentAlignment = Alignment.Companion.Center,
                            ) {
                                // Only tab indexes 0 and 1 get a header image, each 64dp tall.
                                // wrapContentSize(unbounded = true) lets the 393dp-wide image
                                // extend past narrower bounds. Index 2 and above show no image.
                                if (state.selectedTabIndex == 0) {
                                    Box(modifier = Modifier, contentAlignment = Alignment.Center) {
                                        Image(
                                            painter = painterResource(R.drawable.rc_primer_header_elite),
                                            contentDescription = "Rc Primer Elite header logo.",
                                            modifier = Modifier.size(393.dp, 64.dp).wrapContentSize(unbounded = true),
                                            contentScale = ContentScale.FillWidth,
                                        )
                                    }
                                } else if (state.selectedTabIndex == 1) {
                                    Box(modifier = Modifier, contentAlignment = Alignment.Center) {
                                        Image(
                                            painter = painterResource(R.drawable.rc_primer_header_platinum),
                                            contentDescription = "Rc Primer Platinum header logo.",
                                            modifier = Modifier.size(393.dp, 64.dp).wrapContentSize(unbounded = true),
                                            contentScale = ContentScale.FillWidth,
                                        )
                                    }
                                }
                            }
                            // The title string is formatted with userName and brandName as its two
                            // arguments, in that order.
                            Spacer(modifier = Modifier.Companion.height(24.dp))
                            // Main title with user name
                            Header(
                                modifier = Modifier.Companion.align(Alignment.Companion.CenterHorizontally),
                                title =
                                    stringResource(
                                        R.string.title_ratecard_primer,
                                        state.userName,
                                        state.brandName,
                                    ),
                                alignment = TextAlign.Center,
                                color = ColorToken(contentColor),
                            )
                            // Gap between the title and the tabs.
                            Spacer(modifier = Modifier.Companion.height(32.dp))
                            // Card tabs
                            PremiumFeaturesTabs(
                                cards = state.featureComparison.cards,
                                selectedTabIndex = state.selectedTabIndex,
                                onTabSelected = { onTabTapped(it) },
                            )
                            // Gap between the tabs and the first feature row.
                            Spacer(modifier = Modifier.Companion.height(32.dp))
                        }

                        // Feature rows
                        items(filteredFeatures.size) { index ->
                            val feature = filteredFeatures[index]
                            // A row counts as included only when the map holds true for the
                            // current card type. A missing key, a false value, or no current card
                            // all render the lock icon. With the default comparison, GalteRex on
                            // Premium maps to false and shows locked.
                            val included = currentCardType != null && (feature.includedInCards[currentCardType] == true)

                            // The lock icon is the inverse of the inclusion check above.
                            PremiumFeatureRow(
                                title = stringResource(feature.localizedStringRes),
                                locked = !included,
                            )

                            // The 16dp spacer follows every row, including the last one before the
                            // footer.
                            Spacer(modifier = Modifier.Companion.height(16.dp))
                        }

                        item {}
                    }

                    // Sticky CTA footer
                    PremiumFeaturesFooter(
                        onSeePlansClick = onCtaTapped,
                        onContinueFreeClick = onContinueTapped,
                    )
                }
            } else {
                // Loading indicator
                Box(
                    modifier =
                        Modifier.Companion
                            .fillMaxSize()
                            .padding(paddingValues),
                    contentAlignment = Alignment.Companion.Center,
                ) {
                    // Shown whenever the comparison is null or isLoading is true. A loaded
                    // comparison therefore stays hidden while isLoading remains set.
                    RateCardLoadingIndicator()
                }
            }
        }
    }
}
