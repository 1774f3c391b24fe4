package com.aa.swipe.ui.compose.theme

import N0.i0_2
import N0.s0_2
import N0.t0_2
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

    fun getModalPowerBoostBackgroundPrimary(): i0_2 =
        modalPowerBoostBackgroundPrimary

    fun getTextSecondary(): Long =
        textSecondary

    fun getBrandAccent1(): Long =
        brandAccent1

    fun getModalPowerBoostBackgroundTag(): i0_2 =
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
     * Returns a brush (i0_2) whose two stops are the same white literal.
     * getModalPromoSubs3BackgroundButton returns a Long with that same literal, so callers of the
     * two cannot be swapped.
     */
    fun getModalPromoSubs2BackgroundButton(): i0_2 =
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

    fun getComponentBannerSubsBackgroundElite(): i0_2 =
        componentBannerSubsBackgroundElite

    fun getModalPromoSubs3BackgroundButton(): Long =
        modalPromoSubs3BackgroundButton

    fun getComponentBannerSubsBackgroundPlatinum(): i0_2 =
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

    fun getModalSocialBackgroundPrimary(): i0_2 =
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

    fun getOnboardingBackgroundPrimary(): i0_2 =
        onboardingBackgroundPrimary

    fun getComponentProfileBlockBorder(): Long =
        componentProfileBlockBorder

    fun getOnboardingBackgroundPrimaryButton(): i0_2 =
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
    fun getOnboardingBackgroundPrimaryButtonDisabled(): i0_2 =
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

    fun getBackgroundBrandGradient(): i0_2 =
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

    fun getBackgroundEliteGradient(): i0_2 =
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

    fun getBackgroundPlatinumGradient(): i0_2 =
        backgroundPlatinumGradient

    fun getModalBillingBorderElite(): Long =
        modalBillingBorderElite

    fun getTextAccent(): Long =
        textAccent

    fun getBackgroundPlatinumLightGradient(): i0_2 =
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

    fun getBackgroundPremiumGradient(): i0_2 =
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

    fun getModalBillingPlatinumBackgroundButton(): i0_2 =
        modalBillingPlatinumBackgroundButton

    fun getTextOnBoost(): Long =
        textOnBoost

    fun getBackgroundToast(): Long =
        backgroundToast

    fun getModalBillingPlatinumBorderSelected(): i0_2 =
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

    // Gradients built with i0_2.a_2.n / i0_2.a_2.d take: color stops, start, end, tile mode, defaults mask.

    private val backgroundBlock: Long = t0_2.d(4289967027L)
    /**
     * Vals are initialised top to bottom the first time the object is touched. Every val here is
     * built only from literals, so reordering lines changes nothing. A val that read another val
     * declared lower down would read it before it is set. backgroundBoost carries the
     * colorPurple60 literal, as do brandBoost, borderBoost, iconBoost, textBoost and
     * componentButtonBoost.
     */
    private val backgroundBoost: Long = t0_2.d(4287116763L)
    /**
     * The colorOrange50 literal. The same literal is repeated in brandAccent1–4, borderAccent,
     * textAccent, textLink, iconAccent and many component tokens. None of them references another,
     * so changing the brand colour means editing each one.
     */
    private val backgroundBrand: Long = t0_2.d(4294855936L)
    /**
     * Identical literal to backgroundBrand.
     */
    private val backgroundBrandDark: Long = t0_2.d(4294855936L)
    /**
     * 14 is binary 1110. In the defaults mask it marks the three positions after the stops array
     * (start, end, tile mode), so the stops are the only chosen argument. Both stops carry the
     * backgroundBrand literal, so the brush has no colour change along it. Editing one stop alone
     * makes a visible change.
     */
    private val backgroundBrandGradient: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(0.0f to s0_2.j(t0_2.d(4294855936L)), 1.0f to s0_2.j(t0_2.d(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    /**
     * Same literal as brandAccent1Lightest, brandAccent4Lightest and modalSocialBackgroundBadge.
     * It is small enough to go through t0_2.b.
     */
    private val backgroundBrandLightest: Long = t0_2.b(452873472)
    private val backgroundCommunityAccent: Long = t0_2.d(4292804440L)
    /**
     * 2147483648L is the smallest value passed to t0_2.d in this object. Every literal below
     * 2147483648 fits a Kotlin Int and goes through t0_2.b instead, and that split holds for every
     * token here. This value also belongs to colorBlack50 and overlaySplash.
     */
    private val backgroundDarkTransparent: Long = t0_2.d(2147483648L)
    private val backgroundDating: Long = t0_2.d(4294865203L)
    /**
     * Ends at offset 0.15 rather than 1.0. The first literal matches gradientStopDatingChatA and
     * colorOrange20, the second colorWhite100. backgroundMixedChat and backgroundSocialChat follow
     * the same pattern.
     */
    private val backgroundDatingChat: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(0.0f to s0_2.j(t0_2.d(4294949017L)), 0.15f to s0_2.j(t0_2.d(4294967295L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val backgroundDisabled: Long = t0_2.d(4289967027L)
    private val backgroundElevatedPrimary: Long = t0_2.d(4294967295L)
    /**
     * The colorPink50 literal, shared with brandElite, borderElite, iconElite, textElite and the
     * elite billing tokens.
     */
    private val backgroundElite: Long = t0_2.d(4292302199L)
    /**
     * Built with i0_2.a_2.d, while brandEliteGradient uses .n with identical stops. The stops
     * repeat gradientStopEliteA/B (the colorPink50 and colorPink60 literals) instead of reading
     * those vals.
     */
    private val backgroundEliteGradient: i0_2 = i0_2.a_2.d(
        i0_2.Companion,
        arrayOf(0.0f to s0_2.j(t0_2.d(4292302199L)), 1.0f to s0_2.j(t0_2.d(4291440728L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val backgroundEmpty: Long = t0_2.d(4291611852L)
    private val backgroundInboundDatingMessage: Long = t0_2.d(4294949017L)
    private val backgroundInboundMessage: Long = t0_2.d(4291611852L)
    /**
     * Same literal as colorBlack5, componentChipBackgroundAttribute and
     * componentProfileBlockBackground.
     */
    private val backgroundLightestShade: Long = t0_2.b(218103808)
    private val backgroundLive: Long = t0_2.d(4294855936L)
    private val backgroundLiveGradient: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(0.0f to s0_2.j(t0_2.d(4294855936L)), 1.0f to s0_2.j(t0_2.d(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    /**
     * Same 0 and 0.15 offsets as backgroundDatingChat. The first literal matches
     * gradientStopMixedChatA and colorYellow20.
     */
    private val backgroundMixedChat: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(0.0f to s0_2.j(t0_2.d(4294824804L)), 0.15f to s0_2.j(t0_2.d(4294967295L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val backgroundModal: Long = t0_2.d(4294967295L)
    private val backgroundMuted: Long = t0_2.b(866691240)
    /**
     * Same literal as textNote. None of the gradientStopNote* tokens uses it.
     */
    private val backgroundNote: Long = t0_2.d(4280099486L)
    /**
     * The first two stops match gradientStopNoteA/B. The 0.35 and 1.0 stops share one literal, so
     * the colour stays flat over the last 65% of the run.
     */
    private val backgroundNoteGradient: i0_2 = i0_2.a_2.d(
        i0_2.Companion,
        arrayOf(
            0.0f to s0_2.j(t0_2.d(4283772331L)),
            0.35f to s0_2.j(t0_2.d(4280033842L)),
            1.0f to s0_2.j(t0_2.d(4280033842L))
        ),
        0.0f, 0.0f, 0, 14, null
    )
    private val backgroundNotification: Long = t0_2.d(4292090124L)
    private val backgroundOnline: Long = t0_2.d(4280069129L)
    private val backgroundOutboundMessage: Long = t0_2.d(4280492835L)
    private val backgroundOutboundMessageControl: Long = t0_2.d(4294855936L)
    /**
     * The stops match gradientStopPlatinumA/B and brandPlatinumGradient. The end literal is
     * colorBlack100's.
     */
    private val backgroundPlatinumGradient: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(0.0f to s0_2.j(t0_2.d(4282335039L)), 1.0f to s0_2.j(t0_2.d(4278190080L))),
        0.0f, 0.0f, 0, 14, null
    )
    /**
     * modalBillingPlatinumBackgroundButton and modalBillingPlatinumBorderSelected use the same
     * three stops and the same 120° angle, and gradientStopPlatinumLightA–C hold the same
     * literals. Each is a separate call with its own literals, so edit all of them together.
     */
    private val backgroundPlatinumLightGradient: i0_2 = i0_2.Companion.angleLinearGradient(
        0.0f to s0_2.j(t0_2.d(4293523199L)),
        0.5f to s0_2.j(t0_2.d(4293655039L)),
        1.0f to s0_2.j(t0_2.d(4290041315L)),
        angle = 120.0f
    )
    /**
     * Shared with brandPremium, borderPremium, iconPremium, textPremium and
     * gradientStopPremiumA/B. No palette step carries this literal.
     */
    private val backgroundPremium: Long = t0_2.d(4294477570L)
    private val backgroundPremiumGradient: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(0.0f to s0_2.j(t0_2.d(4294477570L)), 1.0f to s0_2.j(t0_2.d(4294477570L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val backgroundPrimary: Long = t0_2.d(4294967295L)
    private val backgroundPrimaryGradient: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(0.0f to s0_2.j(t0_2.d(4294855936L)), 1.0f to s0_2.j(t0_2.d(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    /**
     * The colorGray50 literal, also used for componentSwipeActionsBackgroundReport and both
     * strikethrough button texts.
     */
    private val backgroundReport: Long = t0_2.d(4286611584L)
    private val backgroundSecondary: Long = t0_2.d(4294111986L)
    /**
     * The colorBlue40 literal, shared with componentGamepadBorderSocialLike.
     */
    private val backgroundSocial: Long = t0_2.d(4278248447L)
    /**
     * Same 0 and 0.15 offsets as backgroundDatingChat. The first literal matches
     * gradientStopSocialChatA and colorBlue20.
     */
    private val backgroundSocialChat: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(0.0f to s0_2.j(t0_2.d(4285394943L)), 0.15f to s0_2.j(t0_2.d(4294967295L))),
        0.0f, 0.0f, 0, 14, null
    )
    /**
     * Same literal as colorBlack75, overlayPrimary, borderSecondary, iconSecondary and
     * textSecondary.
     */
    private val backgroundSplash: Long = t0_2.d(3204448256L)
    /**
     * The colorYellow20 literal, shared with borderStealth and gradientStopMixedChatA.
     */
    private val backgroundStealth: Long = t0_2.d(4294824804L)
    /**
     * The colorTeal40 literal, shared with brandSuperlike100, borderSuperlike, iconSuperlike and
     * textSuperlike.
     */
    private val backgroundSuperlike: Long = t0_2.d(4279616924L)
    private val backgroundSwlyGradient: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(0.0f to s0_2.j(t0_2.d(4292302199L)), 1.0f to s0_2.j(t0_2.d(4291440728L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val backgroundToast: Long = t0_2.d(4279176975L)
    /**
     * The colorRed60 literal, shared with backgroundNotification, borderError, iconError,
     * textError and onboardingTextError.
     */
    private val backgroundUnmatch: Long = t0_2.d(4292090124L)
    /**
     * A plain val, read at run time, unlike the const flags chispa, salams and upward.
     */
    private val blk: Boolean = true
    private val booleanAlcButtonRow: Boolean = true
    private val borderAccent: Long = t0_2.d(4294855936L)
    /**
     * The colorWhite0 literal, shared with borderProfileCard and both
     * onboardingBorderPrimaryButton tokens.
     */
    private val borderAvatar: Long = t0_2.b(16777215)
    private val borderBoost: Long = t0_2.d(4287116763L)
    private val borderElevatedPrimary: Long = t0_2.d(4294967295L)
    private val borderElevatedQuaternary: Long = t0_2.b(654311423)
    private val borderElevatedSecondary: Long = t0_2.d(3221225471L)
    private val borderElevatedTertiary: Long = t0_2.b(1090519039)
    private val borderElite: Long = t0_2.d(4292302199L)
    private val borderError: Long = t0_2.d(4292090124L)
    private val borderNotification: Long = t0_2.d(4294967295L)
    private val borderPictures: Long = t0_2.d(4294967295L)
    private val borderPremium: Long = t0_2.d(4294477570L)
    private val borderPrimary: Long = t0_2.d(4279176975L)
    private val borderProfileCard: Long = t0_2.b(16777215)
    private val borderQuaternary: Long = t0_2.b(637534208)
    private val borderSecondary: Long = t0_2.d(3204448256L)
    private val borderStealth: Long = t0_2.d(4294824804L)
    private val borderSuperlike: Long = t0_2.d(4279616924L)
    private val borderSwly: Long = t0_2.d(4292302199L)
    private val borderSwlyGradient: i0_2 = i0_2.a_2.d(
        i0_2.Companion,
        arrayOf(0.0f to s0_2.j(t0_2.d(4292302199L)), 1.0f to s0_2.j(t0_2.d(4291440728L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val borderTertiary: Long = t0_2.d(2566914048L)
    private val borderWaveform: Long = t0_2.d(4279176975L)
    private val brandAccent1: Long = t0_2.d(4294855936L)
    private val brandAccent1Gradient: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(0.0f to s0_2.j(t0_2.d(4294855936L)), 1.0f to s0_2.j(t0_2.d(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val brandAccent1Lightest: Long = t0_2.b(452873472)
    private val brandAccent2: Long = t0_2.d(4294855936L)
    private val brandAccent2DarkerGradient: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(0.0f to s0_2.j(t0_2.d(4294855936L)), 1.0f to s0_2.j(t0_2.d(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val brandAccent2Gradient: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(0.0f to s0_2.j(t0_2.d(4294855936L)), 1.0f to s0_2.j(t0_2.d(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val brandAccent3: Long = t0_2.d(4294855936L)
    private val brandAccent3Gradient: i0_2 = i0_2.a_2.d(
        i0_2.Companion,
        arrayOf(0.0f to s0_2.j(t0_2.d(4294855936L)), 1.0f to s0_2.j(t0_2.d(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val brandAccent4: Long = t0_2.d(4294855936L)
    private val brandAccent4Lightest: Long = t0_2.b(452873472)
    private val brandBoost: Long = t0_2.d(4287116763L)
    private val brandCommunityAccent: Long = t0_2.d(4292804440L)
    private val brandElite: Long = t0_2.d(4292302199L)
    private val brandEliteGradient: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(0.0f to s0_2.j(t0_2.d(4292302199L)), 1.0f to s0_2.j(t0_2.d(4291440728L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val brandLive: Long = t0_2.d(4294855936L)
    private val brandPlatinumGradient: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(0.0f to s0_2.j(t0_2.d(4282335039L)), 1.0f to s0_2.j(t0_2.d(4278190080L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val brandPremium: Long = t0_2.d(4294477570L)
    private val brandPremiumGradient: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(0.0f to s0_2.j(t0_2.d(4294477570L)), 1.0f to s0_2.j(t0_2.d(4294477570L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val brandSigninshadow: Long = t0_2.b(855638016)
    /**
     * Passed to t0_2.b because it fits an Int, while brandSuperlike60 and brandSuperlike100 exceed
     * Int range and go through t0_2.d.
     */
    private val brandSuperlike0: Long = t0_2.b(1426844)
    private val brandSuperlike100: Long = t0_2.d(4279616924L)
    private val brandSuperlike60: Long = t0_2.d(2568340892L)
    private val chipBorderTertiary: Long = t0_2.d(2566914048L)
    /**
     * Being const, false is substituted at every use site during the build rather than read at run
     * time.
     */
    private const val chispa: Boolean = false
    private val colorBlack0: Long = t0_2.b(0)
    private val colorBlack100: Long = t0_2.d(4278190080L)
    private val colorBlack10: Long = t0_2.b(436207616)
    private val colorBlack15: Long = t0_2.b(637534208)
    private val colorBlack20: Long = t0_2.b(855638016)
    private val colorBlack25: Long = t0_2.b(1073741824)
    private val colorBlack35: Long = t0_2.b(1493172224)
    private val colorBlack40: Long = t0_2.b(1711276032)
    private val colorBlack50: Long = t0_2.d(2147483648L)
    /**
     * The 5 step sorts after 50 only because names are ordered as text. By value, 218103808 lies
     * between colorBlack0 (0) and colorBlack10 (436207616). Black literals rise with the step
     * number all the way to colorBlack100.
     */
    private val colorBlack5: Long = t0_2.b(218103808)
    private val colorBlack60: Long = t0_2.d(2566914048L)
    private val colorBlack75: Long = t0_2.d(3204448256L)
    private val colorBlack80: Long = t0_2.d(3422552064L)
    private val colorBlack90: Long = t0_2.d(3841982464L)
    private val colorBlue0: Long = t0_2.b(14416895)
    private val colorBlue10: Long = t0_2.d(4290181119L)
    private val colorBlue20: Long = t0_2.d(4285394943L)
    private val colorBlue30: Long = t0_2.d(4280608767L)
    private val colorBlue40: Long = t0_2.d(4278248447L)
    private val colorBlue50: Long = t0_2.d(4278238677L)
    private val colorBlue5: Long = t0_2.d(4292606975L)
    private val colorBlue60: Long = t0_2.d(4278228906L)
    private val colorBlue70: Long = t0_2.d(4278219392L)
    private val colorBlue80: Long = t0_2.d(4278209621L)
    private val colorBlue90: Long = t0_2.d(4278199851L)
    private val colorBlue95: Long = t0_2.d(4278194965L)
    private val colorGray10: Long = t0_2.d(4293322470L)
    private val colorGray20: Long = t0_2.d(4291611852L)
    private val colorGray30: Long = t0_2.d(4289967027L)
    private val colorGray40: Long = t0_2.d(4288256409L)
    private val colorGray50: Long = t0_2.d(4286611584L)
    private val colorGray5: Long = t0_2.d(4294111986L)
    private val colorGray60: Long = t0_2.d(4284900966L)
    private val colorGray70: Long = t0_2.d(4283256141L)
    private val colorGray80: Long = t0_2.d(4281545523L)
    private val colorGray85: Long = t0_2.d(4280492835L)
    private val colorGray90: Long = t0_2.d(4279900698L)
    private val colorGray95: Long = t0_2.d(4279176975L)
    private val colorGreen10: Long = t0_2.d(4291946943L)
    private val colorGreen20: Long = t0_2.d(4289911700L)
    private val colorGreen30: Long = t0_2.d(4286891347L)
    private val colorGreen40: Long = t0_2.d(4284725283L)
    private val colorGreen50: Long = t0_2.d(4280069129L)
    private val colorGreen5: Long = t0_2.d(4293982442L)
    private val colorGreen60: Long = t0_2.d(4279732481L)
    private val colorGreen70: Long = t0_2.d(4279463681L)
    private val colorGreen80: Long = t0_2.d(4279128832L)
    private val colorGreen90: Long = t0_2.d(4278859520L)
    private val colorGreen95: Long = t0_2.d(4278524928L)
    private val colorOrange10: Long = t0_2.d(4294958028L)
    private val colorOrange20: Long = t0_2.d(4294949017L)
    private val colorOrange30: Long = t0_2.d(4294874214L)
    private val colorOrange40: Long = t0_2.d(4294865203L)
    private val colorOrange50: Long = t0_2.d(4294855936L)
    private val colorOrange5: Long = t0_2.d(4294962662L)
    private val colorOrange60: Long = t0_2.d(4291509760L)
    private val colorOrange70: Long = t0_2.d(4288163328L)
    private val colorOrange80: Long = t0_2.d(4284882688L)
    private val colorOrange90: Long = t0_2.d(4281536256L)
    private val colorOrange95: Long = t0_2.d(4279830528L)
    private val colorPink10: Long = t0_2.d(4294100690L)
    private val colorPink20: Long = t0_2.d(4293634747L)
    private val colorPink30: Long = t0_2.d(4293168804L)
    private val colorPink40: Long = t0_2.d(4292768142L)
    private val colorPink50: Long = t0_2.d(4292302199L)
    private val colorPink5: Long = t0_2.d(4294501352L)
    private val colorPink60: Long = t0_2.d(4291440728L)
    private val colorPink70: Long = t0_2.d(4288160834L)
    private val colorPink80: Long = t0_2.d(4284815404L)
    private val colorPink90: Long = t0_2.d(4281535510L)
    private val colorPink95: Long = t0_2.d(4279830027L)
    private val colorPurple10: Long = t0_2.d(4293647865L)
    private val colorPurple20: Long = t0_2.d(4292328691L)
    private val colorPurple30: Long = t0_2.d(4291009261L)
    private val colorPurple40: Long = t0_2.d(4289755367L)
    private val colorPurple50: Long = t0_2.d(4288436193L)
    private val colorPurple5: Long = t0_2.d(4294307580L)
    private val colorPurple60: Long = t0_2.d(4287116763L)
    private val colorPurple70: Long = t0_2.d(4285342137L)
    private val colorPurple80: Long = t0_2.d(4283570571L)
    private val colorPurple90: Long = t0_2.d(4281733212L)
    private val colorPurple95: Long = t0_2.d(4279961646L)
    private val colorRed10: Long = t0_2.d(4294828254L)
    private val colorRed20: Long = t0_2.d(4294688956L)
    private val colorRed30: Long = t0_2.d(4294615451L)
    private val colorRed40: Long = t0_2.d(4294476409L)
    private val colorRed50: Long = t0_2.d(4294198070L)
    private val colorRed5: Long = t0_2.d(4294899188L)
    private val colorRed60: Long = t0_2.d(4292090124L)
    private val colorRed70: Long = t0_2.d(4290254090L)
    private val colorRed80: Long = t0_2.d(4285927947L)
    private val colorRed90: Long = t0_2.d(4282255364L)
    private val colorRed95: Long = t0_2.d(4280157186L)
    private val colorSpecialValentinePink: Long = t0_2.d(4288675915L)
    private val colorTeal10: Long = t0_2.d(4290576359L)
    private val colorTeal20: Long = t0_2.d(4283428040L)
    private val colorTeal30: Long = t0_2.d(4280543418L)
    private val colorTeal40: Long = t0_2.d(4279616924L)
    private val colorTeal50: Long = t0_2.d(4279411842L)
    private val colorTeal5: Long = t0_2.d(4293918713L)
    private val colorTeal60: Long = t0_2.d(4279141224L)
    private val colorTeal70: Long = t0_2.d(4278936398L)
    private val colorTeal80: Long = t0_2.d(4278665780L)
    private val colorTeal90: Long = t0_2.d(4278460698L)
    private val colorTeal95: Long = t0_2.d(4278392080L)
    private val colorWhite0: Long = t0_2.b(16777215)
    private val colorWhite100: Long = t0_2.d(4294967295L)
    private val colorWhite10: Long = t0_2.b(452984831)
    private val colorWhite15: Long = t0_2.b(654311423)
    private val colorWhite25: Long = t0_2.b(1090519039)
    private val colorWhite35: Long = t0_2.b(1509949439)
    private val colorWhite40: Long = t0_2.b(1728053247)
    /**
     * Each colorWhiteN literal equals colorBlackN plus 16777215, for example 2147483648 + 16777215
     * = 2164260863 here. Every white step has a black step with the same number, and every pair
     * keeps that difference.
     */
    private val colorWhite50: Long = t0_2.d(2164260863L)
    private val colorWhite5: Long = t0_2.b(234881023)
    private val colorWhite60: Long = t0_2.d(2583691263L)
    private val colorWhite75: Long = t0_2.d(3221225471L)
    private val colorWhite80: Long = t0_2.d(3439329279L)
    private val colorWhite90: Long = t0_2.d(3858759679L)
    private val colorYellow10: Long = t0_2.d(4294896048L)
    private val colorYellow20: Long = t0_2.d(4294824804L)
    private val colorYellow30: Long = t0_2.d(4294755633L)
    private val colorYellow40: Long = t0_2.d(4294292483L)
    private val colorYellow50: Long = t0_2.d(4290940419L)
    private val colorYellow5: Long = t0_2.d(4294964959L)
    private val colorYellow60: Long = t0_2.d(4287522818L)
    private val colorYellow70: Long = t0_2.d(4285485313L)
    private val colorYellow80: Long = t0_2.d(4283776769L)
    private val colorYellow90: Long = t0_2.d(4281279233L)
    private val colorYellow95: Long = t0_2.d(4279767296L)
    private val communityBackgroundAddPicture: Long = t0_2.d(4279176975L)
    private val communityBackgroundAttentionList: Long = t0_2.d(4292804440L)
    private val communityBackgroundButton: Long = t0_2.d(4292804440L)
    private val communityBackgroundChatroom: Long = t0_2.d(4294967295L)
    private val communityBackgroundElevatedList: Long = t0_2.b(1090519039)
    private val communityBackgroundErrorBox: Long = t0_2.d(2164260863L)
    private val communityBackgroundMentionList: Long = t0_2.d(3858759679L)
    private val communityBackgroundMyReaction: Long = t0_2.d(4292804440L)
    private val communityBackgroundRemovePicture: Long = t0_2.d(4292804440L)
    /**
     * Four stops with rising offsets 0, 0.45, 0.85 and 1.0. The literals repeat
     * gradientStopCommunityBgRoomlistA–D rather than reading them.
     */
    private val communityBackgroundRoomList: i0_2 = i0_2.a_2.d(
        i0_2.Companion,
        arrayOf(
            0.0f to s0_2.j(t0_2.d(4294959306L)),
            0.45f to s0_2.j(t0_2.d(4294959050L)),
            0.85f to s0_2.j(t0_2.d(4294896048L)),
            1.0f to s0_2.j(t0_2.d(4294959810L))
        ),
        0.0f, 0.0f, 0, 14, null
    )
    private val communityBackgroundScrollbarThumb: Long = t0_2.b(1073741824)
    private val communityIconAction: Long = t0_2.d(4279176975L)
    private val communityIconLiveBadge: Long = t0_2.d(4292804440L)
    private val communityTextAction: Long = t0_2.d(4279176975L)
    private val communityTextBlock: Long = t0_2.d(4292090124L)
    private val communityTextButton: Long = t0_2.d(4279176975L)
    private val communityTextMention: Long = t0_2.d(4285342137L)
    private val communityTextMyReaction: Long = t0_2.d(4279176975L)
    private val communityTextPrimary: Long = t0_2.d(4279176975L)
    private val communityTextReplyAction: Long = t0_2.d(4285342137L)
    private val componentBadgePrimaryBackground: Long = t0_2.d(4294855936L)
    private val componentBadgePrimaryText: Long = t0_2.d(4294967295L)
    private val componentBadgeSecondaryBackground: Long = t0_2.d(4294855936L)
    private val componentBadgeSecondaryText: Long = t0_2.d(4294967295L)
    private val componentBadgeSuperLikedYouProfileBackground: Long = t0_2.d(2568340892L)
    private val componentBadgeSuperLikedYouProfileIcon: Long = t0_2.d(4294967295L)
    private val componentBadgeSuperLikedYouProfileText: Long = t0_2.d(4294967295L)
    private val componentBannerBackgroundButton: Long = t0_2.d(4294855936L)
    private val componentBannerBackgroundPrimary: Long = t0_2.d(4294958028L)
    private val componentBannerStealthBackground: Long = t0_2.d(4294965477L)
    /**
     * The first stop is at 0.28, not 0. The end literal matches
     * gradientStopCompBannerSubsBgEliteA.
     */
    private val componentBannerSubsBackgroundElite: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(0.28f to s0_2.j(t0_2.d(4294967295L)), 1.0f to s0_2.j(t0_2.d(4294167766L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val componentBannerSubsBackgroundEliteButton: Long = t0_2.d(4292302199L)
    /**
     * The stops match gradientStopCompBannerSubsBgPlatinumA/B. Unlike the elite and premium
     * banners, this one starts at 0.
     */
    private val componentBannerSubsBackgroundPlatinum: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(0.0f to s0_2.j(t0_2.d(4294967295L)), 1.0f to s0_2.j(t0_2.d(4292404974L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val componentBannerSubsBackgroundPlatinumButton: Long = t0_2.d(4279176975L)
    /**
     * Same 0.28 start as componentBannerSubsBackgroundElite. The end literal matches
     * gradientStopCompBannerSubsBgPremiumA.
     */
    private val componentBannerSubsBackgroundPremium: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(0.28f to s0_2.j(t0_2.d(4294967295L)), 1.0f to s0_2.j(t0_2.d(4294826931L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val componentBannerSubsBackgroundPremiumButton: Long = t0_2.d(4294477570L)
    private val componentBannerTextButton: Long = t0_2.d(4294967295L)
    private val componentBannerTextPrimary: Long = t0_2.d(4279176975L)
    private val componentButtonBoost: Long = t0_2.d(4287116763L)
    private val componentButtonBoostActivated: Long = t0_2.d(4291009261L)
    private val componentButtonElevatedBackground: Long = t0_2.d(4294967295L)
    private val componentButtonElevatedText: Long = t0_2.d(4279176975L)
    private val componentButtonPromptbannerProfile: Long = t0_2.d(4279176975L)
    private val componentChipBackgroundAttribute: Long = t0_2.b(218103808)
    private val componentChipBackgroundAttributeDatingMutual: Long = t0_2.b(654218342)
    private val componentChipBackgroundAttributeMutual: Long = t0_2.d(4294962662L)
    private val componentChipBackgroundAttributeSocialMutual: Long = t0_2.b(637592575)
    private val componentChipBorderAttributeDatingMutual: Long = t0_2.d(4294855936L)
    private val componentChipBorderAttributeSocialMutual: Long = t0_2.d(4278238677L)
    private val componentChipPlatinumFilterBackgroundSelected: Long = t0_2.d(4278190080L)
    private val componentChipPlatinumFilterBorder: Long = t0_2.d(4278190080L)
    private val componentChipPlatinumFilterOnBackgroundSelected: Long = t0_2.d(4294967295L)
    private val componentChipPlatinumFilterText: Long = t0_2.d(4278190080L)
    private val componentChipSwlyFilterBackgroundSelected: Long = t0_2.d(4292302199L)
    private val componentChipSwlyFilterBorderSelected: Long = t0_2.d(4292302199L)
    private val componentChipSwlyFilterBorderUnselected: Long = t0_2.b(637534208)
    private val componentChipSwlyFilterTextSelected: Long = t0_2.d(4294967295L)
    private val componentChipSwlyFilterTextUnselected: Long = t0_2.d(2566914048L)
    private val componentGamepadBackgroundLike: Long = t0_2.d(4294967295L)
    private val componentGamepadBackgroundSocialLike: Long = t0_2.d(4294967295L)
    private val componentGamepadBackgroundSocialLikePressed: Long = t0_2.d(4290181119L)
    private val componentGamepadBorderSocialLike: Long = t0_2.d(4278248447L)
    private val componentIconButtonProfileBackground: Long = t0_2.d(4294855936L)
    private val componentIconButtonProfileIcon: Long = t0_2.d(4294967295L)
    private val componentPaginationActivated: Long = t0_2.d(4289967027L)
    private val componentPaginationElevatedActivated: Long = t0_2.d(4294967295L)
    private val componentPaginationElevatedStroke: Long = t0_2.d(4294967295L)
    private val componentPaginationStroke: Long = t0_2.d(4289967027L)
    private val componentProfileBlockBackground: Long = t0_2.b(218103808)
    private val componentProfileBlockBorder: Long = t0_2.b(855638016)
    private val componentPromptBannerBackgroundDating: Long = t0_2.d(4294962662L)
    private val componentPromptBannerBackgroundSocial: Long = t0_2.d(4292606975L)
    private val componentRadioButtonSelected: Long = t0_2.d(4294855936L)
    private val componentRadioButtonUnselectedPrimary: Long = t0_2.b(1073741824)
    private val componentRadioButtonUnselectedSecondary: Long = t0_2.d(4294855936L)
    private val componentScrollBarThumb: Long = t0_2.d(4294967295L)
    private val componentScrollBarTrack: Long = t0_2.b(1073741824)
    private val componentSearchBarBackground: Long = t0_2.b(436207616)
    private val componentSliderSelectedRange: Long = t0_2.d(4294855936L)
    private val componentSliderSelectedTick: Long = t0_2.d(4294855936L)
    private val componentSliderSwlySelectedRange: Long = t0_2.d(4292302199L)
    private val componentSliderSwlySelectedTick: Long = t0_2.d(4292302199L)
    private val componentSliderSwlyThumb: Long = t0_2.d(4292302199L)
    private val componentSliderSwlyTrack: Long = t0_2.d(4289967027L)
    private val componentSliderSwlyUnselectedTick: Long = t0_2.d(4289967027L)
    private val componentSliderThumb: Long = t0_2.d(4294855936L)
    private val componentSliderTooltip: Long = t0_2.d(4284900966L)
    private val componentSliderTrack: Long = t0_2.d(4289967027L)
    private val componentSliderUnslectedTick: Long = t0_2.d(4289967027L)
    private val componentSpinner: Long = t0_2.d(4294855936L)
    private val componentSwipeActionsBackgroundBlock: Long = t0_2.d(4289967027L)
    private val componentSwipeActionsBackgroundReport: Long = t0_2.d(4286611584L)
    private val componentSwipeActionsBackgroundUnmatch: Long = t0_2.d(4292090124L)
    private val componentSwipeActionsTextBlock: Long = t0_2.d(4279176975L)
    private val componentSwipeActionsTextReport: Long = t0_2.d(4279176975L)
    private val componentSwipeActionsTextUnmatch: Long = t0_2.d(4279176975L)
    private val componentToastIcon: Long = t0_2.d(4294967295L)
    private val componentToastTextPrimary: Long = t0_2.d(4294967295L)
    private val componentToastTextSecondary: Long = t0_2.d(4294967295L)
    private val componentToggleOn: Long = t0_2.d(4294855936L)
    private val componentTooltipProfile: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(0.0f to s0_2.j(t0_2.d(4294855936L)), 1.0f to s0_2.j(t0_2.d(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val componentTooltipSuperlike: Long = t0_2.d(4279616924L)
    private val componentTooltipSwly: i0_2 = i0_2.a_2.d(
        i0_2.Companion,
        arrayOf(0.0f to s0_2.j(t0_2.d(4292302199L)), 1.0f to s0_2.j(t0_2.d(4291440728L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val gradientStopBillingbgBoostA: Long = t0_2.d(4278190080L)
    private val gradientStopBillingbgBoostB: Long = t0_2.d(4278190080L)
    private val gradientStopBillingbgEliteA: Long = t0_2.d(4278190080L)
    private val gradientStopBillingbgEliteB: Long = t0_2.d(4278190080L)
    private val gradientStopBillingbgPremiumA: Long = t0_2.d(4278190080L)
    private val gradientStopBillingbgPremiumB: Long = t0_2.d(4278190080L)
    private val gradientStopCommunityBgChatroomA: Long = t0_2.d(4294967295L)
    private val gradientStopCommunityBgChatroomB: Long = t0_2.d(4294967295L)
    private val gradientStopCommunityBgRoomlistA: Long = t0_2.d(4294959306L)
    private val gradientStopCommunityBgRoomlistB: Long = t0_2.d(4294959050L)
    private val gradientStopCommunityBgRoomlistC: Long = t0_2.d(4294896048L)
    private val gradientStopCommunityBgRoomlistD: Long = t0_2.d(4294959810L)
    private val gradientStopCompBannerSubsBgEliteA: Long = t0_2.d(4294167766L)
    private val gradientStopCompBannerSubsBgPlatinumA: Long = t0_2.d(4294967295L)
    private val gradientStopCompBannerSubsBgPlatinumB: Long = t0_2.d(4292404974L)
    private val gradientStopCompBannerSubsBgPremiumA: Long = t0_2.d(4294826931L)
    private val gradientStopDatingChatA: Long = t0_2.d(4294949017L)
    private val gradientStopEliteA: Long = t0_2.d(4292302199L)
    private val gradientStopEliteB: Long = t0_2.d(4291440728L)
    private val gradientStopMixedChatA: Long = t0_2.d(4294824804L)
    private val gradientStopModalBillingPlatinumBgA: Long = t0_2.d(4280492835L)
    private val gradientStopModalBillingPlatinumBgB: Long = t0_2.d(4279900698L)
    private val gradientStopModalBillingPlatinumBgC: Long = t0_2.d(4279176975L)
    private val gradientStopModalBillingPlatinumBgD: Long = t0_2.d(4279176975L)
    private val gradientStopModalBillingPlatinumHighlightA: Long = t0_2.d(4293523199L)
    private val gradientStopModalBillingPlatinumHighlightB: Long = t0_2.d(4293655039L)
    private val gradientStopModalBillingPlatinumHighlightC: Long = t0_2.d(4290041315L)
    private val gradientStopModalCommunityBackgroundA: Long = t0_2.d(4294967295L)
    private val gradientStopModalCommunityBackgroundB: Long = t0_2.d(4294958028L)
    private val gradientStopModalCommunityButtonBackgroundA: Long = t0_2.d(4294855936L)
    private val gradientStopModalCommunityButtonBackgroundB: Long = t0_2.d(4294855936L)
    private val gradientStopModalDordariaBgPrimaryA: Long = t0_2.d(4292606975L)
    private val gradientStopModalDordariaBgPrimaryB: Long = t0_2.d(4294962662L)
    private val gradientStopModalLiveBgButtonA: Long = t0_2.d(4294855936L)
    private val gradientStopModalLiveBgButtonB: Long = t0_2.d(4294855936L)
    private val gradientStopModalLiveTextAccentA: Long = t0_2.d(4294855936L)
    private val gradientStopModalLiveTextAccentB: Long = t0_2.d(4294855936L)
    private val gradientStopModalMatchedBgDatingA: Long = t0_2.d(4294949017L)
    private val gradientStopModalMatchedBgMixedA: Long = t0_2.d(4294824804L)
    private val gradientStopModalMatchedBgSocialA: Long = t0_2.d(4290181119L)
    private val gradientStopModalMatchedOverlayGradientA: Long = t0_2.b(0)
    private val gradientStopModalMatchedOverlayGradientB: Long = t0_2.d(4278190080L)
    private val gradientStopModalPowerBoostBgPrimaryA: Long = t0_2.d(4293647865L)
    private val gradientStopModalPowerBoostBgPrimaryB: Long = t0_2.d(4293647865L)
    private val gradientStopModalPowerBoostBgPrimaryC: Long = t0_2.d(4293647865L)
    private val gradientStopModalPowerBoostTagA: Long = t0_2.d(4288436193L)
    private val gradientStopModalPowerBoostTagB: Long = t0_2.d(4288436193L)
    private val gradientStopModalSocialBgPrimaryA: Long = t0_2.d(4285394943L)
    private val gradientStopModalStickerBgButtonA: Long = t0_2.d(4294855936L)
    private val gradientStopModalStickerBgButtonB: Long = t0_2.d(4294855936L)
    private val gradientStopModalStickerBgPrimaryA: Long = t0_2.d(4283465335L)
    private val gradientStopModalStickerBgPrimaryB: Long = t0_2.d(4281414534L)
    private val gradientStopModalStickerTextSecondaryA: Long = t0_2.d(4294826828L)
    private val gradientStopModalStickerTextSecondaryB: Long = t0_2.d(4293019759L)
    private val gradientStopModalSwlyBgPrimaryA: Long = t0_2.d(4294034382L)
    private val gradientStopModalSwlyBgPrimaryB: Long = t0_2.d(4294967295L)
    private val gradientStopNoteA: Long = t0_2.d(4283772331L)
    private val gradientStopNoteB: Long = t0_2.d(4280033842L)
    private val gradientStopNoteC: Long = t0_2.d(4279901827L)
    private val gradientStopOnboardingBgA: Long = t0_2.d(4278190080L)
    private val gradientStopOnboardingBgB: Long = t0_2.d(4278190080L)
    private val gradientStopOnboardingBgC: Long = t0_2.d(4278190080L)
    private val gradientStopOverlaySwiperBottomA: Long = t0_2.b(0)
    private val gradientStopOverlaySwiperBottomB: Long = t0_2.b(1711276032)
    private val gradientStopOverlaySwiperBottomC: Long = t0_2.d(4278190080L)
    private val gradientStopOverlaySwiperTopA: Long = t0_2.d(3422552064L)
    private val gradientStopOverlaySwiperTopB: Long = t0_2.b(0)
    private val gradientStopPlatinumA: Long = t0_2.d(4282335039L)
    private val gradientStopPlatinumB: Long = t0_2.d(4278190080L)
    private val gradientStopPlatinumLightA: Long = t0_2.d(4293523199L)
    private val gradientStopPlatinumLightB: Long = t0_2.d(4293655039L)
    private val gradientStopPlatinumLightC: Long = t0_2.d(4290041315L)
    private val gradientStopPremiumA: Long = t0_2.d(4294477570L)
    private val gradientStopPremiumB: Long = t0_2.d(4294477570L)
    private val gradientStopPrimaryA: Long = t0_2.d(4294855936L)
    private val gradientStopPrimaryB: Long = t0_2.d(4294855936L)
    private val gradientStopPrimaryGradientA: Long = t0_2.d(4294855936L)
    private val gradientStopPrimaryGradientB: Long = t0_2.d(4294855936L)
    private val gradientStopSigninButtonbgA: Long = t0_2.d(4294855936L)
    private val gradientStopSigninButtonbgB: Long = t0_2.d(4294855936L)
    private val gradientStopSocialChatA: Long = t0_2.d(4285394943L)
    private val gradientStopSpotlightBgMatchedGradientA: Long = t0_2.d(4285607604L)
    private val gradientStopSpotlightBgMatchedGradientB: Long = t0_2.d(4280888241L)
    private val gradientStopSpotlightBgMatchedSocialModalGradientA: Long = t0_2.d(4280297852L)
    private val gradientStopSpotlightBgMatchedSocialModalGradientB: Long = t0_2.d(4284888283L)
    private val gradientStopSpotlightBgMatchedSocialModalGradientC: Long = t0_2.d(4285607604L)
    private val gradientStopSpotlightBgMatchedSocialModalGradientD: Long = t0_2.d(4278190080L)
    private val gradientStopSpotlightBgPrimaryGradientA: Long = t0_2.d(4283772331L)
    private val gradientStopSpotlightBgPrimaryGradientB: Long = t0_2.d(4280033842L)
    private val gradientStopSpotlightBgPrimaryGradientC: Long = t0_2.d(4279901827L)
    private val gradientStopSpotlightBgRateCardGradientA: Long = t0_2.d(4293918713L)
    private val gradientStopSpotlightBgRateCardGradientB: Long = t0_2.d(4294955765L)
    private val gradientStopSpotlightBgRateCardGradientC: Long = t0_2.d(4290576359L)
    private val gradientStopSpotlightBgSecondaryGradientA: Long = t0_2.d(4293918713L)
    private val gradientStopSpotlightBgSecondaryGradientB: Long = t0_2.d(4290576359L)
    private val gradientStopSpotlightBgSecondaryGradientC: Long = t0_2.d(4294955765L)
    private val gradientStopSpotlightBgTertiaryGradientA: Long = t0_2.d(4292271853L)
    private val gradientStopSpotlightBgTertiaryGradientB: Long = t0_2.d(4294955765L)
    private val gradientStopSpotlightBgTertiaryGradientC: Long = t0_2.d(4294505713L)
    private val gradientStopSpotlightBgTertiaryGradientD: Long = t0_2.d(4294955765L)
    private val gradientStopSpotlightBgTertiaryGradientE: Long = t0_2.d(4292141036L)
    private val gradientStopSpotlightOverlayMatchGradientA: Long = t0_2.d(4280297852L)
    private val gradientStopSpotlightOverlayMatchGradientB: Long = t0_2.d(3429250267L)
    private val gradientStopSpotlightOverlayMatchGradientC: Long = t0_2.b(1500589748)
    private val gradientStopSpotlightOverlayMatchGradientD: Long = t0_2.b(0)
    private val gradientStopSpotlightOverlaySocialswiperNoteA: Long = t0_2.d(2573612251L)
    private val gradientStopSpotlightOverlaySocialswiperNoteB: Long = t0_2.b(4860564)
    private val gradientStopSpotlightOverlaySwiperBottomGradientA: Long = t0_2.d(4279440741L)
    private val gradientStopSpotlightOverlaySwiperBottomGradientB: Long = t0_2.d(4283247510L)
    private val gradientStopSpotlightOverlaySwiperBottomGradientC: Long = t0_2.b(1856382930)
    private val gradientStopSpotlightOverlaySwiperBottomGradientD: Long = t0_2.b(8854701)
    private val gradientStopSpotlightOverlaySwiperBottomGradientE: Long = t0_2.b(8854701)
    private val gradientStopSpotlightOverlaySwiperTopGradientA: Long = t0_2.d(4285612250L)
    private val gradientStopSpotlightOverlaySwiperTopGradientB: Long = t0_2.d(4279599331L)
    private val gradientStopSpotlightOverlaySwiperTopGradientC: Long = t0_2.b(1860990207)
    private val gradientStopSpotlightOverlaySwiperTopGradientD: Long = t0_2.b(15496447)
    private val gradientStopSpotlightOverlaySwlyGemBottomGradientA: Long = t0_2.d(4280888241L)
    private val gradientStopSpotlightOverlaySwlyGemBottomGradientB: Long = t0_2.d(4288705791L)
    private val gradientStopSpotlightOverlaySwlyGemBottomGradientC: Long = t0_2.b(1860990207)
    private val gradientStopSpotlightOverlaySwlyGemBottomGradientD: Long = t0_2.b(15496447)
    private val gradientStopSpotlightOverlaySwlyGemBottomGradientE: Long = t0_2.b(15496447)
    private val gradientStopTooltipProfileA: Long = t0_2.d(4294855936L)
    private val gradientStopTooltipProfileB: Long = t0_2.d(4294855936L)
    private val iconAccent: Long = t0_2.d(4294855936L)
    private val iconAction: Long = t0_2.d(4294855936L)
    private val iconBoost: Long = t0_2.d(4287116763L)
    private val iconElevatedError: Long = t0_2.d(4294198070L)
    private val iconElevatedPrimary: Long = t0_2.d(4294967295L)
    private val iconElevatedSecondary: Long = t0_2.d(3221225471L)
    private val iconElevatedSuccess: Long = t0_2.d(4280069129L)
    private val iconElevatedTertiary: Long = t0_2.b(1728053247)
    private val iconElevatedVerified: Long = t0_2.d(4285103833L)
    private val iconElite: Long = t0_2.d(4292302199L)
    private val iconError: Long = t0_2.d(4292090124L)
    private val iconLive: Long = t0_2.d(4294855936L)
    private val iconLiveReminder: Long = t0_2.d(4294100690L)
    private val iconNewMatchAlert: Long = t0_2.d(4294855936L)
    private val iconPremium: Long = t0_2.d(4294477570L)
    private val iconPrimary: Long = t0_2.d(4279176975L)
    private val iconQuaternary: Long = t0_2.b(1073741824)
    private val iconSecondary: Long = t0_2.d(3204448256L)
    private val iconSuccess: Long = t0_2.d(4279732481L)
    private val iconSuperlike: Long = t0_2.d(4279616924L)
    private val iconSwly: Long = t0_2.d(4292302199L)
    private val iconTertiary: Long = t0_2.b(1711276032)
    private val iconTextCursor: Long = t0_2.d(4294855936L)
    private val iconVerified: Long = t0_2.d(4283651514L)
    /**
     * The stops end at 0.1 and both carry the colorBlack100 literal. The elite and premium billing
     * brushes below are identical, as are gradientStopBillingbg*A/B.
     */
    private val modalBillingBackgroundBoost: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(0.0f to s0_2.j(t0_2.d(4278190080L)), 0.1f to s0_2.j(t0_2.d(4278190080L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalBillingBackgroundElite: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(0.0f to s0_2.j(t0_2.d(4278190080L)), 0.1f to s0_2.j(t0_2.d(4278190080L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalBillingBackgroundEliteSelected: Long = t0_2.d(4292302199L)
    private val modalBillingBackgroundPremium: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(0.0f to s0_2.j(t0_2.d(4278190080L)), 0.1f to s0_2.j(t0_2.d(4278190080L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalBillingBackgroundPremiumSelected: Long = t0_2.d(4294477570L)
    private val modalBillingBackgroundSelected: Long = t0_2.d(4294967295L)
    private val modalBillingBackgroundUnselected: Long = t0_2.b(1090519039)
    private val modalBillingBoostTextSelectedHeader: Long = t0_2.d(4294967295L)
    private val modalBillingBorderElite: Long = t0_2.d(4292302199L)
    private val modalBillingBorderEliteSelected: Long = t0_2.d(4292302199L)
    private val modalBillingBorderPremium: Long = t0_2.d(4294477570L)
    private val modalBillingBorderPremiumSelected: Long = t0_2.d(4294477570L)
    private val modalBillingBorderPrimary: Long = t0_2.d(4294967295L)
    private val modalBillingBorderQuaternary: Long = t0_2.b(1509949439)
    private val modalBillingBorderUnselected: Long = t0_2.b(637534208)
    private val modalBillingEliteTextSelectedHeader: Long = t0_2.d(4294967295L)
    private val modalBillingIconEliteDiamond1: Long = t0_2.d(4294535574L)
    private val modalBillingIconEliteDiamond2: Long = t0_2.d(4292302199L)
    private val modalBillingIconEliteDiamond3: Long = t0_2.d(4290000727L)
    private val modalBillingIconPrimary: Long = t0_2.d(4294967295L)
    private val modalBillingPlatinumBackgroundButton: i0_2 = i0_2.Companion.angleLinearGradient(
        0.0f to s0_2.j(t0_2.d(4293523199L)),
        0.5f to s0_2.j(t0_2.d(4293655039L)),
        1.0f to s0_2.j(t0_2.d(4290041315L)),
        angle = 120.0f
    )
    /**
     * The literals match gradientStopModalBillingPlatinumBgA–D. The 0.44 and 1.0 stops are equal,
     * so the colour holds flat past 0.44.
     */
    private val modalBillingPlatinumBackgroundPrimary: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(
            0.0f to s0_2.j(t0_2.d(4280492835L)),
            0.23f to s0_2.j(t0_2.d(4279900698L)),
            0.44f to s0_2.j(t0_2.d(4279176975L)),
            1.0f to s0_2.j(t0_2.d(4279176975L))
        ),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalBillingPlatinumBorderPrimary: Long = t0_2.d(4294967295L)
    /**
     * The same stops and angle as modalBillingPlatinumBackgroundButton, even though one is read as
     * a border and the other as a button background.
     */
    private val modalBillingPlatinumBorderSelected: i0_2 = i0_2.Companion.angleLinearGradient(
        0.0f to s0_2.j(t0_2.d(4293523199L)),
        0.5f to s0_2.j(t0_2.d(4293655039L)),
        1.0f to s0_2.j(t0_2.d(4290041315L)),
        angle = 120.0f
    )
    private val modalBillingPlatinumBorderUnselected: Long = t0_2.b(1509949439)
    private val modalBillingPlatinumTextButton: Long = t0_2.d(4278190080L)
    private val modalBillingPlatinumTextPrimary: Long = t0_2.d(4294967295L)
    private val modalBillingPlatinumTextSelectedHeader: Long = t0_2.d(4278190080L)
    private val modalBillingSuperlikeTextSelectedHeader: Long = t0_2.d(4294967295L)
    private val modalBillingTextAction: Long = t0_2.d(4294967295L)
    private val modalBillingTextEliteBigNumberSelected: Long = t0_2.d(4292302199L)
    private val modalBillingTextEliteSelected: Long = t0_2.d(4292302199L)
    private val modalBillingTextEliteTitle: Long = t0_2.d(4292302199L)
    private val modalBillingTextPremiumSelected: Long = t0_2.d(4294477570L)
    private val modalBillingTextPrimary: Long = t0_2.d(4294967295L)
    private val modalCommunityBackgroundButton: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(0.0f to s0_2.j(t0_2.d(4294855936L)), 1.0f to s0_2.j(t0_2.d(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    /**
     * Starts at offset 0.2. The literals match gradientStopModalCommunityBackgroundA/B.
     */
    private val modalCommunityBackgroundPrimary: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(0.2f to s0_2.j(t0_2.d(4294967295L)), 1.0f to s0_2.j(t0_2.d(4294958028L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalCommunityTextButton: Long = t0_2.d(4294967295L)
    private val modalCommunityTextPrimary: Long = t0_2.d(4278190080L)
    private val modalDordariaBackgroundButton: Long = t0_2.d(4294855936L)
    /**
     * The literals match gradientStopModalDordariaBgPrimaryA/B, which have their own getters.
     * This brush does not read those vals.
     */
    private val modalDordariaBackgroundPrimaryGradient: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(0.0f to s0_2.j(t0_2.d(4292606975L)), 1.0f to s0_2.j(t0_2.d(4294962662L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalDordariaTextPrimary: Long = t0_2.d(4279176975L)
    private val modalLiveBackgroundButtonGradient: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(0.0f to s0_2.j(t0_2.d(4294855936L)), 1.0f to s0_2.j(t0_2.d(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalLiveBackgroundPrimary: Long = t0_2.d(4279176975L)
    private val modalLiveBackgroundSkipButton: Long = t0_2.b(1090519039)
    private val modalLiveTextAccentGradient: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(0.0f to s0_2.j(t0_2.d(4294855936L)), 1.0f to s0_2.j(t0_2.d(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalLiveTextButton: Long = t0_2.d(4294967295L)
    private val modalLiveTextLegal: Long = t0_2.d(4294949017L)
    private val modalLiveTextPrimary: Long = t0_2.d(4294967295L)
    private val modalLiveTextSkip: Long = t0_2.d(4294967295L)
    /**
     * Stops at 0.19 and 0.56, with the colorWhite100 literal first. modalMatchedBackgroundMixed,
     * modalMatchedBackgroundSocial and modalSocialBackgroundPrimary use the same offsets and
     * differ only in the second literal.
     */
    private val modalMatchedBackgroundDating: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(0.19f to s0_2.j(t0_2.d(4294967295L)), 0.56f to s0_2.j(t0_2.d(4294949017L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalMatchedBackgroundMixed: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(0.19f to s0_2.j(t0_2.d(4294967295L)), 0.56f to s0_2.j(t0_2.d(4294824804L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalMatchedBackgroundSocial: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(0.19f to s0_2.j(t0_2.d(4294967295L)), 0.56f to s0_2.j(t0_2.d(4290181119L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalMatchedNoteOnBackgroundPrimary: Long = t0_2.d(4294967295L)
    /**
     * Both stops sit close together at 0.67 and 0.73. The first is the colorBlack0 literal, the
     * second colorBlack100's. They match gradientStopModalMatchedOverlayGradientA/B.
     */
    private val modalMatchedOverlayGradient: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(0.67f to s0_2.j(t0_2.b(0)), 0.73f to s0_2.j(t0_2.d(4278190080L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalMatchedTextPrimary: Long = t0_2.d(4294967295L)
    private val modalMatchedTextSecondary: Long = t0_2.d(4294967295L)
    private val modalNotesBackgroundButton: Long = t0_2.d(4294967295L)
    private val modalNotesBackgroundTint: Long = t0_2.b(220013214)
    private val modalNotesTextButton: Long = t0_2.d(4278190080L)
    private val modalPeaktimeTextPrimary: Long = t0_2.d(4294967295L)
    /**
     * All three stops carry one literal, the colorPurple10 value, so the 237° angle has no visible
     * effect. The literals match gradientStopModalPowerBoostBgPrimaryA–C.
     */
    private val modalPowerBoostBackgroundPrimary: i0_2 = i0_2.Companion.angleLinearGradient(
        0.0f to s0_2.j(t0_2.d(4293647865L)),
        0.53f to s0_2.j(t0_2.d(4293647865L)),
        1.0f to s0_2.j(t0_2.d(4293647865L)),
        angle = 237.0f
    )
    /**
     * Five stops, all with the colorPurple50 literal, which is also in
     * gradientStopModalPowerBoostTagA/B. Changing a single middle stop would create a band.
     */
    private val modalPowerBoostBackgroundTag: i0_2 = i0_2.Companion.angleLinearGradient(
        0.0f to s0_2.j(t0_2.d(4288436193L)),
        0.2f to s0_2.j(t0_2.d(4288436193L)),
        0.51f to s0_2.j(t0_2.d(4288436193L)),
        0.79f to s0_2.j(t0_2.d(4288436193L)),
        1.0f to s0_2.j(t0_2.d(4288436193L)),
        angle = 45.0f
    )
    private val modalPowerBoostBackgroundTileSelected: Long = t0_2.d(4294967295L)
    private val modalPowerBoostTextTag: Long = t0_2.d(4294967295L)
    private val modalProfilePromptBackgroundButton: Long = t0_2.d(4294855936L)
    private val modalProfilePromptBackgroundPrimary: Long = t0_2.d(4294828480L)
    private val modalProfilePromptTextButton: Long = t0_2.d(4294967295L)
    private val modalProfilePromptTextPrimary: Long = t0_2.d(4279176975L)
    private val modalPromoSubs2BackgroundButton: i0_2 = i0_2.a_2.d(
        i0_2.Companion,
        arrayOf(0.0f to s0_2.j(t0_2.d(4294967295L)), 1.0f to s0_2.j(t0_2.d(4294967295L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalPromoSubs2StickyfooterBackground: Long = t0_2.d(4278190080L)
    private val modalPromoSubs2TextButton: Long = t0_2.d(4278190080L)
    private val modalPromoSubs2TextStrikethroughButton: Long = t0_2.d(4286611584L)
    private val modalPromoSubs3BackgroundButton: Long = t0_2.d(4294967295L)
    private val modalPromoSubs3StickyfooterBackground: Long = t0_2.d(4278190080L)
    private val modalPromoSubs3TextButton: Long = t0_2.d(4278190080L)
    private val modalPromoSubs3TextStrikethroughButton: Long = t0_2.d(4286611584L)
    private val modalReactsBackgroundBadge: Long = t0_2.b(1090519039)
    private val modalReactsBackgroundButton: Long = t0_2.d(4294967295L)
    private val modalReactsForegroundPrimary: Long = t0_2.d(4278190080L)
    private val modalReactsTextButton: Long = t0_2.d(4278190080L)
    private val modalSafetySurveyBackgroundButton: Long = t0_2.d(4294855936L)
    private val modalSafetySurveyBackgroundPrimary: Long = t0_2.d(4280492835L)
    private val modalSafetySurveyTextButton: Long = t0_2.d(4278190080L)
    private val modalSafetySurveyTextPrimary: Long = t0_2.d(4294967295L)
    private val modalSafetySurveyTextTitle: Long = t0_2.d(4294967295L)
    private val modalSigninBackgroundButton: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(0.0f to s0_2.j(t0_2.d(4294855936L)), 1.0f to s0_2.j(t0_2.d(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalSigninBorderAccent: Long = t0_2.d(4294855936L)
    private val modalSigninSocialBackgroundPrimary: Long = t0_2.d(4294967295L)
    private val modalSigninSocialTextPrimary: Long = t0_2.d(4278190080L)
    private val modalSigninTextAction: Long = t0_2.d(4294855936L)
    private val modalSigninTextBrand: Long = t0_2.d(4294855936L)
    private val modalSigninTextButton: Long = t0_2.d(4294967295L)
    private val modalSigninTextPrimary: Long = t0_2.d(4294967295L)
    private val modalSocialBackgroundBadge: Long = t0_2.b(452873472)
    private val modalSocialBackgroundButton: Long = t0_2.d(4294855936L)
    /**
     * The second literal is colorBlue20's, the same as gradientStopModalSocialBgPrimaryA. The
     * offsets follow the modalMatchedBackground* brushes.
     */
    private val modalSocialBackgroundPrimary: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(0.19f to s0_2.j(t0_2.d(4294967295L)), 0.56f to s0_2.j(t0_2.d(4285394943L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalSocialBorder: Long = t0_2.d(4279176975L)
    private val modalSocialPagination: Long = t0_2.d(4279176975L)
    private val modalSocialTextBadge: Long = t0_2.d(4278190080L)
    private val modalSocialTextButton: Long = t0_2.d(4294967295L)
    private val modalSocialTextPrimary: Long = t0_2.d(4278190080L)
    private val modalSpotlightBorder: Long = t0_2.d(4279176975L)
    private val modalSpotlightIcon: Long = t0_2.d(4279176975L)
    private val modalSpotlightTextAction: Long = t0_2.d(4279176975L)
    private val modalSpotlightTextPrimary: Long = t0_2.d(4279176975L)
    private val modalSpotlightTextSecondary: Long = t0_2.d(3204448256L)
    private val modalStickerBackgroundButtonGradient: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(0.0f to s0_2.j(t0_2.d(4294855936L)), 1.0f to s0_2.j(t0_2.d(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    /**
     * The literals match gradientStopModalStickerBgPrimaryA/B.
     */
    private val modalStickerBackgroundPrimaryGradient: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(0.0f to s0_2.j(t0_2.d(4283465335L)), 1.0f to s0_2.j(t0_2.d(4281414534L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalStickerTextPrimary: Long = t0_2.d(4294967295L)
    /**
     * Built with .d. The literals match gradientStopModalStickerTextSecondaryA/B.
     */
    private val modalStickerTextSecondaryGradient: i0_2 = i0_2.a_2.d(
        i0_2.Companion,
        arrayOf(0.0f to s0_2.j(t0_2.d(4294826828L)), 1.0f to s0_2.j(t0_2.d(4293019759L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalStickerTextTitleGradient: Long = t0_2.d(4294855936L)
    private val modalSuperlikeBackgroundTint: Long = t0_2.b(219530652)
    /**
     * The literals match gradientStopModalSwlyBgPrimaryA/B.
     */
    private val modalSwlyBackgroundPrimaryGradient: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(0.0f to s0_2.j(t0_2.d(4294034382L)), 1.0f to s0_2.j(t0_2.d(4294967295L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalTermsBackground: Long = t0_2.d(4279176975L)
    private val modalTermsText: Long = t0_2.d(4294967295L)
    private val modalWebCheckoutBackgroundButton: Long = t0_2.d(4294967295L)
    private val modalWebCheckoutBackgroundPrimary: Long = t0_2.d(4278190080L)
    private val onboardingBackgroundAppleSigninButton: Long = t0_2.d(4294967295L)
    /**
     * All three stops, at 0, 0.25 and 1.0, carry the colorBlack100 literal, matching
     * gradientStopOnboardingBgA–C.
     */
    private val onboardingBackgroundPrimary: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(
            0.0f to s0_2.j(t0_2.d(4278190080L)),
            0.25f to s0_2.j(t0_2.d(4278190080L)),
            1.0f to s0_2.j(t0_2.d(4278190080L))
        ),
        0.0f, 0.0f, 0, 14, null
    )
    private val onboardingBackgroundPrimaryButton: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(0.0f to s0_2.j(t0_2.d(4294855936L)), 1.0f to s0_2.j(t0_2.d(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val onboardingBackgroundPrimaryButtonDisabled: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(0.0f to s0_2.j(t0_2.d(4294855936L)), 1.0f to s0_2.j(t0_2.d(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val onboardingBackgroundRemoveButton: Long = t0_2.d(4294967295L)
    private val onboardingBackgroundToast: Long = t0_2.d(4294967295L)
    private val onboardingBorderPrimary: Long = t0_2.d(4294967295L)
    private val onboardingBorderPrimaryButton: Long = t0_2.b(16777215)
    private val onboardingBorderPrimaryButtonDisabled: Long = t0_2.b(16777215)
    private val onboardingBorderSecondary: Long = t0_2.b(1509949439)
    private val onboardingChipBorderTertiary: Long = t0_2.d(2583691263L)
    private val onboardingIconPrimary: Long = t0_2.d(4294967295L)
    private val onboardingIconRemovePhoto: Long = t0_2.d(4294855936L)
    private val onboardingIconVerifyRing: Long = t0_2.d(4294855936L)
    private val onboardingStickyfooterBackground: Long = t0_2.d(4278190080L)
    private val onboardingTextAppleSignin: Long = t0_2.d(4279176975L)
    private val onboardingTextError: Long = t0_2.d(4292090124L)
    private val onboardingTextHint: Long = t0_2.b(1509949439)
    private val onboardingTextPrimary: Long = t0_2.d(4294967295L)
    private val onboardingTextPrimaryButton: Long = t0_2.d(4294967295L)
    private val onboardingTextPrimaryButtonDisabled: Long = t0_2.b(1090519039)
    private val onboardingTextSecondary: Long = t0_2.d(3221225471L)
    private val onboardingTextToast: Long = t0_2.d(4279176975L)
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
    private val overlayPrimary: Long = t0_2.d(3204448256L)
    private val overlaySplash: Long = t0_2.d(2147483648L)
    /**
     * The last stop is at 0.93. The literals match gradientStopOverlaySwiperBottomA–C, starting
     * from the colorBlack0 value.
     */
    private val overlaySwiperBottomGradient: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(
            0.0f to s0_2.j(t0_2.b(0)),
            0.32f to s0_2.j(t0_2.b(1711276032)),
            0.93f to s0_2.j(t0_2.d(4278190080L))
        ),
        0.0f, 0.0f, 0, 14, null
    )
    /**
     * Runs from the colorBlack80 literal to colorBlack0's, matching
     * gradientStopOverlaySwiperTopA/B.
     */
    private val overlaySwiperTopGradient: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(0.0f to s0_2.j(t0_2.d(3422552064L)), 1.0f to s0_2.j(t0_2.b(0))),
        0.0f, 0.0f, 0, 14, null
    )
    private val overlaySwlyHighlight: Long = t0_2.b(1507284343)
    private const val salams: Boolean = false
    private val spotlightBackgroundMatchedGradient: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(0.0f to s0_2.j(t0_2.d(4285607604L)), 1.0f to s0_2.j(t0_2.d(4280888241L))),
        0.0f, 0.0f, 0, 14, null
    )
    /**
     * Its first stop is the same literal as spotlightOverlayMatchGradient's first stop, and it
     * ends on the colorBlack100 literal. The literals match
     * gradientStopSpotlightBgMatchedSocialModalGradientA–D.
     */
    private val spotlightBackgroundMatchedSocialModalGradient: i0_2 = i0_2.Companion.angleLinearGradient(
        0.0f to s0_2.j(t0_2.d(4280297852L)),
        0.32f to s0_2.j(t0_2.d(4284888283L)),
        0.68f to s0_2.j(t0_2.d(4285607604L)),
        1.0f to s0_2.j(t0_2.d(4278190080L)),
        angle = 0.0f
    )
    /**
     * The stops repeat gradientStopSpotlightBgPrimaryGradientA–C. Its first two stops and offsets
     * are the same as backgroundNoteGradient's.
     */
    private val spotlightBackgroundPrimaryGradient: i0_2 = i0_2.a_2.d(
        i0_2.Companion,
        arrayOf(
            0.0f to s0_2.j(t0_2.d(4283772331L)),
            0.35f to s0_2.j(t0_2.d(4280033842L)),
            1.0f to s0_2.j(t0_2.d(4279901827L))
        ),
        0.0f, 0.0f, 0, 14, null
    )
    /**
     * The 0.53 and 1.0 literals appear in the reverse order in
     * spotlightBackgroundSecondaryGradient. They match gradientStopSpotlightBgRateCardGradientA–C.
     */
    private val spotlightBackgroundRateCardGradient: i0_2 = i0_2.Companion.angleLinearGradient(
        0.0f to s0_2.j(t0_2.d(4293918713L)),
        0.53f to s0_2.j(t0_2.d(4294955765L)),
        1.0f to s0_2.j(t0_2.d(4290576359L)),
        angle = 237.0f
    )
    /**
     * Uses the same three literals as spotlightBackgroundRateCardGradient with the last two
     * swapped. It is built with i0_2.a_2.d rather than an angle. The stops match
     * gradientStopSpotlightBgSecondaryGradientA–C.
     */
    private val spotlightBackgroundSecondaryGradient: i0_2 = i0_2.a_2.d(
        i0_2.Companion,
        arrayOf(
            0.0f to s0_2.j(t0_2.d(4293918713L)),
            0.35f to s0_2.j(t0_2.d(4290576359L)),
            1.0f to s0_2.j(t0_2.d(4294955765L))
        ),
        0.0f, 0.0f, 0, 14, null
    )
    /**
     * The 0.2 and 0.79 stops share one literal, giving a symmetric middle band. All five literals
     * match gradientStopSpotlightBgTertiaryGradientA–E.
     */
    private val spotlightBackgroundTertiaryGradient: i0_2 = i0_2.Companion.angleLinearGradient(
        0.0f to s0_2.j(t0_2.d(4292271853L)),
        0.2f to s0_2.j(t0_2.d(4294955765L)),
        0.51f to s0_2.j(t0_2.d(4294505713L)),
        0.79f to s0_2.j(t0_2.d(4294955765L)),
        1.0f to s0_2.j(t0_2.d(4292141036L)),
        angle = 45.0f
    )
    /**
     * The last stop is the colorBlack0 literal. The four literals match
     * gradientStopSpotlightOverlayMatchGradientA–D.
     */
    private val spotlightOverlayMatchGradient: i0_2 = i0_2.Companion.angleLinearGradient(
        0.0f to s0_2.j(t0_2.d(4280297852L)),
        0.32f to s0_2.j(t0_2.d(3429250267L)),
        0.68f to s0_2.j(t0_2.b(1500589748)),
        1.0f to s0_2.j(t0_2.b(0)),
        angle = 0.0f
    )
    /**
     * Offsets start at 0.06 and end at 0.93, not at 0 and 1. The outer pair and the inner pair
     * each share a literal, mirroring gradientStopSpotlightOverlaySocialswiperNoteA/B.
     */
    private val spotlightOverlaySocialswiperGradient: i0_2 = i0_2.Companion.angleLinearGradient(
        0.06f to s0_2.j(t0_2.d(2573612251L)),
        0.38f to s0_2.j(t0_2.b(4860564)),
        0.63f to s0_2.j(t0_2.b(4860564)),
        0.93f to s0_2.j(t0_2.d(2573612251L)),
        angle = 133.0f
    )
    /**
     * The 0.69 and 1.0 stops share one literal, so the last 31% is flat. The literals match
     * gradientStopSpotlightOverlaySwiperBottomGradientA–E.
     */
    private val spotlightOverlaySwiperBottomGradient: i0_2 = i0_2.Companion.angleLinearGradient(
        0.0f to s0_2.j(t0_2.d(4279440741L)),
        0.21f to s0_2.j(t0_2.d(4283247510L)),
        0.45f to s0_2.j(t0_2.b(1856382930)),
        0.69f to s0_2.j(t0_2.b(8854701)),
        1.0f to s0_2.j(t0_2.b(8854701)),
        angle = 25.0f
    )
    /**
     * The literals match gradientStopSpotlightOverlaySwiperTopGradientA–D. It is built with .n,
     * unlike its angle-based bottom counterpart.
     */
    private val spotlightOverlaySwiperTopGradient: i0_2 = i0_2.a_2.n(
        i0_2.Companion,
        arrayOf(
            0.0f to s0_2.j(t0_2.d(4285612250L)),
            0.44f to s0_2.j(t0_2.d(4279599331L)),
            0.76f to s0_2.j(t0_2.b(1860990207)),
            1.0f to s0_2.j(t0_2.b(15496447))
        ),
        0.0f, 0.0f, 0, 14, null
    )
    /**
     * Like spotlightOverlaySwiperBottomGradient but at 325° with its own literals. The 0.69 and
     * 1.0 stops are equal, matching gradientStopSpotlightOverlaySwlyGemBottomGradientD/E.
     */
    private val spotlightOverlaySwlyGemBottomGradient: i0_2 = i0_2.Companion.angleLinearGradient(
        0.0f to s0_2.j(t0_2.d(4280888241L)),
        0.21f to s0_2.j(t0_2.d(4288705791L)),
        0.46f to s0_2.j(t0_2.b(1860990207)),
        0.69f to s0_2.j(t0_2.b(15496447)),
        1.0f to s0_2.j(t0_2.b(15496447)),
        angle = 325.0f
    )
    private val spotlightTextOnButton: Long = t0_2.d(4278190080L)
    private val spotlightTextPrice: Long = t0_2.d(4283651514L)
    private val systemAccent: Long = t0_2.d(4294855936L)
    private val systemBarBilling: Long = t0_2.d(4294967295L)
    private val systemBarOnboarding: Long = t0_2.d(4294967295L)
    private val systemBarPortal: Long = t0_2.d(4294967295L)
    private val systemBarSplash: Long = t0_2.d(4294967295L)
    private val systemBarSwiper: Long = t0_2.d(4278190080L)
    private val systemBlack: Long = t0_2.d(4278190080L)
    private val systemDivider: Long = t0_2.b(637534208)
    private val systemModalBg: Long = t0_2.d(4294111986L)
    /**
     * This literal appears nowhere else in the object.
     */
    private val systemTextAction: Long = t0_2.d(4278221567L)
    private val systemTextPrimary: Long = t0_2.d(4278190080L)
    private val systemWhite: Long = t0_2.d(4294967295L)
    private val systemYellow: Long = t0_2.d(4294956554L)
    private val textAccent: Long = t0_2.d(4294855936L)
    private val textActionPrimary: Long = t0_2.d(4294855936L)
    private val textActionSecondary: Long = t0_2.d(4279176975L)
    private val textBoost: Long = t0_2.d(4287116763L)
    private val textElevatedError: Long = t0_2.d(4294198070L)
    private val textElevatedPrimary: Long = t0_2.d(4294967295L)
    private val textElevatedQuaternary: Long = t0_2.b(1509949439)
    private val textElevatedSecondary: Long = t0_2.d(3439329279L)
    private val textElevatedTertiary: Long = t0_2.d(2583691263L)
    private val textElite: Long = t0_2.d(4292302199L)
    private val textError: Long = t0_2.d(4292090124L)
    private val textLink: Long = t0_2.d(4294855936L)
    private val textLive: Long = t0_2.d(4294855936L)
    private val textNote: Long = t0_2.d(4280099486L)
    private val textNotification: Long = t0_2.d(4294967295L)
    private val textOnBoost: Long = t0_2.d(4294967295L)
    private val textOnElite: Long = t0_2.d(4294967295L)
    private val textOnNote: Long = t0_2.d(4294967295L)
    private val textOnPlatinum: Long = t0_2.d(4294967295L)
    private val textOnPlatinumLight: Long = t0_2.d(4278190080L)
    private val textOnPremium: Long = t0_2.d(4294967295L)
    private val textOnStealth: Long = t0_2.d(4278190080L)
    private val textOnSuperlike: Long = t0_2.d(4294967295L)
    private val textPlatinum: Long = t0_2.d(4278190080L)
    private val textPremium: Long = t0_2.d(4294477570L)
    /**
     * The colorGray95 literal, shared with borderPrimary, backgroundToast and iconPrimary. A
     * palette edit does not carry over to these tokens.
     */
    private val textPrimary: Long = t0_2.d(4279176975L)
    /**
     * The colorBlack35 literal. iconQuaternary uses the colorBlack25 literal instead.
     */
    private val textQuaternary: Long = t0_2.b(1493172224)
    private val textSecondary: Long = t0_2.d(3204448256L)
    private val textSuccess: Long = t0_2.d(4279732481L)
    private val textSuperlike: Long = t0_2.d(4279616924L)
    private val textSwly: Long = t0_2.d(4292302199L)
    /**
     * The colorBlack60 literal, shared with borderTertiary and chipBorderTertiary.
     */
    private val textTertiary: Long = t0_2.d(2566914048L)
    private const val upward: Boolean = false
}
