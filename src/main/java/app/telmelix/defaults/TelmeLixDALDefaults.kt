/*
 * Holds the composable default values for the photo flow's components and binds them to those
 * components' style keys. Each function or @Composable getter returns one value: either a role
 * resolved through DesignTokens or AppTheme2 when it is called, or a fixed dp, alpha or literal
 * color. ensureInitialized is the entry point. Guarded by initialized, it runs all twelve
 * registration methods once. Each method builds fresh registry objects and hands every component
 * key a lambda that calls one value function. A lambda stores the call, not its result, so a token
 * is read only when a registry invokes it. Many functions resolve the same role, but each is bound
 * to its own keys, so editing one changes only those keys.
 */
package app.telmelix.defaults

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeCard
import app.design.BaseBorders
import app.design.BaseDalState
import app.design.DesignTokens
import com.e2p.feature.telmelix.presentation.shared.component.TelmeLixBanner
import com.e2p.dal.BaseDALColors
import com.e2p.dal.BaseDALCornerRadii
import com.e2p.dal.BaseDALSpacing
import com.e2p.dal.BaseDALTypography
import com.e2p.dal.BorderRoles
import com.e2p.dal.ColorRoles
import com.e2p.dal.CornerRadiusRoles
import com.e2p.dal.SpacingRoles
import com.e2p.dal.TypographyRoles
import com.e2p.feature.telmelix.presentation.norvarel.NorvaRelSelfieVerifiedDeleteDialog
import com.e2p.feature.telmelix.presentation.norvarel.TelmeLixManageEmptySlot
import com.e2p.feature.telmelix.presentation.norvarel.TelmeLixNorvaRelHeader
import com.e2p.feature.telmelix.presentation.norvarel.TelmeLixNorvaRelInstruction
import com.e2p.feature.telmelix.presentation.norvarel.TelmeLixNorvaRelScreen
import com.e2p.feature.telmelix.presentation.norvarel.TelmeLixNorvaRelSmartSortToggle
import com.e2p.feature.telmelix.presentation.norvarel.TelmeLixNorvaRelToolbar
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewButtonGroup
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewCloseButton
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewContent
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewDisclaimer
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewEmptySlot
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewHeader
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewInstruction
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewPhotoCard
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewScreen
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeButtonGroup
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeHeader
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeInsufficientPhotosDialog
import com.e2p.feature.telmelix.presentation.shared.analyzingphotos.AnalyzingPhotosDialog
import com.e2p.feature.telmelix.presentation.shared.component.CaptionBadge
import com.e2p.feature.telmelix.presentation.shared.component.OverlayPillBadge
import com.e2p.feature.telmelix.presentation.shared.component.SelfieVerifiedBadge
import com.e2p.feature.telmelix.presentation.shared.component.TelmeLixPrivacyNotice
import com.e2p.feature.telmelix.presentation.shared.editor.ReorderableGridComponent
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorActionButton
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorActionRow
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorButtonGroup
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorCaptionBadge
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorCaptionOverlay
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorCardOverlay
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorCropOverlay
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorHeader
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorRemoveSheet
import com.e2p.feature.telmelix.presentation.shared.reorderablegrid.ReorderableGridLoadingOverlay
import com.e2p.feature.telmelix.presentation.shared.reorderablegrid.TelmeLixGridOutlinedCloseButton
import com.e2p.feature.telmelix.presentation.shared.reorderablegrid.TelmeLixGridOutlinedEmptySlot
import com.e2p.feature.telmelix.presentation.shared.reorderablegrid.TelmeLixGridOutlinedPhotoCard
import styling.DALBorder
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorAddMoreCard
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorCarousel
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorPhotoCard
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorScreen
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeCarousel
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeScreen
import app.design.AppTheme2

// Composable default values for the photo studio screens (caption badge, editor,
// manage photos, overlay pill badge, review and welcome). Token-based defaults are
// read from the design tokens; the rest are fixed sizes and alphas.
object TelmeLixDALDefaults {

    /**
     * Guard for ensureInitialized. It is false until the first call, which sets it to true before
     * any registration runs. After that, any later call returns at once, including a nested call
     * made while registering. Setting it back to false lets the whole registration run again on
     * the next call.
     */
    var initialized: Boolean = false

    /**
     * Resolves the sm spacing role on each call. registerCaptionBadgeStyles binds it to
     * CaptionBadge.IconOnlyBottomStartPadding.
     */
    @Composable
    fun captionBadgeSpacing() = DesignTokens.spacing.resolve(SpacingRoles.sm)

    /**
     * Resolves the same sm role as captionBadgeSpacing but is bound to
     * CaptionBadge.IconOnlyHorizontalPadding, so the two keys can be changed apart.
     */
    @Composable
    fun captionBadgePadding() = DesignTokens.spacing.resolve(SpacingRoles.sm)

    /**
     * Bound to CaptionBadge.TextStyle.
     */
    @Composable
    fun captionBadgeTextStyle() = DesignTokens.typography.resolve(TypographyRoles.body.small)

    /**
     * Bound to CaptionBadge.TextColor. CaptionBadge.IconColor instead takes
     * captionBadgeOnSurfaceColor, which resolves the same role through AppTheme2.
     */
    @Composable
    fun captionBadgeTextColor() = DesignTokens.colors.resolve(ColorRoles.onSurface.default)

    /**
     * Fixed 20 dp, not a token, bound to CaptionBadge.IconOnlySize. An icon shown with text uses
     * captionBadgePadding2 instead, at 10 dp, so the icon-only icon is twice as large.
     */
    @Composable
    fun captionBadgeIconSize() = 20.0.dp

    /**
     * Fixed 30 dp. registerStyles binds it to TelmeLixEditorPhotoCard.ShadowBlurRadius.
     */
    @Composable
    fun editorToolbarHeight() = 30.0.dp
    /**
     * Fixed 20 dp, bound to TelmeLixEditorPhotoCard.RemoveButtonPadding.
     */
    @Composable
    fun editorHeaderHeight() = 20.0.dp
    /**
     * Fixed 32 dp, bound to TelmeLixEditorPhotoCard.RemoveButtonIconSize.
     */
    @Composable
    fun editorSheetHeight() = 32.0.dp
    /**
     * Fixed 20 dp shared by two keys, TelmeLixEditorCropOverlay.ViewportCornerRadius and
     * TelmeLixEditorPhotoCard.ShadowOffsetY, so changing it moves both.
     */
    @Composable
    fun editorIconSize() = 20.0.dp
    /**
     * body.small role, bound to TelmeLixEditorAddMoreCard.Body.
     */
    @Composable
    fun editorTextStyle() = DesignTokens.typography.resolve(TypographyRoles.body.small)
    /**
     * sm role, bound to TelmeLixEditorAddMoreCard.TitleBodyGap.
     */
    @Composable
    fun editorSpacingStart() = DesignTokens.spacing.resolve(SpacingRoles.sm)
    /**
     * lg role, bound to TelmeLixEditorAddMoreCard.ContentPadding.
     */
    @Composable
    fun editorSpacingTop() = DesignTokens.spacing.resolve(SpacingRoles.lg)
    /**
     * md role, bound to TelmeLixEditorPhotoCard.InformationalBadgeHorizontalPadding.
     */
    @Composable
    fun editorSpacingSmall() = DesignTokens.spacing.resolve(SpacingRoles.md)
    /**
     * twoXl role, bound to TelmeLixEditorAddMoreCard.ContentGap.
     */
    @Composable
    fun editorSpacingEnd() = DesignTokens.spacing.resolve(SpacingRoles.twoXl)
    /**
     * Also the twoXl role, but bound to TelmeLixEditorAddMoreCard.TextHorizontalPadding and kept
     * separate from editorSpacingEnd.
     */
    @Composable
    fun editorSpacingBottom() = DesignTokens.spacing.resolve(SpacingRoles.twoXl)
    /**
     * Fixed 56 dp shared by TelmeLixEditorAddMoreCard.FabSize and
     * TelmeLixEditorPhotoCard.RemoveButtonSize, so both buttons resize together.
     */
    @Composable
    fun editorMinTouchHeight() = 56.0.dp
    @Composable
    fun editorInsetNone() = 0.0.dp

    /**
     * Fixed 16 dp rounded shape built directly rather than from a corner radius role, bound to
     * NorvaRelSelfieVerifiedDeleteDialog.CornerRadius. Theme corner changes leave it as it is.
     */
    @Composable
    fun norvaRelShape() = RoundedCornerShape(16.0.dp)
    /**
     * Surface role, bound to NorvaRelSelfieVerifiedDeleteDialog.Background.
     */
    @Composable
    fun norvaRelContainerColor() = DesignTokens.colors.resolve(ColorRoles.surface.default)
    /**
     * lg role, bound to the delete dialog's ContentPadding.
     */
    @Composable
    fun norvaRelSpacingTop() = DesignTokens.spacing.resolve(SpacingRoles.lg)
    /**
     * lg role, bound to the delete dialog's TitleBodyGap.
     */
    @Composable
    fun norvaRelSpacingEnd() = DesignTokens.spacing.resolve(SpacingRoles.lg)
    /**
     * sm role, bound to the delete dialog's IconTextGap.
     */
    @Composable
    fun norvaRelSpacingMid() = DesignTokens.spacing.resolve(SpacingRoles.sm)
    /**
     * sm role, bound to the delete dialog's BadgeGap.
     */
    @Composable
    fun norvaRelSpacingBottom() = DesignTokens.spacing.resolve(SpacingRoles.sm)

    /**
     * body.small role, bound to OverlayPillBadge.InfoTextStyle.
     */
    @Composable
    fun overlayPillLabelStyle() = DesignTokens.typography.resolve(TypographyRoles.body.small)
    /**
     * body.small as well, bound to OverlayPillBadge.WarningTextStyle. The info, warning and error
     * pill styles resolve one role through three functions, so any one of them can diverge alone.
     */
    @Composable
    fun overlayPillCaptionStyle() = DesignTokens.typography.resolve(TypographyRoles.body.small)
    /**
     * Bound to OverlayPillBadge.ErrorTextStyle.
     */
    @Composable
    fun overlayPillTextStyle() = DesignTokens.typography.resolve(TypographyRoles.body.small)
    /**
     * Error role, bound to OverlayPillBadge.Background. It is the only background key
     * registerOverlayPillBadgeStyles sets.
     */
    @Composable
    fun overlayPillErrorColor() = DesignTokens.colors.resolve(ColorRoles.error.default)
    /**
     * md role, bound to OverlayPillBadge.HorizontalPadding.
     */
    @Composable
    fun overlayPillSpacing() = DesignTokens.spacing.resolve(SpacingRoles.md)
    /**
     * xs role, bound to OverlayPillBadge.VerticalPadding.
     */
    @Composable
    fun overlayPillEndSpacing() = DesignTokens.spacing.resolve(SpacingRoles.xs)

    /**
     * Fixed 0.1, shared by TelmeLixReviewEmptySlot.ShadowOpacity and
     * TelmeLixReviewPhotoCard.ShadowColorOpacity.
     */
    @Composable
    fun reviewDisabledAlpha() = 0.1f
    /**
     * Fixed 1.0, shared by TelmeLixReviewEmptySlot.BorderOpacity and
     * TelmeLixReviewPhotoCard.ShadowDraggingOpacity.
     */
    @Composable
    fun reviewAlpha() = 1.0f
    /**
     * Bound to TelmeLixReviewEmptySlot.ShadowColor, paired with the 0.1 opacity from
     * reviewDisabledAlpha.
     */
    @Composable
    fun reviewTextColor() = DesignTokens.colors.resolve(ColorRoles.onSurface.default)
    /**
     * Bound to TelmeLixReviewEmptySlot.ShadowOffsetY, so the empty slot's shadow gets no vertical
     * offset.
     */
    @Composable
    fun reviewZeroSpacing() = 0.0.dp
    /**
     * Fixed 8 dp, bound to TelmeLixReviewEmptySlot.ShadowBlurRadius.
     */
    @Composable
    fun reviewSpacing() = 8.0.dp
    /**
     * Fixed 16 dp, bound to TelmeLixReviewEmptySlot.ShadowCornerRadius.
     */
    @Composable
    fun reviewIconSize() = 16.0.dp

    /**
     * xl role, bound to TelmeLixWelcomeCard.TextHorizontalPadding.
     */
    @Composable
    fun welcomeSpacingStart() = DesignTokens.spacing.resolve(SpacingRoles.xl)
    /**
     * Fixed 10 dp, bound to TelmeLixWelcomeCard.ShadowPadding.
     */
    @Composable
    fun welcomeSpacingMid() = 10.0.dp
    /**
     * md role, bound to TelmeLixWelcomeCard.ImagePadding.
     */
    @Composable
    fun welcomeSpacingEnd() = DesignTokens.spacing.resolve(SpacingRoles.md)
    /**
     * md role, bound to TelmeLixWelcomeCard.ContentPadding.
     */
    @Composable
    fun welcomeSpacingBottom() = DesignTokens.spacing.resolve(SpacingRoles.md)
    /**
     * Fixed 0 dp, bound to TelmeLixWelcomeCard.ShadowOffsetY.
     */
    @Composable
    fun welcomeTopSpacing() = 0.0.dp

    /**
     * md role shared by TelmeLixWelcomeButtonGroup.TopPadding and
     * TelmeLixWelcomeCard.TextVerticalPadding, so editing it moves both.
     */
    @Composable
    fun welcomeSpacing1(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)

    /**
     * xs role, bound to TelmeLixWelcomeCard.TitleSubtitleGap.
     */
    @Composable
    fun welcomeSpacing2(): Dp = DesignTokens.spacing.resolve(SpacingRoles.xs)

    /**
     * md role, bound to TelmeLixWelcomeCarousel.CardSpacing.
     */
    @Composable
    fun welcomeSpacing3(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)

    /**
     * twoXl role, bound to TelmeLixWelcomeCarousel.ContentPadding.
     */
    @Composable
    fun welcomeSpacing4(): Dp = DesignTokens.spacing.resolve(SpacingRoles.twoXl)

    /**
     * Fixed 140 dp, bound to TelmeLixWelcomeCarousel.MinCardWidth. editorSpacing140Dp holds its
     * own separate 140 dp for the editor button group.
     */
    @Composable
    fun welcomeSize(): Dp = 140.dp

    /**
     * Bound to TelmeLixWelcomeHeader.TitleColor.
     */
    @Composable
    fun welcomeOnSurfaceColor(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.default)

    /**
     * Fixed 0.8, bound to TelmeLixEditorPhotoCard.RemoveButtonBackgroundOpacity, paired with
     * editorSurfaceColor1 as that background's tint.
     */
    @Composable
    fun editorAlpha(): Float = 0.8f

    /**
     * lg role, bound to TelmeLixEditorCarousel.CardSpacing.
     */
    @Composable
    fun editorSpacing1(): Dp = DesignTokens.spacing.resolve(SpacingRoles.lg)

    /**
     * md role, bound to TelmeLixEditorPhotoCard.InformationalBadgeVerticalPadding.
     */
    @Composable
    fun editorSpacing2(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)

    /**
     * xs spacing role used as TelmeLixEditorPhotoCard.RemoveButtonBackgroundBlurRadius, so the
     * blur follows the spacing scale.
     */
    @Composable
    fun editorSpacing3(): Dp = DesignTokens.spacing.resolve(SpacingRoles.xs)

    /**
     * sm role, bound to TelmeLixEditorCarousel.DotSpacing.
     */
    @Composable
    fun editorSpacing4(): Dp = DesignTokens.spacing.resolve(SpacingRoles.sm)

    /**
     * twoXl role, bound to TelmeLixEditorButtonGroup.HorizontalPadding.
     */
    @Composable
    fun editorSpacing5(): Dp = DesignTokens.spacing.resolve(SpacingRoles.twoXl)

    /**
     * md role, bound to TelmeLixEditorButtonGroup.TopPadding.
     */
    @Composable
    fun editorSpacing6(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)

    /**
     * md role, bound to TelmeLixEditorButtonGroup.BottomPadding. It is kept separate from
     * editorSpacing6 so top and bottom can differ.
     */
    @Composable
    fun editorSpacing7(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)

    /**
     * Fixed 32 dp, bound to TelmeLixEditorAddMoreCard.FabIconSize. The button around it is 56 dp,
     * from editorMinTouchHeight.
     */
    @Composable
    fun editorSize1(): Dp = 32.dp

    /**
     * Fixed 8 dp, bound to TelmeLixEditorCarousel.DotSize.
     */
    @Composable
    fun editorSize2(): Dp = 8.dp

    /**
     * Fixed 14 dp, bound to TelmeLixEditorPhotoCard.RemoveButtonBorderWidth.
     */
    @Composable
    fun editorSize3(): Dp = 14.dp

    /**
     * Bound to TelmeLixEditorPhotoCard.RemoveButtonBackgroundTint. registerStyles pairs it with
     * RemoveButtonBackgroundOpacity from editorAlpha (0.8).
     */
    @Composable
    fun editorSurfaceColor1(): Brush = DesignTokens.colors.resolve(ColorRoles.surface.default)

    /**
     * Bound to TelmeLixEditorCarousel.WarningPillBackground.
     */
    @Composable
    fun editorSurfaceColor2(): Brush = DesignTokens.colors.resolve(ColorRoles.surface.default)

    /**
     * Shared by three keys: TelmeLixEditorCropOverlay.ToolbarCancelColor,
     * TelmeLixEditorPhotoCard.RemoveButtonIconColor and TelmeLixEditorRemoveSheet.CancelColor.
     */
    @Composable
    fun editorOnSurfaceColor(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.default)

    /**
     * Shared by TelmeLixEditorCarousel.ActiveDotColor and
     * TelmeLixEditorCropOverlay.ToolbarSaveColor.
     */
    @Composable
    fun editorPrimaryColor(): Brush = DesignTokens.colors.resolve(ColorRoles.primary.default)

