/*
 * Maps TelmeLix screen components to design-token values when onComplete runs, filling four
 * registries in turn: colors, text styles, opacities and spacings. Each register method builds a
 * registry object and, inside apply, pairs a component key with a lambda that yields the value: a
 * DesignTokens brush, a dp size, a Float or a TextStyle. The text style lambdas start from the
 * TextStyle in effect where the role is drawn, read through a composable getter. They change only
 * chosen fields, mostly through smartCopy, so arguments left unspecified keep the incoming value.
 * Nothing in this code reads back what it registered.
 */
package com.aa.swipe.bode.telmelix

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp
import com.e2p.dal.BaseDALColors
import com.e2p.dal.BaseDALSpacing
import com.e2p.dal.BaseDALTypography
import com.e2p.feature.telmelix.presentation.norvarel.TelmeLixNorvaRelHeader
import com.e2p.feature.telmelix.presentation.norvarel.TelmeLixNorvaRelInstruction
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewHeader
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewInstruction
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewPhotoCard
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewScreen
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeCard
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeHeader
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeInsufficientPhotosDialog
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeScreen
import com.e2p.feature.telmelix.presentation.shared.analyzingphotos.AnalyzingPhotosDialog
import com.e2p.feature.telmelix.presentation.shared.component.OverlayPillBadge
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorActionButton
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorActionRow
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorAddMoreCard
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorCardOverlay
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorCarousel
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorCropOverlay
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorHeader
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorRemoveSheet
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorScreen
import com.e2p.feature.telmelix.presentation.shared.editor.ReorderableGridComponent
import com.e2p.feature.telmelix.presentation.shared.reorderablegrid.TelmeLixGridOutlinedCloseButton
import com.e2p.feature.telmelix.presentation.shared.reorderablegrid.TelmeLixGridOutlinedEmptySlot
import com.e2p.feature.telmelix.presentation.shared.reorderablegrid.ReorderableGridLoadingOverlay
import app.telmelix.defaults.TelmeLixDALDefaults
import app.design.BaseDalState
import app.design.tokens.DesignTokens

/**
 * Registers the DAL color, text style, opacity and spacing overrides for TelmeLix.
 */
class TelmeLixRegistrar : TelmeLixCallback {

    // ========================================================================
    // Lifecycle
    // ========================================================================

    override fun onComplete() {
        // Called before any register step, so the TelmeLix defaults are in place when the
        // overrides below are applied.
        TelmeLixDALDefaults.ensureInitialized()
        // The four steps run in this fixed order after the defaults call. Each constructs its own
        // registry object, and none reads another's output.
        registerColors()
        registerTextStyles()
        registerOpacities()
        registerSpacings()
    }

    // ========================================================================
    // Colors
    // ========================================================================

