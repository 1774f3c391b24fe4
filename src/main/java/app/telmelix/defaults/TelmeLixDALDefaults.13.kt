package app.telmelix.defaults

import com.e2p.dal.BaseDALColors
import com.e2p.dal.BaseDALCornerRadii
import com.e2p.dal.BaseDALSpacing
import com.e2p.dal.BaseDALTypography
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewInstruction
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeButtonGroup
import app.addphotos.TelmeLixWelcomeCard
import telmelix.welcome.TelmeLixWelcomeCarousel
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeHeader
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeInsufficientPhotosDialog
import telmelix.welcome.TelmeLixWelcomeScreen
import com.e2p.feature.telmelix.presentation.shared.component.CaptionBadge
import com.e2p.feature.telmelix.presentation.shared.component.OverlayPillBadge
import app.design.BaseDalState

/*
 * Registers the default color, typography, corner radius, spacing and opacity
 * providers of the photo studio welcome screen, caption badge, review instruction
 * and overlay pill badge.
 */
internal object TelmeLixDALDefaults {

    /**
     * Registers every welcome-screen default: card, header, button group, carousel, screen and
     * insufficient-photos dialog. It must run before those components look up their keys, or the
     * keys have no default.
     */
    fun registerWelcomeStyles() { 
        BaseDALColors().apply {

            // The card and the header or dialog draw from separate token sets, so changing a
            // welcome token does not restyle the card.
            registerDefaultProvider(
                TelmeLixWelcomeCard.Background,
            ) { telmeLixWelcomeSurfaceColor }

            registerDefaultProvider(
                TelmeLixWelcomeCard.TitleColor,
            ) { telmeLixWelcomeOnSurfaceColor }

            registerDefaultProvider(
                TelmeLixWelcomeCard.SubtitleColor,
            ) { telmeLixWelcomeOnSurfaceVariantColor }

            registerDefaultProvider(
                TelmeLixWelcomeCard.ShadowColor,
            ) { welcomeBackgroundColor }

            registerDefaultProvider(
                TelmeLixWelcomeHeader.TitleColor,
            ) { welcomeOnSurfaceColor }

            registerDefaultProvider(TelmeLixWelcomeHeader.BodyColor, { welcomeOnSurfaceColor2 })

            registerDefaultProvider(
                TelmeLixWelcomeInsufficientPhotosDialog.Background,
            ) { welcomeSurfaceColor }

            registerDefaultProvider(
                TelmeLixWelcomeInsufficientPhotosDialog.TitleColor,
            ) { welcomeOnSurfaceColorAlt }

        }


        // Text styles go through registerDefault, while colors use registerDefaultProvider. The
        // two registries take differently named calls.
        BaseDALTypography().apply {

            registerDefault(TelmeLixWelcomeCard.Title) { telmeLixWelcomeHeadingTypography }

            registerDefault(TelmeLixWelcomeCard.Subtitle) { telmeLixWelcomeBodyTypography }

            registerDefault(TelmeLixWelcomeHeader.Title) { welcomeHeadingTextStyle }

            registerDefault(TelmeLixWelcomeHeader.Body) { welcomeBodyTextStyle }

            registerDefault(TelmeLixWelcomeInsufficientPhotosDialog.Title) { welcomeHeadingStyle }

        }


        BaseDALCornerRadii().apply {

            registerProvider(TelmeLixWelcomeCard.CornerRadius, { welcomeCornerShape2 })

            registerProvider(TelmeLixWelcomeCard.ImageCornerRadius, { welcomeLargeCornerShape })

            registerProvider(
                TelmeLixWelcomeInsufficientPhotosDialog.CornerRadius,
            ) { welcomeCornerShape }

        }

        // This registry holds every dimension token, not only gaps. Heights, minimum widths, blur
        // radii and shadow offsets are registered here too.
        BaseDALSpacing().apply {

            registerProvider(
                TelmeLixWelcomeButtonGroup.HorizontalPadding,
            ) { welcomeSpacing5 }

            registerProvider(TelmeLixWelcomeButtonGroup.TopPadding, { welcomeSpacingBase })

            registerProvider(
                TelmeLixWelcomeButtonGroup.BottomPadding,
            ) { welcomeSpacingLarge2 }

            // EstimatedHeight is a registered size rather than a measured one. Changing the button
            // group's padding or content does not change it.
            registerProvider(
                TelmeLixWelcomeButtonGroup.EstimatedHeight,
            ) { telmeLixWelcomeSize }

            registerProvider(
                TelmeLixWelcomeCard.ShadowCornerRadius,
            ) { welcomeVerticalPadding }

            registerProvider(
                TelmeLixWelcomeCard.ShadowBlurRadius,
            ) { welcomeHorizontalPadding }

            registerProvider(TelmeLixWelcomeCard.ShadowOffsetY, { welcomeTopSpacing })

            registerProvider(TelmeLixWelcomeCard.ShadowPadding, { welcomeSpacingMid })

            registerProvider(
                TelmeLixWelcomeCard.ContentPadding,
            ) { welcomeSpacingBottom }

            registerProvider(TelmeLixWelcomeCard.ImagePadding, { welcomeSpacingEnd })

            registerProvider(
                TelmeLixWelcomeCard.TextHorizontalPadding,
            ) { welcomeSpacingStart }

            registerProvider(
                TelmeLixWelcomeCard.TextVerticalPadding,
            ) { welcomeSpacing1 }

            registerProvider(TelmeLixWelcomeCard.TitleSubtitleGap, { welcomeSpacing2 })

            registerProvider(
                TelmeLixWelcomeCarousel.CardSpacing,
            ) { welcomeSpacing3 }

            registerProvider(
                TelmeLixWelcomeCarousel.ContentPadding,
            ) { welcomeSpacing4 }

            registerProvider(TelmeLixWelcomeCarousel.MinCardWidth, { welcomeSize })

            registerProvider(TelmeLixWelcomeHeader.TitleBodyGap, { welcomeSpacingA })

            registerProvider(
                TelmeLixWelcomeScreen.HeaderTopPadding,
            ) { welcomeSpacingMedium }

            registerProvider(
                TelmeLixWelcomeScreen.HeaderBottomPadding,
            ) { welcomeSpacingSmall }

            registerProvider(
                TelmeLixWelcomeScreen.HeaderHorizontalPadding,
            ) { welcomeSpacingLarge }

            registerProvider(TelmeLixWelcomeScreen.HeaderCarouselGap, { welcomeSpacing })

        }


        // Shadow opacity is an alpha value, so it goes to the state registry instead of the color
        // registry with the shadow color.
        BaseDalState().apply {

            registerDefaultProvider(
                TelmeLixWelcomeCard.ShadowOpacity,
            ) { welcomeOverlayAlpha }

        }

    }

