package app.telmelix.defaults

import com.e2p.dal.BaseDALColors
import com.e2p.dal.BaseDALCornerRadii
import com.e2p.dal.BaseDALSpacing
import com.e2p.dal.BaseDALTypography
import com.e2p.feature.telmelix.presentation.shared.analyzingphotos.AnalyzingPhotosDialog
import app.telmelix.banner.TelmeLixBanner
import com.e2p.feature.telmelix.presentation.shared.component.TelmeLixPrivacyNotice
import com.e2p.feature.telmelix.presentation.shared.component.SelfieVerifiedBadge
import com.e2p.feature.telmelix.presentation.shared.editor.ReorderableGridComponent
import com.e2p.feature.telmelix.presentation.shared.reorderablegrid.TelmeLixGridOutlinedCloseButton
import com.e2p.feature.telmelix.presentation.shared.reorderablegrid.TelmeLixGridOutlinedEmptySlot
import com.e2p.feature.telmelix.presentation.shared.reorderablegrid.TelmeLixGridOutlinedPhotoCard
import com.e2p.feature.telmelix.presentation.shared.reorderablegrid.ReorderableGridLoadingOverlay
import app.design.BaseDalState

/**
 * Registers the default colours, typography, spacing, corner radii and state values that Photo
 * Studio components look up through their own keys.
 */
object TelmeLixDALDefaults {

    // Set once the defaults have been registered, so later calls do nothing.
    var initialized = false

    /**
     * Each register group below runs at most once, in this fixed order, while initialized stays
     * true. Because initialized is a public var, setting it back to false lets the next call
     * register everything again.
     */
    fun ensureInitialized() {
        if (initialized) {
            return
        }
        // The flag is set before any registration runs. A nested call to ensureInitialized from
        // inside one of these functions therefore returns at once. If a registration throws, later
        // calls will not retry the groups that were skipped.
        initialized = true
        registerAnalyzingPhotosDefaults()
        registerTelmeLixBannerDefaults()
        registerCaptionBadgeStyles()
        registerStyles()
        registerReviewInstructionStyles()
        registerStyles2()
        registerOverlayPillBadgeStyles()
        registerPrivacyNoticeDefaults()
        registerReorderableGridDefaults()
        registerBindings()
        registerSelfieVerifiedBadgeDefaults()
        registerWelcomeStyles()
    }

    fun registerPrivacyNoticeDefaults() {
        BaseDALColors().apply {
            // Each lambda only captures its helper; the helper runs with the composer and int it
            // is given when the key is resolved, not during registration.
            registerDefaultProvider(TelmeLixPrivacyNotice.BodyColor, { composer, i ->
                privacyNoticeOnSurfaceColor(composer, i) })
            registerDefaultProvider(TelmeLixPrivacyNotice.LinkColor, { composer, i -> privacyNoticePrimaryColor(composer, i) })
        }
        BaseDALTypography().apply {
            // Typography keys use registerDefault, colour and state keys use
            // registerDefaultProvider, and spacing and corner radius keys use registerProvider.
            // Match the method to the registry type when adding a key.
            registerDefault(TelmeLixPrivacyNotice.Body, { composer, i -> privacyNoticeCaptionTypography(composer, i) })
        }
        BaseDALSpacing().apply {
            registerProvider(TelmeLixPrivacyNotice.HorizontalPadding, { composer, i -> privacyNoticeSpacingE(composer, i) })
            registerProvider(TelmeLixPrivacyNotice.VerticalPadding, { composer, i -> privacyNoticeSpacingB(composer, i) })
        }
    }

    /**
     * The card shadow is split across three registries: colour here, geometry in spacing, and the
     * resting and dragging opacities in state. All parts of one component's shadow are registered
     * inside this single function.
     */
    fun registerReorderableGridDefaults() {
        BaseDALColors().apply {
            registerDefaultProvider(TelmeLixGridOutlinedCloseButton.BackgroundColor, { composer, i -> reorderableGridColor(composer, i) })
            registerDefaultProvider(TelmeLixGridOutlinedCloseButton.BorderColor, { composer, i -> reorderableGridWhiteColor(composer, i) })
            registerDefaultProvider(TelmeLixGridOutlinedCloseButton.IconTint, { composer, i -> reorderableGridBackground(composer, i) })
            registerDefaultProvider(TelmeLixGridOutlinedEmptySlot.BorderColor, { composer, i -> reorderableGridAccentColor(composer, i) })
            registerDefaultProvider(TelmeLixGridOutlinedPhotoCard.ShadowColor, { composer, i -> reorderableGridShadowColor(composer, i) })
            registerDefaultProvider(ReorderableGridLoadingOverlay.ScrimColor, { composer, i -> reorderableGridOnSurfaceColor(composer, i) })
            registerDefaultProvider(ReorderableGridLoadingOverlay.SpinnerColor, { composer, i -> reorderableGridSurfaceColor(composer, i) })
        }
        BaseDALSpacing().apply {
            registerProvider(TelmeLixGridOutlinedCloseButton.BorderWidth, { composer, i -> reorderableGridBorderWidth(composer, i) })
            registerProvider(TelmeLixGridOutlinedEmptySlot.BorderWidth, { composer, i -> reorderableGridSpacingTight(composer, i) })
            registerProvider(TelmeLixGridOutlinedEmptySlot.DashOn, { composer, i -> reorderableGridSpacingMedium(composer, i) })
            registerProvider(TelmeLixGridOutlinedEmptySlot.DashGap, { composer, i -> reorderableGridItemSpacing(composer, i) })
            registerProvider(TelmeLixGridOutlinedPhotoCard.ShadowCornerRadius, { composer, i -> reorderableGap16(composer, i) })
            registerProvider(TelmeLixGridOutlinedPhotoCard.ShadowBlurRadius, { composer, i -> reorderableGap12(composer, i) })
            registerProvider(TelmeLixGridOutlinedPhotoCard.ShadowOffsetY, { composer, i -> reorderableGap0(composer, i) })
            registerProvider(TelmeLixGridOutlinedPhotoCard.BorderWidth, { composer, i -> reorderableGridZeroSpacing(composer, i) })
            registerProvider(ReorderableGridComponent.ItemSpacing, { composer, i -> reorderableGridSpacingH(composer, i) })
            registerProvider(ReorderableGridComponent.CellPadding, { composer, i -> reorderableGridSpacingG(composer, i) })
            registerProvider(ReorderableGridLoadingOverlay.SpinnerSize, { composer, i -> reorderableGridSize32(composer, i) })
            registerProvider(ReorderableGridLoadingOverlay.SpinnerStrokeWidth, { composer, i -> reorderableGridSpacing3(composer, i) })
        }
        // Opacity keys go to BaseDalState rather than BaseDALColors. The card's resting and
        // dragging shadow opacities are therefore registered apart from ShadowColor, and changing
        // one does not touch the other.
        BaseDalState().apply {
            registerDefaultProvider(TelmeLixGridOutlinedPhotoCard.ShadowRestingOpacity, { composer, i ->
                reorderableAlpha0(composer, i) })
            registerDefaultProvider(TelmeLixGridOutlinedPhotoCard.ShadowDraggingOpacity, { composer, i ->
                reorderableAlpha12(composer, i) })
            registerDefaultProvider(ReorderableGridLoadingOverlay.ScrimOpacity, { composer, i -> reorderableGridAlpha(composer, i) })
        }
    }

