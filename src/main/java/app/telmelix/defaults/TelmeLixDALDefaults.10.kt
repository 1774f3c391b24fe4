package app.telmelix.defaults

import app.design.BaseBorders
import app.design.BaseDalState
import com.e2p.dal.BaseDALColors
import com.e2p.dal.BaseDALCornerRadii
import com.e2p.dal.BaseDALSpacing
import com.e2p.dal.BaseDALTypography
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorActionButton
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorActionRow
import telmelix.editor.TelmeLixEditorAddMoreCard
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorButtonGroup
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorCaptionBadge
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorCaptionOverlay
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorCardOverlay
import telmelix.editor.TelmeLixEditorCarousel
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorCropOverlay
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorHeader
import telmelix.editor.TelmeLixEditorPhotoCard
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorRemoveSheet
import telmelix.editor.TelmeLixEditorScreen

/**
 * Registers the default design tokens for the photo studio editor components. Each token is paired
 * with a value across six registries: spacing, color, typography, corner radius, border and state.
 */
class TelmeLixDALDefaults {
    /**
     * Each token is registered exactly once in this method, so no entry here replaces another
     * entry made here. What happens when this method runs a second time depends on the registry
     * classes, not on this code.
     */
    fun registerStyles() {
        // These are new registry instances created on every call and are not stored in a field.
        // Registration only has an effect outside this method through whatever those classes do
        // with what they receive.
        val borders = BaseBorders()
        val colors = BaseDALColors()
        val typography = BaseDALTypography()
        val spacing = BaseDALSpacing()
        val cornerRadii = BaseDALCornerRadii()
        val states = BaseDalState()

        // Every value is passed as a block, not as a plain value. The name inside the block is
        // read each time the block runs, not fixed at registration. None of these names is
        // declared or imported in this file, so they come from the block's receiver or the
        // surrounding package. A typo therefore fails to compile here, not at runtime. Sizes,
        // gaps, paddings, blur radii, dash lengths and line widths all go through the spacing
        // registry, not only gaps.
        spacing.registerProvider(token = TelmeLixEditorActionButton.ButtonSize) {editorHeight76}
        spacing.registerProvider(token = TelmeLixEditorActionButton.IconSize) {editorSize28}
        spacing.registerProvider(token = TelmeLixEditorActionButton.IconLabelGap) {telmeLixEditorSpacingRoleG}
        spacing.registerProvider(token = TelmeLixEditorActionButton.ButtonSpacing) {telmeLixEditorSpacingRoleA}
        spacing.registerProvider(token = TelmeLixEditorActionButton.BorderWidth) {telmeLixEditorNoSpacing}
        spacing.registerProvider(token = TelmeLixEditorActionRow.RowHeight) {editorPanelHeight}
        spacing.registerProvider(token = TelmeLixEditorActionRow.VerticalPadding) {editorContentPadding}
        spacing.registerProvider(token = TelmeLixEditorAddMoreCard.TitleBodyGap) {editorSpacingStart}
        spacing.registerProvider(token = TelmeLixEditorAddMoreCard.ContentGap) {editorSpacingEnd}
        spacing.registerProvider(token = TelmeLixEditorAddMoreCard.ContentPadding) {editorSpacingTop}
        spacing.registerProvider(token = TelmeLixEditorAddMoreCard.TextHorizontalPadding) {editorSpacingBottom}
        spacing.registerProvider(token = TelmeLixEditorAddMoreCard.FabSize) {editorMinTouchHeight}
        spacing.registerProvider(token = TelmeLixEditorAddMoreCard.FabIconSize) {editorSize1}
        spacing.registerProvider(token = TelmeLixEditorButtonGroup.HorizontalPadding) {editorSpacing5}
        spacing.registerProvider(token = TelmeLixEditorButtonGroup.TopPadding) {editorSpacing6}
        spacing.registerProvider(token = TelmeLixEditorButtonGroup.BottomPadding) {editorSpacing7}
        // Two tokens are estimates rather than drawn sizes: this one and the screen's
        // EstimatedHeaderHeight. Changing either one changes only the value supplied for the
        // token.
        spacing.registerProvider(token = TelmeLixEditorButtonGroup.EstimatedHeight) {editorButtonGroupEstimatedHeight}
        spacing.registerProvider(token = TelmeLixEditorCaptionBadge.BadgePadding) {editorSpacingB}
        spacing.registerProvider(token = TelmeLixEditorCaptionBadge.StartPadding) {editorSpacingBAlt}
        spacing.registerProvider(token = TelmeLixEditorCaptionBadge.TopPadding) {editorSpacingA}
        spacing.registerProvider(token = TelmeLixEditorCaptionOverlay.ContentPadding) {editorSpacingHuge}
        spacing.registerProvider(token = TelmeLixEditorCaptionOverlay.CounterPadding) {editorCaptionCounterPadding}
        spacing.registerProvider(token = TelmeLixEditorCardOverlay.ErrorBorderWidth) {editorGap4Dp}
        spacing.registerProvider(token = TelmeLixEditorCardOverlay.PillHorizontalPadding) {editorPillHorizontalPadding}
        spacing.registerProvider(token = TelmeLixEditorCardOverlay.PillVerticalPadding) {editorSpacingH}
        spacing.registerProvider(token = TelmeLixEditorCardOverlay.SpinnerSize) {editorSize40}
        spacing.registerProvider(token = TelmeLixEditorCardOverlay.DeclinedCardPaddingVertical) {telmeLixEditorPaddingA}
        spacing.registerProvider(token = TelmeLixEditorCardOverlay.DeclinedCardPaddingHorizontal) {telmeLixEditorPaddingB}
        spacing.registerProvider(token = TelmeLixEditorCarousel.CardSpacing) {editorSpacing1}
        spacing.registerProvider(token = TelmeLixEditorCarousel.DotSize) {editorSize2}
        spacing.registerProvider(token = TelmeLixEditorCarousel.DotSpacing) {editorSpacing4}
        spacing.registerProvider(token = TelmeLixEditorCarousel.CropLineWidth) {editorBorderWidth}
        // The token name is spelled "ScirmBlurRadius" on the component object. Lookups must use
        // that exact member, so renaming it means changing both the component object and this
        // registration.
        spacing.registerProvider(token = TelmeLixEditorCropOverlay.ScirmBlurRadius) {editorPaddingSmall}
        spacing.registerProvider(token = TelmeLixEditorCropOverlay.ViewportCornerRadius) {editorIconSize2}
        spacing.registerProvider(token = TelmeLixEditorCropOverlay.ViewportBorderWidth) {editorSpacingG}
        spacing.registerProvider(token = TelmeLixEditorCropOverlay.ToolbarHorizontalPadding) {editorSpacingF}
        spacing.registerProvider(token = TelmeLixEditorCropOverlay.ToolbarTopPadding) {editorSpacingC}
        spacing.registerProvider(token = TelmeLixEditorCropOverlay.ProcessingIndicatorSize) {editorSpacing48Dp}
        spacing.registerProvider(token = TelmeLixEditorCropOverlay.BoundaryLineWidth) {editorBoundaryLineWidth}
        spacing.registerProvider(token = TelmeLixEditorCropOverlay.BoundaryLineDashOn) {editorSize8}
        spacing.registerProvider(token = TelmeLixEditorCropOverlay.BoundaryLineDashOff) {editorSize6}
        spacing.registerProvider(token = TelmeLixEditorCropOverlay.PillBottomPadding) {telmeLixEditorSpacingRoleE}
        spacing.registerProvider(token = TelmeLixEditorHeader.TitleBodyGap) {editorSpacingMedium2}
        spacing.registerProvider(token = TelmeLixEditorPhotoCard.SelectionBorderWidth) {editorSpacingLarge2}
        spacing.registerProvider(token = TelmeLixEditorPhotoCard.ShadowCornerRadius) {editorShadowCornerRadius}
        spacing.registerProvider(token = TelmeLixEditorPhotoCard.ShadowBlurRadius) {editorToolbarHeight}
        spacing.registerProvider(token = TelmeLixEditorPhotoCard.ShadowOffsetY) {editorIconSize}
        spacing.registerProvider(token = TelmeLixEditorPhotoCard.RemoveButtonSize) {editorInsetNone}
        spacing.registerProvider(token = TelmeLixEditorPhotoCard.RemoveButtonIconSize) {editorSheetHeight}
        spacing.registerProvider(token = TelmeLixEditorPhotoCard.RemoveButtonPadding) {editorHeaderHeight}
        spacing.registerProvider(token = TelmeLixEditorPhotoCard.InformationalBadgeHorizontalPadding) {editorSpacingSmall}
        spacing.registerProvider(token = TelmeLixEditorPhotoCard.InformationalBadgeVerticalPadding) {editorSpacing2}
        spacing.registerProvider(token = TelmeLixEditorPhotoCard.RemoveButtonBackgroundBlurRadius) {editorSpacing3}
        spacing.registerProvider(token = TelmeLixEditorPhotoCard.RemoveButtonBorderWidth) {editorSize3}
        spacing.registerProvider(token = TelmeLixEditorRemoveSheet.HorizontalPadding) {editorZeroDp}
        spacing.registerProvider(token = TelmeLixEditorRemoveSheet.VerticalPadding) {editorSmallPadding}
        spacing.registerProvider(token = TelmeLixEditorRemoveSheet.TitleBodyGap) {editorGap8Dp}
        spacing.registerProvider(token = TelmeLixEditorRemoveSheet.BodyButtonGap) {editorSheetBodyButtonGap}
        spacing.registerProvider(token = TelmeLixEditorRemoveSheet.ButtonGap) {editorSheetButtonGap}
        spacing.registerProvider(token = TelmeLixEditorRemoveSheet.CancelGap) {editorSheetCancelGap}
        spacing.registerProvider(token = TelmeLixEditorRemoveSheet.BottomPadding) {telmeLixEditorSpacingRoleC}
        spacing.registerProvider(token = TelmeLixEditorScreen.HeaderHorizontalPadding) {editorHorizontalPadding}
        spacing.registerProvider(token = TelmeLixEditorScreen.HeaderVerticalPadding) {editorHeaderVerticalPadding}
        spacing.registerProvider(token = TelmeLixEditorScreen.HeaderCarouselGap) {editorHeaderCarouselGap}
        spacing.registerProvider(token = TelmeLixEditorScreen.CarouselActionGap) {editorSpacing16Dp}
        spacing.registerProvider(token = TelmeLixEditorScreen.EstimatedHeaderHeight) {editorEstimatedHeaderHeight}
        // Colors use registerDefaultProvider, while spacing uses registerProvider. Keep each token
        // on the method its registry uses here. Moving a token between the two calls changes which
        // registration path it goes through.
        colors.registerDefaultProvider(token = TelmeLixEditorActionButton.Background) {editorFallbackColor}
        colors.registerDefaultProvider(token = TelmeLixEditorActionButton.IconColor) {editorOnSurfaceColor4}
        colors.registerDefaultProvider(token = TelmeLixEditorActionButton.LabelColor) {editorOnSurfaceTint}
        colors.registerDefaultProvider(token = TelmeLixEditorActionButton.BorderColor) {telmeLixEditorOutlineColor}
        colors.registerDefaultProvider(token = TelmeLixEditorAddMoreCard.Background) {editorSurfaceColor6}
        colors.registerDefaultProvider(token = TelmeLixEditorAddMoreCard.TitleColor) {editorOnSurfaceColor5}
        colors.registerDefaultProvider(token = TelmeLixEditorAddMoreCard.BodyColor) {editorIconColor}
        colors.registerDefaultProvider(token = TelmeLixEditorAddMoreCard.FabColor) {editorSecondaryColor}
        colors.registerDefaultProvider(token = TelmeLixEditorAddMoreCard.FabIconColor) {editorOnSecondaryColor}
        colors.registerDefaultProvider(token = TelmeLixEditorCaptionOverlay.OverlayColor) {editorCaptionOverlayColor}
        colors.registerDefaultProvider(token = TelmeLixEditorCaptionOverlay.SaveTextColor) {editorCaptionSaveTextColor}
        colors.registerDefaultProvider(token = TelmeLixEditorCaptionOverlay.CursorColor) {editorContainerColor}
        colors.registerDefaultProvider(token = TelmeLixEditorCardOverlay.Background) {editorCardOverlayBackground}
        colors.registerDefaultProvider(token = TelmeLixEditorCardOverlay.ErrorColor) {editorCardOverlayErrorColor}
        colors.registerDefaultProvider(token = TelmeLixEditorCardOverlay.PendingOverlayColor) {editorPendingOverlayColor}
        colors.registerDefaultProvider(token = TelmeLixEditorCardOverlay.PendingTextColor) {editorSurfaceColor4}
        colors.registerDefaultProvider(token = TelmeLixEditorCardOverlay.PillTextColor) {editorSurfaceColor5}
        colors.registerDefaultProvider(token = TelmeLixEditorCardOverlay.PillBackgroundColor) {editorErrorTintColor}
        colors.registerDefaultProvider(token = TelmeLixEditorCardOverlay.DeclinedCardBackground) {editorErrorIconColor}
        colors.registerDefaultProvider(token = TelmeLixEditorCardOverlay.DeclinedCardBorderColor) {telmeLixEditorErrorColor}
        colors.registerDefaultProvider(token = TelmeLixEditorCardOverlay.DeclinedTextColor) {telmeLixEditorOnErrorColor}
        colors.registerDefaultProvider(token = TelmeLixEditorCarousel.ActiveDotColor) {editorPrimaryColor}
        colors.registerDefaultProvider(token = TelmeLixEditorCarousel.InactiveDotColor) {editorBackgroundColor}
        colors.registerDefaultProvider(token = TelmeLixEditorCarousel.WarningPillBackground) {editorSurfaceColor2}
        colors.registerDefaultProvider(token = TelmeLixEditorCarousel.WarningPillTextColor) {editorOnSurfaceColor2}
        colors.registerDefaultProvider(token = TelmeLixEditorCarousel.LetterboxColor) {editorSurfaceColor}
        colors.registerDefaultProvider(token = TelmeLixEditorCarousel.CropLineColor) {editorWhiteColor}
        // The crop overlay's scrim and viewport mask take a color here and an opacity in the state
        // block below. Each pair is registered separately, so changing one half leaves the other
        // as it is.
        colors.registerDefaultProvider(token = TelmeLixEditorCropOverlay.ScrimColor) {editorSurfaceColorB}
        colors.registerDefaultProvider(token = TelmeLixEditorCropOverlay.ViewportMaskColor) {editorCardColor}
        colors.registerDefaultProvider(token = TelmeLixEditorCropOverlay.ViewportBorderColor) {editorSecondaryColor2}
        colors.registerDefaultProvider(token = TelmeLixEditorCropOverlay.ViewportIndicator) {editorViewportIndicatorColor}
        colors.registerDefaultProvider(token = TelmeLixEditorCropOverlay.ToolbarCancelColor) {editorToolbarCancelColor}
        colors.registerDefaultProvider(token = TelmeLixEditorCropOverlay.ToolbarSaveColor) {editorToolbarSaveColor}
        colors.registerDefaultProvider(token = TelmeLixEditorCropOverlay.ViewportBackgroundColor) {editorViewportBackgroundColor}
        colors.registerDefaultProvider(token = TelmeLixEditorCropOverlay.ProcessingIndicatorColor) {editorProcessingIndicatorColor}
        colors.registerDefaultProvider(token = TelmeLixEditorCropOverlay.ValidPillBackground) {editorSecondaryColor3}
        colors.registerDefaultProvider(token = TelmeLixEditorCropOverlay.ErrorPillBackground) {editorErrorColor}
        colors.registerDefaultProvider(token = TelmeLixEditorCropOverlay.BoundaryLineColor) {editorWhiteContentColor}
        colors.registerDefaultProvider(token = TelmeLixEditorHeader.TitleColor) {telmeLixEditorOnSurfaceColor}
        colors.registerDefaultProvider(token = TelmeLixEditorHeader.BodyColor) {telmeLixEditorSecondaryOnSurfaceColor}
        colors.registerDefaultProvider(token = TelmeLixEditorPhotoCard.SelectionBorderColor) {editorSecondaryColor4}
        colors.registerDefaultProvider(token = TelmeLixEditorPhotoCard.ShadowColor) {editorTextColor}
        colors.registerDefaultProvider(token = TelmeLixEditorPhotoCard.RemoveButtonIconColor) {editorOnSurfaceColor}
        colors.registerDefaultProvider(token = TelmeLixEditorPhotoCard.RemoveButtonBackgroundTint) {editorSurfaceColor1}
        colors.registerDefaultProvider(token = TelmeLixEditorPhotoCard.RemoveButtonBorderColor) {editorOutlineColor}
        colors.registerDefaultProvider(token = TelmeLixEditorRemoveSheet.SheetBackground) {editorSurfaceColorAlt}
        colors.registerDefaultProvider(token = TelmeLixEditorRemoveSheet.TitleColor) {editorOnSurfaceColorAlt}
        colors.registerDefaultProvider(token = TelmeLixEditorRemoveSheet.BodyColor) {editorOnSurfaceColorB}
        colors.registerDefaultProvider(token = TelmeLixEditorRemoveSheet.CancelColor) {editorSheetCancelColor}
        colors.registerDefaultProvider(token = TelmeLixEditorScreen.Background) {editorScreenBackground}
        // Typography uses registerDefault with no "Provider" suffix. Only the text-bearing parts
        // of the components appear here. ActionRow, ButtonGroup, CaptionBadge, Carousel and
        // PhotoCard have no text style token registered in this method.
        typography.registerDefault(token = TelmeLixEditorActionButton.LabelStyle) {editorAltBodyTextStyle}
        typography.registerDefault(token = TelmeLixEditorAddMoreCard.Title) {editorBodyTextStyle2}
        typography.registerDefault(token = TelmeLixEditorAddMoreCard.Body) {editorTextStyle}
        typography.registerDefault(token = TelmeLixEditorCaptionOverlay.SaveTextStyle) {editorBodyStyle}
        typography.registerDefault(token = TelmeLixEditorCaptionOverlay.InputTextStyle) {editorCaptionStyle}
        typography.registerDefault(token = TelmeLixEditorCardOverlay.PendingTextStyle) {editorTypographyBodyC}
        typography.registerDefault(token = TelmeLixEditorCardOverlay.PillTextStyle) {editorBodyTextStyle}
        typography.registerDefault(token = TelmeLixEditorCardOverlay.DeclinedTextStyle) {telmeLixEditorBodyTypography}
        typography.registerDefault(token = TelmeLixEditorCropOverlay.ToolbarCancelText) {editorBodyTypography2}
        typography.registerDefault(token = TelmeLixEditorCropOverlay.ToolbarSaveText) {editorBodyTypographyB}
        typography.registerDefault(token = TelmeLixEditorHeader.Title) {telmeLixEditorHeadingTypography}
        typography.registerDefault(token = TelmeLixEditorHeader.Body) {telmeLixEditorSecondaryBodyTypography}
        typography.registerDefault(token = TelmeLixEditorRemoveSheet.Title) {editorHeadingTextStyle}
        typography.registerDefault(token = TelmeLixEditorRemoveSheet.Body) {editorFieldBodyStyle}
        typography.registerDefault(token = TelmeLixEditorRemoveSheet.Cancel) {editorBodyTypography}
        // Only four components get a corner radius from this registry. The crop viewport and the
        // photo card shadow take their radii from the spacing registry above.
        cornerRadii.registerProvider(token = TelmeLixEditorActionButton.CornerRadius) {editorCornerShape20}
        cornerRadii.registerProvider(token = TelmeLixEditorCardOverlay.DeclinedCardCornerRadius) {telmeLixEditorCornerRadius}
        cornerRadii.registerProvider(token = TelmeLixEditorCardOverlay.PillCornerRadius) {editorCornerShape}
        cornerRadii.registerProvider(token = TelmeLixEditorPhotoCard.CornerRadius) {editorCornerShape16Dp}
        // DeclinedCardBorderRadius is registered with the borders registry, not cornerRadii. Look
        // it up there when changing the declined card's outline.
        borders.registerProvider(token = TelmeLixEditorCardOverlay.DeclinedCardBorderRadius) {editorDeclinedCardBorder}
        // Opacity values go through the state registry, not the color registry. A component's
        // final translucency comes from combining its color token with the matching token here.
        // For example, PendingOverlayColor pairs with PendingOverlayOpacity, and
        // RemoveButtonBackgroundTint pairs with RemoveButtonBackgroundOpacity.
        states.registerDefaultProvider(token = TelmeLixEditorActionButton.DisabledOpacity) {telmeLixEditorAlpha}
        states.registerDefaultProvider(token = TelmeLixEditorCaptionOverlay.OverlayOpacity) {editorOverlayAlpha}
        states.registerDefaultProvider(token = TelmeLixEditorCardOverlay.ErrorTintOpacity) {editorHairlineAlpha}
        states.registerDefaultProvider(token = TelmeLixEditorCardOverlay.PendingOverlayOpacity) {editorAlpha2}
        states.registerDefaultProvider(token = TelmeLixEditorCarousel.LetterboxOpacity) {editorHalfFraction}
        states.registerDefaultProvider(token = TelmeLixEditorCropOverlay.ScrimOpacity) {editorDisabledAlpha}
        states.registerDefaultProvider(token = TelmeLixEditorCropOverlay.ViewportMaskOpacity) {editorPressedAlpha}
        states.registerDefaultProvider(token = TelmeLixEditorPhotoCard.ShadowOpacity) {editorDisabledAlpha2}
        states.registerDefaultProvider(token = TelmeLixEditorPhotoCard.RemoveButtonBackgroundOpacity) {editorAlpha}
    }
}
