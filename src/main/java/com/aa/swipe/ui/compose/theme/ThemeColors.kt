package com.aa.swipe.ui.compose.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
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

    private val backgroundBlock: Long = Color(4289967027L)
    /**
     * Vals are initialised top to bottom the first time the object is touched. Every val here is
     * built only from literals, so reordering lines changes nothing. A val that read another val
     * declared lower down would read it before it is set. backgroundBoost carries the
     * colorPurple60 literal, as do brandBoost, borderBoost, iconBoost, textBoost and
     * componentButtonBoost.
     */
    private val backgroundBoost: Long = Color(4287116763L)
    /**
     * The colorOrange50 literal. The same literal is repeated in brandAccent1–4, borderAccent,
     * textAccent, textLink, iconAccent and many component tokens. None of them references another,
     * so changing the brand colour means editing each one.
     */
    private val backgroundBrand: Long = Color(4294855936L)
    /**
     * Identical literal to backgroundBrand.
     */
    private val backgroundBrandDark: Long = Color(4294855936L)
    /**
     * 14 is binary 1110. In the defaults mask it marks the three positions after the stops array
     * (start, end, tile mode), so the stops are the only chosen argument. Both stops carry the
     * backgroundBrand literal, so the brush has no colour change along it. Editing one stop alone
     * makes a visible change.
     */
    private val backgroundBrandGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(Color(4294855936L)), 1.0f to Color.j(Color(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    /**
     * Same literal as brandAccent1Lightest, brandAccent4Lightest and modalSocialBackgroundBadge.
     * It is small enough to go through ColorKt.b.
     */
    private val backgroundBrandLightest: Long = Color(452873472)
    private val backgroundCommunityAccent: Long = Color(4292804440L)
    /**
     * 2147483648L is the smallest value passed to ColorKt.d in this object. Every literal below
     * 2147483648 fits a Kotlin Int and goes through ColorKt.b instead, and that split holds for every
     * token here. This value also belongs to colorBlack50 and overlaySplash.
     */
    private val backgroundDarkTransparent: Long = Color(2147483648L)
    private val backgroundDating: Long = Color(4294865203L)
    /**
     * Ends at offset 0.15 rather than 1.0. The first literal matches gradientStopDatingChatA and
     * colorOrange20, the second colorWhite100. backgroundMixedChat and backgroundSocialChat follow
     * the same pattern.
     */
    private val backgroundDatingChat: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(Color(4294949017L)), 0.15f to Color.j(Color(4294967295L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val backgroundDisabled: Long = Color(4289967027L)
    private val backgroundElevatedPrimary: Long = Color(4294967295L)
    /**
     * The colorPink50 literal, shared with brandElite, borderElite, iconElite, textElite and the
     * elite billing tokens.
     */
    private val backgroundElite: Long = Color(4292302199L)
    /**
     * Built with Brush.Companion.d, while brandEliteGradient uses .n with identical stops. The stops
     * repeat gradientStopEliteA/B (the colorPink50 and colorPink60 literals) instead of reading
     * those vals.
     */
    private val backgroundEliteGradient: Brush = Brush.Companion.d(
        Brush.Companion,
        arrayOf(0.0f to Color.j(Color(4292302199L)), 1.0f to Color.j(Color(4291440728L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val backgroundEmpty: Long = Color(4291611852L)
    private val backgroundInboundDatingMessage: Long = Color(4294949017L)
    private val backgroundInboundMessage: Long = Color(4291611852L)
    /**
     * Same literal as colorBlack5, componentChipBackgroundAttribute and
     * componentProfileBlockBackground.
     */
    private val backgroundLightestShade: Long = Color(218103808)
    private val backgroundLive: Long = Color(4294855936L)
    private val backgroundLiveGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(Color(4294855936L)), 1.0f to Color.j(Color(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    /**
     * Same 0 and 0.15 offsets as backgroundDatingChat. The first literal matches
     * gradientStopMixedChatA and colorYellow20.
     */
    private val backgroundMixedChat: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(Color(4294824804L)), 0.15f to Color.j(Color(4294967295L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val backgroundModal: Long = Color(4294967295L)
    private val backgroundMuted: Long = Color(866691240)
    /**
     * Same literal as textNote. None of the gradientStopNote* tokens uses it.
     */
    private val backgroundNote: Long = Color(4280099486L)
    /**
     * The first two stops match gradientStopNoteA/B. The 0.35 and 1.0 stops share one literal, so
     * the colour stays flat over the last 65% of the run.
     */
    private val backgroundNoteGradient: Brush = Brush.Companion.d(
        Brush.Companion,
        arrayOf(
            0.0f to Color.j(Color(4283772331L)),
            0.35f to Color.j(Color(4280033842L)),
            1.0f to Color.j(Color(4280033842L))
        ),
        0.0f, 0.0f, 0, 14, null
    )
    private val backgroundNotification: Long = Color(4292090124L)
    private val backgroundOnline: Long = Color(4280069129L)
    private val backgroundOutboundMessage: Long = Color(4280492835L)
    private val backgroundOutboundMessageControl: Long = Color(4294855936L)
    /**
     * The stops match gradientStopPlatinumA/B and brandPlatinumGradient. The end literal is
     * colorBlack100's.
     */
    private val backgroundPlatinumGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(Color(4282335039L)), 1.0f to Color.j(Color(4278190080L))),
        0.0f, 0.0f, 0, 14, null
    )
    /**
     * modalBillingPlatinumBackgroundButton and modalBillingPlatinumBorderSelected use the same
     * three stops and the same 120° angle, and gradientStopPlatinumLightA–C hold the same
     * literals. Each is a separate call with its own literals, so edit all of them together.
     */
    private val backgroundPlatinumLightGradient: Brush = Brush.Companion.angleLinearGradient(
        0.0f to Color.j(Color(4293523199L)),
        0.5f to Color.j(Color(4293655039L)),
        1.0f to Color.j(Color(4290041315L)),
        angle = 120.0f
    )
    /**
     * Shared with brandPremium, borderPremium, iconPremium, textPremium and
     * gradientStopPremiumA/B. No palette step carries this literal.
     */
    private val backgroundPremium: Long = Color(4294477570L)
    private val backgroundPremiumGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(Color(4294477570L)), 1.0f to Color.j(Color(4294477570L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val backgroundPrimary: Long = Color(4294967295L)
    private val backgroundPrimaryGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(Color(4294855936L)), 1.0f to Color.j(Color(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    /**
     * The colorGray50 literal, also used for componentSwipeActionsBackgroundReport and both
     * strikethrough button texts.
     */
    private val backgroundReport: Long = Color(4286611584L)
    private val backgroundSecondary: Long = Color(4294111986L)
    /**
     * The colorBlue40 literal, shared with componentGamepadBorderSocialLike.
     */
    private val backgroundSocial: Long = Color(4278248447L)
    /**
     * Same 0 and 0.15 offsets as backgroundDatingChat. The first literal matches
     * gradientStopSocialChatA and colorBlue20.
     */
    private val backgroundSocialChat: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(Color(4285394943L)), 0.15f to Color.j(Color(4294967295L))),
        0.0f, 0.0f, 0, 14, null
    )
    /**
     * Same literal as colorBlack75, overlayPrimary, borderSecondary, iconSecondary and
     * textSecondary.
     */
    private val backgroundSplash: Long = Color(3204448256L)
    /**
     * The colorYellow20 literal, shared with borderStealth and gradientStopMixedChatA.
     */
    private val backgroundStealth: Long = Color(4294824804L)
    /**
     * The colorTeal40 literal, shared with brandSuperlike100, borderSuperlike, iconSuperlike and
     * textSuperlike.
     */
    private val backgroundSuperlike: Long = Color(4279616924L)
    private val backgroundSwlyGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(Color(4292302199L)), 1.0f to Color.j(Color(4291440728L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val backgroundToast: Long = Color(4279176975L)
    /**
     * The colorRed60 literal, shared with backgroundNotification, borderError, iconError,
     * textError and onboardingTextError.
     */
    private val backgroundUnmatch: Long = Color(4292090124L)
    /**
     * A plain val, read at run time, unlike the const flags chispa, salams and upward.
     */
    private val blk: Boolean = true
    private val booleanAlcButtonRow: Boolean = true
    private val borderAccent: Long = Color(4294855936L)
    /**
     * The colorWhite0 literal, shared with borderProfileCard and both
     * onboardingBorderPrimaryButton tokens.
     */
    private val borderAvatar: Long = Color(16777215)
    private val borderBoost: Long = Color(4287116763L)
    private val borderElevatedPrimary: Long = Color(4294967295L)
    private val borderElevatedQuaternary: Long = Color(654311423)
    private val borderElevatedSecondary: Long = Color(3221225471L)
    private val borderElevatedTertiary: Long = Color(1090519039)
    private val borderElite: Long = Color(4292302199L)
    private val borderError: Long = Color(4292090124L)
    private val borderNotification: Long = Color(4294967295L)
    private val borderPictures: Long = Color(4294967295L)
    private val borderPremium: Long = Color(4294477570L)
    private val borderPrimary: Long = Color(4279176975L)
    private val borderProfileCard: Long = Color(16777215)
    private val borderQuaternary: Long = Color(637534208)
    private val borderSecondary: Long = Color(3204448256L)
    private val borderStealth: Long = Color(4294824804L)
    private val borderSuperlike: Long = Color(4279616924L)
    private val borderSwly: Long = Color(4292302199L)
    private val borderSwlyGradient: Brush = Brush.Companion.d(
        Brush.Companion,
        arrayOf(0.0f to Color.j(Color(4292302199L)), 1.0f to Color.j(Color(4291440728L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val borderTertiary: Long = Color(2566914048L)
    private val borderWaveform: Long = Color(4279176975L)
    private val brandAccent1: Long = Color(4294855936L)
    private val brandAccent1Gradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(Color(4294855936L)), 1.0f to Color.j(Color(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val brandAccent1Lightest: Long = Color(452873472)
    private val brandAccent2: Long = Color(4294855936L)
    private val brandAccent2DarkerGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(Color(4294855936L)), 1.0f to Color.j(Color(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val brandAccent2Gradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(Color(4294855936L)), 1.0f to Color.j(Color(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val brandAccent3: Long = Color(4294855936L)
    private val brandAccent3Gradient: Brush = Brush.Companion.d(
        Brush.Companion,
        arrayOf(0.0f to Color.j(Color(4294855936L)), 1.0f to Color.j(Color(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val brandAccent4: Long = Color(4294855936L)
    private val brandAccent4Lightest: Long = Color(452873472)
    private val brandBoost: Long = Color(4287116763L)
    private val brandCommunityAccent: Long = Color(4292804440L)
    private val brandElite: Long = Color(4292302199L)
    private val brandEliteGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(Color(4292302199L)), 1.0f to Color.j(Color(4291440728L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val brandLive: Long = Color(4294855936L)
    private val brandPlatinumGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(Color(4282335039L)), 1.0f to Color.j(Color(4278190080L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val brandPremium: Long = Color(4294477570L)
    private val brandPremiumGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(Color(4294477570L)), 1.0f to Color.j(Color(4294477570L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val brandSigninshadow: Long = Color(855638016)
    /**
     * Passed to ColorKt.b because it fits an Int, while brandSuperlike60 and brandSuperlike100 exceed
     * Int range and go through ColorKt.d.
     */
    private val brandSuperlike0: Long = Color(1426844)
    private val brandSuperlike100: Long = Color(4279616924L)
    private val brandSuperlike60: Long = Color(2568340892L)
    private val chipBorderTertiary: Long = Color(2566914048L)
    /**
     * Being const, false is substituted at every use site during the build rather than read at run
     * time.
     */
    private const val chispa: Boolean = false
    private val colorBlack0: Long = Color(0)
    private val colorBlack100: Long = Color(4278190080L)
    private val colorBlack10: Long = Color(436207616)
    private val colorBlack15: Long = Color(637534208)
    private val colorBlack20: Long = Color(855638016)
    private val colorBlack25: Long = Color(1073741824)
    private val colorBlack35: Long = Color(1493172224)
    private val colorBlack40: Long = Color(1711276032)
    private val colorBlack50: Long = Color(2147483648L)
    /**
     * The 5 step sorts after 50 only because names are ordered as text. By value, 218103808 lies
     * between colorBlack0 (0) and colorBlack10 (436207616). Black literals rise with the step
     * number all the way to colorBlack100.
     */
    private val colorBlack5: Long = Color(218103808)
    private val colorBlack60: Long = Color(2566914048L)
    private val colorBlack75: Long = Color(3204448256L)
    private val colorBlack80: Long = Color(3422552064L)
    private val colorBlack90: Long = Color(3841982464L)
    private val colorBlue0: Long = Color(14416895)
    private val colorBlue10: Long = Color(4290181119L)
    private val colorBlue20: Long = Color(4285394943L)
    private val colorBlue30: Long = Color(4280608767L)
    private val colorBlue40: Long = Color(4278248447L)
    private val colorBlue50: Long = Color(4278238677L)
    private val colorBlue5: Long = Color(4292606975L)
    private val colorBlue60: Long = Color(4278228906L)
    private val colorBlue70: Long = Color(4278219392L)
    private val colorBlue80: Long = Color(4278209621L)
    private val colorBlue90: Long = Color(4278199851L)
    private val colorBlue95: Long = Color(4278194965L)
    private val colorGray10: Long = Color(4293322470L)
    private val colorGray20: Long = Color(4291611852L)
    private val colorGray30: Long = Color(4289967027L)
    private val colorGray40: Long = Color(4288256409L)
    private val colorGray50: Long = Color(4286611584L)
    private val colorGray5: Long = Color(4294111986L)
    private val colorGray60: Long = Color(4284900966L)
    private val colorGray70: Long = Color(4283256141L)
    private val colorGray80: Long = Color(4281545523L)
    private val colorGray85: Long = Color(4280492835L)
    private val colorGray90: Long = Color(4279900698L)
    private val colorGray95: Long = Color(4279176975L)
    private val colorGreen10: Long = Color(4291946943L)
    private val colorGreen20: Long = Color(4289911700L)
    private val colorGreen30: Long = Color(4286891347L)
    private val colorGreen40: Long = Color(4284725283L)
    private val colorGreen50: Long = Color(4280069129L)
    private val colorGreen5: Long = Color(4293982442L)
    private val colorGreen60: Long = Color(4279732481L)
    private val colorGreen70: Long = Color(4279463681L)
    private val colorGreen80: Long = Color(4279128832L)
    private val colorGreen90: Long = Color(4278859520L)
    private val colorGreen95: Long = Color(4278524928L)
    private val colorOrange10: Long = Color(4294958028L)
    private val colorOrange20: Long = Color(4294949017L)
    private val colorOrange30: Long = Color(4294874214L)
    private val colorOrange40: Long = Color(4294865203L)
    private val colorOrange50: Long = Color(4294855936L)
    private val colorOrange5: Long = Color(4294962662L)
    private val colorOrange60: Long = Color(4291509760L)
    private val colorOrange70: Long = Color(4288163328L)
    private val colorOrange80: Long = Color(4284882688L)
    private val colorOrange90: Long = Color(4281536256L)
    private val colorOrange95: Long = Color(4279830528L)
    private val colorPink10: Long = Color(4294100690L)
    private val colorPink20: Long = Color(4293634747L)
    private val colorPink30: Long = Color(4293168804L)
    private val colorPink40: Long = Color(4292768142L)
    private val colorPink50: Long = Color(4292302199L)
    private val colorPink5: Long = Color(4294501352L)
    private val colorPink60: Long = Color(4291440728L)
    private val colorPink70: Long = Color(4288160834L)
    private val colorPink80: Long = Color(4284815404L)
    private val colorPink90: Long = Color(4281535510L)
    private val colorPink95: Long = Color(4279830027L)
    private val colorPurple10: Long = Color(4293647865L)
    private val colorPurple20: Long = Color(4292328691L)
    private val colorPurple30: Long = Color(4291009261L)
    private val colorPurple40: Long = Color(4289755367L)
    private val colorPurple50: Long = Color(4288436193L)
    private val colorPurple5: Long = Color(4294307580L)
    private val colorPurple60: Long = Color(4287116763L)
    private val colorPurple70: Long = Color(4285342137L)
    private val colorPurple80: Long = Color(4283570571L)
    private val colorPurple90: Long = Color(4281733212L)
    private val colorPurple95: Long = Color(4279961646L)
    private val colorRed10: Long = Color(4294828254L)
    private val colorRed20: Long = Color(4294688956L)
    private val colorRed30: Long = Color(4294615451L)
    private val colorRed40: Long = Color(4294476409L)
    private val colorRed50: Long = Color(4294198070L)
    private val colorRed5: Long = Color(4294899188L)
    private val colorRed60: Long = Color(4292090124L)
    private val colorRed70: Long = Color(4290254090L)
    private val colorRed80: Long = Color(4285927947L)
    private val colorRed90: Long = Color(4282255364L)
    private val colorRed95: Long = Color(4280157186L)
    private val colorSpecialValentinePink: Long = Color(4288675915L)
    private val colorTeal10: Long = Color(4290576359L)
    private val colorTeal20: Long = Color(4283428040L)
    private val colorTeal30: Long = Color(4280543418L)
    private val colorTeal40: Long = Color(4279616924L)
    private val colorTeal50: Long = Color(4279411842L)
    private val colorTeal5: Long = Color(4293918713L)
    private val colorTeal60: Long = Color(4279141224L)
    private val colorTeal70: Long = Color(4278936398L)
    private val colorTeal80: Long = Color(4278665780L)
    private val colorTeal90: Long = Color(4278460698L)
    private val colorTeal95: Long = Color(4278392080L)
    private val colorWhite0: Long = Color(16777215)
    private val colorWhite100: Long = Color(4294967295L)
    private val colorWhite10: Long = Color(452984831)
    private val colorWhite15: Long = Color(654311423)
    private val colorWhite25: Long = Color(1090519039)
    private val colorWhite35: Long = Color(1509949439)
    private val colorWhite40: Long = Color(1728053247)
    /**
     * Each colorWhiteN literal equals colorBlackN plus 16777215, for example 2147483648 + 16777215
     * = 2164260863 here. Every white step has a black step with the same number, and every pair
     * keeps that difference.
     */
    private val colorWhite50: Long = Color(2164260863L)
    private val colorWhite5: Long = Color(234881023)
    private val colorWhite60: Long = Color(2583691263L)
    private val colorWhite75: Long = Color(3221225471L)
    private val colorWhite80: Long = Color(3439329279L)
    private val colorWhite90: Long = Color(3858759679L)
    private val colorYellow10: Long = Color(4294896048L)
    private val colorYellow20: Long = Color(4294824804L)
    private val colorYellow30: Long = Color(4294755633L)
    private val colorYellow40: Long = Color(4294292483L)
    private val colorYellow50: Long = Color(4290940419L)
    private val colorYellow5: Long = Color(4294964959L)
    private val colorYellow60: Long = Color(4287522818L)
    private val colorYellow70: Long = Color(4285485313L)
    private val colorYellow80: Long = Color(4283776769L)
    private val colorYellow90: Long = Color(4281279233L)
    private val colorYellow95: Long = Color(4279767296L)
    private val communityBackgroundAddPicture: Long = Color(4279176975L)
    private val communityBackgroundAttentionList: Long = Color(4292804440L)
    private val communityBackgroundButton: Long = Color(4292804440L)
    private val communityBackgroundChatroom: Long = Color(4294967295L)
    private val communityBackgroundElevatedList: Long = Color(1090519039)
    private val communityBackgroundErrorBox: Long = Color(2164260863L)
    private val communityBackgroundMentionList: Long = Color(3858759679L)
    private val communityBackgroundMyReaction: Long = Color(4292804440L)
    private val communityBackgroundRemovePicture: Long = Color(4292804440L)
    /**
     * Four stops with rising offsets 0, 0.45, 0.85 and 1.0. The literals repeat
     * gradientStopCommunityBgRoomlistA–D rather than reading them.
     */
    private val communityBackgroundRoomList: Brush = Brush.Companion.d(
        Brush.Companion,
        arrayOf(
            0.0f to Color.j(Color(4294959306L)),
            0.45f to Color.j(Color(4294959050L)),
            0.85f to Color.j(Color(4294896048L)),
            1.0f to Color.j(Color(4294959810L))
        ),
        0.0f, 0.0f, 0, 14, null
    )
    private val communityBackgroundScrollbarThumb: Long = Color(1073741824)
    private val communityIconAction: Long = Color(4279176975L)
    private val communityIconLiveBadge: Long = Color(4292804440L)
    private val communityTextAction: Long = Color(4279176975L)
    private val communityTextBlock: Long = Color(4292090124L)
    private val communityTextButton: Long = Color(4279176975L)
    private val communityTextMention: Long = Color(4285342137L)
    private val communityTextMyReaction: Long = Color(4279176975L)
    private val communityTextPrimary: Long = Color(4279176975L)
    private val communityTextReplyAction: Long = Color(4285342137L)
    private val componentBadgePrimaryBackground: Long = Color(4294855936L)
    private val componentBadgePrimaryText: Long = Color(4294967295L)
    private val componentBadgeSecondaryBackground: Long = Color(4294855936L)
    private val componentBadgeSecondaryText: Long = Color(4294967295L)
    private val componentBadgeSuperLikedYouProfileBackground: Long = Color(2568340892L)
    private val componentBadgeSuperLikedYouProfileIcon: Long = Color(4294967295L)
    private val componentBadgeSuperLikedYouProfileText: Long = Color(4294967295L)
    private val componentBannerBackgroundButton: Long = Color(4294855936L)
    private val componentBannerBackgroundPrimary: Long = Color(4294958028L)
    private val componentBannerStealthBackground: Long = Color(4294965477L)
    /**
     * The first stop is at 0.28, not 0. The end literal matches
     * gradientStopCompBannerSubsBgEliteA.
     */
    private val componentBannerSubsBackgroundElite: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.28f to Color.j(Color(4294967295L)), 1.0f to Color.j(Color(4294167766L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val componentBannerSubsBackgroundEliteButton: Long = Color(4292302199L)
    /**
     * The stops match gradientStopCompBannerSubsBgPlatinumA/B. Unlike the elite and premium
     * banners, this one starts at 0.
     */
    private val componentBannerSubsBackgroundPlatinum: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(Color(4294967295L)), 1.0f to Color.j(Color(4292404974L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val componentBannerSubsBackgroundPlatinumButton: Long = Color(4279176975L)
    /**
     * Same 0.28 start as componentBannerSubsBackgroundElite. The end literal matches
     * gradientStopCompBannerSubsBgPremiumA.
     */
    private val componentBannerSubsBackgroundPremium: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.28f to Color.j(Color(4294967295L)), 1.0f to Color.j(Color(4294826931L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val componentBannerSubsBackgroundPremiumButton: Long = Color(4294477570L)
    private val componentBannerTextButton: Long = Color(4294967295L)
    private val componentBannerTextPrimary: Long = Color(4279176975L)
    private val componentButtonBoost: Long = Color(4287116763L)
    private val componentButtonBoostActivated: Long = Color(4291009261L)
    private val componentButtonElevatedBackground: Long = Color(4294967295L)
    private val componentButtonElevatedText: Long = Color(4279176975L)
    private val componentButtonPromptbannerProfile: Long = Color(4279176975L)
    private val componentChipBackgroundAttribute: Long = Color(218103808)
    private val componentChipBackgroundAttributeDatingMutual: Long = Color(654218342)
    private val componentChipBackgroundAttributeMutual: Long = Color(4294962662L)
    private val componentChipBackgroundAttributeSocialMutual: Long = Color(637592575)
    private val componentChipBorderAttributeDatingMutual: Long = Color(4294855936L)
    private val componentChipBorderAttributeSocialMutual: Long = Color(4278238677L)
    private val componentChipPlatinumFilterBackgroundSelected: Long = Color(4278190080L)
    private val componentChipPlatinumFilterBorder: Long = Color(4278190080L)
    private val componentChipPlatinumFilterOnBackgroundSelected: Long = Color(4294967295L)
    private val componentChipPlatinumFilterText: Long = Color(4278190080L)
    private val componentChipSwlyFilterBackgroundSelected: Long = Color(4292302199L)
    private val componentChipSwlyFilterBorderSelected: Long = Color(4292302199L)
    private val componentChipSwlyFilterBorderUnselected: Long = Color(637534208)
    private val componentChipSwlyFilterTextSelected: Long = Color(4294967295L)
    private val componentChipSwlyFilterTextUnselected: Long = Color(2566914048L)
    private val componentGamepadBackgroundLike: Long = Color(4294967295L)
    private val componentGamepadBackgroundSocialLike: Long = Color(4294967295L)
    private val componentGamepadBackgroundSocialLikePressed: Long = Color(4290181119L)
    private val componentGamepadBorderSocialLike: Long = Color(4278248447L)
    private val componentIconButtonProfileBackground: Long = Color(4294855936L)
    private val componentIconButtonProfileIcon: Long = Color(4294967295L)
    private val componentPaginationActivated: Long = Color(4289967027L)
    private val componentPaginationElevatedActivated: Long = Color(4294967295L)
    private val componentPaginationElevatedStroke: Long = Color(4294967295L)
    private val componentPaginationStroke: Long = Color(4289967027L)
    private val componentProfileBlockBackground: Long = Color(218103808)
    private val componentProfileBlockBorder: Long = Color(855638016)
    private val componentPromptBannerBackgroundDating: Long = Color(4294962662L)
    private val componentPromptBannerBackgroundSocial: Long = Color(4292606975L)
    private val componentRadioButtonSelected: Long = Color(4294855936L)
    private val componentRadioButtonUnselectedPrimary: Long = Color(1073741824)
    private val componentRadioButtonUnselectedSecondary: Long = Color(4294855936L)
    private val componentScrollBarThumb: Long = Color(4294967295L)
    private val componentScrollBarTrack: Long = Color(1073741824)
    private val componentSearchBarBackground: Long = Color(436207616)
    private val componentSliderSelectedRange: Long = Color(4294855936L)
    private val componentSliderSelectedTick: Long = Color(4294855936L)
    private val componentSliderSwlySelectedRange: Long = Color(4292302199L)
    private val componentSliderSwlySelectedTick: Long = Color(4292302199L)
    private val componentSliderSwlyThumb: Long = Color(4292302199L)
    private val componentSliderSwlyTrack: Long = Color(4289967027L)
    private val componentSliderSwlyUnselectedTick: Long = Color(4289967027L)
    private val componentSliderThumb: Long = Color(4294855936L)
    private val componentSliderTooltip: Long = Color(4284900966L)
    private val componentSliderTrack: Long = Color(4289967027L)
    private val componentSliderUnslectedTick: Long = Color(4289967027L)
    private val componentSpinner: Long = Color(4294855936L)
    private val componentSwipeActionsBackgroundBlock: Long = Color(4289967027L)
    private val componentSwipeActionsBackgroundReport: Long = Color(4286611584L)
    private val componentSwipeActionsBackgroundUnmatch: Long = Color(4292090124L)
    private val componentSwipeActionsTextBlock: Long = Color(4279176975L)
    private val componentSwipeActionsTextReport: Long = Color(4279176975L)
    private val componentSwipeActionsTextUnmatch: Long = Color(4279176975L)
    private val componentToastIcon: Long = Color(4294967295L)
    private val componentToastTextPrimary: Long = Color(4294967295L)
    private val componentToastTextSecondary: Long = Color(4294967295L)
    private val componentToggleOn: Long = Color(4294855936L)
    private val componentTooltipProfile: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(Color(4294855936L)), 1.0f to Color.j(Color(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val componentTooltipSuperlike: Long = Color(4279616924L)
    private val componentTooltipSwly: Brush = Brush.Companion.d(
        Brush.Companion,
        arrayOf(0.0f to Color.j(Color(4292302199L)), 1.0f to Color.j(Color(4291440728L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val gradientStopBillingbgBoostA: Long = Color(4278190080L)
    private val gradientStopBillingbgBoostB: Long = Color(4278190080L)
    private val gradientStopBillingbgEliteA: Long = Color(4278190080L)
    private val gradientStopBillingbgEliteB: Long = Color(4278190080L)
    private val gradientStopBillingbgPremiumA: Long = Color(4278190080L)
    private val gradientStopBillingbgPremiumB: Long = Color(4278190080L)
    private val gradientStopCommunityBgChatroomA: Long = Color(4294967295L)
    private val gradientStopCommunityBgChatroomB: Long = Color(4294967295L)
    private val gradientStopCommunityBgRoomlistA: Long = Color(4294959306L)
    private val gradientStopCommunityBgRoomlistB: Long = Color(4294959050L)
    private val gradientStopCommunityBgRoomlistC: Long = Color(4294896048L)
    private val gradientStopCommunityBgRoomlistD: Long = Color(4294959810L)
    private val gradientStopCompBannerSubsBgEliteA: Long = Color(4294167766L)
    private val gradientStopCompBannerSubsBgPlatinumA: Long = Color(4294967295L)
    private val gradientStopCompBannerSubsBgPlatinumB: Long = Color(4292404974L)
    private val gradientStopCompBannerSubsBgPremiumA: Long = Color(4294826931L)
    private val gradientStopDatingChatA: Long = Color(4294949017L)
    private val gradientStopEliteA: Long = Color(4292302199L)
    private val gradientStopEliteB: Long = Color(4291440728L)
    private val gradientStopMixedChatA: Long = Color(4294824804L)
    private val gradientStopModalBillingPlatinumBgA: Long = Color(4280492835L)
    private val gradientStopModalBillingPlatinumBgB: Long = Color(4279900698L)
    private val gradientStopModalBillingPlatinumBgC: Long = Color(4279176975L)
    private val gradientStopModalBillingPlatinumBgD: Long = Color(4279176975L)
    private val gradientStopModalBillingPlatinumHighlightA: Long = Color(4293523199L)
    private val gradientStopModalBillingPlatinumHighlightB: Long = Color(4293655039L)
    private val gradientStopModalBillingPlatinumHighlightC: Long = Color(4290041315L)
    private val gradientStopModalCommunityBackgroundA: Long = Color(4294967295L)
    private val gradientStopModalCommunityBackgroundB: Long = Color(4294958028L)
    private val gradientStopModalCommunityButtonBackgroundA: Long = Color(4294855936L)
    private val gradientStopModalCommunityButtonBackgroundB: Long = Color(4294855936L)
    private val gradientStopModalDordariaBgPrimaryA: Long = Color(4292606975L)
    private val gradientStopModalDordariaBgPrimaryB: Long = Color(4294962662L)
    private val gradientStopModalLiveBgButtonA: Long = Color(4294855936L)
    private val gradientStopModalLiveBgButtonB: Long = Color(4294855936L)
    private val gradientStopModalLiveTextAccentA: Long = Color(4294855936L)
    private val gradientStopModalLiveTextAccentB: Long = Color(4294855936L)
    private val gradientStopModalMatchedBgDatingA: Long = Color(4294949017L)
    private val gradientStopModalMatchedBgMixedA: Long = Color(4294824804L)
    private val gradientStopModalMatchedBgSocialA: Long = Color(4290181119L)
    private val gradientStopModalMatchedOverlayGradientA: Long = Color(0)
    private val gradientStopModalMatchedOverlayGradientB: Long = Color(4278190080L)
    private val gradientStopModalPowerBoostBgPrimaryA: Long = Color(4293647865L)
    private val gradientStopModalPowerBoostBgPrimaryB: Long = Color(4293647865L)
    private val gradientStopModalPowerBoostBgPrimaryC: Long = Color(4293647865L)
    private val gradientStopModalPowerBoostTagA: Long = Color(4288436193L)
    private val gradientStopModalPowerBoostTagB: Long = Color(4288436193L)
    private val gradientStopModalSocialBgPrimaryA: Long = Color(4285394943L)
    private val gradientStopModalStickerBgButtonA: Long = Color(4294855936L)
    private val gradientStopModalStickerBgButtonB: Long = Color(4294855936L)
    private val gradientStopModalStickerBgPrimaryA: Long = Color(4283465335L)
    private val gradientStopModalStickerBgPrimaryB: Long = Color(4281414534L)
    private val gradientStopModalStickerTextSecondaryA: Long = Color(4294826828L)
    private val gradientStopModalStickerTextSecondaryB: Long = Color(4293019759L)
    private val gradientStopModalSwlyBgPrimaryA: Long = Color(4294034382L)
    private val gradientStopModalSwlyBgPrimaryB: Long = Color(4294967295L)
    private val gradientStopNoteA: Long = Color(4283772331L)
    private val gradientStopNoteB: Long = Color(4280033842L)
    private val gradientStopNoteC: Long = Color(4279901827L)
    private val gradientStopOnboardingBgA: Long = Color(4278190080L)
    private val gradientStopOnboardingBgB: Long = Color(4278190080L)
    private val gradientStopOnboardingBgC: Long = Color(4278190080L)
    private val gradientStopOverlaySwiperBottomA: Long = Color(0)
    private val gradientStopOverlaySwiperBottomB: Long = Color(1711276032)
    private val gradientStopOverlaySwiperBottomC: Long = Color(4278190080L)
    private val gradientStopOverlaySwiperTopA: Long = Color(3422552064L)
    private val gradientStopOverlaySwiperTopB: Long = Color(0)
    private val gradientStopPlatinumA: Long = Color(4282335039L)
    private val gradientStopPlatinumB: Long = Color(4278190080L)
    private val gradientStopPlatinumLightA: Long = Color(4293523199L)
    private val gradientStopPlatinumLightB: Long = Color(4293655039L)
    private val gradientStopPlatinumLightC: Long = Color(4290041315L)
    private val gradientStopPremiumA: Long = Color(4294477570L)
    private val gradientStopPremiumB: Long = Color(4294477570L)
    private val gradientStopPrimaryA: Long = Color(4294855936L)
    private val gradientStopPrimaryB: Long = Color(4294855936L)
    private val gradientStopPrimaryGradientA: Long = Color(4294855936L)
    private val gradientStopPrimaryGradientB: Long = Color(4294855936L)
    private val gradientStopSigninButtonbgA: Long = Color(4294855936L)
    private val gradientStopSigninButtonbgB: Long = Color(4294855936L)
    private val gradientStopSocialChatA: Long = Color(4285394943L)
    private val gradientStopSpotlightBgMatchedGradientA: Long = Color(4285607604L)
    private val gradientStopSpotlightBgMatchedGradientB: Long = Color(4280888241L)
    private val gradientStopSpotlightBgMatchedSocialModalGradientA: Long = Color(4280297852L)
    private val gradientStopSpotlightBgMatchedSocialModalGradientB: Long = Color(4284888283L)
    private val gradientStopSpotlightBgMatchedSocialModalGradientC: Long = Color(4285607604L)
    private val gradientStopSpotlightBgMatchedSocialModalGradientD: Long = Color(4278190080L)
    private val gradientStopSpotlightBgPrimaryGradientA: Long = Color(4283772331L)
    private val gradientStopSpotlightBgPrimaryGradientB: Long = Color(4280033842L)
    private val gradientStopSpotlightBgPrimaryGradientC: Long = Color(4279901827L)
    private val gradientStopSpotlightBgRateCardGradientA: Long = Color(4293918713L)
    private val gradientStopSpotlightBgRateCardGradientB: Long = Color(4294955765L)
    private val gradientStopSpotlightBgRateCardGradientC: Long = Color(4290576359L)
    private val gradientStopSpotlightBgSecondaryGradientA: Long = Color(4293918713L)
    private val gradientStopSpotlightBgSecondaryGradientB: Long = Color(4290576359L)
    private val gradientStopSpotlightBgSecondaryGradientC: Long = Color(4294955765L)
    private val gradientStopSpotlightBgTertiaryGradientA: Long = Color(4292271853L)
    private val gradientStopSpotlightBgTertiaryGradientB: Long = Color(4294955765L)
    private val gradientStopSpotlightBgTertiaryGradientC: Long = Color(4294505713L)
    private val gradientStopSpotlightBgTertiaryGradientD: Long = Color(4294955765L)
    private val gradientStopSpotlightBgTertiaryGradientE: Long = Color(4292141036L)
    private val gradientStopSpotlightOverlayMatchGradientA: Long = Color(4280297852L)
    private val gradientStopSpotlightOverlayMatchGradientB: Long = Color(3429250267L)
    private val gradientStopSpotlightOverlayMatchGradientC: Long = Color(1500589748)
    private val gradientStopSpotlightOverlayMatchGradientD: Long = Color(0)
    private val gradientStopSpotlightOverlaySocialswiperNoteA: Long = Color(2573612251L)
    private val gradientStopSpotlightOverlaySocialswiperNoteB: Long = Color(4860564)
    private val gradientStopSpotlightOverlaySwiperBottomGradientA: Long = Color(4279440741L)
    private val gradientStopSpotlightOverlaySwiperBottomGradientB: Long = Color(4283247510L)
    private val gradientStopSpotlightOverlaySwiperBottomGradientC: Long = Color(1856382930)
    private val gradientStopSpotlightOverlaySwiperBottomGradientD: Long = Color(8854701)
    private val gradientStopSpotlightOverlaySwiperBottomGradientE: Long = Color(8854701)
    private val gradientStopSpotlightOverlaySwiperTopGradientA: Long = Color(4285612250L)
    private val gradientStopSpotlightOverlaySwiperTopGradientB: Long = Color(4279599331L)
    private val gradientStopSpotlightOverlaySwiperTopGradientC: Long = Color(1860990207)
    private val gradientStopSpotlightOverlaySwiperTopGradientD: Long = Color(15496447)
    private val gradientStopSpotlightOverlaySwlyGemBottomGradientA: Long = Color(4280888241L)
    private val gradientStopSpotlightOverlaySwlyGemBottomGradientB: Long = Color(4288705791L)
    private val gradientStopSpotlightOverlaySwlyGemBottomGradientC: Long = Color(1860990207)
    private val gradientStopSpotlightOverlaySwlyGemBottomGradientD: Long = Color(15496447)
    private val gradientStopSpotlightOverlaySwlyGemBottomGradientE: Long = Color(15496447)
    private val gradientStopTooltipProfileA: Long = Color(4294855936L)
    private val gradientStopTooltipProfileB: Long = Color(4294855936L)
    private val iconAccent: Long = Color(4294855936L)
    private val iconAction: Long = Color(4294855936L)
    private val iconBoost: Long = Color(4287116763L)
    private val iconElevatedError: Long = Color(4294198070L)
    private val iconElevatedPrimary: Long = Color(4294967295L)
    private val iconElevatedSecondary: Long = Color(3221225471L)
    private val iconElevatedSuccess: Long = Color(4280069129L)
    private val iconElevatedTertiary: Long = Color(1728053247)
    private val iconElevatedVerified: Long = Color(4285103833L)
    private val iconElite: Long = Color(4292302199L)
    private val iconError: Long = Color(4292090124L)
    private val iconLive: Long = Color(4294855936L)
    private val iconLiveReminder: Long = Color(4294100690L)
    private val iconNewMatchAlert: Long = Color(4294855936L)
    private val iconPremium: Long = Color(4294477570L)
    private val iconPrimary: Long = Color(4279176975L)
    private val iconQuaternary: Long = Color(1073741824)
    private val iconSecondary: Long = Color(3204448256L)
    private val iconSuccess: Long = Color(4279732481L)
    private val iconSuperlike: Long = Color(4279616924L)
    private val iconSwly: Long = Color(4292302199L)
    private val iconTertiary: Long = Color(1711276032)
    private val iconTextCursor: Long = Color(4294855936L)
    private val iconVerified: Long = Color(4283651514L)
    /**
     * The stops end at 0.1 and both carry the colorBlack100 literal. The elite and premium billing
     * brushes below are identical, as are gradientStopBillingbg*A/B.
     */
    private val modalBillingBackgroundBoost: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(Color(4278190080L)), 0.1f to Color.j(Color(4278190080L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalBillingBackgroundElite: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(Color(4278190080L)), 0.1f to Color.j(Color(4278190080L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalBillingBackgroundEliteSelected: Long = Color(4292302199L)
    private val modalBillingBackgroundPremium: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(Color(4278190080L)), 0.1f to Color.j(Color(4278190080L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalBillingBackgroundPremiumSelected: Long = Color(4294477570L)
    private val modalBillingBackgroundSelected: Long = Color(4294967295L)
    private val modalBillingBackgroundUnselected: Long = Color(1090519039)
    private val modalBillingBoostTextSelectedHeader: Long = Color(4294967295L)
    private val modalBillingBorderElite: Long = Color(4292302199L)
    private val modalBillingBorderEliteSelected: Long = Color(4292302199L)
    private val modalBillingBorderPremium: Long = Color(4294477570L)
    private val modalBillingBorderPremiumSelected: Long = Color(4294477570L)
    private val modalBillingBorderPrimary: Long = Color(4294967295L)
    private val modalBillingBorderQuaternary: Long = Color(1509949439)
    private val modalBillingBorderUnselected: Long = Color(637534208)
    private val modalBillingEliteTextSelectedHeader: Long = Color(4294967295L)
    private val modalBillingIconEliteDiamond1: Long = Color(4294535574L)
    private val modalBillingIconEliteDiamond2: Long = Color(4292302199L)
    private val modalBillingIconEliteDiamond3: Long = Color(4290000727L)
    private val modalBillingIconPrimary: Long = Color(4294967295L)
    private val modalBillingPlatinumBackgroundButton: Brush = Brush.Companion.angleLinearGradient(
        0.0f to Color.j(Color(4293523199L)),
        0.5f to Color.j(Color(4293655039L)),
        1.0f to Color.j(Color(4290041315L)),
        angle = 120.0f
    )
    /**
     * The literals match gradientStopModalBillingPlatinumBgA–D. The 0.44 and 1.0 stops are equal,
     * so the colour holds flat past 0.44.
     */
    private val modalBillingPlatinumBackgroundPrimary: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(
            0.0f to Color.j(Color(4280492835L)),
            0.23f to Color.j(Color(4279900698L)),
            0.44f to Color.j(Color(4279176975L)),
            1.0f to Color.j(Color(4279176975L))
        ),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalBillingPlatinumBorderPrimary: Long = Color(4294967295L)
    /**
     * The same stops and angle as modalBillingPlatinumBackgroundButton, even though one is read as
     * a border and the other as a button background.
     */
    private val modalBillingPlatinumBorderSelected: Brush = Brush.Companion.angleLinearGradient(
        0.0f to Color.j(Color(4293523199L)),
        0.5f to Color.j(Color(4293655039L)),
        1.0f to Color.j(Color(4290041315L)),
        angle = 120.0f
    )
    private val modalBillingPlatinumBorderUnselected: Long = Color(1509949439)
    private val modalBillingPlatinumTextButton: Long = Color(4278190080L)
    private val modalBillingPlatinumTextPrimary: Long = Color(4294967295L)
    private val modalBillingPlatinumTextSelectedHeader: Long = Color(4278190080L)
    private val modalBillingSuperlikeTextSelectedHeader: Long = Color(4294967295L)
    private val modalBillingTextAction: Long = Color(4294967295L)
    private val modalBillingTextEliteBigNumberSelected: Long = Color(4292302199L)
    private val modalBillingTextEliteSelected: Long = Color(4292302199L)
    private val modalBillingTextEliteTitle: Long = Color(4292302199L)
    private val modalBillingTextPremiumSelected: Long = Color(4294477570L)
    private val modalBillingTextPrimary: Long = Color(4294967295L)
    private val modalCommunityBackgroundButton: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(Color(4294855936L)), 1.0f to Color.j(Color(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    /**
     * Starts at offset 0.2. The literals match gradientStopModalCommunityBackgroundA/B.
     */
    private val modalCommunityBackgroundPrimary: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.2f to Color.j(Color(4294967295L)), 1.0f to Color.j(Color(4294958028L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalCommunityTextButton: Long = Color(4294967295L)
    private val modalCommunityTextPrimary: Long = Color(4278190080L)
    private val modalDordariaBackgroundButton: Long = Color(4294855936L)
    /**
     * The literals match gradientStopModalDordariaBgPrimaryA/B, which have their own getters.
     * This brush does not read those vals.
     */
    private val modalDordariaBackgroundPrimaryGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(Color(4292606975L)), 1.0f to Color.j(Color(4294962662L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalDordariaTextPrimary: Long = Color(4279176975L)
    private val modalLiveBackgroundButtonGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(Color(4294855936L)), 1.0f to Color.j(Color(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalLiveBackgroundPrimary: Long = Color(4279176975L)
    private val modalLiveBackgroundSkipButton: Long = Color(1090519039)
    private val modalLiveTextAccentGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(Color(4294855936L)), 1.0f to Color.j(Color(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalLiveTextButton: Long = Color(4294967295L)
    private val modalLiveTextLegal: Long = Color(4294949017L)
    private val modalLiveTextPrimary: Long = Color(4294967295L)
    private val modalLiveTextSkip: Long = Color(4294967295L)
    /**
     * Stops at 0.19 and 0.56, with the colorWhite100 literal first. modalMatchedBackgroundMixed,
     * modalMatchedBackgroundSocial and modalSocialBackgroundPrimary use the same offsets and
     * differ only in the second literal.
     */
    private val modalMatchedBackgroundDating: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.19f to Color.j(Color(4294967295L)), 0.56f to Color.j(Color(4294949017L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalMatchedBackgroundMixed: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.19f to Color.j(Color(4294967295L)), 0.56f to Color.j(Color(4294824804L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalMatchedBackgroundSocial: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.19f to Color.j(Color(4294967295L)), 0.56f to Color.j(Color(4290181119L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalMatchedNoteOnBackgroundPrimary: Long = Color(4294967295L)
    /**
     * Both stops sit close together at 0.67 and 0.73. The first is the colorBlack0 literal, the
     * second colorBlack100's. They match gradientStopModalMatchedOverlayGradientA/B.
     */
    private val modalMatchedOverlayGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.67f to Color.j(Color(0)), 0.73f to Color.j(Color(4278190080L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalMatchedTextPrimary: Long = Color(4294967295L)
    private val modalMatchedTextSecondary: Long = Color(4294967295L)
    private val modalNotesBackgroundButton: Long = Color(4294967295L)
    private val modalNotesBackgroundTint: Long = Color(220013214)
    private val modalNotesTextButton: Long = Color(4278190080L)
    private val modalPeaktimeTextPrimary: Long = Color(4294967295L)
    /**
     * All three stops carry one literal, the colorPurple10 value, so the 237° angle has no visible
     * effect. The literals match gradientStopModalPowerBoostBgPrimaryA–C.
     */
    private val modalPowerBoostBackgroundPrimary: Brush = Brush.Companion.angleLinearGradient(
        0.0f to Color.j(Color(4293647865L)),
        0.53f to Color.j(Color(4293647865L)),
        1.0f to Color.j(Color(4293647865L)),
        angle = 237.0f
    )
    /**
     * Five stops, all with the colorPurple50 literal, which is also in
     * gradientStopModalPowerBoostTagA/B. Changing a single middle stop would create a band.
     */
    private val modalPowerBoostBackgroundTag: Brush = Brush.Companion.angleLinearGradient(
        0.0f to Color.j(Color(4288436193L)),
        0.2f to Color.j(Color(4288436193L)),
        0.51f to Color.j(Color(4288436193L)),
        0.79f to Color.j(Color(4288436193L)),
        1.0f to Color.j(Color(4288436193L)),
        angle = 45.0f
    )
    private val modalPowerBoostBackgroundTileSelected: Long = Color(4294967295L)
    private val modalPowerBoostTextTag: Long = Color(4294967295L)
    private val modalProfilePromptBackgroundButton: Long = Color(4294855936L)
    private val modalProfilePromptBackgroundPrimary: Long = Color(4294828480L)
    private val modalProfilePromptTextButton: Long = Color(4294967295L)
    private val modalProfilePromptTextPrimary: Long = Color(4279176975L)
    private val modalPromoSubs2BackgroundButton: Brush = Brush.Companion.d(
        Brush.Companion,
        arrayOf(0.0f to Color.j(Color(4294967295L)), 1.0f to Color.j(Color(4294967295L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalPromoSubs2StickyfooterBackground: Long = Color(4278190080L)
    private val modalPromoSubs2TextButton: Long = Color(4278190080L)
    private val modalPromoSubs2TextStrikethroughButton: Long = Color(4286611584L)
    private val modalPromoSubs3BackgroundButton: Long = Color(4294967295L)
    private val modalPromoSubs3StickyfooterBackground: Long = Color(4278190080L)
    private val modalPromoSubs3TextButton: Long = Color(4278190080L)
    private val modalPromoSubs3TextStrikethroughButton: Long = Color(4286611584L)
    private val modalReactsBackgroundBadge: Long = Color(1090519039)
    private val modalReactsBackgroundButton: Long = Color(4294967295L)
    private val modalReactsForegroundPrimary: Long = Color(4278190080L)
    private val modalReactsTextButton: Long = Color(4278190080L)
    private val modalSafetySurveyBackgroundButton: Long = Color(4294855936L)
    private val modalSafetySurveyBackgroundPrimary: Long = Color(4280492835L)
    private val modalSafetySurveyTextButton: Long = Color(4278190080L)
    private val modalSafetySurveyTextPrimary: Long = Color(4294967295L)
    private val modalSafetySurveyTextTitle: Long = Color(4294967295L)
    private val modalSigninBackgroundButton: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(Color(4294855936L)), 1.0f to Color.j(Color(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalSigninBorderAccent: Long = Color(4294855936L)
    private val modalSigninSocialBackgroundPrimary: Long = Color(4294967295L)
    private val modalSigninSocialTextPrimary: Long = Color(4278190080L)
    private val modalSigninTextAction: Long = Color(4294855936L)
    private val modalSigninTextBrand: Long = Color(4294855936L)
    private val modalSigninTextButton: Long = Color(4294967295L)
    private val modalSigninTextPrimary: Long = Color(4294967295L)
    private val modalSocialBackgroundBadge: Long = Color(452873472)
    private val modalSocialBackgroundButton: Long = Color(4294855936L)
    /**
     * The second literal is colorBlue20's, the same as gradientStopModalSocialBgPrimaryA. The
     * offsets follow the modalMatchedBackground* brushes.
     */
    private val modalSocialBackgroundPrimary: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.19f to Color.j(Color(4294967295L)), 0.56f to Color.j(Color(4285394943L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalSocialBorder: Long = Color(4279176975L)
    private val modalSocialPagination: Long = Color(4279176975L)
    private val modalSocialTextBadge: Long = Color(4278190080L)
    private val modalSocialTextButton: Long = Color(4294967295L)
    private val modalSocialTextPrimary: Long = Color(4278190080L)
    private val modalSpotlightBorder: Long = Color(4279176975L)
    private val modalSpotlightIcon: Long = Color(4279176975L)
    private val modalSpotlightTextAction: Long = Color(4279176975L)
    private val modalSpotlightTextPrimary: Long = Color(4279176975L)
    private val modalSpotlightTextSecondary: Long = Color(3204448256L)
    private val modalStickerBackgroundButtonGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(Color(4294855936L)), 1.0f to Color.j(Color(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    /**
     * The literals match gradientStopModalStickerBgPrimaryA/B.
     */
    private val modalStickerBackgroundPrimaryGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(Color(4283465335L)), 1.0f to Color.j(Color(4281414534L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalStickerTextPrimary: Long = Color(4294967295L)
    /**
     * Built with .d. The literals match gradientStopModalStickerTextSecondaryA/B.
     */
    private val modalStickerTextSecondaryGradient: Brush = Brush.Companion.d(
        Brush.Companion,
        arrayOf(0.0f to Color.j(Color(4294826828L)), 1.0f to Color.j(Color(4293019759L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalStickerTextTitleGradient: Long = Color(4294855936L)
    private val modalSuperlikeBackgroundTint: Long = Color(219530652)
    /**
     * The literals match gradientStopModalSwlyBgPrimaryA/B.
     */
    private val modalSwlyBackgroundPrimaryGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(Color(4294034382L)), 1.0f to Color.j(Color(4294967295L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val modalTermsBackground: Long = Color(4279176975L)
    private val modalTermsText: Long = Color(4294967295L)
    private val modalWebCheckoutBackgroundButton: Long = Color(4294967295L)
    private val modalWebCheckoutBackgroundPrimary: Long = Color(4278190080L)
    private val onboardingBackgroundAppleSigninButton: Long = Color(4294967295L)
    /**
     * All three stops, at 0, 0.25 and 1.0, carry the colorBlack100 literal, matching
     * gradientStopOnboardingBgA–C.
     */
    private val onboardingBackgroundPrimary: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(
            0.0f to Color.j(Color(4278190080L)),
            0.25f to Color.j(Color(4278190080L)),
            1.0f to Color.j(Color(4278190080L))
        ),
        0.0f, 0.0f, 0, 14, null
    )
    private val onboardingBackgroundPrimaryButton: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(Color(4294855936L)), 1.0f to Color.j(Color(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val onboardingBackgroundPrimaryButtonDisabled: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(Color(4294855936L)), 1.0f to Color.j(Color(4294855936L))),
        0.0f, 0.0f, 0, 14, null
    )
    private val onboardingBackgroundRemoveButton: Long = Color(4294967295L)
    private val onboardingBackgroundToast: Long = Color(4294967295L)
    private val onboardingBorderPrimary: Long = Color(4294967295L)
    private val onboardingBorderPrimaryButton: Long = Color(16777215)
    private val onboardingBorderPrimaryButtonDisabled: Long = Color(16777215)
    private val onboardingBorderSecondary: Long = Color(1509949439)
    private val onboardingChipBorderTertiary: Long = Color(2583691263L)
    private val onboardingIconPrimary: Long = Color(4294967295L)
    private val onboardingIconRemovePhoto: Long = Color(4294855936L)
    private val onboardingIconVerifyRing: Long = Color(4294855936L)
    private val onboardingStickyfooterBackground: Long = Color(4278190080L)
    private val onboardingTextAppleSignin: Long = Color(4279176975L)
    private val onboardingTextError: Long = Color(4292090124L)
    private val onboardingTextHint: Long = Color(1509949439)
    private val onboardingTextPrimary: Long = Color(4294967295L)
    private val onboardingTextPrimaryButton: Long = Color(4294967295L)
    private val onboardingTextPrimaryButtonDisabled: Long = Color(1090519039)
    private val onboardingTextSecondary: Long = Color(3221225471L)
    private val onboardingTextToast: Long = Color(4279176975L)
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
    private val overlayPrimary: Long = Color(3204448256L)
    private val overlaySplash: Long = Color(2147483648L)
    /**
     * The last stop is at 0.93. The literals match gradientStopOverlaySwiperBottomA–C, starting
     * from the colorBlack0 value.
     */
    private val overlaySwiperBottomGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(
            0.0f to Color.j(Color(0)),
            0.32f to Color.j(Color(1711276032)),
            0.93f to Color.j(Color(4278190080L))
        ),
        0.0f, 0.0f, 0, 14, null
    )
    /**
     * Runs from the colorBlack80 literal to colorBlack0's, matching
     * gradientStopOverlaySwiperTopA/B.
     */
    private val overlaySwiperTopGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(Color(3422552064L)), 1.0f to Color.j(Color(0))),
        0.0f, 0.0f, 0, 14, null
    )
    private val overlaySwlyHighlight: Long = Color(1507284343)
    private const val salams: Boolean = false
    private val spotlightBackgroundMatchedGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(0.0f to Color.j(Color(4285607604L)), 1.0f to Color.j(Color(4280888241L))),
        0.0f, 0.0f, 0, 14, null
    )
    /**
     * Its first stop is the same literal as spotlightOverlayMatchGradient's first stop, and it
     * ends on the colorBlack100 literal. The literals match
     * gradientStopSpotlightBgMatchedSocialModalGradientA–D.
     */
    private val spotlightBackgroundMatchedSocialModalGradient: Brush = Brush.Companion.angleLinearGradient(
        0.0f to Color.j(Color(4280297852L)),
        0.32f to Color.j(Color(4284888283L)),
        0.68f to Color.j(Color(4285607604L)),
        1.0f to Color.j(Color(4278190080L)),
        angle = 0.0f
    )
    /**
     * The stops repeat gradientStopSpotlightBgPrimaryGradientA–C. Its first two stops and offsets
     * are the same as backgroundNoteGradient's.
     */
    private val spotlightBackgroundPrimaryGradient: Brush = Brush.Companion.d(
        Brush.Companion,
        arrayOf(
            0.0f to Color.j(Color(4283772331L)),
            0.35f to Color.j(Color(4280033842L)),
            1.0f to Color.j(Color(4279901827L))
        ),
        0.0f, 0.0f, 0, 14, null
    )
    /**
     * The 0.53 and 1.0 literals appear in the reverse order in
     * spotlightBackgroundSecondaryGradient. They match gradientStopSpotlightBgRateCardGradientA–C.
     */
    private val spotlightBackgroundRateCardGradient: Brush = Brush.Companion.angleLinearGradient(
        0.0f to Color.j(Color(4293918713L)),
        0.53f to Color.j(Color(4294955765L)),
        1.0f to Color.j(Color(4290576359L)),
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
            0.0f to Color.j(Color(4293918713L)),
            0.35f to Color.j(Color(4290576359L)),
            1.0f to Color.j(Color(4294955765L))
        ),
        0.0f, 0.0f, 0, 14, null
    )
    /**
     * The 0.2 and 0.79 stops share one literal, giving a symmetric middle band. All five literals
     * match gradientStopSpotlightBgTertiaryGradientA–E.
     */
    private val spotlightBackgroundTertiaryGradient: Brush = Brush.Companion.angleLinearGradient(
        0.0f to Color.j(Color(4292271853L)),
        0.2f to Color.j(Color(4294955765L)),
        0.51f to Color.j(Color(4294505713L)),
        0.79f to Color.j(Color(4294955765L)),
        1.0f to Color.j(Color(4292141036L)),
        angle = 45.0f
    )
    /**
     * The last stop is the colorBlack0 literal. The four literals match
     * gradientStopSpotlightOverlayMatchGradientA–D.
     */
    private val spotlightOverlayMatchGradient: Brush = Brush.Companion.angleLinearGradient(
        0.0f to Color.j(Color(4280297852L)),
        0.32f to Color.j(Color(3429250267L)),
        0.68f to Color.j(Color(1500589748)),
        1.0f to Color.j(Color(0)),
        angle = 0.0f
    )
    /**
     * Offsets start at 0.06 and end at 0.93, not at 0 and 1. The outer pair and the inner pair
     * each share a literal, mirroring gradientStopSpotlightOverlaySocialswiperNoteA/B.
     */
    private val spotlightOverlaySocialswiperGradient: Brush = Brush.Companion.angleLinearGradient(
        0.06f to Color.j(Color(2573612251L)),
        0.38f to Color.j(Color(4860564)),
        0.63f to Color.j(Color(4860564)),
        0.93f to Color.j(Color(2573612251L)),
        angle = 133.0f
    )
    /**
     * The 0.69 and 1.0 stops share one literal, so the last 31% is flat. The literals match
     * gradientStopSpotlightOverlaySwiperBottomGradientA–E.
     */
    private val spotlightOverlaySwiperBottomGradient: Brush = Brush.Companion.angleLinearGradient(
        0.0f to Color.j(Color(4279440741L)),
        0.21f to Color.j(Color(4283247510L)),
        0.45f to Color.j(Color(1856382930)),
        0.69f to Color.j(Color(8854701)),
        1.0f to Color.j(Color(8854701)),
        angle = 25.0f
    )
    /**
     * The literals match gradientStopSpotlightOverlaySwiperTopGradientA–D. It is built with .n,
     * unlike its angle-based bottom counterpart.
     */
    private val spotlightOverlaySwiperTopGradient: Brush = Brush.Companion.n(
        Brush.Companion,
        arrayOf(
            0.0f to Color.j(Color(4285612250L)),
            0.44f to Color.j(Color(4279599331L)),
            0.76f to Color.j(Color(1860990207)),
            1.0f to Color.j(Color(15496447))
        ),
        0.0f, 0.0f, 0, 14, null
    )
    /**
     * Like spotlightOverlaySwiperBottomGradient but at 325° with its own literals. The 0.69 and
     * 1.0 stops are equal, matching gradientStopSpotlightOverlaySwlyGemBottomGradientD/E.
     */
    private val spotlightOverlaySwlyGemBottomGradient: Brush = Brush.Companion.angleLinearGradient(
        0.0f to Color.j(Color(4280888241L)),
        0.21f to Color.j(Color(4288705791L)),
        0.46f to Color.j(Color(1860990207)),
        0.69f to Color.j(Color(15496447)),
        1.0f to Color.j(Color(15496447)),
        angle = 325.0f
    )
    private val spotlightTextOnButton: Long = Color(4278190080L)
    private val spotlightTextPrice: Long = Color(4283651514L)
    private val systemAccent: Long = Color(4294855936L)
    private val systemBarBilling: Long = Color(4294967295L)
    private val systemBarOnboarding: Long = Color(4294967295L)
    private val systemBarPortal: Long = Color(4294967295L)
    private val systemBarSplash: Long = Color(4294967295L)
    private val systemBarSwiper: Long = Color(4278190080L)
    private val systemBlack: Long = Color(4278190080L)
    private val systemDivider: Long = Color(637534208)
    private val systemModalBg: Long = Color(4294111986L)
    /**
     * This literal appears nowhere else in the object.
     */
    private val systemTextAction: Long = Color(4278221567L)
    private val systemTextPrimary: Long = Color(4278190080L)
    private val systemWhite: Long = Color(4294967295L)
    private val systemYellow: Long = Color(4294956554L)
    private val textAccent: Long = Color(4294855936L)
    private val textActionPrimary: Long = Color(4294855936L)
    private val textActionSecondary: Long = Color(4279176975L)
    private val textBoost: Long = Color(4287116763L)
    private val textElevatedError: Long = Color(4294198070L)
    private val textElevatedPrimary: Long = Color(4294967295L)
    private val textElevatedQuaternary: Long = Color(1509949439)
    private val textElevatedSecondary: Long = Color(3439329279L)
    private val textElevatedTertiary: Long = Color(2583691263L)
    private val textElite: Long = Color(4292302199L)
    private val textError: Long = Color(4292090124L)
    private val textLink: Long = Color(4294855936L)
    private val textLive: Long = Color(4294855936L)
    private val textNote: Long = Color(4280099486L)
    private val textNotification: Long = Color(4294967295L)
    private val textOnBoost: Long = Color(4294967295L)
    private val textOnElite: Long = Color(4294967295L)
    private val textOnNote: Long = Color(4294967295L)
    private val textOnPlatinum: Long = Color(4294967295L)
    private val textOnPlatinumLight: Long = Color(4278190080L)
    private val textOnPremium: Long = Color(4294967295L)
    private val textOnStealth: Long = Color(4278190080L)
    private val textOnSuperlike: Long = Color(4294967295L)
    private val textPlatinum: Long = Color(4278190080L)
    private val textPremium: Long = Color(4294477570L)
    /**
     * The colorGray95 literal, shared with borderPrimary, backgroundToast and iconPrimary. A
     * palette edit does not carry over to these tokens.
     */
    private val textPrimary: Long = Color(4279176975L)
    /**
     * The colorBlack35 literal. iconQuaternary uses the colorBlack25 literal instead.
     */
    private val textQuaternary: Long = Color(1493172224)
    private val textSecondary: Long = Color(3204448256L)
    private val textSuccess: Long = Color(4279732481L)
    private val textSuperlike: Long = Color(4279616924L)
    private val textSwly: Long = Color(4292302199L)
    /**
     * The colorBlack60 literal, shared with borderTertiary and chipBorderTertiary.
     */
    private val textTertiary: Long = Color(2566914048L)
    private const val upward: Boolean = false
}
