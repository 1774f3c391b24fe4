/*
 * Renders the onboarding transition screen for a TransitionState and turns taps on its buttons
 * into OnboardingEvent dispatches on the given ActionDispatcher. TransitionScreen picks one of
 * three layouts: the Intentions layout over a cropped full-screen image, the photo-picker content
 * given a drawable and a top-bar slot, or the default layout, whose background is the drawable
 * from transitionIconRes or a plain token background. The default and Intentions layouts share one
 * shape: an optional chapter top bar when the state is future boarding, a header block with label
 * and title, and a bottom block with optional tape, subtitle, primary button and optional
 * secondary button. In both, a remembered tap flag lets only the first button tap per transition
 * type dispatch an event.
 */
package com.aa.swipe.v3.onboarding.presentation.transition

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import components.AppText
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens
import app.designtokens2.ColorToken
import app.designtokens2.tokenBackground
import app.profile.onboarding.OnboardingEvent
import app.profile.onboarding.OnboardingState
import app.profile.onboarding.TransitionAlignment
import dispatch.ActionDispatcher
import com.aa.swipe.R
import com.aa.swipe.network.domains.profile.model.onboarding.OnboardingTransitionType
import com.aa.swipe.onboarding.ui.compose.MetasearchDisclosure
import com.app.swipe.ui.compose.SystemBarsAppearanceControl
import com.aa.swipe.v3.design.components.button.ButtonStyles
import com.aa.swipe.v3.design.components.button.Ghost
import com.aa.swipe.v3.design.components.button.GhostOnDarkBackground
import com.aa.swipe.v3.design.components.button.LikeAlc
import com.aa.swipe.v3.onboarding.presentation.components.RealCoupleTape

/**
 * Fixed spacings in dp. TOP_BAR_HEIGHT is how far the content columns move down below the status
 * bar so they start under TransitionTopBar, whose label sits TOP_BAR_LABEL_TOP_MARGIN below that
 * bar.
 */
private val SMALL_MARGIN = 8.dp
private val MEDIUM_MARGIN = 16.dp
private val CTA_TOP_MARGIN = 56.dp
private val DISCLOSURE_TOP_MARGIN = 28.dp
private val DISCLOSURE_BOTTOM_MARGIN = 32.dp
private val FUTURE_BOARDING_CTA_MARGIN = 48.dp
private val INTENTIONS_SUBTITLE_CTA_MARGIN = 96.dp
private val HEADER_TOP_MARGIN = 56.dp
private val TOP_BAR_HEIGHT = 56.dp
private val TOP_BAR_LABEL_TOP_MARGIN = 24.dp

@Composable
internal fun TransitionScreen(
    state: OnboardingState.TransitionState,
    dispatcher: ActionDispatcher,
) {
    // Checked before isPhotoPicker in the when below, so an Intentions state takes the Intentions
    // layout even if isPhotoPicker is also true.
    val isIntentions = state.transitionType == OnboardingTransitionType.Intentions
    // Intentions always draws its own image; other types have one only when transitionIconRes maps
    // them. For example, StandOut gives true, and a type that falls to the else branch gives
    // false.
    val hasBackgroundImage = isIntentions || transitionIconRes(state.transitionType) != null

    // The first flag is true for Intentions and for unmapped types, and false for types drawn over
    // a mapped drawable; the other two flags are always true.
    SystemBarsAppearanceControl(
        isIntentions || !hasBackgroundImage,
        true,
        true,
    )

    // Order matters: Intentions first, then photo picker, and every other state falls through to
    // the default layout.
    when {
        isIntentions -> IntentionsTransitionContent(
            state = state,
            dispatcher = dispatcher,
        )

        // The trailing lambda is the top-bar slot: the photo-picker content supplies the modifier,
        // and the bar always uses the on-dark colour and the chapter label.
        state.isPhotoPicker -> PhotoPickerTransitionContent(
            state,
            dispatcher,
            R.drawable.onboarding_photo_picker_transition,
        ) { topBarModifier ->
            TransitionTopBar(
                title = state.attributes.chapterLabel,
                color = DesignTokens.Color.OnDarkBackground.primary,
                modifier = topBarModifier,
            )
        }

        else -> DefaultTransitionContent(
            state = state,
            dispatcher = dispatcher,
        )
    }
}

/**
 * Shows the chapter label centred under the status bar. For example, "Chapter 2: Photos" becomes
 * "CHAPTER 2", a title with no ':' is trimmed and upper-cased whole, and a null title gives an
 * empty label.
 */
