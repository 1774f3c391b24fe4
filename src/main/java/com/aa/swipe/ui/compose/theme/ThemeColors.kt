package com.aa.swipe.ui.compose.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import com.app.swipe.ui.compose.angleLinearGradient

/**
 * Theme tokens: solid colors, gradient brushes, opacities and feature flags.
 */
object ThemeColors {

    fun getBorderStealth(): Long =
        borderStealth

    fun getModalBillingTextPrimary(): Long =
        modalBillingTextPrimary

    fun getTextQuaternary(): Long =
        textQuaternary

    fun getBorderSuperlike(): Long =
        borderSuperlike

    fun getModalPowerBoostBackgroundPrimary(): Brush =
        modalPowerBoostBackgroundPrimary

    fun getTextSecondary(): Long =
        textSecondary

    fun getBrandAccent1(): Long =
        brandAccent1

    fun getModalPowerBoostBackgroundTag(): Brush =
        modalPowerBoostBackgroundTag

    fun getTextSuperlike(): Long =
        textSuperlike

    fun getBrandElite(): Long =
        brandElite

    fun getModalPowerBoostBackgroundTileSelected(): Long =
        modalPowerBoostBackgroundTileSelected

    fun getTextTertiary(): Long =
        textTertiary

    fun getBrandPremium(): Long =
        brandPremium

    fun getModalPowerBoostTextTag(): Long =
        modalPowerBoostTextTag

    fun getColorWhite0(): Long =
        colorWhite0

    /**
     * Returns a brush (Brush) whose two stops are the same white literal.
     * getModalPromoSubs3BackgroundButton returns a Long with that same literal, so callers of the
     * two cannot be swapped.
     */
    fun getModalPromoSubs2BackgroundButton(): Brush =
        modalPromoSubs2BackgroundButton

    fun getColorWhite100(): Long =
        colorWhite100

    fun getModalPromoSubs2StickyfooterBackground(): Long =
        modalPromoSubs2StickyfooterBackground

    fun getColorWhite25(): Long =
        colorWhite25

    fun getModalPromoSubs2TextButton(): Long =
        modalPromoSubs2TextButton

    fun getComponentBannerStealthBackground(): Long =
        componentBannerStealthBackground

    fun getModalPromoSubs2TextStrikethroughButton(): Long =
        modalPromoSubs2TextStrikethroughButton

    fun getComponentBannerSubsBackgroundElite(): Brush =
        componentBannerSubsBackgroundElite

    fun getModalPromoSubs3BackgroundButton(): Long =
        modalPromoSubs3BackgroundButton

    fun getComponentBannerSubsBackgroundPlatinum(): Brush =
        componentBannerSubsBackgroundPlatinum

    fun getModalPromoSubs3StickyfooterBackground(): Long =
        modalPromoSubs3StickyfooterBackground

    fun getComponentBannerSubsBackgroundPlatinumButton(): Long =
        componentBannerSubsBackgroundPlatinumButton

    fun getModalPromoSubs3TextButton(): Long =
        modalPromoSubs3TextButton

    fun getComponentBannerTextPrimary(): Long =
        componentBannerTextPrimary

    fun getModalPromoSubs3TextStrikethroughButton(): Long =
        modalPromoSubs3TextStrikethroughButton

    fun getComponentButtonElevatedText(): Long =
        componentButtonElevatedText

    fun getModalReactsBackgroundBadge(): Long =
        modalReactsBackgroundBadge

    fun getComponentChipPlatinumFilterBackgroundSelected(): Long =
        componentChipPlatinumFilterBackgroundSelected

    fun getModalReactsBackgroundButton(): Long =
        modalReactsBackgroundButton

    fun getComponentChipPlatinumFilterBorder(): Long =
        componentChipPlatinumFilterBorder

    fun getModalReactsForegroundPrimary(): Long =
        modalReactsForegroundPrimary

    fun getComponentChipPlatinumFilterOnBackgroundSelected(): Long =
        componentChipPlatinumFilterOnBackgroundSelected

    fun getModalReactsTextButton(): Long =
        modalReactsTextButton

    fun getComponentChipPlatinumFilterText(): Long =
        componentChipPlatinumFilterText

    fun getModalSocialBackgroundButton(): Long =
        modalSocialBackgroundButton

    fun getComponentIconButtonProfileBackground(): Long =
        componentIconButtonProfileBackground

    fun getModalSocialBackgroundPrimary(): Brush =
        modalSocialBackgroundPrimary

    fun getComponentIconButtonProfileIcon(): Long =
        componentIconButtonProfileIcon

    fun getModalSocialPagination(): Long =
        modalSocialPagination

    fun getComponentPaginationElevatedActivated(): Long =
        componentPaginationElevatedActivated

    fun getModalSocialTextButton(): Long =
        modalSocialTextButton

    fun getComponentPaginationElevatedStroke(): Long =
        componentPaginationElevatedStroke

    fun getModalSocialTextPrimary(): Long =
        modalSocialTextPrimary

    fun getComponentProfileBlockBackground(): Long =
        componentProfileBlockBackground

    fun getOnboardingBackgroundPrimary(): Brush =
        onboardingBackgroundPrimary

    fun getComponentProfileBlockBorder(): Long =
        componentProfileBlockBorder

    fun getOnboardingBackgroundPrimaryButton(): Brush =
        onboardingBackgroundPrimaryButton

    /**
     * Same literal as the first stop of modalDordariaBackgroundPrimaryGradient, which repeats
     * the literal instead of reading this val.
     */
    fun getGradientStopModalDordariaBgPrimaryA(): Long =
        gradientStopModalDordariaBgPrimaryA

    /**
     * The disabled brush has exactly the same stops as getOnboardingBackgroundPrimaryButton. This
     * brush alone does not tell the two states apart.
     */
    fun getOnboardingBackgroundPrimaryButtonDisabled(): Brush =
        onboardingBackgroundPrimaryButtonDisabled

    fun getGradientStopModalDordariaBgPrimaryB(): Long =
        gradientStopModalDordariaBgPrimaryB

    fun getOnboardingBackgroundToast(): Long =
        onboardingBackgroundToast

    fun getBackgroundBoost(): Long =
        backgroundBoost

    fun getIconBoost(): Long =
        iconBoost

    fun getOnboardingBorderPrimary(): Long =
        onboardingBorderPrimary

    fun getBackgroundBrand(): Long =
        backgroundBrand

    fun getIconElite(): Long =
        iconElite

    fun getOnboardingTextError(): Long =
        onboardingTextError

    fun getBackgroundBrandGradient(): Brush =
        backgroundBrandGradient

    fun getIconPremium(): Long =
        iconPremium

    fun getOnboardingTextHint(): Long =
        onboardingTextHint

    fun getBackgroundDarkTransparent(): Long =
        backgroundDarkTransparent

    fun getIconPrimary(): Long =
        iconPrimary

    /**
     * Returns onboardingTextPrimary, not textPrimary. The two hold different literals (4294967295L
     * against 4279176975L), so callers get the onboarding value under this name.
     */
    fun getTextPrimaryOnBright(): Long =
        onboardingTextPrimary

    fun getBackgroundDating(): Long =
        backgroundDating

    fun getIconSuperlike(): Long =
        iconSuperlike

    fun getOnboardingTextPrimaryButton(): Long =
        onboardingTextPrimaryButton

    fun getBackgroundElite(): Long =
        backgroundElite

    fun getIconTextCursor(): Long =
        iconTextCursor

    fun getOnboardingTextPrimaryButtonDisabled(): Long =
        onboardingTextPrimaryButtonDisabled

    fun getBackgroundEliteGradient(): Brush =
        backgroundEliteGradient

    fun getModalBillingBackgroundEliteSelected(): Long =
        modalBillingBackgroundEliteSelected

    fun getOnboardingTextSecondary(): Long =
        onboardingTextSecondary

    fun getBackgroundEmpty(): Long =
        backgroundEmpty

    fun getModalBillingBackgroundSelected(): Long =
        modalBillingBackgroundSelected

    fun getOnboardingTextToast(): Long =
        onboardingTextToast

    fun getBackgroundModal(): Long =
        backgroundModal

    fun getModalBillingBackgroundUnselected(): Long =
        modalBillingBackgroundUnselected

    fun getSystemTextAction(): Long =
        systemTextAction

    fun getBackgroundPlatinumGradient(): Brush =
        backgroundPlatinumGradient

    fun getModalBillingBorderElite(): Long =
        modalBillingBorderElite

    fun getTextAccent(): Long =
        textAccent

    fun getBackgroundPlatinumLightGradient(): Brush =
        backgroundPlatinumLightGradient

    fun getModalBillingBorderEliteSelected(): Long =
        modalBillingBorderEliteSelected

    fun getTextActionPrimary(): Long =
        textActionPrimary

    fun getBackgroundPremium(): Long =
        backgroundPremium

    fun getModalBillingBorderPrimary(): Long =
        modalBillingBorderPrimary

    fun getTextActionSecondary(): Long =
        textActionSecondary

    fun getBackgroundPremiumGradient(): Brush =
        backgroundPremiumGradient

    fun getModalBillingBorderQuaternary(): Long =
        modalBillingBorderQuaternary

    fun getTextBoost(): Long =
        textBoost

    fun getBackgroundPrimary(): Long =
        backgroundPrimary

    fun getModalBillingBorderUnselected(): Long =
        modalBillingBorderUnselected

    fun getTextElevatedPrimary(): Long =
        textElevatedPrimary

    fun getBackgroundSocial(): Long =
        backgroundSocial

    fun getModalBillingEliteTextSelectedHeader(): Long =
        modalBillingEliteTextSelectedHeader

    fun getTextElite(): Long =
        textElite

    fun getBackgroundStealth(): Long =
        backgroundStealth

    fun getModalBillingIconPrimary(): Long =
        modalBillingIconPrimary

    fun getTextLink(): Long =
        textLink

    fun getBackgroundSuperlike(): Long =
        backgroundSuperlike

    fun getModalBillingPlatinumBackgroundButton(): Brush =
        modalBillingPlatinumBackgroundButton

    fun getTextOnBoost(): Long =
        textOnBoost

    fun getBackgroundToast(): Long =
        backgroundToast

    fun getModalBillingPlatinumBorderSelected(): Brush =
        modalBillingPlatinumBorderSelected

    fun getTextOnElite(): Long =
        textOnElite

    fun getBorderAccent(): Long =
        borderAccent

    fun getModalBillingPlatinumBorderUnselected(): Long =
        modalBillingPlatinumBorderUnselected

    fun getTextOnPlatinum(): Long =
        textOnPlatinum

    fun getBorderAvatar(): Long =
        borderAvatar

    fun getModalBillingPlatinumTextButton(): Long =
        modalBillingPlatinumTextButton

    fun getTextOnPlatinumLight(): Long =
        textOnPlatinumLight

    fun getBorderBoost(): Long =
        borderBoost

    fun getModalBillingPlatinumTextPrimary(): Long =
        modalBillingPlatinumTextPrimary

    fun getTextOnPremium(): Long =
        textOnPremium

    fun getBorderElevatedPrimary(): Long =
        borderElevatedPrimary

    fun getModalBillingPlatinumTextSelectedHeader(): Long =
        modalBillingPlatinumTextSelectedHeader