    /**
     * Shared by TelmeLixEditorAddMoreCard.FabColor and
     * TelmeLixEditorCropOverlay.ValidPillBackground.
     */
    @Composable
    fun editorSecondaryColor(): Brush = DesignTokens.colors.resolve(ColorRoles.secondary.default)

    /**
     * Bound to TelmeLixEditorAddMoreCard.FabIconColor, the content color for the FabColor taken
     * from editorSecondaryColor.
     */
    @Composable
    fun editorOnSecondaryColor(): Brush = DesignTokens.colors.resolve(ColorRoles.onSecondary.default)

    // Fixed light grey brush, not taken from the design tokens.
    @Composable
    fun editorSolidColor(): Brush = SolidColor(Color(0xFFD4D4D4))

    /**
     * twoXl role, bound to NorvaRelSelfieVerifiedDeleteDialog.ButtonGroupTopGap.
     */
    @Composable
    fun norvaRelSpacing1(): Dp = DesignTokens.spacing.resolve(SpacingRoles.twoXl)

    /**
     * sm role, bound to the delete dialog's ButtonGap.
     */
    @Composable
    fun norvaRelSpacing2(): Dp = DesignTokens.spacing.resolve(SpacingRoles.sm)

    /**
     * xl spacing role used as the delete dialog's CloseIconSize, so the icon size follows the
     * spacing scale rather than a fixed dp.
     */
    @Composable
    fun norvaRelSpacing3(): Dp = DesignTokens.spacing.resolve(SpacingRoles.xl)

    /**
     * xs role, bound to the delete dialog's CloseIconPadding.
     */
    @Composable
    fun norvaRelSpacing4(): Dp = DesignTokens.spacing.resolve(SpacingRoles.xs)

    /**
     * heading.small role, bound to NorvaRelSelfieVerifiedDeleteDialog.Title.
     */
    @Composable
    fun norvaRelHeadingTypography(): TextStyle = DesignTokens.typography.resolve(TypographyRoles.heading.small)

    /**
     * Shared by TelmeLixNorvaRelSmartSortToggle.TitleColor, TelmeLixNorvaRelHeader.TitleColor and
     * NorvaRelSelfieVerifiedDeleteDialog.TitleColor.
     */
    @Composable
    fun norvaRelOnSurfaceColor(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.default)

    /**
     * full corner radius role, bound to OverlayPillBadge.CornerRadius.
     */
    @Composable
    fun overlayPillBadgeCornerRadius(): CornerBasedShape = DesignTokens.cornerRadii.resolveRadius(CornerRadiusRoles.full)

    /**
     * Primary role, bound to TelmeLixPrivacyNotice.LinkColor.
     */
    @Composable
    fun privacyNoticePrimaryColor(): Brush = DesignTokens.colors.resolve(ColorRoles.primary.default)

    /**
     * onSurface.variant role, bound to TelmeLixPrivacyNotice.BodyColor, while the link inside
     * takes the primary role.
     */
    @Composable
    fun privacyNoticeOnSurfaceColor(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.variant)

    /**
     * Caption role, bound to TelmeLixPrivacyNotice.Body.
     */
    @Composable
    fun privacyNoticeCaptionTypography(): TextStyle = DesignTokens.typography.resolve(TypographyRoles.caption.defaultRole)

    /**
     * Shared by TelmeLixReviewEmptySlot.BackgroundColor and TelmeLixReviewPhotoCard.BorderColor.
     */
    @Composable
    fun reviewSurfaceColor(): Brush = DesignTokens.colors.resolve(ColorRoles.surface.default)

    /**
     * Bound to TelmeLixReviewHeader.TitleColor.
     */
    @Composable
    fun reviewOnSurfaceColor1(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.default)

    /**
     * Fixed 0.15, bound to TelmeLixReviewEmptySlot.BackgroundOpacity and paired with
     * reviewSurfaceColor as that background's color.
     */
    @Composable
    fun reviewOverlayAlpha(): Float = 0.15f

    /**
     * onSurface.variant role, bound to TelmeLixReviewHeader.BodyColor.
     */
    @Composable
    fun reviewOnSurfaceColor2(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.variant)

    /**
     * heading.small role, bound to TelmeLixReviewHeader.Title.
     */
    @Composable
    fun reviewHeadingTypography(): TextStyle = DesignTokens.typography.resolve(TypographyRoles.heading.small)

    /**
     * lg role, bound to TelmeLixWelcomeHeader.TitleBodyGap.
     */
    @Composable
    fun welcomeSpacingA(): Dp = DesignTokens.spacing.resolve(SpacingRoles.lg)

    /**
     * heading.small role, bound to TelmeLixWelcomeHeader.Title. The welcome card title uses
     * heading.xxSmall instead, through telmeLixWelcomeHeadingTypography.
     */
    @Composable
    fun welcomeHeadingTextStyle(): TextStyle = DesignTokens.typography.resolve(TypographyRoles.heading.small)

    /**
     * body.medium role, bound to TelmeLixWelcomeHeader.Body.
     */
    @Composable
    fun welcomeBodyTextStyle(): TextStyle = DesignTokens.typography.resolve(TypographyRoles.body.medium)

    /**
     * Shared by TelmeLixWelcomeHeader.BodyColor and
     * TelmeLixWelcomeInsufficientPhotosDialog.TitleColor.
     */
    @Composable
    fun welcomeOnSurfaceColorAlt(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.default)

    /**
     * Bound to TelmeLixWelcomeInsufficientPhotosDialog.Background.
     */
    @Composable
    fun welcomeSurfaceColor(): Brush = DesignTokens.colors.resolve(ColorRoles.surface.default)

    /**
     * md role, bound to TelmeLixPrivacyNotice.VerticalPadding.
     */
    @Composable
    fun privacyNoticeSpacingB(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)

    /**
     * twoXl role, bound to TelmeLixPrivacyNotice.HorizontalPadding.
     */
    @Composable
    fun privacyNoticeSpacingE(): Dp = DesignTokens.spacing.resolve(SpacingRoles.twoXl)

    /**
     * sm role, bound to NorvaRelSelfieVerifiedDeleteDialog.CancelGap.
     */
    @Composable
    fun norvaRelSpacingC(): Dp = DesignTokens.spacing.resolve(SpacingRoles.sm)

    /**
     * body.medium role shared by TelmeLixNorvaRelSmartSortToggle.TitleStyle and
     * NorvaRelSelfieVerifiedDeleteDialog.Body.
     */
    @Composable
    fun norvaRelBodyTextStyle(): TextStyle = DesignTokens.typography.resolve(TypographyRoles.body.medium)

    /**
     * Shared by TelmeLixEditorCarousel.LetterboxColor and TelmeLixEditorScreen.Background.
     */
    @Composable
    fun editorSurfaceColor(): Brush = DesignTokens.colors.resolve(ColorRoles.surface.default)

    /**
     * Fixed 0.5, bound to TelmeLixEditorCarousel.LetterboxOpacity and paired with LetterboxColor
     * from editorSurfaceColor.
     */
    @Composable
    fun editorHalfFraction(): Float = 0.5f

    /**
     * lg role, bound to TelmeLixEditorCaptionBadge.TopPadding.
     */
    @Composable
    fun editorSpacingA(): Dp = DesignTokens.spacing.resolve(SpacingRoles.lg)

    /**
     * md role, bound to TelmeLixEditorCaptionBadge.BadgePadding.
     */
    @Composable
    fun editorSpacingB(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)

    /**
     * Bound to TelmeLixEditorRemoveSheet.BodyColor.
     */
    @Composable
    fun editorOnSurfaceColorB(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.default)

    /**
     * Outline role, bound to TelmeLixEditorPhotoCard.RemoveButtonBorderColor. That border's width
     * is 14 dp, from editorSize3.
     */
    @Composable
    fun editorOutlineColor(): Brush = DesignTokens.colors.resolve(ColorRoles.outline.default)

    /**
     * Bound to TelmeLixEditorCropOverlay.ScrimColor, paired with ScrimOpacity 0.4 from
     * editorDisabledAlpha.
     */
    @Composable
    fun editorSurfaceColorB(): Brush = DesignTokens.colors.resolve(ColorRoles.surface.default)

    /**
     * Fixed 0 dp, bound to TelmeLixEditorRemoveSheet.HorizontalPadding.
     */
    @Composable
    fun editorZeroDp(): Dp = 0.dp

    /**
     * Bound to TelmeLixEditorCarousel.WarningPillTextColor. The pill's background comes from
     * editorSurfaceColor2.
     */
    @Composable
    fun editorOnSurfaceColorC(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.default)

    /**
     * heading.medium role, bound to TelmeLixEditorRemoveSheet.Title.
     */
    @Composable
    fun editorHeadingTextStyle(): TextStyle = DesignTokens.typography.resolve(TypographyRoles.heading.medium)

    /**
     * Fixed literal color, not token-based, bound to TelmeLixEditorCarousel.CropLineColor. The
     * line width is 1.5 dp, from editorBorderWidth.
     */
    @Composable
    fun editorWhiteColor(): Brush = SolidColor(Color(0xFFFFFFFF))

    /**
     * Fixed 220 dp, bound to TelmeLixEditorScreen.EstimatedHeaderHeight.
     */
    @Composable
    fun editorFixedSize220(): Dp = 220.dp

    /**
     * Bound to TelmeLixEditorRemoveSheet.SheetBackground.
     */
    @Composable
    fun editorSurfaceColorAlt(): Brush = DesignTokens.colors.resolve(ColorRoles.surface.default)

    /**
     * Bound to TelmeLixEditorRemoveSheet.TitleColor.
     */
    @Composable
    fun editorOnSurfaceColorAlt(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.default)

    /**
     * Fixed 1.5 dp, bound to TelmeLixEditorCarousel.CropLineWidth.
     */
    @Composable
    fun editorBorderWidth(): Dp = 1.5.dp

    /**
     * md role, bound to TelmeLixEditorCaptionBadge.StartPadding. It is kept apart from
     * editorSpacingB, which sets BadgePadding from the same role.
     */
    @Composable
    fun editorSpacingBAlt(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)

    /**
     * lg role, bound to TelmeLixReviewHeader.TitleBodyGap.
     */
    @Composable
    fun reviewSpacingA(): Dp = DesignTokens.spacing.resolve(SpacingRoles.lg)

    /**
     * body.medium role, bound to TelmeLixReviewHeader.Body.
     */
    @Composable
    fun reviewBodyTextStyle(): TextStyle = DesignTokens.typography.resolve(TypographyRoles.body.medium)

    /**
     * threeXl role, bound to TelmeLixReviewHeader.TopPadding.
     */
    @Composable
    fun reviewSpacingDAlt(): Dp = DesignTokens.spacing.resolve(SpacingRoles.threeXl)

    /**
     * twoXl role, bound to TelmeLixReviewHeader.HorizontalPadding.
     */
    @Composable
    fun reviewSpacingE(): Dp = DesignTokens.spacing.resolve(SpacingRoles.twoXl)

    /**
     * threeXl role, bound to TelmeLixReviewHeader.VerticalPadding.
     */
    @Composable
    fun reviewSpacingD(): Dp = DesignTokens.spacing.resolve(SpacingRoles.threeXl)

    /**
     * threeXl role, bound to TelmeLixReviewHeader.BottomPadding. reviewSpacingD, reviewSpacingDAlt
     * and this function resolve one role for the vertical, top and bottom keys, so all three stay
     * equal unless one function is edited.
     */
    @Composable
    fun reviewSpacingDB(): Dp = DesignTokens.spacing.resolve(SpacingRoles.threeXl)

    /**
     * body.medium role, bound to NorvaRelSelfieVerifiedDeleteDialog.Cancel.
     */
    @Composable
    fun norvaRelBodyTextStyleAlt(): TextStyle = DesignTokens.typography.resolve(TypographyRoles.body.medium)

    /**
     * Shared by the delete dialog's BodyColor and CancelColor.
     */
    @Composable
    fun norvaRelOnSurfaceColor2(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.default)

    /**
     * Fixed literal color, bound to TelmeLixGridOutlinedCloseButton.BorderColor.
     */
    @Composable
    fun reorderableGridWhiteColor(): Brush = SolidColor(Color(0xFFFFFFFF))

    /**
     * Fixed literal color, not themed, bound to TelmeLixGridOutlinedCloseButton.BackgroundColor.
     */
    @Composable
    fun reorderableGridColor(): Brush = SolidColor(Color(0xFF0B0B0C))

    /**
     * Fixed 2 dp, bound to TelmeLixGridOutlinedCloseButton.BorderWidth.
     */
    @Composable
    fun reorderableGridBorderWidth(): Dp = 2.dp

    /**
     * Surface role, bound to TelmeLixEditorCaptionOverlay.OverlayColor, with OverlayOpacity 0.6
     * from editorOverlayAlpha.
     */
    @Composable
    fun editorContentColor(): Brush =
        DesignTokens.colors.resolve(ColorRoles.surface.default)

    /**
     * Surface role, bound to TelmeLixEditorCaptionOverlay.CursorColor.
     */
    @Composable
    fun editorContainerColor(): Brush =
        DesignTokens.colors.resolve(ColorRoles.surface.default)

    /**
     * Fixed 0.6, bound to TelmeLixEditorCaptionOverlay.OverlayOpacity.
     */
    @Composable
    fun editorOverlayAlpha(): Float = 0.6f

    /**
     * Fixed 0.4, bound to TelmeLixEditorCropOverlay.ScrimOpacity.
     */
    @Composable
    fun editorDisabledAlpha(): Float = 0.4f

    /**
     * Fixed 0.6, bound to TelmeLixEditorCropOverlay.ViewportMaskOpacity. The mask's color comes
     * from editorSurfaceColor229.
     */
    @Composable
    fun editorPressedAlpha(): Float = 0.6f

    /**
     * xl role, bound to TelmeLixEditorCaptionOverlay.ContentPadding.
     */
    @Composable
    fun editorSpacingHuge(): Dp = DesignTokens.spacing.resolve(SpacingRoles.xl)

    /**
     * lg role shared by TelmeLixEditorScreen.HeaderVerticalPadding and
     * TelmeLixEditorScreen.CarouselActionGap.
     */
    @Composable
    fun editorSpacingLarge(): Dp = DesignTokens.spacing.resolve(SpacingRoles.lg)

    /**
     * twoXl role, bound to TelmeLixEditorRemoveSheet.BodyButtonGap.
     */
    @Composable
    fun editorSpacingXLarge(): Dp = DesignTokens.spacing.resolve(SpacingRoles.twoXl)

    /**
     * xs role, used as the crop overlay's scrim blur radius.
     */
    @Composable
    fun editorSpacingMedium(): Dp = DesignTokens.spacing.resolve(SpacingRoles.xs)

    /**
     * twoXl role, bound to TelmeLixEditorScreen.HeaderHorizontalPadding.
     */
    @Composable
    fun editorSpacingSmall2(): Dp = DesignTokens.spacing.resolve(SpacingRoles.twoXl)

    /**
     * body.medium role, bound to TelmeLixEditorCaptionOverlay.SaveTextStyle.
     */
    @Composable
    fun editorBodyStyle(): TextStyle =
        DesignTokens.typography.resolve(TypographyRoles.body.medium)

    /**
     * body.small role, bound to TelmeLixEditorCaptionOverlay.InputTextStyle.
     */
    @Composable
    fun editorCaptionStyle(): TextStyle =
        DesignTokens.typography.resolve(TypographyRoles.body.small)

    /**
     * body.medium role, bound to TelmeLixEditorRemoveSheet.Body.
     */
    @Composable
    fun editorFieldBodyStyle(): TextStyle =
        DesignTokens.typography.resolve(TypographyRoles.body.medium)

    // --- Manage photos component defaults ---

    @Composable
    fun norvaRelBackground(): Brush =
        SolidColor(Color(0xFFC8C8C9))

    /**
     * onSurface.variant role, bound to TelmeLixNorvaRelHeader.BodyColor.
     */
    @Composable
    fun norvaRelContentColor(): Brush =
        DesignTokens.colors.resolve(ColorRoles.onSurface.variant)

    /**
     * Fixed 1.0, bound to TelmeLixManageEmptySlot.BorderOpacity. The color it applies to comes
     * from norvaRelBackground.
     */
    @Composable
    fun norvaRelFullAlpha(): Float = 1.0f

    /**
     * heading.medium role, bound to TelmeLixNorvaRelHeader.Title.
     */
    @Composable
    fun norvaRelHeadingStyle(): TextStyle =
        DesignTokens.typography.resolve(TypographyRoles.heading.medium)

    /**
     * body.medium role, bound to TelmeLixNorvaRelHeader.Body.
     */
    @Composable
    fun norvaRelBodyStyle(): TextStyle =
        DesignTokens.typography.resolve(TypographyRoles.body.medium)

    // --- Reorderable grid defaults ---

    @Composable
    fun reorderableGridItemSpacing(): Dp = 6.0F.dp

    /**
     * Fixed 2 dp, bound to TelmeLixGridOutlinedEmptySlot.BorderWidth.
     */
    @Composable
    fun reorderableGridSpacingTight(): Dp = 2.0F.dp

    /**
     * Fixed 6 dp, bound to TelmeLixGridOutlinedEmptySlot.DashOn. DashGap gets its own 6 dp from
     * reorderableGridItemSpacing, so the two match only while both functions stay at 6.
     */
    @Composable
    fun reorderableGridSpacingMedium(): Dp = 6.0F.dp

    /**
     * Fixed literal color, bound to TelmeLixGridOutlinedCloseButton.IconTint.
     */
    @Composable
    fun reorderableGridBackground(): Brush =
        SolidColor(Color(0xFFFFFFFF))