    /**
     * Registers the caption badge defaults on its own. Calling only this function leaves the other
     * components' keys without defaults.
     */
    fun registerCaptionBadgeStyles() { 
        BaseDALColors().apply {

            registerDefaultProvider(
                CaptionBadge.BorderColor,
            ) { telmeLixCaptionBadgeSurfaceColor }

            registerDefaultProvider(
                CaptionBadge.BackgroundTint,
            ) { telmeLixCaptionBadgeContainerColor }

            registerDefaultProvider(
                CaptionBadge.IconColor,
            ) { captionBadgeOnSurfaceColor }

            registerDefaultProvider(
                CaptionBadge.TextColor,
            ) { captionBadgeTextColor }

        }


        BaseDALTypography().apply {

            registerDefault(CaptionBadge.TextStyle) { captionBadgeTextStyle }

        }


        // Border width, blur radius and icon sizes all live here next to the paddings, because
        // this is the dimension registry.
        BaseDALSpacing().apply {

            registerProvider(
                CaptionBadge.BottomPadding,
            ) { telmeLixCaptionBadgeSpacing }

            registerProvider(
                CaptionBadge.BackgroundBlurRadius,
            ) { telmeLixCaptionBadgeIconSize }

            registerProvider(CaptionBadge.BorderWidth, { captionBadgeBorderWidth })

            registerProvider(
                CaptionBadge.HorizontalPadding,
            ) { captionBadgeSpacing2 }

            registerProvider(
                CaptionBadge.VerticalPadding,
            ) { captionBadgeInnerSpacing }

            registerProvider(
                CaptionBadge.IconTextSpacing,
            ) { captionBadgeLargeSpacing }

            registerProvider(
                CaptionBadge.IconSize,
            ) { captionBadgePadding2 }

            // The icon-only layout has its own size and padding keys. Changing the text-and-icon
            // keys above does not affect it.
            registerProvider(
                CaptionBadge.IconOnlySize,
            ) { captionBadgeIconSize }

            registerProvider(
                CaptionBadge.IconOnlyHorizontalPadding,
            ) { captionBadgePadding }

            registerProvider(
                CaptionBadge.IconOnlyBottomStartPadding,
            ) { captionBadgeSpacing }

        }


        // The background alpha is kept apart from BackgroundTint, so the tint color and its
        // opacity can change independently.
        BaseDalState().apply {

            registerDefaultProvider(
                CaptionBadge.BackgroundOpacity,
            ) { telmeLixCaptionBadgeAlpha }

        }

    }

    /**
     * The review instruction has only one text style and one color.
     */
    fun registerReviewInstructionStyles() {
        // With a single key, the call is chained on a new instance instead of using apply, and the
        // instance is not kept.
        BaseDALTypography(
        )
            .registerDefault(TelmeLixReviewInstruction.TextStyle) { gridBodyTextStyle }

        BaseDALColors().apply {

            registerDefaultProvider(
                TelmeLixReviewInstruction.TextColor,
            ) { gridOnSurfaceColor }

        }

    }

    /**
     * Registers the overlay pill badge defaults: two text colors, three text styles, one corner
     * radius and two paddings.
     */
    fun registerOverlayPillBadgeStyles() {
        BaseDALColors().apply {

            // The text color depends on the valid or error state, but there is a single Background
            // key, so both states share one background.
            registerDefaultProvider(
                OverlayPillBadge.TextColorValid,
            ) { overlayPillOnSurfaceColor }

            registerDefaultProvider(
                OverlayPillBadge.TextColorError,
            ) { overlayPillSurfaceColor }

            registerDefaultProvider(
                OverlayPillBadge.Background,
            ) { overlayPillErrorColor }

        }


        // There is one text style per message kind: error, info and warning. There is no separate
        // style for the valid state.
        BaseDALTypography().apply {

            registerDefault(OverlayPillBadge.ErrorTextStyle) { overlayPillTextStyle }

            registerDefault(
                OverlayPillBadge.InfoTextStyle,
            ) { overlayPillLabelStyle }

            registerDefault(
                OverlayPillBadge.WarningTextStyle,
            ) { overlayPillCaptionStyle }

        }


        BaseDALCornerRadii().apply {

            registerProvider(
                OverlayPillBadge.CornerRadius,
            ) { overlayPillBadgeCornerRadius }

        }

        BaseDALSpacing().apply {

            registerProvider(
                OverlayPillBadge.HorizontalPadding,
            ) { overlayPillSpacing }

            registerProvider(
                OverlayPillBadge.VerticalPadding,
            ) { overlayPillEndSpacing }

        }

    }

}
