package app.telmelix.defaults

import com.e2p.dal.BaseDALColors
import com.e2p.dal.BaseDALCornerRadii
import com.e2p.dal.BaseDALSpacing
import com.e2p.dal.BaseDALTypography
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewButtonGroup
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewCloseButton
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewContent
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewDisclaimer
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewEmptySlot
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewHeader
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewPhotoCard
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewScreen
import app.design.BaseDalState

object TelmeLixDALDefaults {

    // Registers the review screen's design defaults in fresh registries.
    fun registerBindings() {
        // All five registries are made before any registration because the calls below are grouped
        // by component, not by registry, and each component writes into several of them. Each call
        // builds its own instances.
        val colors = BaseDALColors()
        val cornerRadii = BaseDALCornerRadii()
        val spacing = BaseDALSpacing()
        val state = BaseDalState()
        val typography = BaseDALTypography()

        // --- BaseDALSpacing.registerProvider (spacing roles) --------------------------
        spacing.registerProvider(TelmeLixReviewButtonGroup.HorizontalPadding, { composer, changed -> reviewSpacing2(composer, changed) })
        // Top and bottom padding are separate roles with separate providers, so changing one side
        // does not move the other.
        spacing.registerProvider(TelmeLixReviewButtonGroup.TopPadding, { composer, changed -> reviewSpacingMedium(composer, changed) })
        spacing.registerProvider(TelmeLixReviewButtonGroup.BottomPadding, { composer, changed -> reviewSpacingCompact(composer, changed) })

        // --- BaseDALColors.registerDefaultProvider (color roles) ----------------------
        colors.registerDefaultProvider(TelmeLixReviewCloseButton.BorderColor, { composer, changed -> telmeLixReviewSurfaceColor(composer, changed) })
        // --- BaseDalState.registerDefaultProvider (opacity roles) ---------------------
        state.registerDefaultProvider(TelmeLixReviewCloseButton.BorderOpacity, { composer, changed -> telmeLixReviewAlpha(composer, changed) })
        // Tint and opacity are separate roles in two registries. Changing the tint provider does
        // not change BackgroundOpacity, which the state registry supplies.
        colors.registerDefaultProvider(TelmeLixReviewCloseButton.BackgroundTint, { composer, changed -> telmeLixReviewContentSurfaceColor(composer, changed) })
        // --- BaseDALSpacing.registerProvider (spacing roles) --------------------------
        spacing.registerProvider(TelmeLixReviewCloseButton.BackgroundBlurRadius, { composer, changed -> telmeLixReviewIconSize(composer, changed) })
        // --- BaseDalState.registerDefaultProvider (opacity roles) ---------------------
        state.registerDefaultProvider(TelmeLixReviewCloseButton.BackgroundOpacity, { composer, changed -> telmeLixReviewAlphaSecondary(composer, changed) })
        // Every lambda here passes its composer and changed arguments straight to the provider and
        // adds no logic of its own.
        spacing.registerProvider(TelmeLixReviewContent.GridHorizontalPadding, { composer, changed -> telmeLixReviewSpacing(composer, changed) })
        spacing.registerProvider(TelmeLixReviewContent.InstructionTopPadding, { composer, changed -> reviewSpacingLarge(composer, changed) })
        // Text styles use registerDefault on typography, colors and opacities use
        // registerDefaultProvider, and lengths use registerProvider. Each role key must go to the
        // registry of its own kind.
        typography.registerDefault(TelmeLixReviewDisclaimer.TextStyle, { composer, changed -> reviewCaptionTextStyle(composer, changed) })
        colors.registerDefaultProvider(TelmeLixReviewDisclaimer.TextColor, { composer, changed -> reviewOnSurfaceColor4(composer, changed) })
        spacing.registerProvider(TelmeLixReviewDisclaimer.BottomGap, { composer, changed -> reviewSmallSpacing(composer, changed) })
        // --- BaseDALCornerRadii.registerProvider (corner radius roles) --------
        cornerRadii.registerProvider(TelmeLixReviewEmptySlot.CornerRadius, { composer, changed -> reviewCornerShape(composer, changed) })
        colors.registerDefaultProvider(TelmeLixReviewEmptySlot.BorderColor, { composer, changed -> reviewBackgroundColor(composer, changed) })
        state.registerDefaultProvider(TelmeLixReviewEmptySlot.BorderOpacity, { composer, changed -> reviewAlpha(composer, changed) })
        colors.registerDefaultProvider(TelmeLixReviewEmptySlot.ShadowColor, { composer, changed -> reviewTextColor(composer, changed) })
        // --- BaseDalState.registerDefaultProvider (opacity roles) ---------------------
        state.registerDefaultProvider(TelmeLixReviewEmptySlot.ShadowOpacity, { composer, changed -> reviewDisabledAlpha(composer, changed) })
        // The shadow corner radius is registered as a spacing length, not in cornerRadii like the
        // slot's own CornerRadius, so changing the slot shape leaves the shadow corners as they
        // were.
        spacing.registerProvider(TelmeLixReviewEmptySlot.ShadowCornerRadius, { composer, changed -> reviewIconSize(composer, changed) })
        spacing.registerProvider(TelmeLixReviewEmptySlot.ShadowBlurRadius, { composer, changed -> reviewSpacing(composer, changed) })
        spacing.registerProvider(TelmeLixReviewEmptySlot.ShadowOffsetY, { composer, changed -> reviewZeroSpacing(composer, changed) })
        colors.registerDefaultProvider(TelmeLixReviewEmptySlot.BackgroundColor, { composer, changed -> reviewSurfaceColor(composer, changed) })
        // --- BaseDalState.registerDefaultProvider (opacity roles) ---------------------
        state.registerDefaultProvider(TelmeLixReviewEmptySlot.BackgroundOpacity, { composer, changed -> reviewOverlayAlpha(composer, changed) })
        colors.registerDefaultProvider(TelmeLixReviewHeader.TitleColor, { composer, changed -> reviewOnSurfaceColor1(composer, changed) })
        colors.registerDefaultProvider(TelmeLixReviewHeader.BodyColor, { composer, changed -> reviewOnSurfaceColor2(composer, changed) })
        typography.registerDefault(TelmeLixReviewHeader.Title, { composer, changed -> reviewHeadingTypography(composer, changed) })
        typography.registerDefault(TelmeLixReviewHeader.Body, { composer, changed -> reviewBodyTextStyle(composer, changed) })
        spacing.registerProvider(TelmeLixReviewHeader.TitleBodyGap, { composer, changed -> reviewSpacingA(composer, changed) })
        spacing.registerProvider(TelmeLixReviewHeader.HorizontalPadding, { composer, changed -> reviewSpacingE(composer, changed) })
        // The header has VerticalPadding as well as separate TopPadding and BottomPadding roles.
        // Each is registered on its own, so none follows from another.
        spacing.registerProvider(TelmeLixReviewHeader.VerticalPadding, { composer, changed -> reviewSpacingD(composer, changed) })
        spacing.registerProvider(TelmeLixReviewHeader.TopPadding, { composer, changed -> reviewSpacingDAlt(composer, changed) })
        spacing.registerProvider(TelmeLixReviewHeader.BottomPadding, { composer, changed -> reviewSpacingDB(composer, changed) })
        cornerRadii.registerProvider(TelmeLixReviewPhotoCard.CornerRadius, { composer, changed -> reviewShape(composer, changed) })
        colors.registerDefaultProvider(TelmeLixReviewPhotoCard.BorderColor, { composer, changed -> reviewSurfaceColor2(composer, changed) })
        colors.registerDefaultProvider(TelmeLixReviewPhotoCard.ShadowColor, { composer, changed -> reviewOnSurfaceColor(composer, changed) })
        // One shadow color has two opacities, a resting one and a dragging one. Each comes from
        // the state registry and must be set for its own state.
        state.registerDefaultProvider(TelmeLixReviewPhotoCard.ShadowColorOpacity, { composer, changed -> reviewDisabledAlpha2(composer, changed) })
        state.registerDefaultProvider(TelmeLixReviewPhotoCard.ShadowDraggingOpacity, { composer, changed -> reviewAlpha2(composer, changed) })
        // As with the empty slot, the card's shadow corner and blur radii go through the spacing
        // registry, apart from the card's CornerRadius shape in cornerRadii.
        spacing.registerProvider(TelmeLixReviewPhotoCard.ShadowCornerRadius, { composer, changed -> reviewGap16Dp(composer, changed) })
        spacing.registerProvider(TelmeLixReviewPhotoCard.ShadowBlurRadius, { composer, changed -> reviewGap4Dp(composer, changed) })
        spacing.registerProvider(TelmeLixReviewPhotoCard.ShadowOffsetY, { composer, changed -> reviewSpacingByRole(composer, changed) })
        spacing.registerProvider(TelmeLixReviewPhotoCard.BorderWidth, { composer, changed -> reviewGap1Dp(composer, changed) })
        colors.registerDefaultProvider(TelmeLixReviewPhotoCard.PendingOverlayColor, { composer, changed -> reviewOnSurfaceColor3(composer, changed) })
        // --- BaseDalState.registerDefaultProvider (opacity roles) ---------------------
        state.registerDefaultProvider(TelmeLixReviewPhotoCard.PendingOverlayOpacity, { composer, changed -> reviewAlpha505(composer, changed) })
        typography.registerDefault(TelmeLixReviewPhotoCard.PendingTextStyle, { composer, changed -> reviewBodyTypography(composer, changed) })
        colors.registerDefaultProvider(TelmeLixReviewPhotoCard.PendingTextColor, { composer, changed -> reviewSurfaceColor3(composer, changed) })
        colors.registerDefaultProvider(TelmeLixReviewPhotoCard.ErrorColor, { composer, changed -> reviewErrorColor(composer, changed) })
        spacing.registerProvider(TelmeLixReviewScreen.HeaderContentGap, { composer, changed -> reviewSpacingB(composer, changed) })
        // This key is distinct from HeaderContentGap, so the gap used when a disclaimer is shown
        // has its own provider and is not derived from the plain gap.
        spacing.registerProvider(TelmeLixReviewScreen.HeaderContentGapWithDisclaimer, { composer, changed -> reviewNegativeSpacing(composer, changed) })
    }
}