    /**
     * Fixed literal color, not themed, bound to TelmeLixGridOutlinedEmptySlot.BorderColor.
     */
    @Composable
    fun reorderableGridAccentColor(): Brush =
        SolidColor(Color(0x4D0F0F0F))

    /**
     * Fixed literal color, bound to TelmeLixGridOutlinedPhotoCard.ShadowColor. It is paired with
     * ShadowRestingOpacity 0.0 from reorderableAlpha0 and ShadowDraggingOpacity 0.12 from
     * reorderableAlpha12.
     */
    @Composable
    fun reorderableGridShadowColor(): Brush =
        SolidColor(Color(0xFF000000))

    // --- Analyzing photos defaults ---

    @Composable
    fun analyzingPhotosAlpha(): Float = 0.9f

    /**
     * md corner radius role, bound to AnalyzingPhotosDialog.CornerRadius.
     */
    @Composable
    fun analyzingPhotosCornerShape(): CornerBasedShape =
        DesignTokens.cornerRadii.resolveRadius(CornerRadiusRoles.md)

    /**
     * Bound to AnalyzingPhotosDialog.OverlayColor, with OverlayOpacity 0.9 from
     * analyzingPhotosAlpha.
     */
    @Composable
    fun analyzingPhotosSurfaceColor(): Brush =
        DesignTokens.colors.resolve(ColorRoles.surface.default)

    /**
     * Bound to TelmeLixReviewPhotoCard.ShadowColor.
     */
    @Composable
    fun reviewOnSurfaceColor(): Brush =
        DesignTokens.colors.resolve(ColorRoles.onSurface.default)

    /**
     * lg corner role, bound to TelmeLixReviewPhotoCard.CornerRadius. The empty slot uses
     * reviewCornerShape, which resolves the same role through AppTheme2.
     */
    @Composable
    fun reviewShape(): CornerBasedShape =
        DesignTokens.cornerRadii.resolveRadius(CornerRadiusRoles.lg)

    // --- Welcome component defaults ---

    @Composable
    fun welcomeHeadingStyle(): TextStyle =
        DesignTokens.typography.resolve(TypographyRoles.heading.xxSmall)

    /**
     * twoXl role shared by TelmeLixWelcomeButtonGroup.BottomPadding and
     * TelmeLixWelcomeScreen.HeaderHorizontalPadding.
     */
    @Composable
    fun welcomeSpacingLarge(): Dp = DesignTokens.spacing.resolve(SpacingRoles.twoXl)

    /**
     * threeXl role, bound to TelmeLixWelcomeScreen.HeaderTopPadding.
     */
    @Composable
    fun welcomeSpacingMedium(): Dp = DesignTokens.spacing.resolve(SpacingRoles.threeXl)

    /**
     * xs role, bound to TelmeLixWelcomeScreen.HeaderBottomPadding.
     */
    @Composable
    fun welcomeSpacingSmall(): Dp = DesignTokens.spacing.resolve(SpacingRoles.xs)

    /**
     * Fixed 28 dp rounded shape shared by TelmeLixWelcomeCard.ImageCornerRadius and
     * TelmeLixWelcomeInsufficientPhotosDialog.CornerRadius. The card itself takes
     * welcomeMediumCornerShape.
     */
    @Composable
    fun welcomeCornerShape(): CornerBasedShape =
        RoundedCornerShape(28.0F.dp)
    // (from TelmeLixDALDefaults.5.kt)

  @Composable fun reviewOpacity505(): Float = 0.4f

  /** Review screen - 4dp small gap. */
  @Composable fun reviewGap4Dp(): Dp = 4.dp

  /** Review screen - 16dp generic gap. */
  @Composable fun reviewGap16Dp(): Dp = 16.dp

  /** Review screen - 1dp gap. */
  @Composable fun reviewGap1Dp(): Dp = 1.dp

  /**
   * xxs role, bound to TelmeLixReviewPhotoCard.ShadowOffsetY. The other shadow sizes of that card
   * are fixed at 16, 4 and 1 dp.
   */
  @Composable fun reviewSpacingByRole(): Dp = DesignTokens.spacing.resolve(SpacingRoles.xxs)

  /**
   * Bound to TelmeLixReviewPhotoCard.PendingOverlayColor, with PendingOverlayOpacity 0.4 from
   * reviewOpacity505.
   */
  @Composable fun reviewOnSurfaceColor3(): Brush = DesignTokens.colors.resolve(
    ColorRoles.onSurface.default,
  )

  // Editor — spacing
  @Composable fun editorSpacingA281(): Dp = DesignTokens.spacing.resolve(
    SpacingRoles.lg,
  )

  /**
   * sm role, bound to TelmeLixEditorRemoveSheet.TitleBodyGap.
   */
  @Composable fun editorSpacingC278(): Dp = DesignTokens.spacing.resolve(
    SpacingRoles.sm,
  )

  /**
   * xs spacing role used as TelmeLixEditorCropOverlay.ViewportBorderWidth. The border's color
   * comes from editorSecondaryColor2.
   */
  @Composable fun editorSpacingG(): Dp = DesignTokens.spacing.resolve(
    SpacingRoles.xs,
  )

  /**
   * Fixed 0.2, bound to TelmeLixEditorCardOverlay.ErrorTintOpacity.
   */
  @Composable fun editorHairlineAlpha(): Float = 0.2f

  /**
   * xl role, bound to TelmeLixEditorCropOverlay.ToolbarHorizontalPadding.
   */
  @Composable fun editorSpacingF(): Dp = DesignTokens.spacing.resolve(
    SpacingRoles.xl,
  )

  // Editor — typography
  @Composable fun editorBodyTypography(): TextStyle = DesignTokens.typography.resolve(
    TypographyRoles.body.medium,
  )

  // Editor — geometry
  @Composable fun editorGap4Dp(): Dp = 4.dp

  // Editor — color
  @Composable fun editorSurfaceColor175(): Brush = DesignTokens.colors.resolve(
    ColorRoles.surface.default,
  )

  /**
   * Bound to TelmeLixEditorActionButton.IconColor. The button's label takes editorOnSurfaceTint,
   * which resolves the same role.
   */
  @Composable fun editorOnSurfaceColor222(): Brush = DesignTokens.colors.resolve(
    ColorRoles.onSurface.default,
  )

  /**
   * Bound to TelmeLixEditorCropOverlay.ViewportBorderColor.
   */
  @Composable fun editorSecondaryColor2(): Brush = DesignTokens.colors.resolve(
    ColorRoles.secondary.default,
  )

  // Editor — spacing
  @Composable fun editorSpacingC172(): Dp = DesignTokens.spacing.resolve(
    SpacingRoles.sm,
  )

  // Editor — color
  @Composable fun editorErrorColor221(): Brush = DesignTokens.colors.resolve(
    ColorRoles.error.default,
  )

  /**
   * Bound to TelmeLixEditorCardOverlay.PendingOverlayColor, with PendingOverlayOpacity 0.4 from
   * editorAlpha2.
   */
  @Composable fun editorOnSurfaceColor280(): Brush = DesignTokens.colors.resolve(
    ColorRoles.onSurface.default,
  )

  // Editor — spacing
  @Composable fun editorSpacingC2(): Dp = DesignTokens.spacing.resolve(
    SpacingRoles.sm,
  )

  // Editor — color
  @Composable fun editorSurfaceColor284(): Brush = DesignTokens.colors.resolve(
    ColorRoles.surface.default,
  )

  /**
   * Bound to TelmeLixEditorCardOverlay.ErrorColor, with ErrorTintOpacity 0.2 from
   * editorHairlineAlpha.
   */
  @Composable fun editorErrorColor176(): Brush = DesignTokens.colors.resolve(
    ColorRoles.error.default,
  )

  /**
   * Bound to TelmeLixEditorCaptionOverlay.SaveTextColor.
   */
  @Composable fun editorOnSurfaceColor223(): Brush = DesignTokens.colors.resolve(
    ColorRoles.onSurface.default,
  )

  // Analyzing screen
  @Composable fun analyzingSpacingE(): Dp = DesignTokens.spacing.resolve(
    SpacingRoles.twoXl,
  )

  /**
   * md role, bound to AnalyzingPhotosDialog.TextSpinnerGap.
   */
  @Composable fun analyzingSpacingB(): Dp = DesignTokens.spacing.resolve(
    SpacingRoles.md,
  )

  /**
   * Fixed 48 dp, bound to AnalyzingPhotosDialog.SpinnerSize.
   */
  @Composable fun analyzingGap48Dp(): Dp = 48.dp

  /**
   * Bound to AnalyzingPhotosDialog.TextColor.
   */
  @Composable fun analyzingOnSurfaceColor(): Brush = DesignTokens.colors.resolve(
    ColorRoles.onSurface.default,
  )

  // Manage screen
  @Composable fun manageSpacingE(): Dp = DesignTokens.spacing.resolve(SpacingRoles.twoXl)

  /**
   * twoXl role, bound to TelmeLixNorvaRelInstruction.HorizontalPadding. manageSpacingE resolves
   * the same role for TelmeLixNorvaRelHeader.HorizontalPadding, so the two can be changed apart.
   */
  @Composable fun manageSpacingE344(): Dp = DesignTokens.spacing.resolve(
    SpacingRoles.twoXl,
  )

  /**
   * sm role, bound to TelmeLixNorvaRelHeader.TitleBodyGap.
   */
  @Composable fun manageSpacingC(): Dp = DesignTokens.spacing.resolve(
    SpacingRoles.sm,
  )

  /**
   * onSurface.variant role, bound to TelmeLixNorvaRelInstruction.TextColor.
   */
  @Composable fun manageOnSurfaceColor(): Brush = DesignTokens.colors.resolve(
    ColorRoles.onSurface.variant,
  )

  // Manage screen — body typography
  @Composable fun manageBodyTypography(): TextStyle = DesignTokens.typography.resolve(
    TypographyRoles.body.medium,
  )

  // ReorderableGrid — spacing + alpha
  @Composable fun reorderableGap0(): Dp = 0.dp

  /**
   * Fixed 12 dp, bound to TelmeLixGridOutlinedPhotoCard.ShadowBlurRadius.
   */
  @Composable fun reorderableGap12(): Dp = 12.dp

  /**
   * Fixed 16 dp, bound to TelmeLixGridOutlinedPhotoCard.ShadowCornerRadius.
   */
  @Composable fun reorderableGap16(): Dp = 16.dp

  /**
   * Fixed 0.0, bound to TelmeLixGridOutlinedPhotoCard.ShadowRestingOpacity. Of the grid card's two
   * shadow opacities, only the dragging one (0.12) is above zero.
   */
  @Composable fun reorderableAlpha0(): Float = 0.0f

  /**
   * Fixed 0.12, bound to TelmeLixGridOutlinedPhotoCard.ShadowDraggingOpacity.
   */
  @Composable fun reorderableAlpha12(): Float = 0.12f

  // Analyzing screen
  @Composable fun analyzingBodyTypography(): TextStyle = DesignTokens.typography.resolve(
    TypographyRoles.body.medium,
  )

  /**
   * Primary role, bound to AnalyzingPhotosDialog.SpinnerColor.
   */
  @Composable fun analyzingPrimaryColor(): Brush = DesignTokens.colors.resolve(
    ColorRoles.primary.default,
  )

  // Welcome screen
  @Composable fun welcomeSpacing(): Dp = DesignTokens.spacing.resolve(SpacingRoles.xs)

    /**
     * Reads ColorRoles.onSurface.Default with a capital D. It is bound to
     * ReorderableGridLoadingOverlay.ScrimColor, with ScrimOpacity 0.4 from reorderableGridAlpha.
     */
    @Composable
    fun reorderableGridOnSurfaceColor() =
        DesignTokens.colors.resolve(ColorRoles.onSurface.Default)

    /**
     * Bound to TelmeLixReviewPhotoCard.PendingTextColor.
     */
    @Composable
    fun reviewSurfaceColor3() = DesignTokens.colors.resolve(ColorRoles.surface.Default)

    /**
     * xs role, bound to ReorderableGridComponent.CellPadding.
     */
    @Composable
    fun reorderableGridSpacingG() = DesignTokens.spacing.resolve(SpacingRoles.xs)

    /**
     * md role, bound to TelmeLixReviewScreen.HeaderContentGap. The variant with a disclaimer takes
     * reviewNegativeSpacing instead.
     */
    @Composable
    fun reviewSpacingB() = DesignTokens.spacing.resolve(SpacingRoles.md)

    /**
     * xxs role, bound to ReorderableGridComponent.ItemSpacing.
     */
    @Composable
    fun reorderableGridSpacingH() = DesignTokens.spacing.resolve(SpacingRoles.xxs)

    /**
     * sm role, bound to TelmeLixNorvaRelScreen.ToolbarContentGap.
     */
    @Composable
    fun norvaRelSpacingC2() = DesignTokens.spacing.resolve(SpacingRoles.sm)

    /**
     * Fixed 0.4, bound to ReorderableGridLoadingOverlay.ScrimOpacity.
     */
    @Composable
    fun reorderableGridAlpha() = 0.4f

    /**
     * Shared by TelmeLixNorvaRelScreen.Background and
     * TelmeLixNorvaRelSmartSortToggle.BackgroundColor.
     */
    @Composable
    fun norvaRelSurfaceColor() = DesignTokens.colors.resolve(ColorRoles.surface.Default)

    /**
     * md role, bound to TelmeLixNorvaRelInstruction.VerticalPadding.
     */
    @Composable
    fun norvaRelSpacing() = DesignTokens.spacing.resolve(SpacingRoles.md)

    /**
     * Fixed 0 dp, bound to TelmeLixGridOutlinedPhotoCard.BorderWidth.
     */
    @Composable
    fun reorderableGridZeroSpacing(): Dp = 0f.dp

    /**
     * Fixed 0.4, bound to TelmeLixEditorCardOverlay.PendingOverlayOpacity.
     */
    @Composable
    fun editorAlpha2() = 0.4f

    /**
     * twoXl role, bound to TelmeLixEditorRemoveSheet.BottomPadding.
     */
    @Composable
    fun editorSpacingE() = DesignTokens.spacing.resolve(SpacingRoles.twoXl)

    /**
     * Fixed 20 dp, bound to TelmeLixEditorPhotoCard.ShadowCornerRadius.
     */
    @Composable
    fun editorSpacing20Dp(): Dp = 20f.dp

    /**
     * xxs role, bound to TelmeLixEditorCardOverlay.PillVerticalPadding.
     */
    @Composable
    fun editorSpacingH() = DesignTokens.spacing.resolve(SpacingRoles.xxs)

    /**
     * Bound to TelmeLixReviewPhotoCard.ErrorColor.
     */
    @Composable
    fun reviewErrorColor() = DesignTokens.colors.resolve(ColorRoles.error.Default)

    /**
     * Bound to TelmeLixEditorCropOverlay.ViewportIndicator.
     */
    @Composable
    fun editorOnSurfaceColor3() = DesignTokens.colors.resolve(ColorRoles.onSurface.Default)

    // Fixed light grey fill rather than a token
    @Composable
    fun editorFallbackColor(): Brush = SolidColor(Color(0xFFF5F5F5))

    /**
     * Bound to TelmeLixEditorCardOverlay.PendingTextColor.
     */
    @Composable
    fun editorSurfaceColor4() = DesignTokens.colors.resolve(ColorRoles.surface.Default)

    /**
     * Bound to TelmeLixEditorCropOverlay.ToolbarSaveText.
     */
    @Composable
    fun editorBodyTypographyB() = DesignTokens.typography.resolve(TypographyRoles.body.Medium)

    /**
     * Bound to ReorderableGridLoadingOverlay.SpinnerColor.
     */
    @Composable
    fun reorderableGridSurfaceColor() = DesignTokens.colors.resolve(ColorRoles.surface.Default)

    /**
     * Fixed 140 dp, bound to TelmeLixEditorButtonGroup.EstimatedHeight.
     */
    @Composable
    fun editorSpacing140Dp(): Dp = 140f.dp

    /**
     * Bound to TelmeLixEditorCropOverlay.ToolbarCancelText. Cancel and save text resolve one role
     * through two functions.
     */
    @Composable
    fun editorBodyTypography2() = DesignTokens.typography.resolve(TypographyRoles.body.Medium)

    /**
     * Bound to TelmeLixEditorCardOverlay.PendingTextStyle.
     */
    @Composable
    fun editorTypographyBodyC() = DesignTokens.typography.resolve(TypographyRoles.body.Small)

    /**
     * Bound to TelmeLixReviewPhotoCard.PendingTextStyle.
     */
    @Composable
    fun reviewBodyTypography() = DesignTokens.typography.resolve(TypographyRoles.body.Small)

    /**
     * Bound to TelmeLixEditorCropOverlay.ViewportMaskColor.
     */
    @Composable
    fun editorSurfaceColor229() = DesignTokens.colors.resolve(ColorRoles.surface.Default)

    /**
     * md role, bound to TelmeLixEditorRemoveSheet.ButtonGap.
     */
    @Composable
    fun editorSpacingB183() = DesignTokens.spacing.resolve(SpacingRoles.md)

    /**
     * md role, bound to TelmeLixEditorRemoveSheet.CancelGap.
     */
    @Composable
    fun editorSpacingB286() = DesignTokens.spacing.resolve(SpacingRoles.md)

    /**
     * md role, bound to TelmeLixEditorRemoveSheet.VerticalPadding. editorSpacingB183,
     * editorSpacingB286 and this function all resolve md but each serves its own key.
     */
    @Composable
    fun editorSpacingB288() = DesignTokens.spacing.resolve(SpacingRoles.md)

    /**
     * md role, bound to TelmeLixBanner.BottomGap.
     */
    @Composable
    fun bannerSpacingD() = DesignTokens.spacing.resolve(SpacingRoles.md)

