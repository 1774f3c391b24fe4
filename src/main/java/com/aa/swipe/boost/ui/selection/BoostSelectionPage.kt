/*
 * Renders a boost selection sheet in Jetpack Compose and connects it to an MVI view model.
 * BoostSelectionPage turns user gestures into BoostSelectionAction dispatches and passes the view
 * model's ui model down to stateless content. BoostSelectionContent places an icon so it overlaps
 * the top of a rounded options sheet. The whole area counts taps as blank-space taps, except where
 * the icon and the sheet swallow them. BoostOptions lists one card per option, each with an
 * optional bold span in its subtitle, and isPhoenixDrawer chooses between a close button and a
 * "get more" link. BoostOption draws one card with an optional corner banner.
 */
package com.aa.swipe.boost.ui.selection

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import boost.ui.BoostIcon
import app.boost.BoostOptionModel
import com.aa.swipe.R
import com.app.swipe.main.BoostSource
import com.elvodex.mvi.view.MviComposeRegistry
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.ui.compose.theme.ColorToken
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals
import com.aa.swipe.ui.compose.theme.applyBackground
import kotlinx.collections.immutable.ImmutableList

/**
 * Entry point for the sheet. Each callback only dispatches an action to viewModel, and commands
 * the view model emits go to the caller's commandHandler.
 */
@Composable
fun BoostSelectionPage(
    viewModel: BoostSelectionViewModel,
    source: BoostSource,
    commandHandler: (MviCommand) -> Unit,
    shouldStartBoost: Boolean = true
) {
    // Handed to MviComposeRegistry as its start callback; it carries source and shouldStartBoost
    // into the Start action.
    val onStart = { viewModel.dispatchAction(BoostSelectionAction.Start(source, shouldStartBoost)) }
    // The tapped option is forwarded unchanged inside BoostSelected.
    val onBoostClick = { option: BoostOptionModel ->
        viewModel.dispatchAction(BoostSelectionAction.BoostSelected(option))
    }
    val onBlankSpaceClick = { viewModel.dispatchAction(BoostSelectionAction.EmptySpaceTapped) }
    val onGetMoreBoostsClick = { viewModel.dispatchAction(BoostSelectionAction.GetMoreBoostsTapped) }
    // The content lambda reads title, options and isPhoenixDrawer from uiModel.value, so a new ui
    // model from the view model recomposes the sheet with fresh data.
    MviComposeRegistry(
        viewModel = viewModel,
        onStart = onStart,
        onCommand = commandHandler
    ) { uiModel ->
        BoostSelectionContent(
            title = uiModel.value.title,
            options = uiModel.value.options,
            onBlankSpaceClick = onBlankSpaceClick,
            onBoostClick = onBoostClick,
            isPhoenixDrawer = uiModel.value.isPhoenixDrawer,
            onGetMoreBoostsClick = onGetMoreBoostsClick
        )
    }
}

/**
 * Stateless layer that needs only data and callbacks. The outer clickable reports taps outside the
 * icon and sheet as blank-space taps.
 */