@Composable
private fun TransitionTopBar(
    title: String?,
    color: ColorToken,
    modifier: Modifier = Modifier,
) {
    // Only the part before the first ':' is shown, upper-cased.
    val topBarText = title
        ?.substringBefore(":")
        ?.trim()
        .orEmpty()
        .uppercase()

    // Status-bar padding is applied before the top margin, so the 24dp is measured from below the
    // system bar, not from the screen edge.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(horizontal = DesignTokens.Spacing.layoutMarginPage.size)
            .padding(top = TOP_BAR_LABEL_TOP_MARGIN),
        contentAlignment = Alignment.Center,
    ) {
        AppText(
            text = topBarText,
            color = color,
            style = TypographyBodyTokens.xxsBoldUppercase,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Default layout for every type except Intentions and photo picker. Whether transitionIconRes
 * returns a drawable drives the background, all text colours and the secondary button style.
 */
@Composable
private fun DefaultTransitionContent(
    state: OnboardingState.TransitionState,
    dispatcher: ActionDispatcher,
) {
    // Ignores further CTA taps once one was handled; reset when the transition type changes.
    var isCtaTapped by remember(state.transitionType) { mutableStateOf(false) }

    // Looked up again here rather than passed in; the same mapping decides hasBackgroundImage in
    // TransitionScreen, so the two always agree.
    val imageRes = transitionIconRes(state.transitionType)
    // Over a drawable the on-dark tokens are used; on the plain background the on-background
    // tokens are used.
    val titleColor = if (imageRes != null) DesignTokens.Color.OnDarkBackground.primary else DesignTokens.Color.OnBackground.primary
    val labelColor = if (imageRes != null) DesignTokens.Color.OnDarkBackground.secondary else DesignTokens.Color.OnBackground.secondary

    // With a drawable, paint draws it behind the whole box; with null, the box gets the background
    // colour token instead.
    val transitionModifier = imageRes?.let { res ->
        Modifier
            .fillMaxSize()
            .paint(painterResource(res))
    } ?: Modifier
        .fillMaxSize()
        .tokenBackground(DesignTokens.Color.background)

    Box(modifier = transitionModifier) {
        // Future boarding decides both whether the chapter top bar appears and how the content
        // below is spaced.
        val showTopBar = state.attributes.isFutureBoarding
        if (showTopBar) {
            TransitionTopBar(
                title = state.attributes.chapterLabel,
                color = titleColor,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }

        // With a top bar, the column starts below the status bar plus TOP_BAR_HEIGHT, and
        // SpaceBetween pins the header to the top and the buttons to the bottom. Without one,
        // Arrangement.Bottom stacks both blocks at the bottom. Navigation-bar and IME padding keep
        // the buttons above the system bar and the keyboard.
        Column(
            modifier = (
                Modifier
                    .fillMaxSize()
                    .then(if (showTopBar) Modifier.statusBarsPadding().padding(top = TOP_BAR_HEIGHT) else Modifier)
                    .navigationBarsPadding()
            ).imePadding(),
            verticalArrangement = if (showTopBar) Arrangement.SpaceBetween else Arrangement.Bottom,
        ) {
            // The header sits 8dp under the top bar when one is shown. Otherwise it keeps a 56dp
            // top margin, which matters when the content fills the height.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = DesignTokens.Spacing.layoutMarginPage.size)
                    .padding(top = if (showTopBar) SMALL_MARGIN else HEADER_TOP_MARGIN),
            ) {
                // The label is replaced by the top bar when one is shown.
                state.headerLabel?.takeUnless { showTopBar }?.let { label ->
                    AppText(
                        text = label,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = SMALL_MARGIN),
                        color = labelColor,
                        style = TypographyBodyTokens.xxsBoldUppercase,
                        textAlign = TextAlign.Center,
                    )
                }

                // A null title still lays out an empty, full-width heading, so the spacing below
                // it stays the same.
                AppText(
                    text = state.attributes.title.orEmpty(),
                    modifier = Modifier.fillMaxWidth(),
                    color = titleColor,
                    style = TypographyHeadingTokens.title,
                    textAlign = TextAlign.Center,
                )
            }

            // Bottom block: the tape spans the full width here, while the subtitle, disclosure and
            // buttons get page margins from the inner column.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = MEDIUM_MARGIN),
            ) {
                // The tape appears only when tapeText is set. A missing alignment defaults to
                // Trailing, and only Leading pins the tape to the start edge; any other value pins
                // it to the end.
                state.tapeText?.let { tapeText ->
                    val tapeAlignment = state.tapeAlignment ?: TransitionAlignment.Trailing
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = MEDIUM_MARGIN),
                    ) {
                        RealCoupleTape(
                            stringResource(R.string.onboarding_real_couple_tape_title),
                            tapeText,
                            R.drawable.onboarding_photo_picker_transition,
                            tapeAlignment,
                            Modifier.align(if (tapeAlignment == TransitionAlignment.Leading) Alignment.CenterStart else Alignment.CenterEnd),
                        )
                    }
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = DesignTokens.Spacing.layoutMarginPage.size),
                ) {
                    // The subtitle is skipped entirely when null, so the disclosure or spacer then
                    // follows the tape directly.
                    state.attributes.subTitle?.let { description ->
                        AppText(
                            text = description,
                            modifier = Modifier.fillMaxWidth(),
                            color = titleColor,
                            style = TypographyBodyTokens.md,
                            textAlign = TextAlign.Center,
                        )
                    }

                    // Either the disclosure with its own margins or a fixed gap before the primary
                    // button, never both. The gap is 48dp with the top bar and 56dp without it.
                    val disclosure = state.disclosure
                    if (disclosure != null) {
                        MetasearchDisclosure(
                            disclosure,
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = DesignTokens.Spacing.layoutMarginPage.size)
                                .padding(top = DISCLOSURE_TOP_MARGIN, bottom = DISCLOSURE_BOTTOM_MARGIN),
                        )
                    } else {
                        Spacer(modifier = Modifier.height(if (showTopBar) FUTURE_BOARDING_CTA_MARGIN else CTA_TOP_MARGIN))
                    }

                    // Text style and colour depend on the top bar: with it, regular md text in the
                    // onLikeAlc colour; without it, bold md text in the on-dark primary colour.
                    ButtonStyles.LikeAlc(
                        modifier = Modifier.fillMaxWidth(),
                        text = state.attributes.ctaText.orEmpty(),
                        enabled = true,
                        textStyle = if (showTopBar) TypographyBodyTokens.md else TypographyBodyTokens.mdBold,
                        textColor = if (showTopBar) DesignTokens.Color.onLikeAlc else DesignTokens.Color.OnDarkBackground.primary,
                        onClick = {
                            if (!isCtaTapped) {
                                // The flag is set before dispatching, so a second tap arriving
                                // before recomposition still sees it. The primary and secondary
                                // buttons share it, so tapping one also blocks the other.
                                isCtaTapped = true
                                dispatcher.dispatch(OnboardingEvent.ContinueTapped)
                            }
                        },
                    )

                    // Shown only when a label exists. Over a drawable the on-dark ghost variant is
                    // used, on the plain background the regular ghost; both share the same guarded
                    // handler.
                    state.secondaryCtaLabel?.let { secondaryCtaTitle ->
                        val onSecondaryClick: () -> Unit = {
                            if (!isCtaTapped) {
                                isCtaTapped = true
                                dispatcher.dispatch(OnboardingEvent.TransitionSecondaryCtaTapped)
                            }
                        }
                        if (imageRes != null) {
                            ButtonStyles.ButtonVariantStyle.GhostOnDarkBackground(
                                modifier = Modifier.fillMaxWidth(),
                                text = secondaryCtaTitle,
                                enabled = true,
                                onClick = onSecondaryClick,
                            )
                        } else {
                            ButtonStyles.ButtonVariantStyle.Ghost(
                                modifier = Modifier.fillMaxWidth(),
                                text = secondaryCtaTitle,
                                enabled = true,
                                onClick = onSecondaryClick,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Intentions layout: always drawn over its own full-screen image with on-dark colours, so, unlike
 * the default layout, no colour or button choice depends on transitionIconRes.
 */
@Composable
private fun IntentionsTransitionContent(
    state: OnboardingState.TransitionState,
    dispatcher: ActionDispatcher,
) {
    // Ignores further CTA taps once one was handled; reset when the transition type changes.
    var isCtaTapped by remember(state.transitionType) { mutableStateOf(false) }

    Box(modifier = Modifier.fillMaxSize()) {
        // Crop fills the screen at any aspect ratio and cuts off overflow. The image is
        // decorative, so it has no content description.
        Image(
            painter = painterResource(id = R.drawable.onboarding_intentions_transition),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )

        val showTopBar = state.attributes.isFutureBoarding
        if (showTopBar) {
            TransitionTopBar(
                title = state.attributes.chapterLabel,
                color = DesignTokens.Color.OnDarkBackground.primary,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }

        // Always SpaceBetween, so the header stays at the top with or without the top bar. There
        // is no IME padding here; only the button column pads for the navigation bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .then(if (showTopBar) Modifier.statusBarsPadding().padding(top = TOP_BAR_HEIGHT) else Modifier),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            // Unlike the default layout, the header uses the page margin on the top as well as the
            // sides, and adds no extra 56dp margin.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = DesignTokens.Spacing.layoutMarginPage.size,
                        top = DesignTokens.Spacing.layoutMarginPage.size,
                        end = DesignTokens.Spacing.layoutMarginPage.size,
                    ),
            ) {
                // The label is replaced by the top bar when one is shown.
                state.headerLabel?.takeUnless { showTopBar }?.let { label ->
                    AppText(
                        text = label,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = MEDIUM_MARGIN),
                        color = DesignTokens.Color.OnDarkBackground.secondary,
                        style = TypographyBodyTokens.xxsBoldUppercase,
                        textAlign = TextAlign.Center,
                    )
                }

                AppText(
                    text = state.attributes.title.orEmpty(),
                    modifier = Modifier.fillMaxWidth(),
                    color = DesignTokens.Color.OnDarkBackground.primary,
                    style = TypographyHeadingTokens.title,
                    textAlign = TextAlign.Center,
                )
            }

            Column(modifier = Modifier.fillMaxWidth()) {
                state.tapeText?.let { tapeText ->
                    val tapeAlignment = state.tapeAlignment ?: TransitionAlignment.Trailing
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = MEDIUM_MARGIN),
                    ) {
                        RealCoupleTape(
                            stringResource(R.string.onboarding_real_couple_tape_title),
                            tapeText,
                            R.drawable.onboarding_photo_picker_transition,
                            tapeAlignment,
                            Modifier.align(if (tapeAlignment == TransitionAlignment.Leading) Alignment.CenterStart else Alignment.CenterEnd),
                        )
                    }
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = DesignTokens.Spacing.layoutMarginPage.size),
                ) {
                    // Always rendered, using the larger lg style; a null subtitle gives an empty
                    // line instead of dropping the view.
                    AppText(
                        text = state.attributes.subTitle.orEmpty(),
                        modifier = Modifier.fillMaxWidth(),
                        color = DesignTokens.Color.OnDarkBackground.primary,
                        style = TypographyBodyTokens.lg,
                        textAlign = TextAlign.Center,
                    )
                }

                // A 96dp gap separates the subtitle from the buttons. Navigation-bar padding sits
                // on this column alone, so only the buttons move up from the system bar.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = DesignTokens.Spacing.layoutMarginPage.size)
                        .padding(top = INTENTIONS_SUBTITLE_CTA_MARGIN, bottom = MEDIUM_MARGIN)
                        .navigationBarsPadding(),
                ) {
                    // The primary button always uses the top-bar styling from the default layout,
                    // whatever isFutureBoarding is.
                    ButtonStyles.LikeAlc(
                        modifier = Modifier.fillMaxWidth(),
                        text = state.attributes.ctaText.orEmpty(),
                        enabled = true,
                        textStyle = TypographyBodyTokens.md,
                        textColor = DesignTokens.Color.onLikeAlc,
                        onClick = {
                            if (!isCtaTapped) {
                                isCtaTapped = true
                                dispatcher.dispatch(OnboardingEvent.ContinueTapped)
                            }
                        },
                    )

                    // Always the on-dark ghost variant, since this layout is always over a dark
                    // image. It shares the same tap flag as the primary button.
                    state.secondaryCtaLabel?.let { secondaryCtaTitle ->
                        ButtonStyles.ButtonVariantStyle.GhostOnDarkBackground(
                            modifier = Modifier.fillMaxWidth(),
                            text = secondaryCtaTitle,
                            enabled = true,
                            onClick = {
                                if (!isCtaTapped) {
                                    isCtaTapped = true
                                    dispatcher.dispatch(OnboardingEvent.TransitionSecondaryCtaTapped)
                                }
                            },
                        )
                    }
                }
            }
        }
    }
}

// Background image of the default transition content; null falls back to a plain background.
@DrawableRes
private fun transitionIconRes(transitionType: OnboardingTransitionType?): Int? = when (transitionType) {
    // Six types map to a drawable. Any other value, including null and Intentions, returns null,
    // which gives the default layout its plain background and on-background colours.
    OnboardingTransitionType.AddPhotos -> R.drawable.onboarding_transition_icon_add_photos
    OnboardingTransitionType.StandOut -> R.drawable.onboarding_transition_icon_standout
    OnboardingTransitionType.WhatMattersMost -> R.drawable.onboarding_transition_icon_what_matters
    OnboardingTransitionType.FutureVision -> R.drawable.onboarding_transition_icon_future_vision
    OnboardingTransitionType.AddMoreDetails -> R.drawable.onboarding_transition_icon_add_more_details
    OnboardingTransitionType.AddPhotosAndPrompts -> R.drawable.onboarding_transition_icon_add_photos_and_prompts
    else -> null
}