    /**
     * md role, bound to TelmeLixBanner.ContentPadding.
     */
    @Composable
    fun bannerSpacingB() = DesignTokens.spacing.resolve(SpacingRoles.md)

    /**
     * md role, bound to TelmeLixBanner.IconTextGap.
     */
    @Composable
    fun bannerSpacingC() = DesignTokens.spacing.resolve(SpacingRoles.md)

    /**
     * Fixed −1 dp, the only negative size in this object. It is bound to
     * TelmeLixReviewScreen.HeaderContentGapWithDisclaimer, while the plain HeaderContentGap gets
     * the md role from reviewSpacingB.
     */
    @Composable
    fun reviewNegativeSpacing(): Dp = (-1f).dp

    /**
     * lg role, bound to TelmeLixNorvaRelScreen.HeaderContentGap.
     */
    @Composable
    fun norvaRelSpacingA() = DesignTokens.spacing.resolve(SpacingRoles.lg)

    /**
     * Resolves error.Container, bound to TelmeLixBanner.BackgroundColor. Text on it comes from
     * bannerOnErrorColor.
     */
    @Composable
    fun bannerErrorColor() = DesignTokens.colors.resolve(ColorRoles.error.Container)

    /**
     * Bound to TelmeLixNorvaRelScreen.LoadingIndicatorColor.
     */
    @Composable
    fun norvaRelOnSurfaceColor4() = DesignTokens.colors.resolve(ColorRoles.onSurface.Default)

    /**
     * Fixed 48 dp, bound to TelmeLixEditorCropOverlay.ProcessingIndicatorSize. The analyzing
     * dialog's spinner holds its own 48 dp in analyzingGap48Dp.
     */
    @Composable
    fun editorSpacing48Dp(): Dp = 48f.dp

    // Fully transparent fill
    @Composable
    fun editorFallbackTextStyle(): Brush = SolidColor(Color(0))

    /**
     * sm role, bound to TelmeLixEditorCropOverlay.ToolbarTopPadding.
     */
    @Composable
    fun editorSpacingC(): Dp = DesignTokens.spacing.resolve(SpacingRoles.sm)

    /**
     * sm role, bound to TelmeLixNorvaRelScreen.GridHorizontalPadding.
     */
    @Composable
    fun norvaRelSpacingD(): Dp = DesignTokens.spacing.resolve(SpacingRoles.sm)

    /**
     * lg role, bound to TelmeLixBanner.HorizontalMargin.
     */
    @Composable
    fun bannerSpacingA(): Dp = DesignTokens.spacing.resolve(SpacingRoles.lg)

    // Gap between photos in the reorderable grid
    val ReorderableGridSpacing = 3.dp

    // Cell size in the reorderable grid
    val ReorderableGridSize = 32.dp

    // --- Banner ---
    // Banner surface color: ColorRoles.surface.default
    @Composable
    fun bannerSurfaceColor(): Brush = DesignTokens.colors.resolve(ColorRoles.surface.default)

    // Editor body text style: TypographyRoles.body.medium
    @Composable
    fun editorBodyTextStyle(): TextStyle = DesignTokens.typography.resolve(TypographyRoles.body.medium)

    // Editor error color: ColorRoles.error.default
    @Composable
    fun editorErrorColor(): Brush = DesignTokens.colors.resolve(ColorRoles.error.default)

    // Editor height: 76.dp
    val EditorHeight = 76.dp

    // Editor corner shape: 20.dp
    @Composable
    fun editorCornerShape(): RoundedCornerShape = RoundedCornerShape(20.dp)

    // --- Manage Photos ---
    // Manage photos caption text style: TypographyRoles.caption.defaultRole
    @Composable
    fun norvaRelCaptionTextStyle(): TextStyle = DesignTokens.typography.resolve(TypographyRoles.caption.defaultRole)

    // --- Selfie Verified Badge ---
    // Size: 24.dp
    val SelfieVerifiedBadgeSize = 24.dp

    // Badge spacing: SpacingRoles.sm
    @Composable
    fun selfieVerifiedBadgeSpacing(): Dp = DesignTokens.spacing.resolve(SpacingRoles.sm)

    // --- Review ---
    // Review spacing: SpacingRoles.threeXl
    @Composable
    fun reviewSpacingMedium(): Dp = DesignTokens.spacing.resolve(SpacingRoles.threeXl)

    // Review large spacing: SpacingRoles.twoXl
    @Composable
    fun reviewSpacingLarge(): Dp = DesignTokens.spacing.resolve(SpacingRoles.twoXl)

    // Review spacing: SpacingRoles.twoXl
    @Composable
    fun reviewAvatarNameSpacing(): Dp = DesignTokens.spacing.resolve(SpacingRoles.twoXl)

    // Welcome spacing: SpacingRoles.xl
    @Composable
    fun welcomeSpacingExtraLarge(): Dp = DesignTokens.spacing.resolve(SpacingRoles.xl)

    // Editor outline border
    @Composable
    fun editorOutlineBorder(): DALBorder = DesignTokens.borders.borderFor(BorderRoles.Outline)

    // Manage photos corner radius: CornerRadiusRoles.lg
    @Composable
    fun norvaRelCornerRadius(): CornerBasedShape = DesignTokens.cornerRadii.resolveRadius(CornerRadiusRoles.lg)

    // Manage photos outline border
    @Composable
    fun norvaRelOutlineBorder(): DALBorder = DesignTokens.borders.borderFor(BorderRoles.Outline)

    // Alt editor body text style: TypographyRoles.body.small
    @Composable
    fun editorAltBodyTextStyle(): TextStyle = DesignTokens.typography.resolve(TypographyRoles.body.small)

    // Editor on-surface tint: ColorRoles.onSurface.default
    @Composable
    fun editorOnSurfaceTint(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.default)

    // --- Banner (status messages) ---
    // Banner body text style: TypographyRoles.body.small
    @Composable
    fun bannerBodyTextStyle(): TextStyle = DesignTokens.typography.resolve(TypographyRoles.body.small)

    // Banner on-surface color: ColorRoles.onSurface.default
    @Composable
    fun bannerOnSurfaceColor(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.default)

    // Banner on-error color: ColorRoles.onError.default
    @Composable
    fun bannerOnErrorColor(): Brush = DesignTokens.colors.resolve(ColorRoles.onError.default)

    // Banner corner radius: CornerRadiusRoles.sm
    @Composable
    fun bannerCornerRadius(): CornerBasedShape = DesignTokens.cornerRadii.resolveRadius(CornerRadiusRoles.sm)

    // Editor error border color: ColorRoles.error.default
    @Composable
    fun editorErrorBorderColor(): Brush = DesignTokens.colors.resolve(ColorRoles.error.default)

    // Editor error icon tint: ColorRoles.error.default
    @Composable
    fun editorErrorIconColor(): Brush = DesignTokens.colors.resolve(ColorRoles.error.default)

    // Editor white content color: literal opaque white
    @Composable
    fun editorWhiteContentColor(): Brush = SolidColor(Color(0xFFFFFFFF))

    // Editor info button size: 40.dp
    val EditorInfoButtonSize = 40.dp

    // Editor place pin icon size: 28.dp
    val EditorPlacePinSize = 28.dp

    // Editor small size: 2.dp
    val EditorSmallSize = 2.dp

    // Editor large size: 8.dp
    val EditorLargeSize = 8.dp

    // Editor medium size: 6.dp
    val EditorMediumSize = 6.dp

    // Welcome

    val telmeLixWelcomeSurfaceColor: Brush
        @Composable
        get() = DesignTokens.colors.resolve(ColorRoles.surface.default)

    val telmeLixWelcomeOnSurfaceColor: Brush
        /**
         * Bound to TelmeLixWelcomeCard.TitleColor.
         */
        @Composable
        get() = DesignTokens.colors.resolve(ColorRoles.onSurface.default)

    val telmeLixWelcomeOnSurfaceVariantColor: Brush
        /**
         * onSurface.variant role, bound to TelmeLixWelcomeCard.SubtitleColor.
         */
        @Composable
        get() = DesignTokens.colors.resolve(ColorRoles.onSurface.variant)

    val telmeLixWelcomeHeadingTypography: TextStyle
        /**
         * heading.xxSmall role, bound to TelmeLixWelcomeCard.Title.
         */
        @Composable
        get() = DesignTokens.typography.resolve(TypographyRoles.heading.xxSmall)

    val telmeLixWelcomeBodyTypography: TextStyle
        /**
         * body.small role, bound to TelmeLixWelcomeCard.Subtitle.
         */
        @Composable
        get() = DesignTokens.typography.resolve(TypographyRoles.body.small)

    // Caption badge

    val telmeLixCaptionBadgeSpacing: Dp
        /**
         * sm role, bound to CaptionBadge.BottomPadding.
         */
        @Composable
        get() = DesignTokens.spacing.resolve(SpacingRoles.sm)

    val telmeLixCaptionBadgeContainerColor: Brush
        /**
         * Surface role, bound to CaptionBadge.BackgroundTint, with BackgroundOpacity 0.85 from
         * telmeLixCaptionBadgeAlpha.
         */
        @Composable
        get() = DesignTokens.colors.resolve(ColorRoles.surface.default)

    val telmeLixCaptionBadgeSurfaceColor: Brush
        /**
         * Surface role, bound to CaptionBadge.BorderColor. The border's width is 0.5 dp, from
         * captionBadgeBorderWidth.
         */
        @Composable
        get() = DesignTokens.colors.resolve(ColorRoles.surface.default)

    /**
     * Fixed size rather than a token, so token changes leave it as is; telmeLixReviewSize holds
     * its own separate 14.dp.
     */
    val telmeLixCaptionBadgeSize: Dp
        /**
         * Bound to CaptionBadge.BackgroundBlurRadius.
         */
        @Composable
        get() = 14.dp

    val telmeLixCaptionBadgeAlpha: Float
        /**
         * Fixed 0.85, bound to CaptionBadge.BackgroundOpacity.
         */
        @Composable
        get() = 0.85f

    // Review

    val telmeLixReviewAlpha: Float
        /**
         * Fixed 0.6, bound to TelmeLixReviewCloseButton.BorderOpacity.
         */
        @Composable
        get() = 0.6f

    val telmeLixReviewAlphaSecondary: Float
        /**
         * Fixed 0.85, bound to TelmeLixReviewCloseButton.BackgroundOpacity.
         */
        @Composable
        get() = 0.85f

    // Editor

    val telmeLixEditorNoSpacing: Dp
        /**
         * Fixed 0 dp, bound to TelmeLixEditorActionButton.BorderWidth, while the button still gets
         * a BorderColor from telmeLixEditorOutlineColor.
         */
        @Composable
        get() = 0.dp

    val telmeLixEditorSpacingRoleA: Dp
        /**
         * Resolves the none spacing role, bound to TelmeLixEditorActionButton.ButtonSpacing.
         */
        @Composable
        get() = DesignTokens.spacing.resolve(SpacingRoles.none)

    val telmeLixEditorSpacingRoleE: Dp
        /**
         * twoXl role, bound to TelmeLixEditorCropOverlay.PillBottomPadding.
         */
        @Composable
        get() = DesignTokens.spacing.resolve(SpacingRoles.twoXl)

    val telmeLixEditorSpacingRoleG: Dp
        /**
         * lg role, bound to TelmeLixEditorActionButton.IconLabelGap.
         */
        @Composable
        get() = DesignTokens.spacing.resolve(SpacingRoles.lg)

    val telmeLixEditorOutlineColor: Brush
        /**
         * Outline role, bound to TelmeLixEditorActionButton.BorderColor.
         */
        @Composable
        get() = DesignTokens.colors.resolve(ColorRoles.outline.default)

    val telmeLixEditorCornerRadius: CornerBasedShape
        /**
         * md corner role, bound to TelmeLixEditorCardOverlay.DeclinedCardCornerRadius.
         */
        @Composable
        get() = DesignTokens.cornerRadii.resolveRadius(CornerRadiusRoles.md)

    val telmeLixEditorPaddingA: Dp
        /**
         * md role, bound to TelmeLixEditorCardOverlay.DeclinedCardPaddingVertical.
         */
        @Composable
        get() = DesignTokens.spacing.resolve(SpacingRoles.md)

    val telmeLixEditorPaddingB: Dp
        /**
         * md role, bound to TelmeLixEditorCardOverlay.DeclinedCardPaddingHorizontal.
         */
        @Composable
        get() = DesignTokens.spacing.resolve(SpacingRoles.md)

    val telmeLixEditorOnSurfaceColor: Brush
        /**
         * Bound to TelmeLixEditorHeader.TitleColor.
         */
        @Composable
        get() = DesignTokens.colors.resolve(ColorRoles.onSurface.default)

    val telmeLixEditorSecondaryOnSurfaceColor: Brush
        /**
         * onSurface.variant role, bound to TelmeLixEditorHeader.BodyColor.
         */
        @Composable
        get() = DesignTokens.colors.resolve(ColorRoles.onSurface.variant)

    val telmeLixEditorHeadingTypography: TextStyle
        /**
         * heading.small role, bound to TelmeLixEditorHeader.Title.
         */
        @Composable
        get() = DesignTokens.typography.resolve(TypographyRoles.heading.small)

    val telmeLixEditorBodyTypography: TextStyle
        /**
         * body.small role, bound to TelmeLixEditorCardOverlay.DeclinedTextStyle.
         */
        @Composable
        get() = DesignTokens.typography.resolve(TypographyRoles.body.small)

    val telmeLixEditorBodyMediumTypography: TextStyle
        /**
         * body.medium role, bound to TelmeLixEditorHeader.Body.
         */
        @Composable
        get() = DesignTokens.typography.resolve(TypographyRoles.body.medium)

    val telmeLixEditorOnErrorColor: Brush
        /**
         * Resolves onError.container, bound to TelmeLixEditorCardOverlay.DeclinedTextColor.
         */
        @Composable
        get() = DesignTokens.colors.resolve(ColorRoles.onError.container)

    val telmeLixEditorErrorColor: Brush
        /**
         * Error role, bound to TelmeLixEditorCardOverlay.DeclinedCardBorderColor.
         */
        @Composable
        get() = DesignTokens.colors.resolve(ColorRoles.error.default)

    val telmeLixEditorAlpha: Float
        /**
         * Fixed 0.4, bound to TelmeLixEditorActionButton.DisabledOpacity.
         */
        @Composable
        get() = 0.4f

    // Manage photos

    val telmeLixNorvaRelPrimaryColor: Brush
        /**
         * Primary role, bound to TelmeLixNorvaRelSmartSortToggle.ToggleTint.
         */
        @Composable
        get() = DesignTokens.colors.resolve(ColorRoles.primary.default)

    val telmeLixNorvaRelOnSurfaceColor: Brush
        /**
         * onSurface.variant role, bound to TelmeLixNorvaRelSmartSortToggle.BodyColor.
         */
        @Composable
        get() = DesignTokens.colors.resolve(ColorRoles.onSurface.variant)

    val telmeLixNorvaRelSpacingRoleA: Dp
        /**
         * none role, bound to TelmeLixNorvaRelSmartSortToggle.ContentPadding.
         */
        @Composable
        get() = DesignTokens.spacing.resolve(SpacingRoles.none)

    val telmeLixNorvaRelPaddingA: Dp
        /**
         * none role, bound to TelmeLixNorvaRelSmartSortToggle.TextToggleGap.
         */
        @Composable
        get() = DesignTokens.spacing.resolve(SpacingRoles.none)

    val telmeLixNorvaRelPaddingB: Dp
        /**
         * sm role, bound to TelmeLixNorvaRelSmartSortToggle.TopGap.
         */
        @Composable
        get() = DesignTokens.spacing.resolve(SpacingRoles.sm)

    val telmeLixNorvaRelPaddingC: Dp
        /**
         * sm role, bound to TelmeLixNorvaRelSmartSortToggle.TitleBodyGap.
         */
        @Composable
        get() = DesignTokens.spacing.resolve(SpacingRoles.sm)

    // Review

    val telmeLixReviewSurfaceColor: Brush
        /**
         * Surface role, bound to TelmeLixReviewCloseButton.BorderColor, with BorderOpacity 0.6.
         */
        @Composable
        get() = DesignTokens.colors.resolve(ColorRoles.surface.default)

    val telmeLixReviewContentSurfaceColor: Brush
        /**
         * Surface role, bound to TelmeLixReviewCloseButton.BackgroundTint, with BackgroundOpacity
         * 0.85.
         */
        @Composable
        get() = DesignTokens.colors.resolve(ColorRoles.surface.default)

    val telmeLixReviewSize: Dp
        /**
         * Fixed 14 dp, bound to TelmeLixReviewCloseButton.BackgroundBlurRadius.
         */
        @Composable
        get() = 14.dp

    val telmeLixReviewSpacing: Dp
        /**
         * sm role, bound to TelmeLixReviewContent.GridHorizontalPadding.
         */
        @Composable
        get() = DesignTokens.spacing.resolve(SpacingRoles.sm)

    // Welcome

    val telmeLixWelcomeSize: Dp
        /**
         * Fixed 150 dp, bound to TelmeLixWelcomeButtonGroup.EstimatedHeight. The editor button
         * group's estimate is 140 dp, from editorSpacing140Dp.
         */
        @Composable
        get() = 150.dp

    // Welcome surface
    @Composable
    fun welcomeOverlayAlpha(): Float =
        0.15f

    /**
     * Fixed 12 dp, bound to TelmeLixWelcomeCard.ShadowCornerRadius.
     */
    @Composable
    fun welcomeVerticalPadding(): Dp =
        12.dp

    /**
     * Fixed 10 dp, bound to TelmeLixWelcomeCard.ShadowBlurRadius.
     */
    @Composable
    fun welcomeHorizontalPadding(): Dp =
        10.dp