    fun registerColors() {
        // Every provider below returns one of four token brushes. Neutral.container is used for
        // backgrounds, overlays, scrims, the letterbox and the viewport mask. Neutral.content is
        // used for text, icons and the card shadow. Neutral.outline is used for lines, borders and
        // inactive dots. Accent is used for spinners, the valid pill, the processing indicator and
        // the close-button icon.
        BaseDALColors().apply {
            // The welcome and review screen backgrounds use the same container brush as several
            // card, sheet and button backgrounds below.
            registerOverrideProvider(TelmeLixWelcomeScreen.BackgroundGradient) {
                DesignTokens.Color.Neutral.container.brush
            }
            registerOverrideProvider(TelmeLixReviewScreen.Background) {
                DesignTokens.Color.Neutral.container.brush
            }
            registerOverrideProvider(TelmeLixEditorCropOverlay.ValidPillBackground) {
                DesignTokens.Color.accent.brush
            }
            registerOverrideProvider(OverlayPillBadge.TextColorValid) {
                DesignTokens.Color.Neutral.content.brush
            }
            registerOverrideProvider(TelmeLixNorvaRelHeader.TitleColor) {
                DesignTokens.Color.Neutral.content.brush
            }
            registerOverrideProvider(TelmeLixWelcomeHeader.BodyColor) {
                DesignTokens.Color.Neutral.content.brush
            }
            registerOverrideProvider(TelmeLixWelcomeCard.SubtitleColor) {
                DesignTokens.Color.Neutral.content.brush
            }
            registerOverrideProvider(TelmeLixEditorHeader.BodyColor) {
                DesignTokens.Color.Neutral.content.brush
            }
            registerOverrideProvider(TelmeLixEditorRemoveSheet.BodyColor) {
                DesignTokens.Color.Neutral.content.brush
            }
            registerOverrideProvider(TelmeLixReviewHeader.BodyColor) {
                DesignTokens.Color.Neutral.content.brush
            }
            registerOverrideProvider(TelmeLixReviewInstruction.TextColor) {
                DesignTokens.Color.Neutral.content.brush
            }
            registerOverrideProvider(TelmeLixNorvaRelInstruction.TextColor) {
                DesignTokens.Color.Neutral.content.brush
            }
            registerOverrideProvider(TelmeLixNorvaRelHeader.BodyColor) {
                DesignTokens.Color.Neutral.content.brush
            }
            registerOverrideProvider(TelmeLixWelcomeCard.Background) {
                DesignTokens.Color.Neutral.container.brush
            }
            // The shadow takes the content brush rather than a container one. It is paired with
            // TelmeLixWelcomeCard.ShadowOpacity, which registerOpacities sets under the same
            // component.
            registerOverrideProvider(TelmeLixWelcomeCard.ShadowColor) {
                DesignTokens.Color.Neutral.content.brush
            }
            registerOverrideProvider(TelmeLixEditorCarousel.InactiveDotColor) {
                DesignTokens.Color.Neutral.outline.brush
            }
            registerOverrideProvider(TelmeLixEditorCarousel.LetterboxColor) {
                DesignTokens.Color.Neutral.container.brush
            }
            // This mask color is paired with TelmeLixEditorCropOverlay.ViewportMaskOpacity in
            // registerOpacities, so changing how the mask looks may mean touching both.
            registerOverrideProvider(TelmeLixEditorCropOverlay.ViewportMaskColor) {
                DesignTokens.Color.Neutral.container.brush
            }
            registerOverrideProvider(AnalyzingPhotosDialog.OverlayColor) {
                DesignTokens.Color.Neutral.container.brush
            }
            registerOverrideProvider(AnalyzingPhotosDialog.SpinnerColor) {
                DesignTokens.Color.accent.brush
            }
            registerOverrideProvider(AnalyzingPhotosDialog.TextColor) {
                DesignTokens.Color.Neutral.content.brush
            }
            registerOverrideProvider(TelmeLixEditorCropOverlay.ProcessingIndicatorColor) {
                DesignTokens.Color.accent.brush
            }
            // The editor card overlay and the review photo card use the same container-and-content
            // pairing for their pending state. Changing one pair without the other makes the two
            // pending looks differ.
            registerOverrideProvider(TelmeLixEditorCardOverlay.PendingOverlayColor) {
                DesignTokens.Color.Neutral.container.brush
            }
            registerOverrideProvider(TelmeLixEditorCardOverlay.PendingTextColor) {
                DesignTokens.Color.Neutral.content.brush
            }
            registerOverrideProvider(TelmeLixReviewPhotoCard.PendingOverlayColor) {
                DesignTokens.Color.Neutral.container.brush
            }
            registerOverrideProvider(TelmeLixReviewPhotoCard.PendingTextColor) {
                DesignTokens.Color.Neutral.content.brush
            }
            // The grid loading overlay repeats the pairing used by AnalyzingPhotosDialog above: a
            // container scrim with an accent spinner.
            registerOverrideProvider(ReorderableGridLoadingOverlay.ScrimColor) {
                DesignTokens.Color.Neutral.container.brush
            }
            registerOverrideProvider(ReorderableGridLoadingOverlay.SpinnerColor) {
                DesignTokens.Color.accent.brush
            }
            registerOverrideProvider(TelmeLixEditorCarousel.CropLineColor) {
                DesignTokens.Color.Neutral.outline.brush
            }
            registerOverrideProvider(TelmeLixEditorAddMoreCard.Background) {
                DesignTokens.Color.Neutral.container.brush
            }
            registerOverrideProvider(TelmeLixEditorRemoveSheet.SheetBackground) {
                DesignTokens.Color.Neutral.container.brush
            }
            // The close button gets three separate overrides: a container fill, an outline border
            // and an accent icon tint.
            registerOverrideProvider(TelmeLixGridOutlinedCloseButton.BackgroundColor) {
                DesignTokens.Color.Neutral.container.brush
            }
            registerOverrideProvider(TelmeLixGridOutlinedCloseButton.BorderColor) {
                DesignTokens.Color.Neutral.outline.brush
            }
            registerOverrideProvider(TelmeLixGridOutlinedCloseButton.IconTint) {
                DesignTokens.Color.accent.brush
            }
            registerOverrideProvider(TelmeLixEditorActionButton.IconColor) {
                DesignTokens.Color.Neutral.content.brush
            }
            registerOverrideProvider(TelmeLixEditorActionButton.LabelColor) {
                DesignTokens.Color.Neutral.content.brush
            }
            registerOverrideProvider(TelmeLixEditorActionButton.Background) {
                DesignTokens.Color.Neutral.container.brush
            }
            registerOverrideProvider(TelmeLixGridOutlinedEmptySlot.BorderColor) {
                DesignTokens.Color.Neutral.outline.brush
            }
        }
    }

