/*
 * Draws a photo section as one full-width column: optional banners, a header, the grid content, a
 * fading instruction line and an optional smart-sort switch, with dialogs composed after the
 * column. Every visible part is chosen by a flag on a single NorvaRelViewState, and nothing is
 * remembered locally. The taps and dismissals handled in this file each become a PhotoPickerAction
 * sent through the ActionSink by the small helpers at the end. A part changes on screen only when
 * the caller passes a new state after handling those actions.
 */
package norvarel

import app.telmelix.navigation.ActionSink
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.telmelix.banner.BannerViewState
import app.telmelix.banner.TelmeLixBanner
import com.e2p.feature.telmelix.presentation.norvarel.TelmeLixNorvaRelInstruction.HorizontalPadding
import com.e2p.feature.telmelix.presentation.norvarel.TelmeLixNorvaRelInstruction.TextColor
import com.e2p.feature.telmelix.presentation.norvarel.TelmeLixNorvaRelInstruction.TextStyle
import com.e2p.feature.telmelix.presentation.norvarel.TelmeLixNorvaRelInstruction.VerticalPadding
import com.e2p.feature.telmelix.presentation.norvarel.TelmeLixNorvaRelScreen.GridHorizontalPadding
import com.e2p.feature.telmelix.presentation.norvarel.TelmeLixNorvaRelScreen.HeaderContentGap
import com.e2p.feature.telmelix.presentation.norvarel.TelmeLixNorvaRelSmartSortToggle.TopGap
import com.e2p.feature.telmelix.presentation.shared.component.TelmeLixBanner.BottomGap
import com.e2p.feature.telmelix.presentation.shared.component.TelmeLixBanner.HorizontalMargin
import app.design.DesignTokens
import app.design.toColorValue
import dialog.InfoDialog
import app.telmelix.defaults.IconResources
import com.aa.swipe.R

/**
 * canDrag and canDragSlot pass straight through to NorvaRelContent. bottomSpace caps the grid's
 * height, and its default of Dp.Unspecified leaves the height uncapped.
 */