    /**
     * Resolves the md corner role through AppTheme2, not DesignTokens, and is bound to
     * TelmeLixWelcomeCard.CornerRadius.
     */
    @Composable
    fun welcomeMediumCornerShape(): CornerBasedShape =
        AppTheme2.cornerRadii.resolveRadius(CornerRadiusRoles.md)

    /**
     * Fixed literal color, not themed, bound to TelmeLixWelcomeCard.ShadowColor with ShadowOpacity
     * 0.15 from welcomeOverlayAlpha.
     */
    @Composable
    fun welcomeBackgroundColor(): Brush =
        SolidColor(Color(0xFF99001D))

    // Overlay pill badge
    @Composable
    fun captionBadgeBorderWidth(): Dp = 0.5f.dp

    /**
     * Resolves surface.container through AppTheme2, bound to OverlayPillBadge.TextColorError.
     */
    @Composable
    fun overlayPillSurfaceColor(): Brush =
        AppTheme2.colors.resolve(ColorRoles.surface.container)

    /**
     * Bound to OverlayPillBadge.TextColorValid.
     */
    @Composable
    fun overlayPillOnSurfaceColor(): Brush =
        AppTheme2.colors.resolve(ColorRoles.onSurface.default)

    // Editor
    @Composable
    fun editorDisabledAlpha2(): Float = 0.3f

    /**
     * Fixed 76 dp, bound to TelmeLixEditorActionRow.RowHeight. EditorHeight also holds 76 dp, for
     * the action button's size, so the row and the button change apart.
     */
    @Composable
    fun editorPanelHeight(): Dp = 76.dp

    /**
     * md role through AppTheme2, bound to TelmeLixEditorHeader.TitleBodyGap.
     */
    @Composable
    fun editorSpacingMedium2(): Dp = AppTheme2.spacing.resolve(SpacingRoles.md)

    /**
     * xs role through AppTheme2, bound to TelmeLixEditorPhotoCard.SelectionBorderWidth.
     */
    @Composable
    fun editorSpacingLarge2(): Dp = AppTheme2.spacing.resolve(SpacingRoles.xs)

    /**
     * surface.container role, bound to TelmeLixEditorAddMoreCard.Background.
     */
    @Composable
    fun editorSurfaceColor6(): Brush =
        AppTheme2.colors.resolve(ColorRoles.surface.container)

    /**
     * Bound to TelmeLixEditorAddMoreCard.TitleColor.
     */
    @Composable
    fun editorOnSurfaceColor5(): Brush =
        AppTheme2.colors.resolve(ColorRoles.onSurface.default)

    /**
     * Bound to TelmeLixEditorPhotoCard.SelectionBorderColor.
     */
    @Composable
    fun editorSecondaryColor4(): Brush =
        AppTheme2.colors.resolve(ColorRoles.secondary.default)

    // Caption badge
    @Composable
    fun captionBadgePadding2(): Dp = 10.dp

    /**
     * xxs role, bound to CaptionBadge.VerticalPadding.
     */
    @Composable
    fun captionBadgeInnerSpacing(): Dp = AppTheme2.spacing.resolve(SpacingRoles.xxs)

    /**
     * md role, bound to CaptionBadge.HorizontalPadding.
     */
    @Composable
    fun captionBadgeMediumSpacing(): Dp = AppTheme2.spacing.resolve(SpacingRoles.md)

    /**
     * xs role, bound to CaptionBadge.IconTextSpacing.
     */
    @Composable
    fun captionBadgeSmallSpacing(): Dp = AppTheme2.spacing.resolve(SpacingRoles.xs)

    /**
     * Bound to CaptionBadge.IconColor.
     */
    @Composable
    fun captionBadgeOnSurfaceColor(): Brush =
        AppTheme2.colors.resolve(ColorRoles.onSurface.default)

    // Manage photos
    @Composable
    fun norvaRelItemSize(): Dp = 64.dp

    /**
     * body.medium role through AppTheme2, bound to TelmeLixNorvaRelToolbar.TitleStyle.
     */
    @Composable
    fun norvaRelBodyTextStyle3(): TextStyle =
        AppTheme2.typography.resolve(TypographyRoles.body.medium)

    /**
     * Bound to TelmeLixNorvaRelToolbar.TitleColor.
     */
    @Composable
    fun norvaRelOnSurfaceColor6(): Brush =
        AppTheme2.colors.resolve(ColorRoles.onSurface.default)

    /**
     * Same Color(0) literal as editorFallbackTextStyle, bound to
     * TelmeLixNorvaRelToolbar.ContainerColor.
     */
    @Composable
    fun norvaRelTransparentColor(): Brush =
        SolidColor(Color(0))

    // Editor section
    @Composable
    fun editorCardCornerShape(): CornerBasedShape =
        AppTheme2.cornerRadii.resolveRadius(CornerRadiusRoles.lgIncreased)

    /**
     * md role, bound to TelmeLixEditorActionRow.VerticalPadding.
     */
    @Composable
    fun editorContentPadding(): Dp =
        AppTheme2.spacing.resolve(SpacingRoles.md)

    /**
     * body.medium role, bound to TelmeLixEditorAddMoreCard.Title.
     */
    @Composable
    fun editorBodyTextStyle2(): TextStyle =
        AppTheme2.typography.resolve(TypographyRoles.body.medium)

    /**
     * onSurface role, bound to TelmeLixEditorPhotoCard.ShadowColor, with ShadowOpacity 0.3 from
     * editorDisabledAlpha2.
     */
    @Composable
    fun editorTextColor(): Brush =
        AppTheme2.colors.resolve(ColorRoles.onSurface.default)

    /**
     * Bound to TelmeLixEditorAddMoreCard.BodyColor.
     */
    @Composable
    fun editorIconColor(): Brush =
        AppTheme2.colors.resolve(ColorRoles.onSurface.default)

    // Photo grid
    @Composable
    fun gridBodyTextStyle(): TextStyle =
        AppTheme2.typography.resolve(TypographyRoles.body.medium)

    /**
     * onSurface.variant role, bound to TelmeLixReviewInstruction.TextColor.
     */
    @Composable
    fun gridOnSurfaceColor(): Brush =
        AppTheme2.colors.resolve(ColorRoles.onSurface.variant)

    // Review
    @Composable
    fun reviewCornerShape(): CornerBasedShape =
        AppTheme2.cornerRadii.resolveRadius(CornerRadiusRoles.lg)

    /**
     * lg role, bound to TelmeLixReviewDisclaimer.BottomGap.
     */
    @Composable
    fun reviewSmallSpacing(): Dp =
        AppTheme2.spacing.resolve(SpacingRoles.lg)

    /**
     * twoXl role, bound to TelmeLixReviewButtonGroup.BottomPadding.
     */
    @Composable
    fun reviewLargeSpacing(): Dp =
        AppTheme2.spacing.resolve(SpacingRoles.twoXl)

    /**
     * Caption role, bound to TelmeLixReviewDisclaimer.TextStyle.
     */
    @Composable
    fun reviewCaptionTextStyle(): TextStyle =
        AppTheme2.typography.resolve(TypographyRoles.caption.defaultRole)

    /**
     * Bound to TelmeLixReviewDisclaimer.TextColor.
     */
    @Composable
    fun reviewOnSurfaceColor4(): Brush =
        AppTheme2.colors.resolve(ColorRoles.onSurface.variant)

    /**
     * Fixed literal color, bound to TelmeLixReviewEmptySlot.BorderColor, with BorderOpacity 1.0
     * from reviewAlpha.
     */
    @Composable
    fun reviewBackgroundColor(): Brush =
        SolidColor(Color(0xFFF5F5F5))