    fun getTextOnStealth(): Long =
        textOnStealth

    fun getBorderElite(): Long =
        borderElite

    fun getModalBillingTextAction(): Long =
        modalBillingTextAction

    fun getTextOnSuperlike(): Long =
        textOnSuperlike

    fun getBorderPremium(): Long =
        borderPremium

    fun getModalBillingTextEliteBigNumberSelected(): Long =
        modalBillingTextEliteBigNumberSelected

    fun getTextPlatinum(): Long =
        textPlatinum

    fun getBorderPrimary(): Long =
        borderPrimary

    fun getModalBillingTextEliteSelected(): Long =
        modalBillingTextEliteSelected

    fun getTextPremium(): Long =
        textPremium

    fun getBorderQuaternary(): Long =
        borderQuaternary

    fun getModalBillingTextPremiumSelected(): Long =
        modalBillingTextPremiumSelected

    fun getTextPrimary(): Long =
        textPrimary

    // Gradients built with Brush.Companion.n / Brush.Companion.d take: color stops, start, end, tile mode, defaults mask.

    private val backgroundBlock: Long = ColorKt.Color(4289967027L)
    /**
     * Vals are initialised top to bottom the first time the object is touched. Every val here is
     * built only from literals, so reordering lines changes nothing. A val that read another val
     * declared lower down would read it before it is set. backgroundBoost carries the
     * colorPurple60 literal, as do brandBoost, borderBoost, iconBoost, textBoost and
     * componentButtonBoost.
     */
    private val backgroundBoost: Long = ColorKt.Color(4287116763L)
    /**
     * The colorOrange50 literal. The same literal is repeated in brandAccent1–4, borderAccent,
     * textAccent, textLink, iconAccent and many component tokens. None of them references another,
     * so changing the brand colour means editing each one.
     */
    private val backgroundBrand: Long = ColorKt.Color(4294855936L)
    /**
     * Identical literal to backgroundBrand.
     */
    private val backgroundBrandDark: Long = ColorKt.Color(4294855936L)
    /**
     * 14 is binary 1110. In the defaults mask it marks the three positions after the stops array
     * (start, end, tile mode), so the stops are the only chosen argument. Both stops carry the
     * backgroundBrand literal, so the brush has no colour change along it. Editing one stop alone
     * makes a visible change.
     */
    private val backgroundBrandGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(ColorKt.Color(4294855936L)), 1.0f to Color.j(ColorKt.Color(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    /**
     * Same literal as brandAccent1Lightest, brandAccent4Lightest and modalSocialBackgroundBadge.
     * It is small enough to go through ColorKt.b.
     */
    private val backgroundBrandLightest: Long = ColorKt.Color(452873472)
    private val backgroundCommunityAccent: Long = ColorKt.Color(4292804440L)
    /**
     * 2147483648L is the smallest value passed to ColorKt.d in this object. Every literal below
     * 2147483648 fits a Kotlin Int and goes through ColorKt.b instead, and that split holds for every
     * token here. This value also belongs to colorBlack50 and overlaySplash.
     */
    private val backgroundDarkTransparent: Long = ColorKt.Color(2147483648L)
    private val backgroundDating: Long = ColorKt.Color(4294865203L)
    /**
     * Ends at offset 0.15 rather than 1.0. The first literal matches gradientStopDatingChatA and
     * colorOrange20, the second colorWhite100. backgroundMixedChat and backgroundSocialChat follow
     * the same pattern.
     */
    private val backgroundDatingChat: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(ColorKt.Color(4294949017L)), 0.15f to Color.j(ColorKt.Color(4294967295L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val backgroundDisabled: Long = ColorKt.Color(4289967027L)
    private val backgroundElevatedPrimary: Long = ColorKt.Color(4294967295L)
    /**
     * The colorPink50 literal, shared with brandElite, borderElite, iconElite, textElite and the
     * elite billing tokens.
     */
    private val backgroundElite: Long = ColorKt.Color(4292302199L)
    /**
     * Built with Brush.Companion.d, while brandEliteGradient uses .n with identical stops. The stops
     * repeat gradientStopEliteA/B (the colorPink50 and colorPink60 literals) instead of reading
     * those vals.
     */
    private val backgroundEliteGradient: Brush = Brush.Companion.d(
        Brush.Companion,
        arrayOf(0.0f to Color.j(ColorKt.Color(4292302199L)), 1.0f to Color.j(ColorKt.Color(4291440728L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val backgroundEmpty: Long = ColorKt.Color(4291611852L)
    private val backgroundInboundDatingMessage: Long = ColorKt.Color(4294949017L)
    private val backgroundInboundMessage: Long = ColorKt.Color(4291611852L)
    /**
     * Same literal as colorBlack5, componentChipBackgroundAttribute and
     * componentProfileBlockBackground.
     */
    private val backgroundLightestShade: Long = ColorKt.Color(218103808)
    private val backgroundLive: Long = ColorKt.Color(4294855936L)
    private val backgroundLiveGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(ColorKt.Color(4294855936L)), 1.0f to Color.j(ColorKt.Color(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    /**
     * Same 0 and 0.15 offsets as backgroundDatingChat. The first literal matches
     * gradientStopMixedChatA and colorYellow20.
     */
    private val backgroundMixedChat: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(ColorKt.Color(4294824804L)), 0.15f to Color.j(ColorKt.Color(4294967295L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val backgroundModal: Long = ColorKt.Color(4294967295L)
    private val backgroundMuted: Long = ColorKt.Color(866691240)
    /**
     * Same literal as textNote. None of the gradientStopNote* tokens uses it.
     */
    private val backgroundNote: Long = ColorKt.Color(4280099486L)
    /**
     * The first two stops match gradientStopNoteA/B. The 0.35 and 1.0 stops share one literal, so
     * the colour stays flat over the last 65% of the run.
     */
    private val backgroundNoteGradient: Brush = Brush.Companion.d(
        Brush.Companion,
        arrayOf(
            0.0f to Color.j(ColorKt.Color(4283772331L)),
            0.35f to Color.j(ColorKt.Color(4280033842L)),
            1.0f to Color.j(ColorKt.Color(4280033842L))
        ),
        0.0f, 0.0f, 0, 14, null
    )
    private val backgroundNotification: Long = ColorKt.Color(4292090124L)
    private val backgroundOnline: Long = ColorKt.Color(4280069129L)
    private val backgroundOutboundMessage: Long = ColorKt.Color(4280492835L)
    private val backgroundOutboundMessageControl: Long = ColorKt.Color(4294855936L)
    /**
     * The stops match gradientStopPlatinumA/B and brandPlatinumGradient. The end literal is
     * colorBlack100's.
     */
    private val backgroundPlatinumGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(ColorKt.Color(4282335039L)), 1.0f to Color.j(ColorKt.Color(4278190080L))),
        0.0f, 0.0f, 0, 14, null
    )
    /**
     * modalBillingPlatinumBackgroundButton and modalBillingPlatinumBorderSelected use the same
     * three stops and the same 120° angle, and gradientStopPlatinumLightA–C hold the same
     * literals. Each is a separate call with its own literals, so edit all of them together.
     */
    private val backgroundPlatinumLightGradient: Brush = Brush.Companion.angleLinearGradient(
        0.0f to Color.j(ColorKt.Color(4293523199L)),
        0.5f to Color.j(ColorKt.Color(4293655039L)),
        1.0f to Color.j(ColorKt.Color(4290041315L)),
        angle = 120.0f
    )
    /**
     * Shared with brandPremium, borderPremium, iconPremium, textPremium and
     * gradientStopPremiumA/B. No palette step carries this literal.
     */
    private val backgroundPremium: Long = ColorKt.Color(4294477570L)
    private val backgroundPremiumGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(ColorKt.Color(4294477570L)), 1.0f to Color.j(ColorKt.Color(4294477570L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val backgroundPrimary: Long = ColorKt.Color(4294967295L)
    private val backgroundPrimaryGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(ColorKt.Color(4294855936L)), 1.0f to Color.j(ColorKt.Color(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    /**
     * The colorGray50 literal, also used for componentSwipeActionsBackgroundReport and both
     * strikethrough button texts.
     */
    private val backgroundReport: Long = ColorKt.Color(4286611584L)
    private val backgroundSecondary: Long = ColorKt.Color(4294111986L)
    /**
     * The colorBlue40 literal, shared with componentGamepadBorderSocialLike.
     */
    private val backgroundSocial: Long = ColorKt.Color(4278248447L)
    /**
     * Same 0 and 0.15 offsets as backgroundDatingChat. The first literal matches
     * gradientStopSocialChatA and colorBlue20.
     */
    private val backgroundSocialChat: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(ColorKt.Color(4285394943L)), 0.15f to Color.j(ColorKt.Color(4294967295L))),
        0.0f, 0.0f, 0, 14, null
    )
    /**
     * Same literal as colorBlack75, overlayPrimary, borderSecondary, iconSecondary and
     * textSecondary.
     */
    private val backgroundSplash: Long = ColorKt.Color(3204448256L)
    /**
     * The colorYellow20 literal, shared with borderStealth and gradientStopMixedChatA.
     */
    private val backgroundStealth: Long = ColorKt.Color(4294824804L)
    /**
     * The colorTeal40 literal, shared with brandSuperlike100, borderSuperlike, iconSuperlike and
     * textSuperlike.
     */
    private val backgroundSuperlike: Long = ColorKt.Color(4279616924L)
    private val backgroundSwlyGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(ColorKt.Color(4292302199L)), 1.0f to Color.j(ColorKt.Color(4291440728L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val backgroundToast: Long = ColorKt.Color(4279176975L)
    /**
     * The colorRed60 literal, shared with backgroundNotification, borderError, iconError,
     * textError and onboardingTextError.
     */
    private val backgroundUnmatch: Long = ColorKt.Color(4292090124L)
    /**
     * A plain val, read at run time, unlike the const flags chispa, salams and upward.
     */
    private val blk: Boolean = true
    private val booleanAlcButtonRow: Boolean = true
    private val borderAccent: Long = ColorKt.Color(4294855936L)
    /**
     * The colorWhite0 literal, shared with borderProfileCard and both
     * onboardingBorderPrimaryButton tokens.
     */
    private val borderAvatar: Long = ColorKt.Color(16777215)
    private val borderBoost: Long = ColorKt.Color(4287116763L)
    private val borderElevatedPrimary: Long = ColorKt.Color(4294967295L)
    private val borderElevatedQuaternary: Long = ColorKt.Color(654311423)
    private val borderElevatedSecondary: Long = ColorKt.Color(3221225471L)
    private val borderElevatedTertiary: Long = ColorKt.Color(1090519039)
    private val borderElite: Long = ColorKt.Color(4292302199L)
    private val borderError: Long = ColorKt.Color(4292090124L)
    private val borderNotification: Long = ColorKt.Color(4294967295L)
    private val borderPictures: Long = ColorKt.Color(4294967295L)
    private val borderPremium: Long = ColorKt.Color(4294477570L)
    private val borderPrimary: Long = ColorKt.Color(4279176975L)
    private val borderProfileCard: Long = ColorKt.Color(16777215)
    private val borderQuaternary: Long = ColorKt.Color(637534208)
    private val borderSecondary: Long = ColorKt.Color(3204448256L)
    private val borderStealth: Long = ColorKt.Color(4294824804L)
    private val borderSuperlike: Long = ColorKt.Color(4279616924L)
    private val borderSwly: Long = ColorKt.Color(4292302199L)
    private val borderSwlyGradient: Brush = Brush.Companion.d(
        Brush.Companion,
        arrayOf(0.0f to Color.j(ColorKt.Color(4292302199L)), 1.0f to Color.j(ColorKt.Color(4291440728L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val borderTertiary: Long = ColorKt.Color(2566914048L)
    private val borderWaveform: Long = ColorKt.Color(4279176975L)
    private val brandAccent1: Long = ColorKt.Color(4294855936L)
    private val brandAccent1Gradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(ColorKt.Color(4294855936L)), 1.0f to Color.j(ColorKt.Color(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val brandAccent1Lightest: Long = ColorKt.Color(452873472)
    private val brandAccent2: Long = ColorKt.Color(4294855936L)
    private val brandAccent2DarkerGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(ColorKt.Color(4294855936L)), 1.0f to Color.j(ColorKt.Color(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val brandAccent2Gradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(ColorKt.Color(4294855936L)), 1.0f to Color.j(ColorKt.Color(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val brandAccent3: Long = ColorKt.Color(4294855936L)
    private val brandAccent3Gradient: Brush = Brush.Companion.d(
        Brush.Companion,
        arrayOf(0.0f to Color.j(ColorKt.Color(4294855936L)), 1.0f to Color.j(ColorKt.Color(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val brandAccent4: Long = ColorKt.Color(4294855936L)
    private val brandAccent4Lightest: Long = ColorKt.Color(452873472)
    private val brandBoost: Long = ColorKt.Color(4287116763L)
    private val brandCommunityAccent: Long = ColorKt.Color(4292804440L)
    private val brandElite: Long = ColorKt.Color(4292302199L)
    private val brandEliteGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(ColorKt.Color(4292302199L)), 1.0f to Color.j(ColorKt.Color(4291440728L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val brandLive: Long = ColorKt.Color(4294855936L)
    private val brandPlatinumGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(ColorKt.Color(4282335039L)), 1.0f to Color.j(ColorKt.Color(4278190080L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val brandPremium: Long = ColorKt.Color(4294477570L)
    private val brandPremiumGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(ColorKt.Color(4294477570L)), 1.0f to Color.j(ColorKt.Color(4294477570L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val brandSigninshadow: Long = ColorKt.Color(855638016)
    /**
     * Passed to ColorKt.b because it fits an Int, while brandSuperlike60 and brandSuperlike100 exceed
     * Int range and go through ColorKt.d.
     */
    private val brandSuperlike0: Long = ColorKt.Color(1426844)
    private val brandSuperlike100: Long = ColorKt.Color(4279616924L)
    private val brandSuperlike60: Long = ColorKt.Color(2568340892L)
    private val chipBorderTertiary: Long = ColorKt.Color(2566914048L)
    /**
     * Being const, false is substituted at every use site during the build rather than read at run
     * time.
     */
    private const val chispa: Boolean = false
    private val colorBlack0: Long = ColorKt.Color(0)
    private val colorBlack100: Long = ColorKt.Color(4278190080L)
    private val colorBlack10: Long = ColorKt.Color(436207616)
    private val colorBlack15: Long = ColorKt.Color(637534208)
    private val colorBlack20: Long = ColorKt.Color(855638016)
    private val colorBlack25: Long = ColorKt.Color(1073741824)
    private val colorBlack35: Long = ColorKt.Color(1493172224)
    private val colorBlack40: Long = ColorKt.Color(1711276032)
    private val colorBlack50: Long = ColorKt.Color(2147483648L)
    /**
     * The 5 step sorts after 50 only because names are ordered as text. By value, 218103808 lies
     * between colorBlack0 (0) and colorBlack10 (436207616). Black literals rise with the step
     * number all the way to colorBlack100.
     */
    private val colorBlack5: Long = ColorKt.Color(218103808)
    private val colorBlack60: Long = ColorKt.Color(2566914048L)
    private val colorBlack75: Long = ColorKt.Color(3204448256L)
    private val colorBlack80: Long = ColorKt.Color(3422552064L)
    private val colorBlack90: Long = ColorKt.Color(3841982464L)
    private val colorBlue0: Long = ColorKt.Color(14416895)
    private val colorBlue10: Long = ColorKt.Color(4290181119L)
    private val colorBlue20: Long = ColorKt.Color(4285394943L)
    private val colorBlue30: Long = ColorKt.Color(4280608767L)
    private val colorBlue40: Long = ColorKt.Color(4278248447L)
    private val colorBlue50: Long = ColorKt.Color(4278238677L)
    private val colorBlue5: Long = ColorKt.Color(4292606975L)
    private val colorBlue60: Long = ColorKt.Color(4278228906L)
    private val colorBlue70: Long = ColorKt.Color(4278219392L)
    private val colorBlue80: Long = ColorKt.Color(4278209621L)
    private val colorBlue90: Long = ColorKt.Color(4278199851L)
    private val colorBlue95: Long = ColorKt.Color(4278194965L)
    private val colorGray10: Long = ColorKt.Color(4293322470L)
    private val colorGray20: Long = ColorKt.Color(4291611852L)
    private val colorGray30: Long = ColorKt.Color(4289967027L)
    private val colorGray40: Long = ColorKt.Color(4288256409L)
    private val colorGray50: Long = ColorKt.Color(4286611584L)
    private val colorGray5: Long = ColorKt.Color(4294111986L)
    private val colorGray60: Long = ColorKt.Color(4284900966L)
    private val colorGray70: Long = ColorKt.Color(4283256141L)
    private val colorGray80: Long = ColorKt.Color(4281545523L)
    private val colorGray85: Long = ColorKt.Color(4280492835L)
    private val colorGray90: Long = ColorKt.Color(4279900698L)
    private val colorGray95: Long = ColorKt.Color(4279176975L)
    private val colorGreen10: Long = ColorKt.Color(4291946943L)
    private val colorGreen20: Long = ColorKt.Color(4289911700L)
    private val colorGreen30: Long = ColorKt.Color(4286891347L)
    private val colorGreen40: Long = ColorKt.Color(4284725283L)
    private val colorGreen50: Long = ColorKt.Color(4280069129L)
    private val colorGreen5: Long = ColorKt.Color(4293982442L)
    private val colorGreen60: Long = ColorKt.Color(4279732481L)
    private val colorGreen70: Long = ColorKt.Color(4279463681L)
    private val colorGreen80: Long = ColorKt.Color(4279128832L)
    private val colorGreen90: Long = ColorKt.Color(4278859520L)
    private val colorGreen95: Long = ColorKt.Color(4278524928L)
    private val colorOrange10: Long = ColorKt.Color(4294958028L)
    private val colorOrange20: Long = ColorKt.Color(4294949017L)
    private val colorOrange30: Long = ColorKt.Color(4294874214L)
    private val colorOrange40: Long = ColorKt.Color(4294865203L)
    private val colorOrange50: Long = ColorKt.Color(4294855936L)
    private val colorOrange5: Long = ColorKt.Color(4294962662L)
    private val colorOrange60: Long = ColorKt.Color(4291509760L)
    private val colorOrange70: Long = ColorKt.Color(4288163328L)
    private val colorOrange80: Long = ColorKt.Color(4284882688L)
    private val colorOrange90: Long = ColorKt.Color(4281536256L)
    private val colorOrange95: Long = ColorKt.Color(4279830528L)
    private val colorPink10: Long = ColorKt.Color(4294100690L)
    private val colorPink20: Long = ColorKt.Color(4293634747L)
    private val colorPink30: Long = ColorKt.Color(4293168804L)
    private val colorPink40: Long = ColorKt.Color(4292768142L)
    private val colorPink50: Long = ColorKt.Color(4292302199L)
    private val colorPink5: Long = ColorKt.Color(4294501352L)
    private val colorPink60: Long = ColorKt.Color(4291440728L)
    private val colorPink70: Long = ColorKt.Color(4288160834L)
    private val colorPink80: Long = ColorKt.Color(4284815404L)
    private val colorPink90: Long = ColorKt.Color(4281535510L)
    private val colorPink95: Long = ColorKt.Color(4279830027L)
    private val colorPurple10: Long = ColorKt.Color(4293647865L)
    private val colorPurple20: Long = ColorKt.Color(4292328691L)
    private val colorPurple30: Long = ColorKt.Color(4291009261L)
    private val colorPurple40: Long = ColorKt.Color(4289755367L)
    private val colorPurple50: Long = ColorKt.Color(4288436193L)
    private val colorPurple5: Long = ColorKt.Color(4294307580L)
    private val colorPurple60: Long = ColorKt.Color(4287116763L)
    private val colorPurple70: Long = ColorKt.Color(4285342137L)
    private val colorPurple80: Long = ColorKt.Color(4283570571L)
    private val colorPurple90: Long = ColorKt.Color(4281733212L)
    private val colorPurple95: Long = ColorKt.Color(4279961646L)
    private val colorRed10: Long = ColorKt.Color(4294828254L)
    private val colorRed20: Long = ColorKt.Color(4294688956L)
    private val colorRed30: Long = ColorKt.Color(4294615451L)
    private val colorRed40: Long = ColorKt.Color(4294476409L)
    private val colorRed50: Long = ColorKt.Color(4294198070L)
    private val colorRed5: Long = ColorKt.Color(4294899188L)
    private val colorRed60: Long = ColorKt.Color(4292090124L)
    private val colorRed70: Long = ColorKt.Color(4290254090L)
    private val colorRed80: Long = ColorKt.Color(4285927947L)
    private val colorRed90: Long = ColorKt.Color(4282255364L)
    private val colorRed95: Long = ColorKt.Color(4280157186L)
    private val colorSpecialValentinePink: Long = ColorKt.Color(4288675915L)
    private val colorTeal10: Long = ColorKt.Color(4290576359L)
    private val colorTeal20: Long = ColorKt.Color(4283428040L)
    private val colorTeal30: Long = ColorKt.Color(4280543418L)
    private val colorTeal40: Long = ColorKt.Color(4279616924L)
    private val colorTeal50: Long = ColorKt.Color(4279411842L)
    private val colorTeal5: Long = ColorKt.Color(4293918713L)
    private val colorTeal60: Long = ColorKt.Color(4279141224L)
    private val colorTeal70: Long = ColorKt.Color(4278936398L)
    private val colorTeal80: Long = ColorKt.Color(4278665780L)
    private val colorTeal90: Long = ColorKt.Color(4278460698L)
    private val colorTeal95: Long = ColorKt.Color(4278392080L)
    private val colorWhite0: Long = ColorKt.Color(16777215)
    private val colorWhite100: Long = ColorKt.Color(4294967295L)
    private val colorWhite10: Long = ColorKt.Color(452984831)
    private val colorWhite15: Long = ColorKt.Color(654311423)
    private val colorWhite25: Long = ColorKt.Color(1090519039)
    private val colorWhite35: Long = ColorKt.Color(1509949439)
    private val colorWhite40: Long = ColorKt.Color(1728053247)
    /**
     * Each colorWhiteN literal equals colorBlackN plus 16777215, for example 2147483648 + 16777215
     * = 2164260863 here. Every white step has a black step with the same number, and every pair
     * keeps that difference.
     */
    private val colorWhite50: Long = ColorKt.Color(2164260863L)
    private val colorWhite5: Long = ColorKt.Color(234881023)
    private val colorWhite60: Long = ColorKt.Color(2583691263L)
    private val colorWhite75: Long = ColorKt.Color(3221225471L)
    private val colorWhite80: Long = ColorKt.Color(3439329279L)
    private val colorWhite90: Long = ColorKt.Color(3858759679L)
    private val colorYellow10: Long = ColorKt.Color(4294896048L)
    private val colorYellow20: Long = ColorKt.Color(4294824804L)
    private val colorYellow30: Long = ColorKt.Color(4294755633L)
    private val colorYellow40: Long = ColorKt.Color(4294292483L)
    private val colorYellow50: Long = ColorKt.Color(4290940419L)
    private val colorYellow5: Long = ColorKt.Color(4294964959L)
    private val colorYellow60: Long = ColorKt.Color(4287522818L)
    private val colorYellow70: Long = ColorKt.Color(4285485313L)
    private val colorYellow80: Long = ColorKt.Color(4283776769L)
    private val colorYellow90: Long = ColorKt.Color(4281279233L)
    private val colorYellow95: Long = ColorKt.Color(4279767296L)
    private val communityBackgroundAddPicture: Long = ColorKt.Color(4279176975L)
    private val communityBackgroundAttentionList: Long = ColorKt.Color(4292804440L)
    private val communityBackgroundButton: Long = ColorKt.Color(4292804440L)
    private val communityBackgroundChatroom: Long = ColorKt.Color(4294967295L)
    private val communityBackgroundElevatedList: Long = ColorKt.Color(1090519039)
    private val communityBackgroundErrorBox: Long = ColorKt.Color(2164260863L)
    private val communityBackgroundMentionList: Long = ColorKt.Color(3858759679L)
    private val communityBackgroundMyReaction: Long = ColorKt.Color(4292804440L)
    private val communityBackgroundRemovePicture: Long = ColorKt.Color(4292804440L)
    /**
     * Four stops with rising offsets 0, 0.45, 0.85 and 1.0. The literals repeat
     * gradientStopCommunityBgRoomlistA–D rather than reading them.
     */
    private val communityBackgroundRoomList: Brush = Brush.Companion.d(
        Brush.Companion,
        arrayOf(
            0.0f to Color.j(ColorKt.Color(4294959306L)),
            0.45f to Color.j(ColorKt.Color(4294959050L)),
            0.85f to Color.j(ColorKt.Color(4294896048L)),
            1.0f to Color.j(ColorKt.Color(4294959810L))
        ),
        0.0f, 0.0f, 0, 14, null
    )
    private val communityBackgroundScrollbarThumb: Long = ColorKt.Color(1073741824)
    private val communityIconAction: Long = ColorKt.Color(4279176975L)
    private val communityIconLiveBadge: Long = ColorKt.Color(4292804440L)
    private val communityTextAction: Long = ColorKt.Color(4279176975L)
    private val communityTextBlock: Long = ColorKt.Color(4292090124L)
    private val communityTextButton: Long = ColorKt.Color(4279176975L)
    private val communityTextMention: Long = ColorKt.Color(4285342137L)
    private val communityTextMyReaction: Long = ColorKt.Color(4279176975L)
    private val communityTextPrimary: Long = ColorKt.Color(4279176975L)
    private val communityTextReplyAction: Long = ColorKt.Color(4285342137L)
    private val componentBadgePrimaryBackground: Long = ColorKt.Color(4294855936L)
    private val componentBadgePrimaryText: Long = ColorKt.Color(4294967295L)
    private val componentBadgeSecondaryBackground: Long = ColorKt.Color(4294855936L)
    private val componentBadgeSecondaryText: Long = ColorKt.Color(4294967295L)
    private val componentBadgeSuperLikedYouProfileBackground: Long = ColorKt.Color(2568340892L)
    private val componentBadgeSuperLikedYouProfileIcon: Long = ColorKt.Color(4294967295L)
    private val componentBadgeSuperLikedYouProfileText: Long = ColorKt.Color(4294967295L)
    private val componentBannerBackgroundButton: Long = ColorKt.Color(4294855936L)
    private val componentBannerBackgroundPrimary: Long = ColorKt.Color(4294958028L)
    private val componentBannerStealthBackground: Long = ColorKt.Color(4294965477L)
    /**
     * The first stop is at 0.28, not 0. The end literal matches
     * gradientStopCompBannerSubsBgEliteA.
     */
    private val componentBannerSubsBackgroundElite: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.28f to Color.j(ColorKt.Color(4294967295L)), 1.0f to Color.j(ColorKt.Color(4294167766L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val componentBannerSubsBackgroundEliteButton: Long = ColorKt.Color(4292302199L)
    /**
     * The stops match gradientStopCompBannerSubsBgPlatinumA/B. Unlike the elite and premium
     * banners, this one starts at 0.
     */
    private val componentBannerSubsBackgroundPlatinum: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(ColorKt.Color(4294967295L)), 1.0f to Color.j(ColorKt.Color(4292404974L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val componentBannerSubsBackgroundPlatinumButton: Long = ColorKt.Color(4279176975L)
    /**
     * Same 0.28 start as componentBannerSubsBackgroundElite. The end literal matches
     * gradientStopCompBannerSubsBgPremiumA.
     */
    private val componentBannerSubsBackgroundPremium: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.28f to Color.j(ColorKt.Color(4294967295L)), 1.0f to Color.j(ColorKt.Color(4294826931L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val componentBannerSubsBackgroundPremiumButton: Long = ColorKt.Color(4294477570L)
    private val componentBannerTextButton: Long = ColorKt.Color(4294967295L)
    private val componentBannerTextPrimary: Long = ColorKt.Color(4279176975L)
    private val componentButtonBoost: Long = ColorKt.Color(4287116763L)
    private val componentButtonBoostActivated: Long = ColorKt.Color(4291009261L)
    private val componentButtonElevatedBackground: Long = ColorKt.Color(4294967295L)
    private val componentButtonElevatedText: Long = ColorKt.Color(4279176975L)
    private val componentButtonPromptbannerProfile: Long = ColorKt.Color(4279176975L)
    private val componentChipBackgroundAttribute: Long = ColorKt.Color(218103808)
    private val componentChipBackgroundAttributeDatingMutual: Long = ColorKt.Color(654218342)
    private val componentChipBackgroundAttributeMutual: Long = ColorKt.Color(4294962662L)
    private val componentChipBackgroundAttributeSocialMutual: Long = ColorKt.Color(637592575)
    private val componentChipBorderAttributeDatingMutual: Long = ColorKt.Color(4294855936L)
    private val componentChipBorderAttributeSocialMutual: Long = ColorKt.Color(4278238677L)
    private val componentChipPlatinumFilterBackgroundSelected: Long = ColorKt.Color(4278190080L)
    private val componentChipPlatinumFilterBorder: Long = ColorKt.Color(4278190080L)
    private val componentChipPlatinumFilterOnBackgroundSelected: Long = ColorKt.Color(4294967295L)
    private val componentChipPlatinumFilterText: Long = ColorKt.Color(4278190080L)
    private val componentChipSwlyFilterBackgroundSelected: Long = ColorKt.Color(4292302199L)
    private val componentChipSwlyFilterBorderSelected: Long = ColorKt.Color(4292302199L)
    private val componentChipSwlyFilterBorderUnselected: Long = ColorKt.Color(637534208)
    private val componentChipSwlyFilterTextSelected: Long = ColorKt.Color(4294967295L)
    private val componentChipSwlyFilterTextUnselected: Long = ColorKt.Color(2566914048L)
    private val componentGamepadBackgroundLike: Long = ColorKt.Color(4294967295L)
    private val componentGamepadBackgroundSocialLike: Long = ColorKt.Color(4294967295L)
    private val componentGamepadBackgroundSocialLikePressed: Long = ColorKt.Color(4290181119L)
    private val componentGamepadBorderSocialLike: Long = ColorKt.Color(4278248447L)
    private val componentIconButtonProfileBackground: Long = ColorKt.Color(4294855936L)
    private val componentIconButtonProfileIcon: Long = ColorKt.Color(4294967295L)
    private val componentPaginationActivated: Long = ColorKt.Color(4289967027L)
    private val componentPaginationElevatedActivated: Long = ColorKt.Color(4294967295L)
    private val componentPaginationElevatedStroke: Long = ColorKt.Color(4294967295L)
    private val componentPaginationStroke: Long = ColorKt.Color(4289967027L)
    private val componentProfileBlockBackground: Long = ColorKt.Color(218103808)
    private val componentProfileBlockBorder: Long = ColorKt.Color(855638016)
    private val componentPromptBannerBackgroundDating: Long = ColorKt.Color(4294962662L)
    private val componentPromptBannerBackgroundSocial: Long = ColorKt.Color(4292606975L)
    private val componentRadioButtonSelected: Long = ColorKt.Color(4294855936L)
    private val componentRadioButtonUnselectedPrimary: Long = ColorKt.Color(1073741824)
    private val componentRadioButtonUnselectedSecondary: Long = ColorKt.Color(4294855936L)
    private val componentScrollBarThumb: Long = ColorKt.Color(4294967295L)
    private val componentScrollBarTrack: Long = ColorKt.Color(1073741824)
    private val componentSearchBarBackground: Long = ColorKt.Color(436207616)
    private val componentSliderSelectedRange: Long = ColorKt.Color(4294855936L)
    private val componentSliderSelectedTick: Long = ColorKt.Color(4294855936L)
    private val componentSliderSwlySelectedRange: Long = ColorKt.Color(4292302199L)
    private val componentSliderSwlySelectedTick: Long = ColorKt.Color(4292302199L)
    private val componentSliderSwlyThumb: Long = ColorKt.Color(4292302199L)
    private val componentSliderSwlyTrack: Long = ColorKt.Color(4289967027L)
    private val componentSliderSwlyUnselectedTick: Long = ColorKt.Color(4289967027L)
    private val componentSliderThumb: Long = ColorKt.Color(4294855936L)
    private val componentSliderTooltip: Long = ColorKt.Color(4284900966L)
    private val componentSliderTrack: Long = ColorKt.Color(4289967027L)
    private val componentSliderUnslectedTick: Long = ColorKt.Color(4289967027L)
    private val componentSpinner: Long = ColorKt.Color(4294855936L)
    private val componentSwipeActionsBackgroundBlock: Long = ColorKt.Color(4289967027L)
    private val componentSwipeActionsBackgroundReport: Long = ColorKt.Color(4286611584L)
    private val componentSwipeActionsBackgroundUnmatch: Long = ColorKt.Color(4292090124L)
    private val componentSwipeActionsTextBlock: Long = ColorKt.Color(4279176975L)
    private val componentSwipeActionsTextReport: Long = ColorKt.Color(4279176975L)
    private val componentSwipeActionsTextUnmatch: Long = ColorKt.Color(4279176975L)
    private val componentToastIcon: Long = ColorKt.Color(4294967295L)
    private val componentToastTextPrimary: Long = ColorKt.Color(4294967295L)
    private val componentToastTextSecondary: Long = ColorKt.Color(4294967295L)
    private val componentToggleOn: Long = ColorKt.Color(4294855936L)
    private val componentTooltipProfile: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(ColorKt.Color(4294855936L)), 1.0f to Color.j(ColorKt.Color(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val componentTooltipSuperlike: Long = ColorKt.Color(4279616924L)
    private val componentTooltipSwly: Brush = Brush.Companion.d(
        Brush.Companion,
        arrayOf(0.0f to Color.j(ColorKt.Color(4292302199L)), 1.0f to Color.j(ColorKt.Color(4291440728L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val gradientStopBillingbgBoostA: Long = ColorKt.Color(4278190080L)
    private val gradientStopBillingbgBoostB: Long = ColorKt.Color(4278190080L)
    private val gradientStopBillingbgEliteA: Long = ColorKt.Color(4278190080L)
    private val gradientStopBillingbgEliteB: Long = ColorKt.Color(4278190080L)
    private val gradientStopBillingbgPremiumA: Long = ColorKt.Color(4278190080L)
    private val gradientStopBillingbgPremiumB: Long = ColorKt.Color(4278190080L)
    private val gradientStopCommunityBgChatroomA: Long = ColorKt.Color(4294967295L)
    private val gradientStopCommunityBgChatroomB: Long = ColorKt.Color(4294967295L)
    private val gradientStopCommunityBgRoomlistA: Long = ColorKt.Color(4294959306L)
    private val gradientStopCommunityBgRoomlistB: Long = ColorKt.Color(4294959050L)
    private val gradientStopCommunityBgRoomlistC: Long = ColorKt.Color(4294896048L)
    private val gradientStopCommunityBgRoomlistD: Long = ColorKt.Color(4294959810L)
    private val gradientStopCompBannerSubsBgEliteA: Long = ColorKt.Color(4294167766L)
    private val gradientStopCompBannerSubsBgPlatinumA: Long = ColorKt.Color(4294967295L)
    private val gradientStopCompBannerSubsBgPlatinumB: Long = ColorKt.Color(4292404974L)
    private val gradientStopCompBannerSubsBgPremiumA: Long = ColorKt.Color(4294826931L)
    private val gradientStopDatingChatA: Long = ColorKt.Color(4294949017L)
    private val gradientStopEliteA: Long = ColorKt.Color(4292302199L)
    private val gradientStopEliteB: Long = ColorKt.Color(4291440728L)
    private val gradientStopMixedChatA: Long = ColorKt.Color(4294824804L)
    private val gradientStopModalBillingPlatinumBgA: Long = ColorKt.Color(4280492835L)
    private val gradientStopModalBillingPlatinumBgB: Long = ColorKt.Color(4279900698L)
    private val gradientStopModalBillingPlatinumBgC: Long = ColorKt.Color(4279176975L)
    private val gradientStopModalBillingPlatinumBgD: Long = ColorKt.Color(4279176975L)
    private val gradientStopModalBillingPlatinumHighlightA: Long = ColorKt.Color(4293523199L)
    private val gradientStopModalBillingPlatinumHighlightB: Long = ColorKt.Color(4293655039L)
    private val gradientStopModalBillingPlatinumHighlightC: Long = ColorKt.Color(4290041315L)
    private val gradientStopModalCommunityBackgroundA: Long = ColorKt.Color(4294967295L)
    private val gradientStopModalCommunityBackgroundB: Long = ColorKt.Color(4294958028L)
    private val gradientStopModalCommunityButtonBackgroundA: Long = ColorKt.Color(4294855936L)
    private val gradientStopModalCommunityButtonBackgroundB: Long = ColorKt.Color(4294855936L)
    private val gradientStopModalDordariaBgPrimaryA: Long = ColorKt.Color(4292606975L)
    private val gradientStopModalDordariaBgPrimaryB: Long = ColorKt.Color(4294962662L)
    private val gradientStopModalLiveBgButtonA: Long = ColorKt.Color(4294855936L)
    private val gradientStopModalLiveBgButtonB: Long = ColorKt.Color(4294855936L)
    private val gradientStopModalLiveTextAccentA: Long = ColorKt.Color(4294855936L)
    private val gradientStopModalLiveTextAccentB: Long = ColorKt.Color(4294855936L)
    private val gradientStopModalMatchedBgDatingA: Long = ColorKt.Color(4294949017L)
    private val gradientStopModalMatchedBgMixedA: Long = ColorKt.Color(4294824804L)
    private val gradientStopModalMatchedBgSocialA: Long = ColorKt.Color(4290181119L)
    private val gradientStopModalMatchedOverlayGradientA: Long = ColorKt.Color(0)
    private val gradientStopModalMatchedOverlayGradientB: Long = ColorKt.Color(4278190080L)
    private val gradientStopModalPowerBoostBgPrimaryA: Long = ColorKt.Color(4293647865L)
    private val gradientStopModalPowerBoostBgPrimaryB: Long = ColorKt.Color(4293647865L)
    private val gradientStopModalPowerBoostBgPrimaryC: Long = ColorKt.Color(4293647865L)
    private val gradientStopModalPowerBoostTagA: Long = ColorKt.Color(4288436193L)
    private val gradientStopModalPowerBoostTagB: Long = ColorKt.Color(4288436193L)
    private val gradientStopModalSocialBgPrimaryA: Long = ColorKt.Color(4285394943L)
    private val gradientStopModalStickerBgButtonA: Long = ColorKt.Color(4294855936L)
    private val gradientStopModalStickerBgButtonB: Long = ColorKt.Color(4294855936L)
    private val gradientStopModalStickerBgPrimaryA: Long = ColorKt.Color(4283465335L)
    private val gradientStopModalStickerBgPrimaryB: Long = ColorKt.Color(4281414534L)
    private val gradientStopModalStickerTextSecondaryA: Long = ColorKt.Color(4294826828L)
    private val gradientStopModalStickerTextSecondaryB: Long = ColorKt.Color(4293019759L)
    private val gradientStopModalSwlyBgPrimaryA: Long = ColorKt.Color(4294034382L)
    private val gradientStopModalSwlyBgPrimaryB: Long = ColorKt.Color(4294967295L)
    private val gradientStopNoteA: Long = ColorKt.Color(4283772331L)
    private val gradientStopNoteB: Long = ColorKt.Color(4280033842L)
    private val gradientStopNoteC: Long = ColorKt.Color(4279901827L)
    private val gradientStopOnboardingBgA: Long = ColorKt.Color(4278190080L)
    private val gradientStopOnboardingBgB: Long = ColorKt.Color(4278190080L)
    private val gradientStopOnboardingBgC: Long = ColorKt.Color(4278190080L)
    private val gradientStopOverlaySwiperBottomA: Long = ColorKt.Color(0)
    private val gradientStopOverlaySwiperBottomB: Long = ColorKt.Color(1711276032)
    private val gradientStopOverlaySwiperBottomC: Long = ColorKt.Color(4278190080L)
    private val gradientStopOverlaySwiperTopA: Long = ColorKt.Color(3422552064L)
    private val gradientStopOverlaySwiperTopB: Long = ColorKt.Color(0)
    private val gradientStopPlatinumA: Long = ColorKt.Color(4282335039L)
    private val gradientStopPlatinumB: Long = ColorKt.Color(4278190080L)
    private val gradientStopPlatinumLightA: Long = ColorKt.Color(4293523199L)
    private val gradientStopPlatinumLightB: Long = ColorKt.Color(4293655039L)
    private val gradientStopPlatinumLightC: Long = ColorKt.Color(4290041315L)
    private val gradientStopPremiumA: Long = ColorKt.Color(4294477570L)
    private val gradientStopPremiumB: Long = ColorKt.Color(4294477570L)
    private val gradientStopPrimaryA: Long = ColorKt.Color(4294855936L)
    private val gradientStopPrimaryB: Long = ColorKt.Color(4294855936L)
    private val gradientStopPrimaryGradientA: Long = ColorKt.Color(4294855936L)
    private val gradientStopPrimaryGradientB: Long = ColorKt.Color(4294855936L)
    private val gradientStopSigninButtonbgA: Long = ColorKt.Color(4294855936L)
    private val gradientStopSigninButtonbgB: Long = ColorKt.Color(4294855936L)
    private val gradientStopSocialChatA: Long = ColorKt.Color(4285394943L)
    private val gradientStopSpotlightBgMatchedGradientA: Long = ColorKt.Color(4285607604L)
    private val gradientStopSpotlightBgMatchedGradientB: Long = ColorKt.Color(4280888241L)
    private val gradientStopSpotlightBgMatchedSocialModalGradientA: Long = ColorKt.Color(4280297852L)
    private val gradientStopSpotlightBgMatchedSocialModalGradientB: Long = ColorKt.Color(4284888283L)
    private val gradientStopSpotlightBgMatchedSocialModalGradientC: Long = ColorKt.Color(4285607604L)
    private val gradientStopSpotlightBgMatchedSocialModalGradientD: Long = ColorKt.Color(4278190080L)
    private val gradientStopSpotlightBgPrimaryGradientA: Long = ColorKt.Color(4283772331L)
    private val gradientStopSpotlightBgPrimaryGradientB: Long = ColorKt.Color(4280033842L)
    private val gradientStopSpotlightBgPrimaryGradientC: Long = ColorKt.Color(4279901827L)
    private val gradientStopSpotlightBgRateCardGradientA: Long = ColorKt.Color(4293918713L)
    private val gradientStopSpotlightBgRateCardGradientB: Long = ColorKt.Color(4294955765L)
    private val gradientStopSpotlightBgRateCardGradientC: Long = ColorKt.Color(4290576359L)
    private val gradientStopSpotlightBgSecondaryGradientA: Long = ColorKt.Color(4293918713L)
    private val gradientStopSpotlightBgSecondaryGradientB: Long = ColorKt.Color(4290576359L)
    private val gradientStopSpotlightBgSecondaryGradientC: Long = ColorKt.Color(4294955765L)
    private val gradientStopSpotlightBgTertiaryGradientA: Long = ColorKt.Color(4292271853L)
    private val gradientStopSpotlightBgTertiaryGradientB: Long = ColorKt.Color(4294955765L)
    private val gradientStopSpotlightBgTertiaryGradientC: Long = ColorKt.Color(4294505713L)
    private val gradientStopSpotlightBgTertiaryGradientD: Long = ColorKt.Color(4294955765L)
    private val gradientStopSpotlightBgTertiaryGradientE: Long = ColorKt.Color(4292141036L)
    private val gradientStopSpotlightOverlayMatchGradientA: Long = ColorKt.Color(4280297852L)
    private val gradientStopSpotlightOverlayMatchGradientB: Long = ColorKt.Color(3429250267L)
    private val gradientStopSpotlightOverlayMatchGradientC: Long = ColorKt.Color(1500589748)
    private val gradientStopSpotlightOverlayMatchGradientD: Long = ColorKt.Color(0)
    private val gradientStopSpotlightOverlaySocialswiperNoteA: Long = ColorKt.Color(2573612251L)
    private val gradientStopSpotlightOverlaySocialswiperNoteB: Long = ColorKt.Color(4860564)
    private val gradientStopSpotlightOverlaySwiperBottomGradientA: Long = ColorKt.Color(4279440741L)
    private val gradientStopSpotlightOverlaySwiperBottomGradientB: Long = ColorKt.Color(4283247510L)
    private val gradientStopSpotlightOverlaySwiperBottomGradientC: Long = ColorKt.Color(1856382930)
    private val gradientStopSpotlightOverlaySwiperBottomGradientD: Long = ColorKt.Color(8854701)
    private val gradientStopSpotlightOverlaySwiperBottomGradientE: Long = ColorKt.Color(8854701)
    private val gradientStopSpotlightOverlaySwiperTopGradientA: Long = ColorKt.Color(4285612250L)
    private val gradientStopSpotlightOverlaySwiperTopGradientB: Long = ColorKt.Color(4279599331L)
    private val gradientStopSpotlightOverlaySwiperTopGradientC: Long = ColorKt.Color(1860990207)
    private val gradientStopSpotlightOverlaySwiperTopGradientD: Long = ColorKt.Color(15496447)
    private val gradientStopSpotlightOverlaySwlyGemBottomGradientA: Long = ColorKt.Color(4280888241L)
    private val gradientStopSpotlightOverlaySwlyGemBottomGradientB: Long = ColorKt.Color(4288705791L)
    private val gradientStopSpotlightOverlaySwlyGemBottomGradientC: Long = ColorKt.Color(1860990207)
    private val gradientStopSpotlightOverlaySwlyGemBottomGradientD: Long = ColorKt.Color(15496447)
    private val gradientStopSpotlightOverlaySwlyGemBottomGradientE: Long = ColorKt.Color(15496447)
    private val gradientStopTooltipProfileA: Long = ColorKt.Color(4294855936L)
    private val gradientStopTooltipProfileB: Long = ColorKt.Color(4294855936L)
    private val iconAccent: Long = ColorKt.Color(4294855936L)
    private val iconAction: Long = ColorKt.Color(4294855936L)
    private val iconBoost: Long = ColorKt.Color(4287116763L)
    private val iconElevatedError: Long = ColorKt.Color(4294198070L)
    private val iconElevatedPrimary: Long = ColorKt.Color(4294967295L)
    private val iconElevatedSecondary: Long = ColorKt.Color(3221225471L)
    private val iconElevatedSuccess: Long = ColorKt.Color(4280069129L)
    private val iconElevatedTertiary: Long = ColorKt.Color(1728053247)
    private val iconElevatedVerified: Long = ColorKt.Color(4285103833L)
    private val iconElite: Long = ColorKt.Color(4292302199L)
    private val iconError: Long = ColorKt.Color(4292090124L)
    private val iconLive: Long = ColorKt.Color(4294855936L)
    private val iconLiveReminder: Long = ColorKt.Color(4294100690L)
    private val iconNewMatchAlert: Long = ColorKt.Color(4294855936L)
    private val iconPremium: Long = ColorKt.Color(4294477570L)
    private val iconPrimary: Long = ColorKt.Color(4279176975L)
    private val iconQuaternary: Long = ColorKt.Color(1073741824)
    private val iconSecondary: Long = ColorKt.Color(3204448256L)
    private val iconSuccess: Long = ColorKt.Color(4279732481L)
    private val iconSuperlike: Long = ColorKt.Color(4279616924L)
    private val iconSwly: Long = ColorKt.Color(4292302199L)
    private val iconTertiary: Long = ColorKt.Color(1711276032)
    private val iconTextCursor: Long = ColorKt.Color(4294855936L)
    private val iconVerified: Long = ColorKt.Color(4283651514L)
    /**
     * The stops end at 0.1 and both carry the colorBlack100 literal. The elite and premium billing
     * brushes below are identical, as are gradientStopBillingbg*A/B.
     */
    private val modalBillingBackgroundBoost: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(ColorKt.Color(4278190080L)), 0.1f to Color.j(ColorKt.Color(4278190080L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalBillingBackgroundElite: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(ColorKt.Color(4278190080L)), 0.1f to Color.j(ColorKt.Color(4278190080L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalBillingBackgroundEliteSelected: Long = ColorKt.Color(4292302199L)
    private val modalBillingBackgroundPremium: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(ColorKt.Color(4278190080L)), 0.1f to Color.j(ColorKt.Color(4278190080L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalBillingBackgroundPremiumSelected: Long = ColorKt.Color(4294477570L)
    private val modalBillingBackgroundSelected: Long = ColorKt.Color(4294967295L)
    private val modalBillingBackgroundUnselected: Long = ColorKt.Color(1090519039)
    private val modalBillingBoostTextSelectedHeader: Long = ColorKt.Color(4294967295L)
    private val modalBillingBorderElite: Long = ColorKt.Color(4292302199L)
    private val modalBillingBorderEliteSelected: Long = ColorKt.Color(4292302199L)
    private val modalBillingBorderPremium: Long = ColorKt.Color(4294477570L)
    private val modalBillingBorderPremiumSelected: Long = ColorKt.Color(4294477570L)
    private val modalBillingBorderPrimary: Long = ColorKt.Color(4294967295L)
    private val modalBillingBorderQuaternary: Long = ColorKt.Color(1509949439)
    private val modalBillingBorderUnselected: Long = ColorKt.Color(637534208)
    private val modalBillingEliteTextSelectedHeader: Long = ColorKt.Color(4294967295L)
    private val modalBillingIconEliteDiamond1: Long = ColorKt.Color(4294535574L)
    private val modalBillingIconEliteDiamond2: Long = ColorKt.Color(4292302199L)
    private val modalBillingIconEliteDiamond3: Long = ColorKt.Color(4290000727L)
    private val modalBillingIconPrimary: Long = ColorKt.Color(4294967295L)
    private val modalBillingPlatinumBackgroundButton: Brush = Brush.Companion.angleLinearGradient(
        0.0f to Color.j(ColorKt.Color(4293523199L)),
        0.5f to Color.j(ColorKt.Color(4293655039L)),
        1.0f to Color.j(ColorKt.Color(4290041315L)),
        angle = 120.0f
    )
    /**
     * The literals match gradientStopModalBillingPlatinumBgA–D. The 0.44 and 1.0 stops are equal,
     * so the colour holds flat past 0.44.
     */
    private val modalBillingPlatinumBackgroundPrimary: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(
            0.0f to Color.j(ColorKt.Color(4280492835L)),
            0.23f to Color.j(ColorKt.Color(4279900698L)),
            0.44f to Color.j(ColorKt.Color(4279176975L)),
            1.0f to Color.j(ColorKt.Color(4279176975L))
        ),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalBillingPlatinumBorderPrimary: Long = ColorKt.Color(4294967295L)
    /**
     * The same stops and angle as modalBillingPlatinumBackgroundButton, even though one is read as
     * a border and the other as a button background.
     */
    private val modalBillingPlatinumBorderSelected: Brush = Brush.Companion.angleLinearGradient(
        0.0f to Color.j(ColorKt.Color(4293523199L)),
        0.5f to Color.j(ColorKt.Color(4293655039L)),
        1.0f to Color.j(ColorKt.Color(4290041315L)),
        angle = 120.0f
    )
    private val modalBillingPlatinumBorderUnselected: Long = ColorKt.Color(1509949439)
    private val modalBillingPlatinumTextButton: Long = ColorKt.Color(4278190080L)
    private val modalBillingPlatinumTextPrimary: Long = ColorKt.Color(4294967295L)
    private val modalBillingPlatinumTextSelectedHeader: Long = ColorKt.Color(4278190080L)
    private val modalBillingSuperlikeTextSelectedHeader: Long = ColorKt.Color(4294967295L)
    private val modalBillingTextAction: Long = ColorKt.Color(4294967295L)
    private val modalBillingTextEliteBigNumberSelected: Long = ColorKt.Color(4292302199L)
    private val modalBillingTextEliteSelected: Long = ColorKt.Color(4292302199L)
    private val modalBillingTextEliteTitle: Long = ColorKt.Color(4292302199L)
    private val modalBillingTextPremiumSelected: Long = ColorKt.Color(4294477570L)
    private val modalBillingTextPrimary: Long = ColorKt.Color(4294967295L)
    private val modalCommunityBackgroundButton: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(ColorKt.Color(4294855936L)), 1.0f to Color.j(ColorKt.Color(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    /**
     * Starts at offset 0.2. The literals match gradientStopModalCommunityBackgroundA/B.
     */
    private val modalCommunityBackgroundPrimary: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.2f to Color.j(ColorKt.Color(4294967295L)), 1.0f to Color.j(ColorKt.Color(4294958028L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalCommunityTextButton: Long = ColorKt.Color(4294967295L)
    private val modalCommunityTextPrimary: Long = ColorKt.Color(4278190080L)
    private val modalDordariaBackgroundButton: Long = ColorKt.Color(4294855936L)
    /**
     * The literals match gradientStopModalDordariaBgPrimaryA/B, which have their own getters.
     * This brush does not read those vals.
     */
    private val modalDordariaBackgroundPrimaryGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(ColorKt.Color(4292606975L)), 1.0f to Color.j(ColorKt.Color(4294962662L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalDordariaTextPrimary: Long = ColorKt.Color(4279176975L)
    private val modalLiveBackgroundButtonGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(ColorKt.Color(4294855936L)), 1.0f to Color.j(ColorKt.Color(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalLiveBackgroundPrimary: Long = ColorKt.Color(4279176975L)
    private val modalLiveBackgroundSkipButton: Long = ColorKt.Color(1090519039)
    private val modalLiveTextAccentGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(ColorKt.Color(4294855936L)), 1.0f to Color.j(ColorKt.Color(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalLiveTextButton: Long = ColorKt.Color(4294967295L)
    private val modalLiveTextLegal: Long = ColorKt.Color(4294949017L)
    private val modalLiveTextPrimary: Long = ColorKt.Color(4294967295L)
    private val modalLiveTextSkip: Long = ColorKt.Color(4294967295L)
    /**
     * Stops at 0.19 and 0.56, with the colorWhite100 literal first. modalMatchedBackgroundMixed,
     * modalMatchedBackgroundSocial and modalSocialBackgroundPrimary use the same offsets and
     * differ only in the second literal.
     */
    private val modalMatchedBackgroundDating: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.19f to Color.j(ColorKt.Color(4294967295L)), 0.56f to Color.j(ColorKt.Color(4294949017L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalMatchedBackgroundMixed: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.19f to Color.j(ColorKt.Color(4294967295L)), 0.56f to Color.j(ColorKt.Color(4294824804L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalMatchedBackgroundSocial: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.19f to Color.j(ColorKt.Color(4294967295L)), 0.56f to Color.j(ColorKt.Color(4290181119L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalMatchedNoteOnBackgroundPrimary: Long = ColorKt.Color(4294967295L)
    /**
     * Both stops sit close together at 0.67 and 0.73. The first is the colorBlack0 literal, the
     * second colorBlack100's. They match gradientStopModalMatchedOverlayGradientA/B.
     */
    private val modalMatchedOverlayGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.67f to Color.j(ColorKt.Color(0)), 0.73f to Color.j(ColorKt.Color(4278190080L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalMatchedTextPrimary: Long = ColorKt.Color(4294967295L)
    private val modalMatchedTextSecondary: Long = ColorKt.Color(4294967295L)
    private val modalNotesBackgroundButton: Long = ColorKt.Color(4294967295L)
    private val modalNotesBackgroundTint: Long = ColorKt.Color(220013214)
    private val modalNotesTextButton: Long = ColorKt.Color(4278190080L)
    private val modalPeaktimeTextPrimary: Long = ColorKt.Color(4294967295L)
    /**
     * All three stops carry one literal, the colorPurple10 value, so the 237° angle has no visible
     * effect. The literals match gradientStopModalPowerBoostBgPrimaryA–C.
     */
    private val modalPowerBoostBackgroundPrimary: Brush = Brush.Companion.angleLinearGradient(
        0.0f to Color.j(ColorKt.Color(4293647865L)),
        0.53f to Color.j(ColorKt.Color(4293647865L)),
        1.0f to Color.j(ColorKt.Color(4293647865L)),
        angle = 237.0f
    )
    /**
     * Five stops, all with the colorPurple50 literal, which is also in
     * gradientStopModalPowerBoostTagA/B. Changing a single middle stop would create a band.
     */
    private val modalPowerBoostBackgroundTag: Brush = Brush.Companion.angleLinearGradient(
        0.0f to Color.j(ColorKt.Color(4288436193L)),
        0.2f to Color.j(ColorKt.Color(4288436193L)),
        0.51f to Color.j(ColorKt.Color(4288436193L)),
        0.79f to Color.j(ColorKt.Color(4288436193L)),
        1.0f to Color.j(ColorKt.Color(4288436193L)),
        angle = 45.0f
    )
    private val modalPowerBoostBackgroundTileSelected: Long = ColorKt.Color(4294967295L)
    private val modalPowerBoostTextTag: Long = ColorKt.Color(4294967295L)
    private val modalProfilePromptBackgroundButton: Long = ColorKt.Color(4294855936L)
    private val modalProfilePromptBackgroundPrimary: Long = ColorKt.Color(4294828480L)
    private val modalProfilePromptTextButton: Long = ColorKt.Color(4294967295L)
    private val modalProfilePromptTextPrimary: Long = ColorKt.Color(4279176975L)
    private val modalPromoSubs2BackgroundButton: Brush = Brush.Companion.d(
        Brush.Companion,
        arrayOf(0.0f to Color.j(ColorKt.Color(4294967295L)), 1.0f to Color.j(ColorKt.Color(4294967295L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalPromoSubs2StickyfooterBackground: Long = ColorKt.Color(4278190080L)
    private val modalPromoSubs2TextButton: Long = ColorKt.Color(4278190080L)
    private val modalPromoSubs2TextStrikethroughButton: Long = ColorKt.Color(4286611584L)
    private val modalPromoSubs3BackgroundButton: Long = ColorKt.Color(4294967295L)
    private val modalPromoSubs3StickyfooterBackground: Long = ColorKt.Color(4278190080L)
    private val modalPromoSubs3TextButton: Long = ColorKt.Color(4278190080L)
    private val modalPromoSubs3TextStrikethroughButton: Long = ColorKt.Color(4286611584L)
    private val modalReactsBackgroundBadge: Long = ColorKt.Color(1090519039)
    private val modalReactsBackgroundButton: Long = ColorKt.Color(4294967295L)
    private val modalReactsForegroundPrimary: Long = ColorKt.Color(4278190080L)
    private val modalReactsTextButton: Long = ColorKt.Color(4278190080L)
    private val modalSafetySurveyBackgroundButton: Long = ColorKt.Color(4294855936L)
    private val modalSafetySurveyBackgroundPrimary: Long = ColorKt.Color(4280492835L)
    private val modalSafetySurveyTextButton: Long = ColorKt.Color(4278190080L)
    private val modalSafetySurveyTextPrimary: Long = ColorKt.Color(4294967295L)
    private val modalSafetySurveyTextTitle: Long = ColorKt.Color(4294967295L)
    private val modalSigninBackgroundButton: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(ColorKt.Color(4294855936L)), 1.0f to Color.j(ColorKt.Color(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalSigninBorderAccent: Long = ColorKt.Color(4294855936L)
    private val modalSigninSocialBackgroundPrimary: Long = ColorKt.Color(4294967295L)
    private val modalSigninSocialTextPrimary: Long = ColorKt.Color(4278190080L)
    private val modalSigninTextAction: Long = ColorKt.Color(4294855936L)
    private val modalSigninTextBrand: Long = ColorKt.Color(4294855936L)
    private val modalSigninTextButton: Long = ColorKt.Color(4294967295L)
    private val modalSigninTextPrimary: Long = ColorKt.Color(4294967295L)
    private val modalSocialBackgroundBadge: Long = ColorKt.Color(452873472)
    private val modalSocialBackgroundButton: Long = ColorKt.Color(4294855936L)
    /**
     * The second literal is colorBlue20's, the same as gradientStopModalSocialBgPrimaryA. The
     * offsets follow the modalMatchedBackground* brushes.
     */
    private val modalSocialBackgroundPrimary: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.19f to Color.j(ColorKt.Color(4294967295L)), 0.56f to Color.j(ColorKt.Color(4285394943L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalSocialBorder: Long = ColorKt.Color(4279176975L)
    private val modalSocialPagination: Long = ColorKt.Color(4279176975L)
    private val modalSocialTextBadge: Long = ColorKt.Color(4278190080L)
    private val modalSocialTextButton: Long = ColorKt.Color(4294967295L)
    private val modalSocialTextPrimary: Long = ColorKt.Color(4278190080L)
    private val modalSpotlightBorder: Long = ColorKt.Color(4279176975L)
    private val modalSpotlightIcon: Long = ColorKt.Color(4279176975L)
    private val modalSpotlightTextAction: Long = ColorKt.Color(4279176975L)
    private val modalSpotlightTextPrimary: Long = ColorKt.Color(4279176975L)
    private val modalSpotlightTextSecondary: Long = ColorKt.Color(3204448256L)
    private val modalStickerBackgroundButtonGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(ColorKt.Color(4294855936L)), 1.0f to Color.j(ColorKt.Color(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    /**
     * The literals match gradientStopModalStickerBgPrimaryA/B.
     */
    private val modalStickerBackgroundPrimaryGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(ColorKt.Color(4283465335L)), 1.0f to Color.j(ColorKt.Color(4281414534L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalStickerTextPrimary: Long = ColorKt.Color(4294967295L)
    /**
     * Built with .d. The literals match gradientStopModalStickerTextSecondaryA/B.
     */
    private val modalStickerTextSecondaryGradient: Brush = Brush.Companion.d(
        Brush.Companion,
        arrayOf(0.0f to Color.j(ColorKt.Color(4294826828L)), 1.0f to Color.j(ColorKt.Color(4293019759L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalStickerTextTitleGradient: Long = ColorKt.Color(4294855936L)
    private val modalSuperlikeBackgroundTint: Long = ColorKt.Color(219530652)
    /**
     * The literals match gradientStopModalSwlyBgPrimaryA/B.
     */
    private val modalSwlyBackgroundPrimaryGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(ColorKt.Color(4294034382L)), 1.0f to Color.j(ColorKt.Color(4294967295L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalTermsBackground: Long = ColorKt.Color(4279176975L)
    private val modalTermsText: Long = ColorKt.Color(4294967295L)
    private val modalWebCheckoutBackgroundButton: Long = ColorKt.Color(4294967295L)
    private val modalWebCheckoutBackgroundPrimary: Long = ColorKt.Color(4278190080L)
    private val onboardingBackgroundAppleSigninButton: Long = ColorKt.Color(4294967295L)
    /**
     * All three stops, at 0, 0.25 and 1.0, carry the colorBlack100 literal, matching
     * gradientStopOnboardingBgA–C.
     */
    private val onboardingBackgroundPrimary: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(
            0.0f to Color.j(ColorKt.Color(4278190080L)),
            0.25f to Color.j(ColorKt.Color(4278190080L)),
            1.0f to Color.j(ColorKt.Color(4278190080L))
        ),
        0.0f, 0.0f, 0, 14, null
    )
    private val onboardingBackgroundPrimaryButton: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(ColorKt.Color(4294855936L)), 1.0f to Color.j(ColorKt.Color(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val onboardingBackgroundPrimaryButtonDisabled: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(ColorKt.Color(4294855936L)), 1.0f to Color.j(ColorKt.Color(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val onboardingBackgroundRemoveButton: Long = ColorKt.Color(4294967295L)
    private val onboardingBackgroundToast: Long = ColorKt.Color(4294967295L)
    private val onboardingBorderPrimary: Long = ColorKt.Color(4294967295L)
    private val onboardingBorderPrimaryButton: Long = ColorKt.Color(16777215)
    private val onboardingBorderPrimaryButtonDisabled: Long = ColorKt.Color(16777215)
    private val onboardingBorderSecondary: Long = ColorKt.Color(1509949439)
    private val onboardingChipBorderTertiary: Long = ColorKt.Color(2583691263L)
    private val onboardingIconPrimary: Long = ColorKt.Color(4294967295L)
    private val onboardingIconRemovePhoto: Long = ColorKt.Color(4294855936L)
    private val onboardingIconVerifyRing: Long = ColorKt.Color(4294855936L)
    private val onboardingStickyfooterBackground: Long = ColorKt.Color(4278190080L)
    private val onboardingTextAppleSignin: Long = ColorKt.Color(4279176975L)
    private val onboardingTextError: Long = ColorKt.Color(4292090124L)
    private val onboardingTextHint: Long = ColorKt.Color(1509949439)
    private val onboardingTextPrimary: Long = ColorKt.Color(4294967295L)
    private val onboardingTextPrimaryButton: Long = ColorKt.Color(4294967295L)
    private val onboardingTextPrimaryButtonDisabled: Long = ColorKt.Color(1090519039)
    private val onboardingTextSecondary: Long = ColorKt.Color(3221225471L)
    private val onboardingTextToast: Long = ColorKt.Color(4279176975L)
    /**
     * opacityN holds N/100 as a Float, for example opacity35 = 0.35f. Only this step is const, so
     * it alone is inlined at its use sites.
     */
    private const val opacity0: Float = 0.0f
    private val opacity10: Float = 0.1f
    private val opacity15: Float = 0.15f
    private val opacity20: Float = 0.2f
    private val opacity25: Float = 0.25f
    private val opacity30: Float = 0.3f
    private val opacity35: Float = 0.35f
    private val opacity40: Float = 0.4f
    private val opacity45: Float = 0.45f
    private val opacity50: Float = 0.5f
    private val opacity55: Float = 0.55f
    /**
     * opacity5 is 0.05f, not 0.5f. It sits after opacity55 only because of text ordering.
     */
    private val opacity5: Float = 0.05f
    private val opacity60: Float = 0.6f
    private val opacity65: Float = 0.65f
    private val opacity70: Float = 0.7f
    private val opacity75: Float = 0.75f
    private val opacity80: Float = 0.8f
    private val opacity85: Float = 0.85f
    private val opacity90: Float = 0.9f
    private val opacity95: Float = 0.95f
    private val overlayPrimary: Long = ColorKt.Color(3204448256L)
    private val overlaySplash: Long = ColorKt.Color(2147483648L)
    /**
     * The last stop is at 0.93. The literals match gradientStopOverlaySwiperBottomA–C, starting
     * from the colorBlack0 value.
     */
    private val overlaySwiperBottomGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(
            0.0f to Color.j(ColorKt.Color(0)),
            0.32f to Color.j(ColorKt.Color(1711276032)),
            0.93f to Color.j(ColorKt.Color(4278190080L))
        ),
        0.0f, 0.0f, 0, 14, null
    )
    /**
     * Runs from the colorBlack80 literal to colorBlack0's, matching
     * gradientStopOverlaySwiperTopA/B.
     */
    private val overlaySwiperTopGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(ColorKt.Color(3422552064L)), 1.0f to Color.j(ColorKt.Color(0))),
        0.0f, 0.0f, 0, 14, null
    )
    private val overlaySwlyHighlight: Long = ColorKt.Color(1507284343)
    private const val salams: Boolean = false
    private val spotlightBackgroundMatchedGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(ColorKt.Color(4285607604L)), 1.0f to Color.j(ColorKt.Color(4280888241L))),
        0.0f, 0.0f, 0, 14, null
    )
    /**
     * Its first stop is the same literal as spotlightOverlayMatchGradient's first stop, and it
     * ends on the colorBlack100 literal. The literals match
     * gradientStopSpotlightBgMatchedSocialModalGradientA–D.
     */
    private val spotlightBackgroundMatchedSocialModalGradient: Brush = Brush.Companion.angleLinearGradient(
        0.0f to Color.j(ColorKt.Color(4280297852L)),
        0.32f to Color.j(ColorKt.Color(4284888283L)),
        0.68f to Color.j(ColorKt.Color(4285607604L)),
        1.0f to Color.j(ColorKt.Color(4278190080L)),
        angle = 0.0f
    )
    /**
     * The stops repeat gradientStopSpotlightBgPrimaryGradientA–C. Its first two stops and offsets
     * are the same as backgroundNoteGradient's.
     */
    private val spotlightBackgroundPrimaryGradient: Brush = Brush.Companion.d(
        Brush.Companion,
        arrayOf(
            0.0f to Color.j(ColorKt.Color(4283772331L)),
            0.35f to Color.j(ColorKt.Color(4280033842L)),
            1.0f to Color.j(ColorKt.Color(4279901827L))
        ),
        0.0f, 0.0f, 0, 14, null
    )
    /**
     * The 0.53 and 1.0 literals appear in the reverse order in
     * spotlightBackgroundSecondaryGradient. They match gradientStopSpotlightBgRateCardGradientA–C.
     */
    private val spotlightBackgroundRateCardGradient: Brush = Brush.Companion.angleLinearGradient(
        0.0f to Color.j(ColorKt.Color(4293918713L)),
        0.53f to Color.j(ColorKt.Color(4294955765L)),
        1.0f to Color.j(ColorKt.Color(4290576359L)),
        angle = 237.0f
    )
    /**
     * Uses the same three literals as spotlightBackgroundRateCardGradient with the last two
     * swapped. It is built with Brush.Companion.d rather than an angle. The stops match
     * gradientStopSpotlightBgSecondaryGradientA–C.
     */
    private val spotlightBackgroundSecondaryGradient: Brush = Brush.Companion.d(
        Brush.Companion,
        arrayOf(
            0.0f to Color.j(ColorKt.Color(4293918713L)),
            0.35f to Color.j(ColorKt.Color(4290576359L)),
            1.0f to Color.j(ColorKt.Color(4294955765L))
        ),
        0.0f, 0.0f, 0, 14, null
    )
    /**
     * The 0.2 and 0.79 stops share one literal, giving a symmetric middle band. All five literals
     * match gradientStopSpotlightBgTertiaryGradientA–E.
     */
    private val spotlightBackgroundTertiaryGradient: Brush = Brush.Companion.angleLinearGradient(
        0.0f to Color.j(ColorKt.Color(4292271853L)),
        0.2f to Color.j(ColorKt.Color(4294955765L)),
        0.51f to Color.j(ColorKt.Color(4294505713L)),
        0.79f to Color.j(ColorKt.Color(4294955765L)),
        1.0f to Color.j(ColorKt.Color(4292141036L)),
        angle = 45.0f
    )
    /**
     * The last stop is the colorBlack0 literal. The four literals match
     * gradientStopSpotlightOverlayMatchGradientA–D.
     */
    private val spotlightOverlayMatchGradient: Brush = Brush.Companion.angleLinearGradient(
        0.0f to Color.j(ColorKt.Color(4280297852L)),
        0.32f to Color.j(ColorKt.Color(3429250267L)),
        0.68f to Color.j(ColorKt.Color(1500589748)),
        1.0f to Color.j(ColorKt.Color(0)),
        angle = 0.0f
    )
    /**
     * Offsets start at 0.06 and end at 0.93, not at 0 and 1. The outer pair and the inner pair
     * each share a literal, mirroring gradientStopSpotlightOverlaySocialswiperNoteA/B.
     */
    private val spotlightOverlaySocialswiperGradient: Brush = Brush.Companion.angleLinearGradient(
        0.06f to Color.j(ColorKt.Color(2573612251L)),
        0.38f to Color.j(ColorKt.Color(4860564)),
        0.63f to Color.j(ColorKt.Color(4860564)),
        0.93f to Color.j(ColorKt.Color(2573612251L)),
        angle = 133.0f
    )
    /**
     * The 0.69 and 1.0 stops share one literal, so the last 31% is flat. The literals match
     * gradientStopSpotlightOverlaySwiperBottomGradientA–E.
     */
    private val spotlightOverlaySwiperBottomGradient: Brush = Brush.Companion.angleLinearGradient(
        0.0f to Color.j(ColorKt.Color(4279440741L)),
        0.21f to Color.j(ColorKt.Color(4283247510L)),
        0.45f to Color.j(ColorKt.Color(1856382930)),
        0.69f to Color.j(ColorKt.Color(8854701)),
        1.0f to Color.j(ColorKt.Color(8854701)),
        angle = 25.0f
    )
    /**
     * The literals match gradientStopSpotlightOverlaySwiperTopGradientA–D. It is built with .n,
     * unlike its angle-based bottom counterpart.
     */
    private val spotlightOverlaySwiperTopGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(
            0.0f to Color.j(ColorKt.Color(4285612250L)),
            0.44f to Color.j(ColorKt.Color(4279599331L)),
            0.76f to Color.j(ColorKt.Color(1860990207)),
            1.0f to Color.j(ColorKt.Color(15496447))
        ),
        0.0f, 0.0f, 0, 14, null
    )
    /**
     * Like spotlightOverlaySwiperBottomGradient but at 325° with its own literals. The 0.69 and
     * 1.0 stops are equal, matching gradientStopSpotlightOverlaySwlyGemBottomGradientD/E.
     */
    private val spotlightOverlaySwlyGemBottomGradient: Brush = Brush.Companion.angleLinearGradient(
        0.0f to Color.j(ColorKt.Color(4280888241L)),
        0.21f to Color.j(ColorKt.Color(4288705791L)),
        0.46f to Color.j(ColorKt.Color(1860990207)),
        0.69f to Color.j(ColorKt.Color(15496447)),
        1.0f to Color.j(ColorKt.Color(15496447)),
        angle = 325.0f
    )
    private val spotlightTextOnButton: Long = ColorKt.Color(4278190080L)
    private val spotlightTextPrice: Long = ColorKt.Color(4283651514L)
    private val systemAccent: Long = ColorKt.Color(4294855936L)
    private val systemBarBilling: Long = ColorKt.Color(4294967295L)
    private val systemBarOnboarding: Long = ColorKt.Color(4294967295L)
    private val systemBarPortal: Long = ColorKt.Color(4294967295L)
    private val systemBarSplash: Long = ColorKt.Color(4294967295L)
    private val systemBarSwiper: Long = ColorKt.Color(4278190080L)
    private val systemBlack: Long = ColorKt.Color(4278190080L)
    private val systemDivider: Long = ColorKt.Color(637534208)
    private val systemModalBg: Long = ColorKt.Color(4294111986L)
    /**
     * This literal appears nowhere else in the object.
     */
    private val systemTextAction: Long = ColorKt.Color(4278221567L)
    private val systemTextPrimary: Long = ColorKt.Color(4278190080L)
    private val systemWhite: Long = ColorKt.Color(4294967295L)
    private val systemYellow: Long = ColorKt.Color(4294956554L)
    private val textAccent: Long = ColorKt.Color(4294855936L)
    private val textActionPrimary: Long = ColorKt.Color(4294855936L)
    private val textActionSecondary: Long = ColorKt.Color(4279176975L)
    private val textBoost: Long = ColorKt.Color(4287116763L)
    private val textElevatedError: Long = ColorKt.Color(4294198070L)
    private val textElevatedPrimary: Long = ColorKt.Color(4294967295L)
    private val textElevatedQuaternary: Long = ColorKt.Color(1509949439)
    private val textElevatedSecondary: Long = ColorKt.Color(3439329279L)
    private val textElevatedTertiary: Long = ColorKt.Color(2583691263L)
    private val textElite: Long = ColorKt.Color(4292302199L)
    private val textError: Long = ColorKt.Color(4292090124L)
    private val textLink: Long = ColorKt.Color(4294855936L)
    private val textLive: Long = ColorKt.Color(4294855936L)
    private val textNote: Long = ColorKt.Color(4280099486L)
    private val textNotification: Long = ColorKt.Color(4294967295L)
    private val textOnBoost: Long = ColorKt.Color(4294967295L)
    private val textOnElite: Long = ColorKt.Color(4294967295L)
    private val textOnNote: Long = ColorKt.Color(4294967295L)
    private val textOnPlatinum: Long = ColorKt.Color(4294967295L)
    private val textOnPlatinumLight: Long = ColorKt.Color(4278190080L)
    private val textOnPremium: Long = ColorKt.Color(4294967295L)
    private val textOnStealth: Long = ColorKt.Color(4278190080L)
    private val textOnSuperlike: Long = ColorKt.Color(4294967295L)
    private val textPlatinum: Long = ColorKt.Color(4278190080L)
    private val textPremium: Long = ColorKt.Color(4294477570L)
    /**
     * The colorGray95 literal, shared with borderPrimary, backgroundToast and iconPrimary. A
     * palette edit does not carry over to these tokens.
     */
    private val textPrimary: Long = ColorKt.Color(4279176975L)
    /**
     * The colorBlack35 literal. iconQuaternary uses the colorBlack25 literal instead.
     */
    private val textQuaternary: Long = ColorKt.Color(1493172224)
    private val textSecondary: Long = ColorKt.Color(3204448256L)
    private val textSuccess: Long = ColorKt.Color(4279732481L)
    private val textSuperlike: Long = ColorKt.Color(4279616924L)
    private val textSwly: Long = ColorKt.Color(4292302199L)
    /**
     * The colorBlack60 literal, shared with borderTertiary and chipBorderTertiary.
     */
    private val textTertiary: Long = ColorKt.Color(2566914048L)
    private const val upward: Boolean = false
}