    // ========================================================================
    // Spacings
    // ========================================================================

    fun registerSpacings() {
        // Each spacing lambda returns a fixed dp value. This code neither scales nor clamps them.
        BaseDALSpacing().apply {
            registerOverride(TelmeLixWelcomeScreen.HeaderCarouselGap) { 37.dp }

            registerOverride(TelmeLixEditorScreen.HeaderVerticalPadding) { 32.dp }

            // This is a line width, but it is registered through the spacing registry alongside
            // the paddings and gaps.
            registerOverride(TelmeLixEditorCropOverlay.BoundaryLineWidth) { 64.dp }

            registerOverride(ReorderableGridComponent.ItemSpacing) { 9999.dp }

            registerOverride(TelmeLixEditorActionRow.VerticalPadding) { 100.dp }
        }
    }

    // ========================================================================
    // Opacities
    // ========================================================================

    fun registerOpacities() {
        // Opacities are registered on BaseDalState rather than on a dedicated registry. Each
        // provider here returns a Float between 0 and 1.
        BaseDalState().apply {
            registerOverrideProvider(TelmeLixWelcomeCard.ShadowOpacity) { 0.30f }

            registerOverrideProvider(TelmeLixEditorCropOverlay.ViewportMaskOpacity) { 0.0f }
        }
    }

    // ========================================================================
    // Text Styles
    // ========================================================================