    /**
     * Binds the editor components' keys, in this order: spacing, colors, typography, corner radii,
     * borders, then opacity states. Each call passes a lambda, so the value function runs only
     * when the registry invokes it. The method mixes DesignTokens-based, AppTheme2-based and fixed
     * functions. To retarget one key, change its lambda here rather than the shared function,
     * which may feed other keys too.
     */
    fun registerStyles() {
        // New local instance. The method keeps no reference to it or to the other registries after
        // it returns. It receives only one registration, the declined card's outline border.
        val borders = BaseBorders()
        val colors = BaseDALColors()
        val typography = BaseDALTypography()
        val spacing = BaseDALSpacing()
        val cornerRadii = BaseDALCornerRadii()
        // Holds Float opacity providers, registered after all the size, color and shape keys.
        val states = BaseDalState()

        // Takes EditorHeight, 76 dp, the same number as editorPanelHeight, but from a separate
        // constant.
        spacing.registerProvider(TelmeLixEditorActionButton.ButtonSize) { EditorHeight }
        // Icon size is EditorPlacePinSize, 28 dp.
        spacing.registerProvider(TelmeLixEditorActionButton.IconSize) { EditorPlacePinSize }
        // The lambda reads a property, so its @Composable getter runs and resolves the lg role
        // each time the provider is invoked.
        spacing.registerProvider(TelmeLixEditorActionButton.IconLabelGap) {telmeLixEditorSpacingRoleG}
        // ButtonSpacing resolves the none spacing role.
        spacing.registerProvider(TelmeLixEditorActionButton.ButtonSpacing) {telmeLixEditorSpacingRoleA}
        // Border width is 0 dp, even though a BorderColor is registered for the same button below.
        spacing.registerProvider(TelmeLixEditorActionButton.BorderWidth) {telmeLixEditorNoSpacing}
        // Row height is 76 dp from editorPanelHeight.
        spacing.registerProvider(TelmeLixEditorActionRow.RowHeight) { editorPanelHeight() }
        // md role through AppTheme2.
        spacing.registerProvider(TelmeLixEditorActionRow.VerticalPadding) { editorContentPadding() }
        // The add-more card's gaps and paddings come from the sm, twoXl, lg and twoXl roles, in
        // the order of these four calls.
        spacing.registerProvider(TelmeLixEditorAddMoreCard.TitleBodyGap) { editorSpacingStart() }
        spacing.registerProvider(TelmeLixEditorAddMoreCard.ContentGap) { editorSpacingEnd() }
        spacing.registerProvider(TelmeLixEditorAddMoreCard.ContentPadding) { editorSpacingTop() }
        spacing.registerProvider(TelmeLixEditorAddMoreCard.TextHorizontalPadding) { editorSpacingBottom() }
        // 56 dp from editorMinTouchHeight, shared with the photo card's remove button size.
        spacing.registerProvider(TelmeLixEditorAddMoreCard.FabSize) { editorMinTouchHeight() }
        // 32 dp icon inside the 56 dp button.
        spacing.registerProvider(TelmeLixEditorAddMoreCard.FabIconSize) { editorSize1() }
        // Button group paddings: twoXl horizontal, md top and md bottom, each from its own
        // function.
        spacing.registerProvider(TelmeLixEditorButtonGroup.HorizontalPadding) { editorSpacing5() }
        spacing.registerProvider(TelmeLixEditorButtonGroup.TopPadding) { editorSpacing6() }
        spacing.registerProvider(TelmeLixEditorButtonGroup.BottomPadding) { editorSpacing7() }
        // Fixed 140 dp estimate for the button group's height.
        spacing.registerProvider(TelmeLixEditorButtonGroup.EstimatedHeight) { editorSpacing140Dp() }
        // Caption badge padding, start and top come from the md, md and lg roles.
        spacing.registerProvider(TelmeLixEditorCaptionBadge.BadgePadding) { editorSpacingB() }
        spacing.registerProvider(TelmeLixEditorCaptionBadge.StartPadding) { editorSpacingBAlt() }
        spacing.registerProvider(TelmeLixEditorCaptionBadge.TopPadding) { editorSpacingA() }
        // xl role for the caption overlay content padding.
        spacing.registerProvider(TelmeLixEditorCaptionOverlay.ContentPadding) { editorSpacingHuge() }
        spacing.registerProvider(TelmeLixEditorCaptionOverlay.CounterPadding) { editorSpacingC2() }
        // Fixed 4 dp error border width.
        spacing.registerProvider(TelmeLixEditorCardOverlay.ErrorBorderWidth) { editorGap4Dp() }
        spacing.registerProvider(TelmeLixEditorCardOverlay.PillHorizontalPadding) { editorSpacingC172() }
        spacing.registerProvider(TelmeLixEditorCardOverlay.PillVerticalPadding) { editorSpacingH() }
        // SpinnerSize is EditorInfoButtonSize, 40 dp.
        spacing.registerProvider(TelmeLixEditorCardOverlay.SpinnerSize) { EditorInfoButtonSize }
        // Declined card padding is md both vertically and horizontally, from two separate getters.
        spacing.registerProvider(TelmeLixEditorCardOverlay.DeclinedCardPaddingVertical) {telmeLixEditorPaddingA}
        spacing.registerProvider(TelmeLixEditorCardOverlay.DeclinedCardPaddingHorizontal) {telmeLixEditorPaddingB}
        // Carousel: lg card spacing, 8 dp dots spaced by the sm role, and a 1.5 dp crop line.
        spacing.registerProvider(TelmeLixEditorCarousel.CardSpacing) { editorSpacing1() }
        spacing.registerProvider(TelmeLixEditorCarousel.DotSize) { editorSize2() }
        spacing.registerProvider(TelmeLixEditorCarousel.DotSpacing) { editorSpacing4() }
        spacing.registerProvider(TelmeLixEditorCarousel.CropLineWidth) { editorBorderWidth() }
        // Blur radius comes from the xs spacing role through editorSpacingMedium.
        spacing.registerProvider(TelmeLixEditorCropOverlay.ScirmBlurRadius) { editorSpacingMedium() }
        // Corner radius registered as a spacing value, taken from editorIconSize (20 dp).
        spacing.registerProvider(TelmeLixEditorCropOverlay.ViewportCornerRadius) { editorIconSize() }
        // Viewport border width is the xs role.
        spacing.registerProvider(TelmeLixEditorCropOverlay.ViewportBorderWidth) { editorSpacingG() }
        spacing.registerProvider(TelmeLixEditorCropOverlay.ToolbarHorizontalPadding) { editorSpacingF() }
        spacing.registerProvider(TelmeLixEditorCropOverlay.ToolbarTopPadding) { editorSpacingC() }
        // Fixed 48 dp processing indicator.
        spacing.registerProvider(TelmeLixEditorCropOverlay.ProcessingIndicatorSize) { editorSpacing48Dp() }
        // Boundary line values are fixed: width 2 dp, DashOn 8 dp, DashOff 6 dp, from the
        // EditorSmallSize, EditorLargeSize and EditorMediumSize constants.
        spacing.registerProvider(TelmeLixEditorCropOverlay.BoundaryLineWidth) { EditorSmallSize }
        spacing.registerProvider(TelmeLixEditorCropOverlay.BoundaryLineDashOn) { EditorLargeSize }
        spacing.registerProvider(TelmeLixEditorCropOverlay.BoundaryLineDashOff) { EditorMediumSize }
        // twoXl role through telmeLixEditorSpacingRoleE.
        spacing.registerProvider(TelmeLixEditorCropOverlay.PillBottomPadding) {telmeLixEditorSpacingRoleE}
        // md role through AppTheme2.
        spacing.registerProvider(TelmeLixEditorHeader.TitleBodyGap) { editorSpacingMedium2() }
        // Selection border width is the xs role, through AppTheme2.
        spacing.registerProvider(TelmeLixEditorPhotoCard.SelectionBorderWidth) { editorSpacingLarge2() }
        // Shadow geometry of the photo card: corner 20 dp, blur 30 dp, offset 20 dp.
        spacing.registerProvider(TelmeLixEditorPhotoCard.ShadowCornerRadius) { editorSpacing20Dp() }
        // 30 dp from editorToolbarHeight.
        spacing.registerProvider(TelmeLixEditorPhotoCard.ShadowBlurRadius) { editorToolbarHeight() }
        // 20 dp from editorIconSize, the same function that gives the crop viewport's corner
        // radius.
        spacing.registerProvider(TelmeLixEditorPhotoCard.ShadowOffsetY) { editorIconSize() }
        // 56 dp remove button, shared with the add-more card's FabSize.
        spacing.registerProvider(TelmeLixEditorPhotoCard.RemoveButtonSize) { editorMinTouchHeight() }
        // Remove icon 32 dp, padding 20 dp.
        spacing.registerProvider(TelmeLixEditorPhotoCard.RemoveButtonIconSize) { editorSheetHeight() }
        spacing.registerProvider(TelmeLixEditorPhotoCard.RemoveButtonPadding) { editorHeaderHeight() }
        spacing.registerProvider(TelmeLixEditorPhotoCard.InformationalBadgeHorizontalPadding) { editorSpacingSmall() }
        spacing.registerProvider(TelmeLixEditorPhotoCard.InformationalBadgeVerticalPadding) { editorSpacing2() }
        // Blur radius is the xs role.
        spacing.registerProvider(TelmeLixEditorPhotoCard.RemoveButtonBackgroundBlurRadius) { editorSpacing3() }
        // Fixed 14 dp border width.
        spacing.registerProvider(TelmeLixEditorPhotoCard.RemoveButtonBorderWidth) { editorSize3() }
        // Remove sheet has zero horizontal padding.
        spacing.registerProvider(TelmeLixEditorRemoveSheet.HorizontalPadding) { editorZeroDp() }
        // Vertical padding, button gap and cancel gap all resolve md through three distinct
        // functions.
        spacing.registerProvider(TelmeLixEditorRemoveSheet.VerticalPadding) { editorSpacingB288() }
        spacing.registerProvider(TelmeLixEditorRemoveSheet.TitleBodyGap) { editorSpacingC278() }
        spacing.registerProvider(TelmeLixEditorRemoveSheet.BodyButtonGap) { editorSpacingXLarge() }
        spacing.registerProvider(TelmeLixEditorRemoveSheet.ButtonGap) { editorSpacingB183() }
        spacing.registerProvider(TelmeLixEditorRemoveSheet.CancelGap) { editorSpacingB286() }
        // twoXl role for the bottom padding.
        spacing.registerProvider(TelmeLixEditorRemoveSheet.BottomPadding) { editorSpacingE() }
        // Editor screen header: twoXl horizontal and lg vertical padding. The header-to-carousel
        // gap and the carousel-to-action gap are both lg.
        spacing.registerProvider(TelmeLixEditorScreen.HeaderHorizontalPadding) { editorSpacingSmall2() }
        spacing.registerProvider(TelmeLixEditorScreen.HeaderVerticalPadding) { editorSpacingLarge() }
        spacing.registerProvider(TelmeLixEditorScreen.HeaderCarouselGap) { editorSpacingA281() }
        spacing.registerProvider(TelmeLixEditorScreen.CarouselActionGap) { editorSpacingLarge() }
        // Fixed 220 dp header height estimate.
        spacing.registerProvider(TelmeLixEditorScreen.EstimatedHeaderHeight) { editorFixedSize220() }
        // Takes editorFallbackColor, a fixed literal rather than a token, so theme changes leave
        // this background as it is.
        colors.registerDefaultProvider(TelmeLixEditorActionButton.Background) { editorFallbackColor() }
        colors.registerDefaultProvider(TelmeLixEditorActionButton.IconColor) { editorOnSurfaceColor222() }
        colors.registerDefaultProvider(TelmeLixEditorActionButton.LabelColor) { editorOnSurfaceTint() }
        // Property-based lambda that reads the outline role on every invocation.
        colors.registerDefaultProvider(TelmeLixEditorActionButton.BorderColor) {telmeLixEditorOutlineColor}
        // surface.container role through AppTheme2.
        colors.registerDefaultProvider(TelmeLixEditorAddMoreCard.Background) { editorSurfaceColor6() }
        colors.registerDefaultProvider(TelmeLixEditorAddMoreCard.TitleColor) { editorOnSurfaceColor5() }
        colors.registerDefaultProvider(TelmeLixEditorAddMoreCard.BodyColor) { editorIconColor() }
        // The FAB pairs the secondary role with the onSecondary role for its icon.
        colors.registerDefaultProvider(TelmeLixEditorAddMoreCard.FabColor) { editorSecondaryColor() }
        colors.registerDefaultProvider(TelmeLixEditorAddMoreCard.FabIconColor) { editorOnSecondaryColor() }
        // The overlay color and the cursor color both resolve the surface role through two
        // functions.
        colors.registerDefaultProvider(TelmeLixEditorCaptionOverlay.OverlayColor) { editorContentColor() }
        colors.registerDefaultProvider(TelmeLixEditorCaptionOverlay.SaveTextColor) { editorOnSurfaceColor223() }
        colors.registerDefaultProvider(TelmeLixEditorCaptionOverlay.CursorColor) { editorContainerColor() }
        // The card overlay background is the surface role.
        colors.registerDefaultProvider(TelmeLixEditorCardOverlay.Background) { editorSurfaceColor175() }
        colors.registerDefaultProvider(TelmeLixEditorCardOverlay.ErrorColor) { editorErrorColor176() }
        // onSurface overlay with surface-colored text on top.
        colors.registerDefaultProvider(TelmeLixEditorCardOverlay.PendingOverlayColor) { editorOnSurfaceColor280() }
        colors.registerDefaultProvider(TelmeLixEditorCardOverlay.PendingTextColor) { editorSurfaceColor4() }
        colors.registerDefaultProvider(TelmeLixEditorCardOverlay.PillTextColor) { editorSurfaceColor284() }
        // Pill background is the error role and its text the surface role.
        colors.registerDefaultProvider(TelmeLixEditorCardOverlay.PillBackgroundColor) { editorErrorColor221() }
        // The declined card's background and border color both resolve the error role.
        colors.registerDefaultProvider(TelmeLixEditorCardOverlay.DeclinedCardBackground) { editorErrorIconColor() }
        colors.registerDefaultProvider(TelmeLixEditorCardOverlay.DeclinedCardBorderColor) {telmeLixEditorErrorColor}
        // onError.container role.
        colors.registerDefaultProvider(TelmeLixEditorCardOverlay.DeclinedTextColor) {telmeLixEditorOnErrorColor}
        colors.registerDefaultProvider(TelmeLixEditorCarousel.ActiveDotColor) { editorPrimaryColor() }
        // Inactive dots use a fixed literal color; active dots use the primary role.
        colors.registerDefaultProvider(TelmeLixEditorCarousel.InactiveDotColor) { editorSolidColor() }
        colors.registerDefaultProvider(TelmeLixEditorCarousel.WarningPillBackground) { editorSurfaceColor2() }
        colors.registerDefaultProvider(TelmeLixEditorCarousel.WarningPillTextColor) { editorOnSurfaceColorC() }
        // Letterbox color is the surface role at 0.5 opacity.
        colors.registerDefaultProvider(TelmeLixEditorCarousel.LetterboxColor) { editorSurfaceColor() }
        // Crop line color is a fixed literal.
        colors.registerDefaultProvider(TelmeLixEditorCarousel.CropLineColor) { editorWhiteColor() }
        // Scrim uses the surface role at 0.4 opacity, with the xs role as blur.
        colors.registerDefaultProvider(TelmeLixEditorCropOverlay.ScrimColor) { editorSurfaceColorB() }
        // Viewport mask uses the surface role at 0.6 opacity.
        colors.registerDefaultProvider(TelmeLixEditorCropOverlay.ViewportMaskColor) { editorSurfaceColor229() }
        colors.registerDefaultProvider(TelmeLixEditorCropOverlay.ViewportBorderColor) { editorSecondaryColor2() }
        colors.registerDefaultProvider(TelmeLixEditorCropOverlay.ViewportIndicator) { editorOnSurfaceColor3() }
        colors.registerDefaultProvider(TelmeLixEditorCropOverlay.ToolbarCancelColor) { editorOnSurfaceColor() }
        colors.registerDefaultProvider(TelmeLixEditorCropOverlay.ToolbarSaveColor) { editorPrimaryColor() }
        // editorFallbackTextStyle returns a Brush of Color(0), the fill commented as fully
        // transparent at its declaration.
        colors.registerDefaultProvider(TelmeLixEditorCropOverlay.ViewportBackgroundColor) { editorFallbackTextStyle() }
        // Processing indicator takes the error role through editorErrorBorderColor.
        colors.registerDefaultProvider(TelmeLixEditorCropOverlay.ProcessingIndicatorColor) { editorErrorBorderColor() }
        // Valid pill uses the secondary role and the error pill uses the error role.
        colors.registerDefaultProvider(TelmeLixEditorCropOverlay.ValidPillBackground) { editorSecondaryColor() }
        colors.registerDefaultProvider(TelmeLixEditorCropOverlay.ErrorPillBackground) { editorErrorColor() }
        // Boundary line color is a fixed literal.
        colors.registerDefaultProvider(TelmeLixEditorCropOverlay.BoundaryLineColor) { editorWhiteContentColor() }
        // Both header colors are property getters resolved on each invocation.
        colors.registerDefaultProvider(TelmeLixEditorHeader.TitleColor) {telmeLixEditorOnSurfaceColor}
        colors.registerDefaultProvider(TelmeLixEditorHeader.BodyColor) {telmeLixEditorSecondaryOnSurfaceColor}
        // Selection border uses the secondary role through AppTheme2.
        colors.registerDefaultProvider(TelmeLixEditorPhotoCard.SelectionBorderColor) { editorSecondaryColor4() }
        // Photo card shadow is the onSurface role at 0.3 opacity.
        colors.registerDefaultProvider(TelmeLixEditorPhotoCard.ShadowColor) { editorTextColor() }
        colors.registerDefaultProvider(TelmeLixEditorPhotoCard.RemoveButtonIconColor) { editorOnSurfaceColor() }
        // Remove button: surface tint at 0.8 opacity, onSurface icon, outline border.
        colors.registerDefaultProvider(TelmeLixEditorPhotoCard.RemoveButtonBackgroundTint) { editorSurfaceColor1() }
        colors.registerDefaultProvider(TelmeLixEditorPhotoCard.RemoveButtonBorderColor) { editorOutlineColor() }
        // Remove sheet: surface background, onSurface title, body and cancel colors, each from a
        // different function.
        colors.registerDefaultProvider(TelmeLixEditorRemoveSheet.SheetBackground) { editorSurfaceColorAlt() }
        colors.registerDefaultProvider(TelmeLixEditorRemoveSheet.TitleColor) { editorOnSurfaceColorAlt() }
        colors.registerDefaultProvider(TelmeLixEditorRemoveSheet.BodyColor) { editorOnSurfaceColorB() }
        colors.registerDefaultProvider(TelmeLixEditorRemoveSheet.CancelColor) { editorOnSurfaceColor() }
        // Screen background shares editorSurfaceColor with the carousel letterbox.
        colors.registerDefaultProvider(TelmeLixEditorScreen.Background) { editorSurfaceColor() }
        // Typography block. The action button label uses body.small.
        typography.registerDefault(TelmeLixEditorActionButton.LabelStyle) { editorAltBodyTextStyle() }
        typography.registerDefault(TelmeLixEditorAddMoreCard.Title) { editorBodyTextStyle2() }
        typography.registerDefault(TelmeLixEditorAddMoreCard.Body) { editorTextStyle() }
        // Save text is body.medium; the caption input is body.small.
        typography.registerDefault(TelmeLixEditorCaptionOverlay.SaveTextStyle) { editorBodyStyle() }
        typography.registerDefault(TelmeLixEditorCaptionOverlay.InputTextStyle) { editorCaptionStyle() }
        // Pending text is body.Small, the pill text body.medium, and the declined text body.small.
        typography.registerDefault(TelmeLixEditorCardOverlay.PendingTextStyle) { editorTypographyBodyC() }
        typography.registerDefault(TelmeLixEditorCardOverlay.PillTextStyle) { editorBodyTextStyle() }
        typography.registerDefault(TelmeLixEditorCardOverlay.DeclinedTextStyle) {telmeLixEditorBodyTypography}
        // Crop toolbar cancel and save text both resolve body.Medium.
        typography.registerDefault(TelmeLixEditorCropOverlay.ToolbarCancelText) { editorBodyTypography2() }
        typography.registerDefault(TelmeLixEditorCropOverlay.ToolbarSaveText) { editorBodyTypographyB() }
        // Header title is heading.small and its body is body.medium.
        typography.registerDefault(TelmeLixEditorHeader.Title) {telmeLixEditorHeadingTypography}
        typography.registerDefault(TelmeLixEditorHeader.Body) { telmeLixEditorBodyMediumTypography }
        // Remove sheet: heading.medium title, body.medium body and body.medium cancel.
        typography.registerDefault(TelmeLixEditorRemoveSheet.Title) { editorHeadingTextStyle() }
        typography.registerDefault(TelmeLixEditorRemoveSheet.Body) { editorFieldBodyStyle() }
        typography.registerDefault(TelmeLixEditorRemoveSheet.Cancel) { editorBodyTypography() }
        // The action button and the card overlay pill share editorCornerShape (20 dp). The
        // declined card uses the md role and the photo card uses lgIncreased.
        cornerRadii.registerProvider(TelmeLixEditorActionButton.CornerRadius) { editorCornerShape() }
        cornerRadii.registerProvider(TelmeLixEditorCardOverlay.DeclinedCardCornerRadius) {telmeLixEditorCornerRadius}
        cornerRadii.registerProvider(TelmeLixEditorCardOverlay.PillCornerRadius) { editorCornerShape() }
        cornerRadii.registerProvider(TelmeLixEditorPhotoCard.CornerRadius) { editorCardCornerShape() }
        // The only border registration in this method; the declined card key receives the Outline
        // border role.
        borders.registerProvider(TelmeLixEditorCardOverlay.DeclinedCardBorderRadius) { editorOutlineBorder() }
        // Opacity states: action button disabled 0.4, caption overlay 0.6, error tint 0.2, pending
        // overlay 0.4.
        states.registerDefaultProvider(TelmeLixEditorActionButton.DisabledOpacity) {telmeLixEditorAlpha}
        states.registerDefaultProvider(TelmeLixEditorCaptionOverlay.OverlayOpacity) { editorOverlayAlpha() }
        states.registerDefaultProvider(TelmeLixEditorCardOverlay.ErrorTintOpacity) { editorHairlineAlpha() }
        states.registerDefaultProvider(TelmeLixEditorCardOverlay.PendingOverlayOpacity) { editorAlpha2() }
        // Letterbox 0.5, crop scrim 0.4, viewport mask 0.6.
        states.registerDefaultProvider(TelmeLixEditorCarousel.LetterboxOpacity) { editorHalfFraction() }
        states.registerDefaultProvider(TelmeLixEditorCropOverlay.ScrimOpacity) { editorDisabledAlpha() }
        states.registerDefaultProvider(TelmeLixEditorCropOverlay.ViewportMaskOpacity) { editorPressedAlpha() }
        // Photo card shadow 0.3 and remove button background 0.8.
        states.registerDefaultProvider(TelmeLixEditorPhotoCard.ShadowOpacity) { editorDisabledAlpha2() }
        states.registerDefaultProvider(TelmeLixEditorPhotoCard.RemoveButtonBackgroundOpacity) { editorAlpha() }
    }

    /**
     * Single entry point for registration. On its first call it runs all twelve registration
     * methods in a fixed order. Each method binds keys of its own components, so among the keys
     * registered here the order does not decide which provider a key gets.
     */
    fun ensureInitialized() {
        // Already registered; nothing runs again.
        if (initialized) {
            return
        }
        // Flipped before the registration calls, so a call to ensureInitialized made from within
        // them returns early instead of registering twice.
        initialized = true
        // Analyzing photos dialog: colors, corner radius, spacing, opacity and text style.
        registerAnalyzingPhotosDefaults()
        // Banner: error and instruction colors, corner radius, spacing and text style.
        registerTelmeLixBannerDefaults()
        // Caption badge.
        registerCaptionBadgeStyles()
        // Every editor component registered by registerStyles.
        registerStyles()
        // Review instruction text style and color.
        registerReviewInstructionStyles()
        // Manage photos screen, toggle, instruction, header, toolbar, empty slot and delete
        // dialog.
        register()
        // Overlay pill badge.
        registerOverlayPillBadgeStyles()
        // Privacy notice.
        registerPrivacyNoticeDefaults()
        // Reorderable grid, its outlined cards, close button, empty slot and loading overlay.
        registerReorderableGridDefaults()
        // Review screen components: button group, close button, content, disclaimer, empty slot,
        // header, photo card and screen gaps.
        registerBindings()
        // Selfie verified badge sizes.
        registerSelfieVerifiedBadgeDefaults()
        // Welcome card, header, insufficient photos dialog, button group, carousel and screen.
        registerWelcomeStyles()
    }

    /**
     * Registers the privacy notice's two colors, one text style and two paddings, each into a new
     * registry instance.
     */
    fun registerPrivacyNoticeDefaults() {
        // The body uses onSurface.variant and the link uses primary.
        BaseDALColors().apply {
            registerDefaultProvider(TelmeLixPrivacyNotice.BodyColor, { privacyNoticeOnSurfaceColor() })
            registerDefaultProvider(TelmeLixPrivacyNotice.LinkColor, { privacyNoticePrimaryColor() })
        }
        // Caption role for the notice body.
        BaseDALTypography().apply {
            registerDefault(TelmeLixPrivacyNotice.Body, { privacyNoticeCaptionTypography() })
        }
        // twoXl horizontal and md vertical padding.
        BaseDALSpacing().apply {
            registerProvider(TelmeLixPrivacyNotice.HorizontalPadding, { privacyNoticeSpacingE() })
            registerProvider(TelmeLixPrivacyNotice.VerticalPadding, { privacyNoticeSpacingB() })
        }
    }

    /**
     * Registers the reorderable grid's colors, sizes and opacities. Shadow and close button colors
     * are fixed literals, while the loading overlay uses tokens.
     */
    fun registerReorderableGridDefaults() {
        // The close button's background, border and icon tint are all fixed literal colors.
        BaseDALColors().apply {
            registerDefaultProvider(TelmeLixGridOutlinedCloseButton.BackgroundColor, { reorderableGridColor() })
            registerDefaultProvider(TelmeLixGridOutlinedCloseButton.BorderColor, { reorderableGridWhiteColor() })
            registerDefaultProvider(TelmeLixGridOutlinedCloseButton.IconTint, { reorderableGridBackground() })
            // Empty slot border color is a fixed literal.
            registerDefaultProvider(TelmeLixGridOutlinedEmptySlot.BorderColor, { reorderableGridAccentColor() })
            // Outlined photo card shadow color is a fixed literal.
            registerDefaultProvider(TelmeLixGridOutlinedPhotoCard.ShadowColor, { reorderableGridShadowColor() })
            // Loading overlay: onSurface scrim at 0.4, surface-colored spinner.
            registerDefaultProvider(ReorderableGridLoadingOverlay.ScrimColor, { reorderableGridOnSurfaceColor() })
            registerDefaultProvider(ReorderableGridLoadingOverlay.SpinnerColor, { reorderableGridSurfaceColor() })
        }
        // Close button border is 2 dp. The empty slot border is 2 dp, with 6 dp dashes and 6 dp
        // gaps.
        BaseDALSpacing().apply {
            registerProvider(TelmeLixGridOutlinedCloseButton.BorderWidth, { reorderableGridBorderWidth() })
            registerProvider(TelmeLixGridOutlinedEmptySlot.BorderWidth, { reorderableGridSpacingTight() })
            registerProvider(TelmeLixGridOutlinedEmptySlot.DashOn, { reorderableGridSpacingMedium() })
            registerProvider(TelmeLixGridOutlinedEmptySlot.DashGap, { reorderableGridItemSpacing() })
            // Outlined photo card shadow: 16 dp corner, 12 dp blur, 0 dp offset. The card's own
            // border width is 0 dp.
            registerProvider(TelmeLixGridOutlinedPhotoCard.ShadowCornerRadius, { reorderableGap16() })
            registerProvider(TelmeLixGridOutlinedPhotoCard.ShadowBlurRadius, { reorderableGap12() })
            registerProvider(TelmeLixGridOutlinedPhotoCard.ShadowOffsetY, { reorderableGap0() })
            registerProvider(TelmeLixGridOutlinedPhotoCard.BorderWidth, { reorderableGridZeroSpacing() })
            // Grid item spacing is xxs and cell padding is xs.
            registerProvider(ReorderableGridComponent.ItemSpacing, { reorderableGridSpacingH() })
            registerProvider(ReorderableGridComponent.CellPadding, { reorderableGridSpacingG() })
            // Spinner size is ReorderableGridSize (32 dp) and stroke width is
            // ReorderableGridSpacing (3 dp).
            registerProvider(ReorderableGridLoadingOverlay.SpinnerSize, { ReorderableGridSize })
            registerProvider(ReorderableGridLoadingOverlay.SpinnerStrokeWidth, { ReorderableGridSpacing })
        }
        // Opacities: shadow resting 0.0, shadow dragging 0.12, loading scrim 0.4.
        BaseDalState().apply {
            registerDefaultProvider(TelmeLixGridOutlinedPhotoCard.ShadowRestingOpacity, { reorderableAlpha0() })
            registerDefaultProvider(TelmeLixGridOutlinedPhotoCard.ShadowDraggingOpacity, { reorderableAlpha12() })
            registerDefaultProvider(ReorderableGridLoadingOverlay.ScrimOpacity, { reorderableGridAlpha() })
        }
    }

