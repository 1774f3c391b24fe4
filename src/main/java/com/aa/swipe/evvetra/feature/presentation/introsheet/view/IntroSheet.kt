/*
 * Lays out the intro bottom sheet as a single centered column built from IntroSheetViewState, and
 * reports user interactions through the supplied ActionDispatcher. The state supplies only
 * resource ids and the description text, so all styling comes from design tokens. Three actions
 * are sent: a display event once on entry, then one for each button tap. No local state is kept.
 */
package com.aa.swipe.evvetra.feature.presentation.introsheet.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material3.Text
import app.tokens.applyColorToken
import app.evvetra.introsheet.IntroSheetAction
import app.evvetra.introsheet.IntroSheetViewState
import design.tokens.SemanticSpacingTokens
import design.tokens.SheetSocialIntroColor
import design.tokens.SheetSocialIntroSpacing
import design.tokens.SheetSocialIntroTypography
import design.tokens.SheetTokens
import design.tokens.ButtonBarSpacing
import dispatch.ActionDispatcher
import app.design.button.ButtonColorDefaults
import app.design.button.ButtonColors
import app.design.button.ButtonTypeDefaults
import app.tokens.ColorToken
import design.tokens.ModeColor
import app.design.button.TextButton
import app.design.button.FilledButton

/**
 * The Social Playbook intro sheet: header image, title, subtitle, description and two CTAs.
 * Reports that it was displayed once when it enters the composition.
 */
@Composable
fun EvveTraIntroSheet(
    viewState: IntroSheetViewState,
    dispatcher: ActionDispatcher,
) {
    // Keyed on Unit, so recomposition never re-sends the event; it fires again only if the sheet
    // leaves the composition and comes back.
    LaunchedEffect(Unit) {
        dispatcher.dispatch(action = IntroSheetAction.IntroSheetDisplayed)
    }

    // navigationBarsPadding follows applyColorToken, so the inset is applied inside whatever
    // applyColorToken draws with the sheet's border radius, keeping the text and buttons clear of
    // the navigation bar.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .applyColorToken(
                    colorToken = SheetSocialIntroColor.background,
                    shape = SheetTokens.borderRadius.radius,
                )
                .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Top gap before the header image; every vertical gap in the column comes from a Spacer,
        // since the Column uses Arrangement.Top with no spacing of its own.
        Spacer(
            modifier =
                Modifier
                    .height(
                        height = SheetSocialIntroSpacing.topPadding.padding,
                    ),
        )

        // Full-width header image, cropped to fit.
        Image(
            painter = painterResource(viewState.headerImage),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth(),
        )

        // Gap between image and title; the title and subtitle that follow have no spacer between
        // them, so they stack directly and differ only in text style.
        Spacer(
            modifier =
                Modifier
                    .height(
                        height = SheetSocialIntroSpacing.ItemGap.padding,
                    ),
        )

        // Primary headline
        Text(
            text = stringResource(viewState.title),
            color = SheetSocialIntroColor.foreground.color,
            style = SheetSocialIntroTypography.title.textStyle,
            textAlign = TextAlign.Center,
            modifier =
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = SheetSocialIntroSpacing.textAreaHorizontalPadding.padding),
        )

        // Accent subtitle
        Text(
            text = stringResource(viewState.subTitle),
            color = SheetSocialIntroColor.foreground.color,
            style = SheetSocialIntroTypography.titleAccent.textStyle,
            textAlign = TextAlign.Center,
            modifier =
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = SheetSocialIntroSpacing.textAreaHorizontalPadding.padding),
        )

        // The same ItemGap separates the heading from the description, which uses the generic
        // sheet description style rather than a SheetSocialIntro typography token and is built by
        // buildIntroDescription instead of stringResource.
        Spacer(
            modifier =
                Modifier
                    .height(
                        height = SheetSocialIntroSpacing.ItemGap.padding,
                    ),
        )

        // Description paragraph
        Text(
            text = viewState.buildIntroDescription(),
            color = SheetSocialIntroColor.foreground.color,
            style = SheetTokens.SheetTypography.description.textStyle,
            textAlign = TextAlign.Center,
            modifier =
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = SheetSocialIntroSpacing.textAreaHorizontalPadding.padding),
        )

        // Gap before the primary button, which fills the width less the standard horizontal
        // padding and sends InitiateEvveTraOnboardingTapped on tap.
        Spacer(
            modifier =
                Modifier
                    .height(
                        height = SheetSocialIntroSpacing.ItemGap.padding,
                    ),
        )

        // Primary CTA
        FilledButton(
            text = stringResource(viewState.initiateEvveTraCtaText),
            colors = ButtonColorDefaults.getColors(),
            type = ButtonTypeDefaults.getType(),
            onClick = { dispatcher.dispatch(IntroSheetAction.InitiateEvveTraOnboardingTapped) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = SemanticSpacingTokens.standard.padding),
        )

        // Button bar gap between the two CTAs; the secondary TextButton keeps transparent
        // background and border, uses the sheet foreground colour for its label, and sends
        // NotNowTapped.
        Spacer(
            modifier =
                Modifier
                    .height(
                        height = ButtonBarSpacing.gap.padding,
                    ),
        )

        // Secondary CTA
        TextButton(
            text = stringResource(viewState.dismissCtaText),
            color = ButtonColors(
                background = ColorToken(Color.Transparent),
                content = SheetSocialIntroColor.foreground,
                disabledBackground = ColorToken(Color.Transparent),
                disabledContent = ModeColor.OnBackground.quaternaryOpaque,
                disabledBorder = ColorToken(Color.Transparent),
            ),
            type = ButtonTypeDefaults.getType(),
            onClick = { dispatcher.dispatch(IntroSheetAction.NotNowTapped) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = SemanticSpacingTokens.standard.padding),
        )

        // Closing gap below the secondary button, equal to the gap between the buttons, before the
        // navigation bar inset at the bottom of the column.
        Spacer(
            modifier =
                Modifier
                    .height(
                        height = ButtonBarSpacing.gap.padding,
                    ),
        )
    }
}
