package app.telmelix.defaults

import com.e2p.dal.BaseDALColors
import com.e2p.dal.BaseDALCornerRadii
import com.e2p.dal.BaseDALSpacing
import com.e2p.dal.BaseDALTypography
import com.e2p.feature.telmelix.presentation.norvarel.NorvaRelSelfieVerifiedDeleteDialog
import com.e2p.feature.telmelix.presentation.norvarel.TelmeLixManageEmptySlot
import com.e2p.feature.telmelix.presentation.norvarel.TelmeLixNorvaRelHeader
import com.e2p.feature.telmelix.presentation.norvarel.TelmeLixNorvaRelInstruction
import com.e2p.feature.telmelix.presentation.norvarel.TelmeLixNorvaRelScreen
import com.e2p.feature.telmelix.presentation.norvarel.TelmeLixNorvaRelSmartSortToggle
import com.e2p.feature.telmelix.presentation.norvarel.TelmeLixNorvaRelToolbar
import design.BaseDALBorders
import app.design.BaseDalState

/**
 * As a Kotlin object there is only one instance, and register keeps no state of its own, so each
 * call repeats every registration below with freshly built style-group objects.
 */
internal object TelmeLixDALDefaults {

    /** Registers the default style providers for the manage-photos DAL slots. */
    fun register() {
        // One instance of each style group is created per call. Every lambda only forwards
        // composer and index unchanged to its provider, and this function never invokes any
        // provider itself.
        val borders = BaseDALBorders()
        val colors = BaseDALColors()
        val cornerRadii = BaseDALCornerRadii()
        val spacing = BaseDALSpacing()
        val state = BaseDalState()
        val typography = BaseDALTypography()

        // ── Manage Photos Screen ─────────────────────────────────────────────

        // TelmeLixNorvaRelScreen
        colors.registerDefaultProvider(TelmeLixNorvaRelScreen.Background) { composer, index -> norvaRelSurfaceColor(composer, index) }
        // Each screen gap maps to its own provider even where gaps may look alike, so changing one
        // key never moves another.
        spacing.registerProvider(TelmeLixNorvaRelScreen.HeaderContentGap) { composer, index -> norvaRelSpacingA(composer, index) }
        spacing.registerProvider(TelmeLixNorvaRelScreen.ToolbarContentGap) { composer, index -> norvaRelSpacingC2(composer, index) }
        spacing.registerProvider(TelmeLixNorvaRelScreen.GridHorizontalPadding) { composer, index -> norvaRelSpacingD(composer, index) }
        colors.registerDefaultProvider(TelmeLixNorvaRelScreen.LoadingIndicatorColor) { composer, index -> norvaRelOnSurfaceColor4(composer, index) }

        // TelmeLixNorvaRelSmartSortToggle
        colors.registerDefaultProvider(TelmeLixNorvaRelSmartSortToggle.BackgroundColor) { composer, index -> norvaRelSurfaceColor2(composer, index) }
        // The toggle's outline is split across two groups, borders for the stroke and cornerRadii
        // for the shape. Adjusting one leaves the other as it was.
        borders.registerProvider(TelmeLixNorvaRelSmartSortToggle.Border) { composer, index -> norvaRelOutlineBorder(composer, index) }
        cornerRadii.registerProvider(TelmeLixNorvaRelSmartSortToggle.CornerRadius) { composer, index -> norvaRelCornerRadius(composer, index) }
        // Text style and color are registered separately for each text slot: typography for the
        // style, colors for the tint. Swapping a style does not change the color paired with it.
        typography.registerDefault(TelmeLixNorvaRelSmartSortToggle.TitleStyle) { composer, index -> norvaRelBodyTextStyle2(composer, index) }
        colors.registerDefaultProvider(TelmeLixNorvaRelSmartSortToggle.TitleColor) { composer, index -> norvaRelOnSurfaceColor5(composer, index) }
        typography.registerDefault(TelmeLixNorvaRelSmartSortToggle.BodyStyle) { composer, index -> norvaRelCaptionTextStyle(composer, index) }
        colors.registerDefaultProvider(TelmeLixNorvaRelSmartSortToggle.BodyColor) { composer, index -> telmeLixNorvaRelOnSurfaceColor(composer, index) }
        colors.registerDefaultProvider(TelmeLixNorvaRelSmartSortToggle.ToggleTint) { composer, index -> telmeLixNorvaRelPrimaryColor(composer, index) }
        spacing.registerProvider(TelmeLixNorvaRelSmartSortToggle.ContentPadding) { composer, index -> telmeLixNorvaRelSpacingRoleA(composer, index) }
        spacing.registerProvider(TelmeLixNorvaRelSmartSortToggle.TextToggleGap) { composer, index -> telmeLixNorvaRelPaddingA(composer, index) }
        spacing.registerProvider(TelmeLixNorvaRelSmartSortToggle.TitleBodyGap) { composer, index -> telmeLixNorvaRelPaddingC(composer, index) }
        spacing.registerProvider(TelmeLixNorvaRelSmartSortToggle.TopGap) { composer, index -> telmeLixNorvaRelPaddingD(composer, index) }

        // TelmeLixNorvaRelInstruction
        typography.registerDefault(TelmeLixNorvaRelInstruction.TextStyle) { composer, index -> manageBodyTypography(composer, index) }
        colors.registerDefaultProvider(TelmeLixNorvaRelInstruction.TextColor) { composer, index -> manageOnSurfaceColor(composer, index) }
        spacing.registerProvider(TelmeLixNorvaRelInstruction.HorizontalPadding) { composer, index -> manageSpacingE344(composer, index) }
        spacing.registerProvider(TelmeLixNorvaRelInstruction.VerticalPadding) { composer, index -> norvaRelSpacing(composer, index) }

        // TelmeLixNorvaRelHeader
        colors.registerDefaultProvider(TelmeLixNorvaRelHeader.TitleColor) { composer, index -> norvaRelOnSurfaceColor3(composer, index) }
        colors.registerDefaultProvider(TelmeLixNorvaRelHeader.BodyColor) { composer, index -> norvaRelContentColor(composer, index) }
        typography.registerDefault(TelmeLixNorvaRelHeader.Title) { composer, index -> norvaRelHeadingStyle(composer, index) }
        typography.registerDefault(TelmeLixNorvaRelHeader.Body) { composer, index -> norvaRelBodyStyle(composer, index) }
        spacing.registerProvider(TelmeLixNorvaRelHeader.TitleBodyGap) { composer, index -> manageSpacingC(composer, index) }
        spacing.registerProvider(TelmeLixNorvaRelHeader.HorizontalPadding) { composer, index -> manageSpacingE(composer, index) }

        // TelmeLixNorvaRelToolbar
        typography.registerDefault(TelmeLixNorvaRelToolbar.TitleStyle) { composer, index -> norvaRelBodyTextStyle3(composer, index) }
        colors.registerDefaultProvider(TelmeLixNorvaRelToolbar.TitleColor) { composer, index -> norvaRelOnSurfaceColor6(composer, index) }
        // The toolbar container maps to norvaRelTransparentColor, unlike the other backgrounds
        // here, which map to surface or container providers.
        colors.registerDefaultProvider(TelmeLixNorvaRelToolbar.ContainerColor) { composer, index -> norvaRelTransparentColor(composer, index) }

        // TelmeLixManageEmptySlot
        colors.registerDefaultProvider(TelmeLixManageEmptySlot.BorderColor) { composer, index -> norvaRelBackground(composer, index) }
        // The empty slot's border alpha goes through the state group, while its color above goes
        // through colors. The border's final look comes from two separate providers, so change
        // them together.
        state.registerDefaultProvider(TelmeLixManageEmptySlot.BorderOpacity) { composer, index -> norvaRelFullAlpha(composer, index) }

        // NorvaRelSelfieVerifiedDeleteDialog
        colors.registerDefaultProvider(NorvaRelSelfieVerifiedDeleteDialog.Background) { composer, index -> norvaRelContainerColor(composer, index) }
        cornerRadii.registerProvider(NorvaRelSelfieVerifiedDeleteDialog.CornerRadius) { composer, index -> norvaRelShape(composer, index) }
        spacing.registerProvider(NorvaRelSelfieVerifiedDeleteDialog.ContentPadding) { composer, index -> norvaRelSpacingTop(composer, index) }
        // This size is registered through the spacing group, as VerifiedBadgeSize is below.
        // Editing the spacing provider it maps to therefore resizes the close icon, not just a
        // gap.
        spacing.registerProvider(NorvaRelSelfieVerifiedDeleteDialog.CloseIconSize) { composer, index -> norvaRelSpacing3(composer, index) }
        spacing.registerProvider(NorvaRelSelfieVerifiedDeleteDialog.CloseIconPadding) { composer, index -> norvaRelSpacing4(composer, index) }
        spacing.registerProvider(NorvaRelSelfieVerifiedDeleteDialog.IconTextGap) { composer, index -> norvaRelSpacingMid(composer, index) }
        spacing.registerProvider(NorvaRelSelfieVerifiedDeleteDialog.VerifiedBadgeSize) { composer, index -> norvaRelItemSize(composer, index) }
        spacing.registerProvider(NorvaRelSelfieVerifiedDeleteDialog.BadgeGap) { composer, index -> norvaRelSpacingBottom(composer, index) }
        spacing.registerProvider(NorvaRelSelfieVerifiedDeleteDialog.TitleBodyGap) { composer, index -> norvaRelSpacingEnd(composer, index) }
        typography.registerDefault(NorvaRelSelfieVerifiedDeleteDialog.Title) { composer, index -> norvaRelHeadingTypography(composer, index) }
        colors.registerDefaultProvider(NorvaRelSelfieVerifiedDeleteDialog.TitleColor) { composer, index -> norvaRelOnSurfaceColor(composer, index) }
        typography.registerDefault(NorvaRelSelfieVerifiedDeleteDialog.Body) { composer, index -> norvaRelBodyTextStyle(composer, index) }
        colors.registerDefaultProvider(NorvaRelSelfieVerifiedDeleteDialog.BodyColor) { composer, index -> norvaRelOnSurfaceColor2(composer, index) }
        spacing.registerProvider(NorvaRelSelfieVerifiedDeleteDialog.ButtonGroupTopGap) { composer, index -> norvaRelSpacing1(composer, index) }
        spacing.registerProvider(NorvaRelSelfieVerifiedDeleteDialog.ButtonGap) { composer, index -> norvaRelSpacing2(composer, index) }
        typography.registerDefault(NorvaRelSelfieVerifiedDeleteDialog.Cancel) { composer, index -> norvaRelBodyTextStyleAlt(composer, index) }
        colors.registerDefaultProvider(NorvaRelSelfieVerifiedDeleteDialog.CancelColor) { composer, index -> norvaRelOnSurfaceColorAlt(composer, index) }
        // The dialog's cancel text has its own style, color and gap providers, separate from the
        // title and body entries above.
        spacing.registerProvider(NorvaRelSelfieVerifiedDeleteDialog.CancelGap) { composer, index -> norvaRelSpacingC(composer, index) }
    }
}