    /**
     * Registers the analyzing photos dialog's values. Its overlay is the surface role at 0.9
     * opacity, framing a primary-colored 48 dp spinner.
     */
    fun registerAnalyzingPhotosDefaults() {
        // Overlay surface, spinner primary, text onSurface.
        BaseDALColors().apply {
            registerDefaultProvider(AnalyzingPhotosDialog.OverlayColor, { analyzingPhotosSurfaceColor() })
            registerDefaultProvider(AnalyzingPhotosDialog.SpinnerColor, { analyzingPrimaryColor() })
            registerDefaultProvider(AnalyzingPhotosDialog.TextColor, { analyzingOnSurfaceColor() })
        }
        // md corner role.
        BaseDALCornerRadii().apply {
            registerProvider(AnalyzingPhotosDialog.CornerRadius, { analyzingPhotosCornerShape() })
        }
        // Content padding twoXl, text-to-spinner gap md, spinner 48 dp.
        BaseDALSpacing().apply {
            registerProvider(AnalyzingPhotosDialog.ContentPadding, { analyzingSpacingE() })
            registerProvider(AnalyzingPhotosDialog.TextSpinnerGap, { analyzingSpacingB() })
            registerProvider(AnalyzingPhotosDialog.SpinnerSize, { analyzingGap48Dp() })
        }
        // Overlay opacity 0.9.
        BaseDalState().apply {
            registerDefaultProvider(AnalyzingPhotosDialog.OverlayOpacity, { analyzingPhotosAlpha() })
        }
        // body.medium text.
        BaseDALTypography().apply {
            registerDefault(AnalyzingPhotosDialog.Text, { analyzingBodyTypography() })
        }
    }

    /**
     * Registers the banner's values. It has two color pairs: error.Container with onError.default,
     * and surface with onSurface for the instruction banner.
     */
    fun registerTelmeLixBannerDefaults() {
        // The error banner takes error.Container as background and onError.default as text.
        BaseDALColors().apply {
            registerDefaultProvider(TelmeLixBanner.BackgroundColor, { bannerErrorColor() })
            registerDefaultProvider(TelmeLixBanner.TextColor, { bannerOnErrorColor() })
            registerDefaultProvider(TelmeLixBanner.InstructionBannerBackground, { bannerSurfaceColor() })
            registerDefaultProvider(TelmeLixBanner.InstructionBannerText, { bannerOnSurfaceColor() })
        }
        // sm corner role.
        BaseDALCornerRadii().apply {
            registerProvider(TelmeLixBanner.CornerRadius, { bannerCornerRadius() })
        }
        // Content padding, icon-text gap and bottom gap are md; the horizontal margin is lg.
        BaseDALSpacing().apply {
            registerProvider(TelmeLixBanner.ContentPadding, { bannerSpacingB() })
            registerProvider(TelmeLixBanner.IconTextGap, { bannerSpacingC() })
            registerProvider(TelmeLixBanner.HorizontalMargin, { bannerSpacingA() })
            registerProvider(TelmeLixBanner.BottomGap, { bannerSpacingD() })
        }
        // body.small text.
        BaseDALTypography().apply {
            registerDefault(TelmeLixBanner.TextStyle, { bannerBodyTextStyle() })
        }
    }

    /**
     * Registers the selfie verified badge's size and padding only; no colors are registered for it
     * here.
     */
    fun registerSelfieVerifiedBadgeDefaults() {
        // Badge size is the fixed 24 dp constant; top-start padding is the sm role.
        BaseDALSpacing().apply {
            registerProvider(SelfieVerifiedBadge.BadgeSize, { SelfieVerifiedBadgeSize })
            registerProvider(SelfieVerifiedBadge.TopStartPadding, { selfieVerifiedBadgeSpacing() })
        }
    }

    // Registers the review screen's design defaults in fresh registries.
    fun registerBindings() {
        // Fresh registries local to this call; no border registry is created because these
        // components register no border.
        val colors = BaseDALColors()
        val cornerRadii = BaseDALCornerRadii()
        val spacing = BaseDALSpacing()
        val state = BaseDalState()
        val typography = BaseDALTypography()

        // --- BaseDALSpacing.registerProvider (spacing roles) --------------------------
        spacing.registerProvider(TelmeLixReviewButtonGroup.HorizontalPadding, { reviewAvatarNameSpacing() })
        // Button group padding: twoXl horizontal, threeXl top, twoXl bottom.
        spacing.registerProvider(TelmeLixReviewButtonGroup.TopPadding, { reviewSpacingMedium() })
        // twoXl role through AppTheme2.
        spacing.registerProvider(TelmeLixReviewButtonGroup.BottomPadding, { reviewLargeSpacing() })

        // --- BaseDALColors.registerDefaultProvider (color roles) ----------------------
        colors.registerDefaultProvider(TelmeLixReviewCloseButton.BorderColor, { telmeLixReviewSurfaceColor })
        // --- BaseDalState.registerDefaultProvider (opacity roles) ---------------------
        state.registerDefaultProvider(TelmeLixReviewCloseButton.BorderOpacity, { telmeLixReviewAlpha })
        // Close button background tint is the surface role at 0.85 opacity, with a 14 dp blur.
        colors.registerDefaultProvider(TelmeLixReviewCloseButton.BackgroundTint, { telmeLixReviewContentSurfaceColor })
        // --- BaseDALSpacing.registerProvider (spacing roles) --------------------------
        spacing.registerProvider(TelmeLixReviewCloseButton.BackgroundBlurRadius, { telmeLixReviewSize })
        // --- BaseDalState.registerDefaultProvider (opacity roles) ---------------------
        state.registerDefaultProvider(TelmeLixReviewCloseButton.BackgroundOpacity, { telmeLixReviewAlphaSecondary })
        // Grid padding is sm and instruction top padding is twoXl.
        spacing.registerProvider(TelmeLixReviewContent.GridHorizontalPadding, { telmeLixReviewSpacing })
        spacing.registerProvider(TelmeLixReviewContent.InstructionTopPadding, { reviewSpacingLarge() })
        // Disclaimer: caption style, onSurface.variant color, lg bottom gap.
        typography.registerDefault(TelmeLixReviewDisclaimer.TextStyle, { reviewCaptionTextStyle() })
        // onSurface.variant through AppTheme2.
        colors.registerDefaultProvider(TelmeLixReviewDisclaimer.TextColor, { reviewOnSurfaceColor4() })
        // lg role through AppTheme2.
        spacing.registerProvider(TelmeLixReviewDisclaimer.BottomGap, { reviewSmallSpacing() })
        // --- BaseDALCornerRadii.registerProvider (corner radius roles) --------
        cornerRadii.registerProvider(TelmeLixReviewEmptySlot.CornerRadius, { reviewCornerShape() })
        // Empty slot border is a fixed literal color at full opacity.
        colors.registerDefaultProvider(TelmeLixReviewEmptySlot.BorderColor, { reviewBackgroundColor() })
        // Opacity 1.0 from reviewAlpha, which also gives the photo card's dragging shadow opacity.
        state.registerDefaultProvider(TelmeLixReviewEmptySlot.BorderOpacity, { reviewAlpha() })
        // Empty slot shadow: onSurface at 0.1 opacity.
        colors.registerDefaultProvider(TelmeLixReviewEmptySlot.ShadowColor, { reviewTextColor() })
        // --- BaseDalState.registerDefaultProvider (opacity roles) ---------------------
        state.registerDefaultProvider(TelmeLixReviewEmptySlot.ShadowOpacity, { reviewDisabledAlpha() })
        // Shadow corner 16 dp, blur 8 dp, offset 0 dp.
        spacing.registerProvider(TelmeLixReviewEmptySlot.ShadowCornerRadius, { reviewIconSize() })
        // 8 dp blur.
        spacing.registerProvider(TelmeLixReviewEmptySlot.ShadowBlurRadius, { reviewSpacing() })
        // Zero vertical offset.
        spacing.registerProvider(TelmeLixReviewEmptySlot.ShadowOffsetY, { reviewZeroSpacing() })
        // Background is the surface role at 0.15 opacity.
        colors.registerDefaultProvider(TelmeLixReviewEmptySlot.BackgroundColor, { reviewSurfaceColor() })
        // --- BaseDalState.registerDefaultProvider (opacity roles) ---------------------
        state.registerDefaultProvider(TelmeLixReviewEmptySlot.BackgroundOpacity, { reviewOverlayAlpha() })
        // Header title is onSurface; its body is onSurface.variant.
        colors.registerDefaultProvider(TelmeLixReviewHeader.TitleColor, { reviewOnSurfaceColor1() })
        colors.registerDefaultProvider(TelmeLixReviewHeader.BodyColor, { reviewOnSurfaceColor2() })
        // heading.small title with a body.medium body.
        typography.registerDefault(TelmeLixReviewHeader.Title, { reviewHeadingTypography() })
        typography.registerDefault(TelmeLixReviewHeader.Body, { reviewBodyTextStyle() })
        // Title-body gap lg, horizontal padding twoXl.
        spacing.registerProvider(TelmeLixReviewHeader.TitleBodyGap, { reviewSpacingA() })
        spacing.registerProvider(TelmeLixReviewHeader.HorizontalPadding, { reviewSpacingE() })
        // Vertical, top and bottom padding all resolve threeXl through three functions.
        spacing.registerProvider(TelmeLixReviewHeader.VerticalPadding, { reviewSpacingD() })
        // threeXl top padding.
        spacing.registerProvider(TelmeLixReviewHeader.TopPadding, { reviewSpacingDAlt() })
        // threeXl bottom padding.
        spacing.registerProvider(TelmeLixReviewHeader.BottomPadding, { reviewSpacingDB() })
        // Photo card corner is the lg role.
        cornerRadii.registerProvider(TelmeLixReviewPhotoCard.CornerRadius, { reviewShape() })
        // Border uses the surface role, the same function as the empty slot's background.
        colors.registerDefaultProvider(TelmeLixReviewPhotoCard.BorderColor, { reviewSurfaceColor() })
        // Shadow is onSurface at 0.1 opacity, rising to 1.0 while dragging.
        colors.registerDefaultProvider(TelmeLixReviewPhotoCard.ShadowColor, { reviewOnSurfaceColor() })
        // 0.1, shared with the empty slot's shadow opacity.
        state.registerDefaultProvider(TelmeLixReviewPhotoCard.ShadowColorOpacity, { reviewDisabledAlpha() })
        // 1.0 while dragging.
        state.registerDefaultProvider(TelmeLixReviewPhotoCard.ShadowDraggingOpacity, { reviewAlpha() })
        // Shadow corner 16 dp, blur 4 dp, offset xxs role, border 1 dp.
        spacing.registerProvider(TelmeLixReviewPhotoCard.ShadowCornerRadius, { reviewGap16Dp() })
        // 4 dp blur.
        spacing.registerProvider(TelmeLixReviewPhotoCard.ShadowBlurRadius, { reviewGap4Dp() })
        // xxs role offset.
        spacing.registerProvider(TelmeLixReviewPhotoCard.ShadowOffsetY, { reviewSpacingByRole() })
        // 1 dp border.
        spacing.registerProvider(TelmeLixReviewPhotoCard.BorderWidth, { reviewGap1Dp() })
        // Pending overlay is onSurface at 0.4 opacity.
        colors.registerDefaultProvider(TelmeLixReviewPhotoCard.PendingOverlayColor, { reviewOnSurfaceColor3() })
        // --- BaseDalState.registerDefaultProvider (opacity roles) ---------------------
        state.registerDefaultProvider(TelmeLixReviewPhotoCard.PendingOverlayOpacity, { reviewOpacity505() })
        // Pending text is body.Small in the surface color.
        typography.registerDefault(TelmeLixReviewPhotoCard.PendingTextStyle, { reviewBodyTypography() })
        // Surface-colored pending text.
        colors.registerDefaultProvider(TelmeLixReviewPhotoCard.PendingTextColor, { reviewSurfaceColor3() })
        // Error color for the photo card.
        colors.registerDefaultProvider(TelmeLixReviewPhotoCard.ErrorColor, { reviewErrorColor() })
        // md gap between the header and the content.
        spacing.registerProvider(TelmeLixReviewScreen.HeaderContentGap, { reviewSpacingB() })
        // −1 dp gap when a disclaimer is shown, the only negative value this object registers.
        spacing.registerProvider(TelmeLixReviewScreen.HeaderContentGapWithDisclaimer, { reviewNegativeSpacing() })
    }

    /**
     * Registers the welcome flow's values. The welcome card's colors come from property getters,
     * while the header and the dialog use function-based defaults.
     */
    fun registerWelcomeStyles() { 
        // Color registrations for the card, the header and the insufficient photos dialog.
        BaseDALColors().apply {

            // Card background is the surface role.
            registerDefaultProvider(
                TelmeLixWelcomeCard.Background,
            ) { telmeLixWelcomeSurfaceColor }

            // Card title is the onSurface role.
            registerDefaultProvider(
                TelmeLixWelcomeCard.TitleColor,
            ) { telmeLixWelcomeOnSurfaceColor }

            // Card subtitle is onSurface.variant.
            registerDefaultProvider(
                TelmeLixWelcomeCard.SubtitleColor,
            ) { telmeLixWelcomeOnSurfaceVariantColor }

            // Card shadow is a fixed literal color at 0.15 opacity.
            registerDefaultProvider(
                TelmeLixWelcomeCard.ShadowColor,
            ) { welcomeBackgroundColor() }

            // Header title is onSurface.
            registerDefaultProvider(
                TelmeLixWelcomeHeader.TitleColor,
            ) { welcomeOnSurfaceColor() }

            // Header body is onSurface, the same function as the dialog's title color.
            registerDefaultProvider(TelmeLixWelcomeHeader.BodyColor, { welcomeOnSurfaceColorAlt() })

            // Dialog background is the surface role.
            registerDefaultProvider(
                TelmeLixWelcomeInsufficientPhotosDialog.Background,
            ) { welcomeSurfaceColor() }

            // Dialog title color is shared with the header body.
            registerDefaultProvider(
                TelmeLixWelcomeInsufficientPhotosDialog.TitleColor,
            ) { welcomeOnSurfaceColorAlt() }

        }

        // Typography: card title heading.xxSmall, card subtitle body.small.
        BaseDALTypography().apply {

            // heading.xxSmall.
            registerDefault(TelmeLixWelcomeCard.Title) { telmeLixWelcomeHeadingTypography }

            // body.small.
            registerDefault(TelmeLixWelcomeCard.Subtitle) { telmeLixWelcomeBodyTypography }

            // Header title heading.small, header body body.medium.
            registerDefault(TelmeLixWelcomeHeader.Title) { welcomeHeadingTextStyle() }

            // body.medium.
            registerDefault(TelmeLixWelcomeHeader.Body) { welcomeBodyTextStyle() }

            // The dialog title matches the card title role, heading.xxSmall, but comes from a
            // different function.
            registerDefault(TelmeLixWelcomeInsufficientPhotosDialog.Title) { welcomeHeadingStyle() }

        }

        // Corner radii: the card uses the md role from AppTheme2; the image and the dialog use a
        // fixed 28 dp.
        BaseDALCornerRadii().apply {

            // md role through AppTheme2.
            registerProvider(TelmeLixWelcomeCard.CornerRadius, { welcomeMediumCornerShape() })

            // Fixed 28 dp.
            registerProvider(TelmeLixWelcomeCard.ImageCornerRadius, { welcomeCornerShape() })

            // Fixed 28 dp, shared with the image corner.
            registerProvider(
                TelmeLixWelcomeInsufficientPhotosDialog.CornerRadius,
            ) { welcomeCornerShape() }

        }

        // Spacing for the button group, card, carousel, header and screen.
        BaseDALSpacing().apply {

            // xl horizontal padding.
            registerProvider(
                TelmeLixWelcomeButtonGroup.HorizontalPadding,
            ) { welcomeSpacingExtraLarge() }

            // md top padding, shared with the card's text vertical padding.
            registerProvider(TelmeLixWelcomeButtonGroup.TopPadding, { welcomeSpacing1() })

            // twoXl bottom padding.
            registerProvider(
                TelmeLixWelcomeButtonGroup.BottomPadding,
            ) { welcomeSpacingLarge() }

            // Fixed 150 dp height estimate.
            registerProvider(
                TelmeLixWelcomeButtonGroup.EstimatedHeight,
            ) { telmeLixWelcomeSize }

            // Card shadow geometry: corner 12 dp, blur 10 dp, offset 0 dp, padding 10 dp.
            registerProvider(
                TelmeLixWelcomeCard.ShadowCornerRadius,
            ) { welcomeVerticalPadding() }

            // 10 dp blur.
            registerProvider(
                TelmeLixWelcomeCard.ShadowBlurRadius,
            ) { welcomeHorizontalPadding() }

            // No vertical shadow offset.
            registerProvider(TelmeLixWelcomeCard.ShadowOffsetY, { welcomeTopSpacing() })

            // 10 dp shadow padding.
            registerProvider(TelmeLixWelcomeCard.ShadowPadding, { welcomeSpacingMid() })

            // md content padding.
            registerProvider(
                TelmeLixWelcomeCard.ContentPadding,
            ) { welcomeSpacingBottom() }

            // md image padding.
            registerProvider(TelmeLixWelcomeCard.ImagePadding, { welcomeSpacingEnd() })

            // xl text horizontal padding.
            registerProvider(
                TelmeLixWelcomeCard.TextHorizontalPadding,
            ) { welcomeSpacingStart() }

            // md text vertical padding.
            registerProvider(
                TelmeLixWelcomeCard.TextVerticalPadding,
            ) { welcomeSpacing1() }

            // xs gap between title and subtitle.
            registerProvider(TelmeLixWelcomeCard.TitleSubtitleGap, { welcomeSpacing2() })

            // md spacing between carousel cards.
            registerProvider(
                TelmeLixWelcomeCarousel.CardSpacing,
            ) { welcomeSpacing3() }

            // twoXl carousel content padding.
            registerProvider(
                TelmeLixWelcomeCarousel.ContentPadding,
            ) { welcomeSpacing4() }

            // Fixed 140 dp minimum card width.
            registerProvider(TelmeLixWelcomeCarousel.MinCardWidth, { welcomeSize() })

            // lg gap between the header title and body.
            registerProvider(TelmeLixWelcomeHeader.TitleBodyGap, { welcomeSpacingA() })

            // Screen header padding: threeXl top, xs bottom, twoXl horizontal.
            registerProvider(
                TelmeLixWelcomeScreen.HeaderTopPadding,
            ) { welcomeSpacingMedium() }

            // xs bottom padding.
            registerProvider(
                TelmeLixWelcomeScreen.HeaderBottomPadding,
            ) { welcomeSpacingSmall() }

            // twoXl horizontal padding, shared with the button group's bottom padding.
            registerProvider(
                TelmeLixWelcomeScreen.HeaderHorizontalPadding,
            ) { welcomeSpacingLarge() }

            // xs gap between the header and the carousel.
            registerProvider(TelmeLixWelcomeScreen.HeaderCarouselGap, { welcomeSpacing() })

        }

        // Only one opacity is registered for the welcome flow.
        BaseDalState().apply {

            // Card shadow opacity 0.15.
            registerDefaultProvider(
                TelmeLixWelcomeCard.ShadowOpacity,
            ) { welcomeOverlayAlpha() }

        }

    }