    fun registerTextStyles() {
        // Each lambda reads textStyle and returns a changed copy. Fields that are set explicitly
        // are fixed, while every other field follows whatever style is in effect where the role is
        // drawn.
        BaseDALTypography().apply {

            // The Welcome, Editor, Review and NorvaRel header titles all use 14.sp. Changing
            // one alone makes the headers differ in size.
            registerCustom(TelmeLixWelcomeHeader.Title) {
                // Because weight is left null, an incoming 16.sp Bold style comes out as 14.sp
                // Bold: only the size is replaced.
                textStyle.smartCopy(fontSize = 14.sp)
            }

            registerCustom(TelmeLixEditorHeader.Title) {
                textStyle.smartCopy(fontSize = 14.sp)
            }

            registerCustom(TelmeLixReviewHeader.Title) {
                textStyle.smartCopy(fontSize = 14.sp)
            }

            // Unlike the header titles, the action button label also sets SemiBold. Setting
            // fontSize alone would keep the incoming weight.
            registerCustom(TelmeLixEditorActionButton.LabelStyle) {
                textStyle.smartCopy(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }

            registerCustom(TelmeLixNorvaRelHeader.Title) {
                textStyle.smartCopy(fontSize = 14.sp)
            }

            registerCustom(TelmeLixWelcomeCard.Title) {
                textStyle.smartCopy(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }

            // Only the size is set, so the subtitle keeps the incoming weight while the card title
            // above is forced to SemiBold.
            registerCustom(TelmeLixWelcomeCard.Subtitle) {
                textStyle.smartCopy(fontSize = 14.sp)
            }

            // InfoTextStyle and ErrorTextStyle get identical overrides, while WarningTextStyle
            // below changes only the font style.
            registerCustom(OverlayPillBadge.InfoTextStyle) {
                textStyle.smartCopy(fontSize = 9999.sp)
            }

            registerCustom(OverlayPillBadge.WarningTextStyle) {
                // smartCopy has no fontStyle parameter, so plain copy is used here. Compose's
                // TextStyle.copy keeps every field that is not passed, so only the font style
                // changes.
                textStyle.copy(fontStyle = FontStyle.Normal)
            }

            registerCustom(OverlayPillBadge.ErrorTextStyle) {
                textStyle.smartCopy(fontSize = 9999.sp)
            }

            registerCustom(TelmeLixEditorCropOverlay.ToolbarCancelText) {
                // For explicit values like these, Compose's copy gives the same result smartCopy
                // would. Cancel is Medium and Save below is Light, both at 15.sp.
                textStyle.copy(
                    fontWeight = FontWeight.Medium,
                    fontSize   = 15.sp,
                )
            }

            registerCustom(TelmeLixEditorCropOverlay.ToolbarSaveText) {
                this.textStyle.copy(
                    fontWeight = FontWeight.Light,
                    fontSize   = 15.sp,
                )
            }

            // Only the weight changes; size, line height and letter spacing stay as in the
            // incoming style.
            registerCustom(TelmeLixEditorAddMoreCard.Title) {
                textStyle.smartCopy(
                    fontWeight = FontWeight.SemiBold,
                )
            }

            // The review and NorvaRel instruction texts get the same size override, so changing
            // one alone makes them differ.
            registerCustom(TelmeLixReviewInstruction.TextStyle) {
                textStyle.smartCopy(
                    fontSize = 200.sp,
                )
            }

            registerCustom(TelmeLixNorvaRelInstruction.TextStyle) {
                textStyle.smartCopy(
                    fontSize = 200.sp,
                )
            }

            // 0.sp counts as specified for isSpecified, so smartCopy replaces the incoming letter
            // spacing with zero instead of keeping it. Only TextUnit.Unspecified falls back to the
            // incoming value.
            registerCustom(TelmeLixEditorRemoveSheet.Body) {
                textStyle.smartCopy(
                    letterSpacing = 0.sp,
                )
            }

            // Size and line height are set together, giving 25.sp text on 33.sp lines. Changing
            // fontSize alone would leave the incoming line height unchanged.
            registerCustom(TelmeLixEditorRemoveSheet.Cancel) {
                textStyle.smartCopy(
                    fontSize   = 25.sp,
                    lineHeight = 33.sp,
                )
            }

            // Weight and size are both given explicitly, so neither depends on the incoming style;
            // other fields still do.
            registerCustom(TelmeLixWelcomeInsufficientPhotosDialog.Title) {
                textStyle.copy(
                    fontWeight = FontWeight.SemiBold,
                    fontSize   = 16.sp,
                )
            }
        }
    }

}

/** The style a registered provider starts from: the text style in effect where the role is drawn. */
private val BaseDALTypography.textStyle: TextStyle
    /**
     * Reading a CompositionLocal needs composition, which is why the getter is composable. The
     * value is the style set by the nearest LocalTextStyle provider where the role is resolved, or
     * Material3's default text style when no provider sets one.
     */
    @Composable get() = LocalTextStyle.current

/** Copies the style, replacing only the values actually given (unspecified or null ones keep the incoming value). */
private fun TextStyle.smartCopy(
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
): TextStyle = copy(
    fontSize = if (fontSize.isSpecified) fontSize else this.fontSize,
    fontWeight = fontWeight ?: this.fontWeight,
    lineHeight = if (lineHeight.isSpecified) lineHeight else this.lineHeight,
    letterSpacing = if (letterSpacing.isSpecified) letterSpacing else this.letterSpacing,
)