    fun registerAnalyzingPhotosDefaults() {
        BaseDALColors().apply {
            registerDefaultProvider(AnalyzingPhotosDialog.OverlayColor, { composer, i -> analyzingPhotosSurfaceColor(composer, i) })
            registerDefaultProvider(AnalyzingPhotosDialog.SpinnerColor, { composer, i -> analyzingPrimaryColor(composer, i) })
            registerDefaultProvider(AnalyzingPhotosDialog.TextColor, { composer, i -> analyzingOnSurfaceColor(composer, i) })
        }
        BaseDALCornerRadii().apply {
            registerProvider(AnalyzingPhotosDialog.CornerRadius, { composer, i -> analyzingPhotosCornerShape(composer, i) })
        }
        BaseDALSpacing().apply {
            registerProvider(AnalyzingPhotosDialog.ContentPadding, { composer, i -> analyzingSpacingE(composer, i) })
            registerProvider(AnalyzingPhotosDialog.TextSpinnerGap, { composer, i -> analyzingSpacingB(composer, i) })
            registerProvider(AnalyzingPhotosDialog.SpinnerSize, { composer, i -> analyzingGap48Dp(composer, i) })
        }
        BaseDalState().apply {
            registerDefaultProvider(AnalyzingPhotosDialog.OverlayOpacity, { composer, i -> analyzingPhotosAlpha(composer, i) })
        }
        BaseDALTypography().apply {
            registerDefault(AnalyzingPhotosDialog.Text, { composer, i -> analyzingBodyTypography(composer, i) })
        }
    }

    /**
     * The banner has two colour pairs. BackgroundColor and TextColor use the error helpers, and
     * the Instruction keys use the surface helpers, so each banner variant resolves its own
     * background and text colours.
     */
    fun registerTelmeLixBannerDefaults() {
        BaseDALColors().apply {
            registerDefaultProvider(TelmeLixBanner.BackgroundColor, { composer, i -> bannerErrorColor(composer, i) })
            registerDefaultProvider(TelmeLixBanner.TextColor, { composer, i -> bannerOnErrorColor(composer, i) })
            registerDefaultProvider(TelmeLixBanner.InstructionBannerBackground, { composer, i -> bannerSurfaceColor(composer, i) })
            registerDefaultProvider(TelmeLixBanner.InstructionBannerText, { composer, i -> bannerOnSurfaceColor(composer, i) })
        }
        BaseDALCornerRadii().apply {
            registerProvider(TelmeLixBanner.CornerRadius, { composer, i -> bannerCornerRadius(composer, i) })
        }
        BaseDALSpacing().apply {
            registerProvider(TelmeLixBanner.ContentPadding, { composer, i -> bannerSpacingB(composer, i) })
            registerProvider(TelmeLixBanner.IconTextGap, { composer, i -> bannerSpacingC(composer, i) })
            registerProvider(TelmeLixBanner.HorizontalMargin, { composer, i -> bannerSpacingA(composer, i) })
            registerProvider(TelmeLixBanner.BottomGap, { composer, i -> bannerSpacingD(composer, i) })
        }
        BaseDALTypography().apply {
            registerDefault(TelmeLixBanner.TextStyle, { composer, i -> bannerBodyTextStyle(composer, i) })
        }
    }

    fun registerSelfieVerifiedBadgeDefaults() {
        BaseDALSpacing().apply {
            registerProvider(SelfieVerifiedBadge.BadgeSize, { composer, i -> selfieVerifiedBadgeSize(composer, i) })
            registerProvider(SelfieVerifiedBadge.TopStartPadding, { composer, i -> selfieVerifiedBadgeSpacing(composer, i) })
        }
    }
}