    /**
     * Registers the caption badge's values. Sizes differ between the text and icon-only forms: the
     * icon is 10 dp with text and 20 dp alone.
     */
    fun registerCaptionBadgeStyles() { 
        // Border and background tint both use the surface role; icon and text use onSurface.
        BaseDALColors().apply {

            // Surface-role border, 0.5 dp wide.
            registerDefaultProvider(
                CaptionBadge.BorderColor,
            ) { telmeLixCaptionBadgeSurfaceColor }

            // Surface-role tint at 0.85 opacity.
            registerDefaultProvider(
                CaptionBadge.BackgroundTint,
            ) { telmeLixCaptionBadgeContainerColor }

            // onSurface through AppTheme2.
            registerDefaultProvider(
                CaptionBadge.IconColor,
            ) { captionBadgeOnSurfaceColor() }

            // onSurface through DesignTokens.
            registerDefaultProvider(
                CaptionBadge.TextColor,
            ) { captionBadgeTextColor() }

        }

        // Text style is body.small.
        BaseDALTypography().apply {

            // body.small.
            registerDefault(CaptionBadge.TextStyle) { captionBadgeTextStyle() }

        }

        // Badge paddings and sizes, first for the text form, then for the icon-only form.
        BaseDALSpacing().apply {

            // sm bottom padding.
            registerProvider(
                CaptionBadge.BottomPadding,
            ) { telmeLixCaptionBadgeSpacing }

            // Fixed 14 dp blur radius.
            registerProvider(
                CaptionBadge.BackgroundBlurRadius,
            ) { telmeLixCaptionBadgeSize }

            // Fixed 0.5 dp border.
            registerProvider(CaptionBadge.BorderWidth, { captionBadgeBorderWidth() })

            // md horizontal padding.
            registerProvider(
                CaptionBadge.HorizontalPadding,
            ) { captionBadgeMediumSpacing() }

            // xxs vertical padding.
            registerProvider(
                CaptionBadge.VerticalPadding,
            ) { captionBadgeInnerSpacing() }

            // xs gap between icon and text.
            registerProvider(
                CaptionBadge.IconTextSpacing,
            ) { captionBadgeSmallSpacing() }

            // Fixed 10 dp icon when text is shown.
            registerProvider(
                CaptionBadge.IconSize,
            ) { captionBadgePadding2() }

            // Fixed 20 dp icon in the icon-only form.
            registerProvider(
                CaptionBadge.IconOnlySize,
            ) { captionBadgeIconSize() }

            // sm horizontal padding in the icon-only form.
            registerProvider(
                CaptionBadge.IconOnlyHorizontalPadding,
            ) { captionBadgePadding() }

            // sm bottom-start padding in the icon-only form.
            registerProvider(
                CaptionBadge.IconOnlyBottomStartPadding,
            ) { captionBadgeSpacing() }

        }

        // Single opacity registration.
        BaseDalState().apply {

            // 0.85 background opacity.
            registerDefaultProvider(
                CaptionBadge.BackgroundOpacity,
            ) { telmeLixCaptionBadgeAlpha }

        }

    }

    /**
     * Registers the review instruction's text style and color. The typography registry is used
     * inline, without a local variable.
     */
    fun registerReviewInstructionStyles() {
        // The new instance is not stored; registerDefault is chained onto it directly.
        BaseDALTypography(
        )
            .registerDefault(TelmeLixReviewInstruction.TextStyle) { gridBodyTextStyle() }

        // onSurface.variant through AppTheme2.
        BaseDALColors().apply {

            // Text color through gridOnSurfaceColor.
            registerDefaultProvider(
                TelmeLixReviewInstruction.TextColor,
            ) { gridOnSurfaceColor() }

        }

    }

    /**
     * Registers the overlay pill badge's values. A single error-role background serves every text
     * color key: onSurface for valid text, surface.container for error text.
     */
    fun registerOverlayPillBadgeStyles() {
        // Pill colors; both text colors come through AppTheme2.
        BaseDALColors().apply {

            // onSurface text for the valid state.
            registerDefaultProvider(
                OverlayPillBadge.TextColorValid,
            ) { overlayPillOnSurfaceColor() }

            // surface.container text for the error state.
            registerDefaultProvider(
                OverlayPillBadge.TextColorError,
            ) { overlayPillSurfaceColor() }

            // Error-role background, the only background key.
            registerDefaultProvider(
                OverlayPillBadge.Background,
            ) { overlayPillErrorColor() }

        }

        // The error, info and warning text styles all resolve body.small.
        BaseDALTypography().apply {

            // body.small.
            registerDefault(OverlayPillBadge.ErrorTextStyle) { overlayPillTextStyle() }

            // body.small.
            registerDefault(
                OverlayPillBadge.InfoTextStyle,
            ) { overlayPillLabelStyle() }

            // body.small.
            registerDefault(
                OverlayPillBadge.WarningTextStyle,
            ) { overlayPillCaptionStyle() }

        }

        // Full corner radius role.
        BaseDALCornerRadii().apply {

            // Pill corner from the full role.
            registerProvider(
                OverlayPillBadge.CornerRadius,
            ) { overlayPillBadgeCornerRadius() }

        }

        // md horizontal and xs vertical padding.
        BaseDALSpacing().apply {

            // md.
            registerProvider(
                OverlayPillBadge.HorizontalPadding,
            ) { overlayPillSpacing() }

            // xs.
            registerProvider(
                OverlayPillBadge.VerticalPadding,
            ) { overlayPillEndSpacing() }

        }

    }

    /** Registers the default style providers for the manage-photos DAL slots. */
    fun register() {
        // One of only two methods here that create a border registry. It receives the smart sort
        // toggle's Outline border.
        val borders = BaseBorders()
        val colors = BaseDALColors()
        val cornerRadii = BaseDALCornerRadii()
        val spacing = BaseDALSpacing()
        val state = BaseDalState()
        val typography = BaseDALTypography()

        // ── Manage Photos Screen ─────────────────────────────────────────────

        // TelmeLixNorvaRelScreen
        colors.registerDefaultProvider(TelmeLixNorvaRelScreen.Background) { norvaRelSurfaceColor() }
        // Screen: lg header gap, sm toolbar gap, sm grid padding.
        spacing.registerProvider(TelmeLixNorvaRelScreen.HeaderContentGap) { norvaRelSpacingA() }
        // sm.
        spacing.registerProvider(TelmeLixNorvaRelScreen.ToolbarContentGap) { norvaRelSpacingC2() }
        // sm.
        spacing.registerProvider(TelmeLixNorvaRelScreen.GridHorizontalPadding) { norvaRelSpacingD() }
        // onSurface loading indicator.
        colors.registerDefaultProvider(TelmeLixNorvaRelScreen.LoadingIndicatorColor) { norvaRelOnSurfaceColor4() }

        // TelmeLixNorvaRelSmartSortToggle
        colors.registerDefaultProvider(TelmeLixNorvaRelSmartSortToggle.BackgroundColor) { norvaRelSurfaceColor() }
        // Outline border role with the lg corner role.
        borders.registerProvider(TelmeLixNorvaRelSmartSortToggle.Border) { norvaRelOutlineBorder() }
        // lg corner role.
        cornerRadii.registerProvider(TelmeLixNorvaRelSmartSortToggle.CornerRadius) { norvaRelCornerRadius() }
        // Title body.medium in onSurface; body caption in onSurface.variant.
        typography.registerDefault(TelmeLixNorvaRelSmartSortToggle.TitleStyle) { norvaRelBodyTextStyle() }
        // onSurface title.
        colors.registerDefaultProvider(TelmeLixNorvaRelSmartSortToggle.TitleColor) { norvaRelOnSurfaceColor() }
        // Caption role body.
        typography.registerDefault(TelmeLixNorvaRelSmartSortToggle.BodyStyle) { norvaRelCaptionTextStyle() }
        // onSurface.variant body.
        colors.registerDefaultProvider(TelmeLixNorvaRelSmartSortToggle.BodyColor) { telmeLixNorvaRelOnSurfaceColor }
        // Primary-role toggle tint.
        colors.registerDefaultProvider(TelmeLixNorvaRelSmartSortToggle.ToggleTint) { telmeLixNorvaRelPrimaryColor }
        // none role for the content padding and the text-toggle gap; sm for the title-body and top
        // gaps.
        spacing.registerProvider(TelmeLixNorvaRelSmartSortToggle.ContentPadding) { telmeLixNorvaRelSpacingRoleA }
        // none role.
        spacing.registerProvider(TelmeLixNorvaRelSmartSortToggle.TextToggleGap) { telmeLixNorvaRelPaddingA }
        // sm.
        spacing.registerProvider(TelmeLixNorvaRelSmartSortToggle.TitleBodyGap) { telmeLixNorvaRelPaddingC }
        // sm.
        spacing.registerProvider(TelmeLixNorvaRelSmartSortToggle.TopGap) { telmeLixNorvaRelPaddingB }

        // TelmeLixNorvaRelInstruction
        typography.registerDefault(TelmeLixNorvaRelInstruction.TextStyle) { manageBodyTypography() }
        // onSurface.variant instruction text on body.medium.
        colors.registerDefaultProvider(TelmeLixNorvaRelInstruction.TextColor) { manageOnSurfaceColor() }
        // twoXl horizontal padding.
        spacing.registerProvider(TelmeLixNorvaRelInstruction.HorizontalPadding) { manageSpacingE344() }
        // md vertical padding.
        spacing.registerProvider(TelmeLixNorvaRelInstruction.VerticalPadding) { norvaRelSpacing() }

        // TelmeLixNorvaRelHeader
        colors.registerDefaultProvider(TelmeLixNorvaRelHeader.TitleColor) { norvaRelOnSurfaceColor() }
        // onSurface.variant body under an onSurface title.
        colors.registerDefaultProvider(TelmeLixNorvaRelHeader.BodyColor) { norvaRelContentColor() }
        // heading.medium title.
        typography.registerDefault(TelmeLixNorvaRelHeader.Title) { norvaRelHeadingStyle() }
        // body.medium body.
        typography.registerDefault(TelmeLixNorvaRelHeader.Body) { norvaRelBodyStyle() }
        // sm gap between title and body.
        spacing.registerProvider(TelmeLixNorvaRelHeader.TitleBodyGap) { manageSpacingC() }
        // twoXl horizontal padding.
        spacing.registerProvider(TelmeLixNorvaRelHeader.HorizontalPadding) { manageSpacingE() }

        // TelmeLixNorvaRelToolbar
        typography.registerDefault(TelmeLixNorvaRelToolbar.TitleStyle) { norvaRelBodyTextStyle3() }
        // onSurface toolbar title.
        colors.registerDefaultProvider(TelmeLixNorvaRelToolbar.TitleColor) { norvaRelOnSurfaceColor6() }
        // The toolbar container maps to norvaRelTransparentColor, unlike the other backgrounds
        // here, which map to surface or container providers.
        colors.registerDefaultProvider(TelmeLixNorvaRelToolbar.ContainerColor) { norvaRelTransparentColor() }

        // TelmeLixManageEmptySlot
        colors.registerDefaultProvider(TelmeLixManageEmptySlot.BorderColor) { norvaRelBackground() }
        // Empty slot border: fixed literal color at opacity 1.0.
        state.registerDefaultProvider(TelmeLixManageEmptySlot.BorderOpacity) { norvaRelFullAlpha() }

        // NorvaRelSelfieVerifiedDeleteDialog
        colors.registerDefaultProvider(NorvaRelSelfieVerifiedDeleteDialog.Background) { norvaRelContainerColor() }
        // Dialog corner is a fixed 16 dp rounded shape.
        cornerRadii.registerProvider(NorvaRelSelfieVerifiedDeleteDialog.CornerRadius) { norvaRelShape() }
        // lg content padding.
        spacing.registerProvider(NorvaRelSelfieVerifiedDeleteDialog.ContentPadding) { norvaRelSpacingTop() }
        // xl close icon size.
        spacing.registerProvider(NorvaRelSelfieVerifiedDeleteDialog.CloseIconSize) { norvaRelSpacing3() }
        // xs close icon padding.
        spacing.registerProvider(NorvaRelSelfieVerifiedDeleteDialog.CloseIconPadding) { norvaRelSpacing4() }
        // sm icon-text gap.
        spacing.registerProvider(NorvaRelSelfieVerifiedDeleteDialog.IconTextGap) { norvaRelSpacingMid() }
        // Fixed 64 dp verified badge size.
        spacing.registerProvider(NorvaRelSelfieVerifiedDeleteDialog.VerifiedBadgeSize) { norvaRelItemSize() }
        // sm gap below the badge.
        spacing.registerProvider(NorvaRelSelfieVerifiedDeleteDialog.BadgeGap) { norvaRelSpacingBottom() }
        // lg gap between title and body.
        spacing.registerProvider(NorvaRelSelfieVerifiedDeleteDialog.TitleBodyGap) { norvaRelSpacingEnd() }
        // heading.small title.
        typography.registerDefault(NorvaRelSelfieVerifiedDeleteDialog.Title) { norvaRelHeadingTypography() }
        // onSurface title color.
        colors.registerDefaultProvider(NorvaRelSelfieVerifiedDeleteDialog.TitleColor) { norvaRelOnSurfaceColor() }
        // body.medium body.
        typography.registerDefault(NorvaRelSelfieVerifiedDeleteDialog.Body) { norvaRelBodyTextStyle() }
        // onSurface body, shared with the cancel color.
        colors.registerDefaultProvider(NorvaRelSelfieVerifiedDeleteDialog.BodyColor) { norvaRelOnSurfaceColor2() }
        // twoXl gap above the button group.
        spacing.registerProvider(NorvaRelSelfieVerifiedDeleteDialog.ButtonGroupTopGap) { norvaRelSpacing1() }
        // sm gap between buttons.
        spacing.registerProvider(NorvaRelSelfieVerifiedDeleteDialog.ButtonGap) { norvaRelSpacing2() }
        // body.medium cancel label.
        typography.registerDefault(NorvaRelSelfieVerifiedDeleteDialog.Cancel) { norvaRelBodyTextStyleAlt() }
        // onSurface cancel color.
        colors.registerDefaultProvider(NorvaRelSelfieVerifiedDeleteDialog.CancelColor) { norvaRelOnSurfaceColor2() }
        // sm cancel gap.
        spacing.registerProvider(NorvaRelSelfieVerifiedDeleteDialog.CancelGap) { norvaRelSpacingC() }
    }
}