@Composable
internal fun NorvaRelSectionBody(
    state: NorvaRelViewState,
    dispatcher: ActionSink,
    canDrag: ((String, Int) -> Boolean)? = null,
    canDragSlot: ((Int, Int) -> Boolean)? = null,
    bottomSpace: Dp = Dp.Unspecified,
    modifier: Modifier = Modifier,
) {
    // The width comes from the device configuration, not from the space this column receives, so a
    // narrow parent on a wide screen still takes the wide branch.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val isWideScreen = screenWidth > 500.dp

    Column(modifier = modifier.fillMaxWidth()) {
        // Both banners share this padding, so their edges line up.
        val bannerPadding =
            Modifier.padding(horizontal = DesignTokens.spacing.resolve(HorizontalMargin))

        // The if decides whether the banner exists, which is why visible is fixed at true. The
        // trailing Spacer sits inside the same branch, so no gap is left when the banner is
        // absent.
        if (state.showPrimaryPhotoBanner) {
            // The result is one annotated string: a bold title, a single space, then the body in
            // normal weight.
            val bannerText = buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(R.string.primary_photo_banner_title))
                }
                append(" ")
                append(stringResource(R.string.primary_photo_banner_body))
            }
            val leadingIcon = painterResource(IconResources.primaryIcon)
            TelmeLixBanner(
                visible = true,
                bannerViewState = BannerViewState(
                    text = bannerText,
                    icon = leadingIcon,
                ),
                modifier = bannerPadding,
            )
            Spacer(
                modifier = Modifier.height(DesignTokens.spacing.resolve(BottomGap))
            )
        }

        // This banner hides itself after 3000 ms and then calls onDismiss, which sends
        // BannerDismissed. It stays composed for as long as showDuplicateBanner is true in the
        // state passed in.
        if (state.showDuplicateBanner) {
            TelmeLixBanner(
                visible = true,
                bannerViewState = BannerViewState(
                    text = AnnotatedString(
                        stringResource(R.string.duplicate_photo_banner_text)
                    ),
                    icon = painterResource(IconResources.duplicateIcon),
                ),
                modifier = bannerPadding,
                autoHideDelayMillis = 3000L,
                onDismiss = { dismissInfoBanner(dispatcher) },
            )

            Spacer(modifier = Modifier.height(DesignTokens.spacing.resolve(BottomGap)))
        }

        // The header hands over the tapped URL, which is forwarded unchanged as OpenUrl.
        NorvaRelHeader(
            onPhotoGuidelinesTapped = { url -> onInstructionUrlClick(dispatcher, url) }
        )
        Spacer(
            modifier = Modifier.height(DesignTokens.spacing.resolve(HeaderContentGap))
        )

        // The height cap comes before the padding in the chain, so the horizontal padding narrows
        // the content without loosening the cap.
        val sizeModifier = Modifier
            .fillMaxWidth()
            .heightIn(max = bottomSpace)
        // On wide screens the grid is centred at a width of 400dp.
        val paddingModifier = if (isWideScreen) {
            Modifier.padding(horizontal = ((screenWidth - 400.dp) / 2).coerceAtLeast(0.dp))
        } else {
            Modifier.padding(horizontal = DesignTokens.spacing.resolve(GridHorizontalPadding))
        }
        NorvaRelContent(
            state,
            dispatcher,
            sizeModifier.then(paddingModifier),
            canDrag,
            canDragSlot,
        )

        // Both the fade-in and the fade-out take 300 ms, and the text stays composed until the
        // exit fade ends.
        AnimatedVisibility(
            visible = state.showInstruction,
            enter = fadeIn(tween(300)),
            exit = fadeOut(tween(300)),
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // The gap lives inside the animated block, so it fades together with the text and
                // takes no space while the instruction is hidden.
                Spacer(modifier = Modifier.height(DesignTokens.spacing.resolve(VerticalPadding)))
                // state.instruction is used as a string resource id and resolved on each
                // composition.
                Text(
                    text = stringResource(state.instruction),
                    style = DesignTokens.typography.resolve(TextStyle)
                        .copy(color = DesignTokens.colors.resolve(TextColor).toColorValue()),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = DesignTokens.spacing.resolve(HorizontalPadding)),
                    textAlign = TextAlign.Center,
                )
            }
        }

        if (state.showSmartSortToggle) {
            Spacer(modifier = Modifier.height(DesignTokens.spacing.resolve(TopGap)))
            // The switch shows isSmartSortOn and can be disabled by isSmartSortToggleEnabled. Its
            // callback sends SmartSortToggle without the new value, so whatever handles the action
            // decides the result.
            SmartSortSwitch(
                state.isSmartSortOn,
                state.isSmartSortToggleEnabled,
                { onSmartSortToggle(dispatcher) },
                Modifier.padding(horizontal = DesignTokens.spacing.resolve(HorizontalPadding)),
            )
        }
    }

    // The dialogs are composed after the column rather than inside it, so they take no part in its
    // vertical layout.
    if (state.showInfoDialog) {
        InfoDialog(
            state.infoDialogState.count,
            { onInfoClick(dispatcher) },
            { onInfoDismiss(dispatcher) },
        )
    }

    // Only whether secondaryAction is null is checked here. Its value is not passed to the dialog.
    if (state.secondaryAction != null) {
        SecondaryActionDialog(
            { onSecondaryActionClick(dispatcher) },
            { onSecondaryActionDismiss(dispatcher) },
        )
    }
}


/**
 * Of the helpers below, only this one is public. The banner's onDismiss calls it for both
 * auto-hide and manual dismissal.
 */
fun dismissInfoBanner(dispatcher: ActionSink) {
    dispatcher.onAction(PhotoPickerAction.BannerDismissed)
}

private fun onInstructionUrlClick(dispatcher: ActionSink, url: String) {
    dispatcher.onAction(PhotoPickerAction.OpenUrl(url))
}

private fun onSmartSortToggle(dispatcher: ActionSink) {
    dispatcher.onAction(PhotoPickerAction.SmartSortToggle)
}

/**
 * Clicking inside the info dialog and dismissing it send separate actions, so the handler can tell
 * them apart.
 */
private fun onInfoClick(dispatcher: ActionSink) {
    dispatcher.onAction(PhotoPickerAction.InfoClick)
}

private fun onInfoDismiss(dispatcher: ActionSink) {
    dispatcher.onAction(PhotoPickerAction.InfoDismiss)
}

private fun onSecondaryActionClick(dispatcher: ActionSink) {
    dispatcher.onAction(PhotoPickerAction.SecondaryActionClick)
}

private fun onSecondaryActionDismiss(dispatcher: ActionSink) {
    dispatcher.onAction(PhotoPickerAction.SecondaryActionDismiss)
}