@Composable
private fun BoostSelectionContent(
    title: String,
    options: ImmutableList<BoostOptionModel>,
    onBlankSpaceClick: () -> Unit,
    onBoostClick: (BoostOptionModel) -> Unit,
    isPhoenixDrawer: Boolean = false,
    onGetMoreBoostsClick: () -> Unit = {}
) {
    // Shared by the outer blank-space clickable and the two swallowing clickables; indication =
    // null on each means no ripple is drawn.
    val interactionSource = remember { MutableInteractionSource() }
    // Swallows taps on the icon and the sheet so they don't count as blank-space taps
    val consumeClicks = remember {
        // Remembered so one Modifier instance is reused across recompositions and applied to both
        // children.
        Modifier.clickable(interactionSource = interactionSource, indication = null, onClick = {})
    }
    // The measure block indexes measurables by position, so the icon must stay the first child and
    // the options the second.
    Layout(
        content = {
            Box(modifier = Modifier.wrapContentSize().then(consumeClicks)) {
                BoostIcon()
            }
            Box(modifier = consumeClicks) {
                BoostOptions(
                    title,
                    options,
                    isPhoenixDrawer,
                    onBlankSpaceClick,
                    onBoostClick,
                    onGetMoreBoostsClick
                )
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .clickable(interactionSource = interactionSource, indication = null, onClick = onBlankSpaceClick)
    ) { measurables, constraints ->
        val topPlaceable = measurables[0].measure(constraints)
        // Both children get the parent's constraints, so the options can fill the full width.
        // Example: icon 60x80 px, max width 400, options 500 tall gives a 540 px layout, options
        // at y=40, icon at x=170, y=0.
        val bottomPlaceable = measurables[1].measure(constraints)
        // The icon is centered horizontally and overlaps the top of the options by half its height
        layout(constraints.maxWidth, topPlaceable.height / 2 + bottomPlaceable.height) {
            bottomPlaceable.place(0, topPlaceable.height / 2)
            // Placed after the options so the icon is drawn on top where the two overlap.
            topPlaceable.place(constraints.maxWidth / 2 - topPlaceable.width / 2, 0)
        }
    }
}

/**
 * Builds the rounded sheet: optional close button, title, one card per option, and, in the phoenix
 * drawer, a "get more" link. It pads for the navigation bar so content clears it.
 */
@Composable
private fun BoostOptions(
    title: String,
    options: ImmutableList<BoostOptionModel>,
    isPhoenixDrawer: Boolean,
    onBlankSpaceClick: () -> Unit,
    onBoostClick: (BoostOptionModel) -> Unit,
    onGetMoreBoostsClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .applyBackground(
                ColorToken(SwipeThemeV1Locals.colorScheme.backgroundPrimary),
                RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp)
            )
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Outside the phoenix drawer a close button is shown, and it fires the same blank-space
        // action. In the phoenix drawer there is no button and the title gets 56dp of top padding.
        if (!isPhoenixDrawer) {
            IconButton(
                onClick = onBlankSpaceClick, modifier = Modifier
                    .align(Alignment.Start)
                    .padding(start = 8.dp, top = 8.dp, bottom = 8.dp)
            ) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
        Text(
            text = title,
            modifier = Modifier
                .padding(start = 32.dp, top = (if (isPhoenixDrawer) 56 else 0).dp, end = 32.dp),
            style = TextStyle(
                color = SwipeThemeV1Locals.colorScheme.textPrimary,
                fontSize = SwipeThemeV1Locals.fontSize.xLarge,
                fontWeight = FontWeight.Bold,
                fontFamily = SwipeThemeV1Locals.fontFamily.value,
                textAlign = TextAlign.Center,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
        Column(
            modifier = Modifier
                .padding(start = 32.dp, top = 10.dp, end = 32.dp, bottom = 40.dp)
                .fillMaxWidth()
        ) {
            // key(option.id) ties each option's remembered subtitle to its id rather than its list
            // position, so reordering options keeps the right cached text.
            options.forEach { option ->
                key(option.id) {
                    val fontSize = SwipeThemeV1Locals.fontSize.medium
                    val fontFamily = SwipeThemeV1Locals.fontFamily.value
                    val color = SwipeThemeV1Locals.colorScheme.textPrimary
                    // Keyed on option.id, subTitle, bold range and theme values, so a change to any
                    // of them rebuilds the subtitle.
                    val subtitle = remember(
                        option.id,
                        option.subTitle,
                        option.startIndexBold,
                        option.endIndexBold,
                        color,
                        fontSize,
                        fontFamily
                    ) {
                        buildAnnotatedString {
                            append(option.subTitle)
                            // A startIndexBold of -1 or lower means no bold span. Otherwise the
                            // characters from start up to end, end exclusive, are bolded. Example:
                            // "Save 20% today" with start 5 and end 8 bolds "20%". Both indices
                            // must lie within the subtitle.
                            if (option.startIndexBold > -1) {
                                addStyle(
                                    SpanStyle(
                                        color = color,
                                        fontSize = fontSize,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = fontFamily
                                    ),
                                    option.startIndexBold,
                                    option.endIndexBold
                                )
                            }
                        }
                    }
                    // Gives a 16dp gap above every card, including the first.
                    Spacer(modifier = Modifier.padding(top = 16.dp))
                    // The click lambda captures this option, so each card reports its own model to
                    // onBoostClick.
                    BoostOption(
                        option.highlightBackground,
                        option.title,
                        subtitle,
                        option.bannerText,
                        { onBoostClick(option) })
                }
            }
            // Shown only in the phoenix drawer, which has no close button; a tap dispatches
            // GetMoreBoostsTapped through onGetMoreBoostsClick.
            if (isPhoenixDrawer) {
                Text(
                    text = stringResource(id = R.string.free_trial_end_get_more_boost),
                    modifier = Modifier
                        .padding(top = 32.dp)
                        .align(Alignment.CenterHorizontally)
                        .clickable(
                            onClick = onGetMoreBoostsClick
                        ),
                    style = TextStyle(
                        color = SwipeThemeV1Locals.colorScheme.textPrimary,
                        fontSize = SwipeThemeV1Locals.fontSize.large,
                        fontWeight = FontWeight.Bold,
                        fontFamily = SwipeThemeV1Locals.fontFamily.value,
                        textAlign = TextAlign.Center,
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    )
                )
            }
        }
    }
}

/**
 * One tappable card with a title and styled subtitle. A Box lets the banner overlay the card's
 * top-right corner.
 */
@Composable
private fun BoostOption(
    highlighted: Boolean,
    title: String,
    subtitle: AnnotatedString,
    bannerText: String,
    onOptionTap: () -> Unit
) {
    Box {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(if (highlighted) SwipeThemeV1Locals.colorScheme.brandAccent1 else Color.Unspecified,
                    shape = RoundedCornerShape(16.dp)
                )
                .border(1.dp, SwipeThemeV1Locals.colorScheme.borderSecondary, RoundedCornerShape(16.dp))
                .clickable(onClick = onOptionTap)
                .padding(
                    horizontal = 24.dp,
                    vertical = 15.dp
                )
        ) {
            Text(
                text = title,
                style = TextStyle(
                    color = SwipeThemeV1Locals.colorScheme.textPrimary,
                    fontSize = SwipeThemeV1Locals.fontSize.large,
                    fontWeight = FontWeight.Bold,
                    fontFamily = SwipeThemeV1Locals.fontFamily.value,
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                )
            )
            Text(
                text = subtitle,
                modifier = Modifier.padding(top = 4.dp),
                style = TextStyle(
                    color = SwipeThemeV1Locals.colorScheme.textPrimary,
                    fontSize = SwipeThemeV1Locals.fontSize.medium,
                    fontWeight = FontWeight.Normal,
                    fontFamily = SwipeThemeV1Locals.fontFamily.value,
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                )
            )
        }
        // An empty bannerText shows no banner. Otherwise it is aligned to the card's top end and
        // shifted 15dp left and 11dp up, so it sits across the card's top border.
        if (bannerText.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .offset { IntOffset(-15.dp.roundToPx(), -11.dp.roundToPx()) }
                    .background(SwipeThemeV1Locals.colorScheme.backgroundBrandGradient, RoundedCornerShape(12.dp))
                    .align(Alignment.TopEnd)
                    .border(1.dp, SwipeThemeV1Locals.colorScheme.borderSecondary, RoundedCornerShape(12.dp))
            ) {
                Text(
                    text = bannerText,
                    modifier = Modifier
                        .padding(horizontal = 18.dp, vertical = 4.dp),
                    style = TextStyle(
                        color = SwipeThemeV1Locals.colorScheme.textElevatedPrimary,
                        fontSize = SwipeThemeV1Locals.fontSize.small,
                        fontWeight = FontWeight.Bold,
                        fontFamily = SwipeThemeV1Locals.fontFamily.value,
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    )
                )
            }
        }
    }
}
