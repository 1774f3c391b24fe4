/*
 * Holds the app's Compose theme tokens as one Kotlin object: packed ARGB colors, gradient brushes,
 * opacity fractions and a few boolean switches. Every token except textPrimaryOnBright is a stored
 * value. The object is built once, on its first access, with fields set in declaration order, and
 * every later read returns the value made then. No brush reads the solid or gradientStop vals.
 * Each brush repeats its color literals inline, so editing one token never changes another that
 * happens to hold the same literal. textPrimaryOnBright is the one token computed on each read, by
 * forwarding to onboardingTextPrimary.
 */
package com.aa.swipe.ui.compose.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.app.swipe.ui.compose.angleLinearGradient

/**
 * Theme tokens: solid colors, gradient brushes, opacities and feature flags.
 */
object ThemeColors {

    // Gradients built with Brush.Companion.n / Brush.Companion.d take: color stops, start, end, tile mode, defaults mask.

    val backgroundBlock: Color = Color(4289967027L)
    /**
     * The same literal is written separately in brandBoost, borderBoost, iconBoost, textBoost,
     * componentButtonBoost and colorPurple60. Each is its own field, so a change to the boost
     * color has to be made in each of them.
     */
    val backgroundBoost: Color = Color(4287116763L)
    /**
     * backgroundBrand and backgroundBrandDark hold the same literal, so the two tokens cannot be
     * told apart on screen. The literal is also colorOrange50 and most brandAccent,
     * componentSlider and gradientStopPrimary tokens.
     */
    val backgroundBrand: Color = Color(4294855936L)
    val backgroundBrandDark: Color = Color(4294855936L)
    /**
     * Both stops carry the same literal, so this brush paints one flat color across the whole
     * height. It only turns into a visible gradient once one of the stop literals is changed.
     */
    val backgroundBrandGradient: Brush = Brush.verticalGradient(*arrayOf(0.0f to Color(4294855936L), 1.0f to Color(4294855936L)))
    /**
     * Same literal as brandAccent1Lightest, brandAccent4Lightest and modalSocialBackgroundBadge.
     * It is small enough to go through ColorKt.b.
     */
    val backgroundBrandLightest: Color = Color(452873472)
    /**
     * Shared verbatim with brandCommunityAccent and with the community attention-list, button,
     * reaction, remove-picture and live-badge tokens below.
     */
    val backgroundCommunityAccent: Color = Color(4292804440L)
    /**
     * 2147483648L is the smallest value passed to ColorKt.d in this object. Every literal below
     * 2147483648 fits a Kotlin Int and goes through ColorKt.b instead, and that split holds for every
     * token here. This value also belongs to colorBlack50 and overlaySplash.
     */
    val backgroundDarkTransparent: Color = Color(2147483648L)
    /**
     * backgroundDating repeats the colorOrange40 literal.
     */
    val backgroundDating: Color = Color(4294865203L)
    /**
     * Verticalgradient uses its default start and end, so it spans the full height it is drawn in,
     * and the default Clamp tile mode holds the last color past the last stop. On an 800 px tall
     * chat, the blend runs from 0 to 120 px (0.15 × 800), and from 120 px to the bottom the second
     * literal fills flat.
     */
    val backgroundDatingChat: Brush = Brush.verticalGradient(*arrayOf(0.0f to Color(4294949017L), 0.15f to Color(4294967295L)))
    /**
     * backgroundDisabled repeats the backgroundBlock literal. That literal is also colorGray30 and
     * the pagination, slider-track and unselected-tick tokens.
     */
    val backgroundDisabled: Color = Color(4289967027L)
    val backgroundElevatedPrimary: Color = Color(4294967295L)
    /**
     * Same literal as colorPink50, borderElite, brandElite and gradientStopEliteA, each held as a
     * separate field.
     */
    val backgroundElite: Color = Color(4292302199L)
    /**
     * Built with Brush.Companion.d, while brandEliteGradient uses .n with identical stops. The stops
     * repeat gradientStopEliteA/B (the colorPink50 and colorPink60 literals) instead of reading
     * those vals.
     */
    val backgroundEliteGradient: Brush = Brush.horizontalGradient(*arrayOf(0.0f to Color(4292302199L), 1.0f to Color(4291440728L)))
    /**
     * backgroundEmpty and backgroundInboundMessage both hold the colorGray20 literal.
     */
    val backgroundEmpty: Color = Color(4291611852L)
    val backgroundInboundDatingMessage: Color = Color(4294949017L)
    val backgroundInboundMessage: Color = Color(4291611852L)
    /**
     * The literal fits an Int, so this uses the Int color constructor. It is the same value as
     * colorBlack5, componentChipBackgroundAttribute and componentProfileBlockBackground.
     */
    val backgroundLightestShade: Color = Color(218103808)
    val backgroundLive: Color = Color(4294855936L)
    /**
     * Two equal stops again, so this brush is a flat fill.
     */
    val backgroundLiveGradient: Brush = Brush.verticalGradient(*arrayOf(0.0f to Color(4294855936L), 1.0f to Color(4294855936L)))
    /**
     * Follows the same two-stop, 0 to 0.15 pattern as backgroundDatingChat and
     * backgroundSocialChat, so the blend takes the top 15 percent and the rest is flat. Its first
     * literal equals gradientStopMixedChatA and backgroundStealth.
     */
    val backgroundMixedChat: Brush = Brush.verticalGradient(*arrayOf(0.0f to Color(4294824804L), 0.15f to Color(4294967295L)))
    val backgroundModal: Color = Color(4294967295L)
    val backgroundMuted: Color = Color(866691240)
    val backgroundNote: Color = Color(4280099486L)
    /**
     * Horizontal, so the offsets run across the width. The second and third stops hold the same
     * literal, so everything from 0.35 to the right edge is one color. On a 400 px wide note, the
     * blend ends at 140 px and the last 260 px are flat.
     */
    val backgroundNoteGradient: Brush = Brush.horizontalGradient(*arrayOf(
            0.0f to Color(4283772331L),
            0.35f to Color(4280033842L),
            1.0f to Color(4280033842L)
        ))
    val backgroundNotification: Color = Color(4292090124L)
    val backgroundOnline: Color = Color(4280069129L)
    val backgroundOutboundMessage: Color = Color(4280492835L)
    val backgroundOutboundMessageControl: Color = Color(4294855936L)
    /**
     * Same two literals as brandPlatinumGradient and as gradientStopPlatinumA/B, none of which
     * reads the others.
     */
    val backgroundPlatinumGradient: Brush = Brush.verticalGradient(*arrayOf(0.0f to Color(4282335039L), 1.0f to Color(4278190080L)))
    /**
     * angleLinearGradient gets the stop array itself, not spread, plus an angle in degrees. The
     * same three stops and 120 degree angle appear in modalBillingPlatinumBackgroundButton and
     * modalBillingPlatinumBorderSelected, and the stop literals match
     * gradientStopPlatinumLightA–C.
     */
    val backgroundPlatinumLightGradient: Brush = Brush.angleLinearGradient(arrayOf(0.0f to Color(4293523199L), 0.5f to Color(4293655039L), 1.0f to Color(4290041315L)), angleInDegrees = 120.0f)
    val backgroundPremium: Color = Color(4294477570L)
    /**
     * The stop literals are the same as backgroundPremium, so the brush draws flat.
     */
    val backgroundPremiumGradient: Brush = Brush.verticalGradient(*arrayOf(0.0f to Color(4294477570L), 1.0f to Color(4294477570L)))
    val backgroundPrimary: Color = Color(4294967295L)
    /**
     * Flat brush on the brand literal, like backgroundBrandGradient and backgroundLiveGradient.
     */
    val backgroundPrimaryGradient: Brush = Brush.verticalGradient(*arrayOf(0.0f to Color(4294855936L), 1.0f to Color(4294855936L)))
    val backgroundReport: Color = Color(4286611584L)
    val backgroundSecondary: Color = Color(4294111986L)
    /**
     * Same literal as colorBlue40 and componentGamepadBorderSocialLike.
     */
    val backgroundSocial: Color = Color(4278248447L)
    val backgroundSocialChat: Brush = Brush.verticalGradient(*arrayOf(0.0f to Color(4285394943L), 0.15f to Color(4294967295L)))
    /**
     * The value is above Int range and needs the Long constructor. It is shared with
     * borderSecondary, colorBlack75, iconSecondary, modalSpotlightTextSecondary, overlayPrimary
     * and textSecondary.
     */
    val backgroundSplash: Color = Color(3204448256L)
    val backgroundStealth: Color = Color(4294824804L)
    val backgroundSuperlike: Color = Color(4279616924L)
    /**
     * Vertical brush on the two elite literals. borderSwlyGradient and componentTooltipSwly use
     * the same stops horizontally, and brandEliteGradient uses them vertically.
     */
    val backgroundSwlyGradient: Brush = Brush.verticalGradient(*arrayOf(0.0f to Color(4292302199L), 1.0f to Color(4291440728L)))
    val backgroundToast: Color = Color(4279176975L)
    val backgroundUnmatch: Color = Color(4292090124L)
    /**
     * blk and booleanAlcButtonRow are plain vals, so callers read them through a getter at run
     * time. chispa, salams and upward are const vals, whose values the compiler copies into each
     * use site, so changing a const only takes effect in code that is recompiled.
     */
    val blk: Boolean = true
    val booleanAlcButtonRow: Boolean = true
    val borderAccent: Color = Color(4294855936L)
    /**
     * Int constructor literal, shared with borderProfileCard, colorWhite0 and both
     * onboardingBorderPrimaryButton tokens.
     */
    val borderAvatar: Color = Color(16777215)
    val borderBoost: Color = Color(4287116763L)
    val borderElevatedPrimary: Color = Color(4294967295L)
    /**
     * The quaternary literal fits an Int while borderElevatedSecondary needs a Long. Each overload
     * reads its argument as packed ARGB, so which one a literal uses has no effect on the color.
     */
    val borderElevatedQuaternary: Color = Color(654311423)
    val borderElevatedSecondary: Color = Color(3221225471L)
    val borderElevatedTertiary: Color = Color(1090519039)
    val borderElite: Color = Color(4292302199L)
    val borderError: Color = Color(4292090124L)
    val borderNotification: Color = Color(4294967295L)
    val borderPictures: Color = Color(4294967295L)
    val borderPremium: Color = Color(4294477570L)
    val borderPrimary: Color = Color(4279176975L)
    val borderProfileCard: Color = Color(16777215)
    val borderQuaternary: Color = Color(637534208)
    val borderSecondary: Color = Color(3204448256L)
    val borderStealth: Color = Color(4294824804L)
    val borderSuperlike: Color = Color(4279616924L)
    val borderSwly: Color = Color(4292302199L)
    /**
     * Same stops as backgroundSwlyGradient but laid out across the width, not down the height.
     */
    val borderSwlyGradient: Brush = Brush.horizontalGradient(*arrayOf(0.0f to Color(4292302199L), 1.0f to Color(4291440728L)))
    /**
     * Same literal as chipBorderTertiary, colorBlack60, componentChipSwlyFilterTextUnselected and
     * textTertiary.
     */
    val borderTertiary: Color = Color(2566914048L)
    val borderWaveform: Color = Color(4279176975L)
    /**
     * Every brandAccent color and brandAccent gradient stop from here to brandAccent4 repeats the
     * colorOrange50 literal. The lightest variants share their own separate literal.
     */
    val brandAccent1: Color = Color(4294855936L)
    val brandAccent1Gradient: Brush = Brush.verticalGradient(*arrayOf(0.0f to Color(4294855936L), 1.0f to Color(4294855936L)))
    val brandAccent1Lightest: Color = Color(452873472)
    val brandAccent2: Color = Color(4294855936L)
    val brandAccent2DarkerGradient: Brush = Brush.verticalGradient(*arrayOf(0.0f to Color(4294855936L), 1.0f to Color(4294855936L)))
    val brandAccent2Gradient: Brush = Brush.verticalGradient(*arrayOf(0.0f to Color(4294855936L), 1.0f to Color(4294855936L)))
    val brandAccent3: Color = Color(4294855936L)
    /**
     * Unlike the other brandAccent gradients this one is horizontal. With both stops equal, the
     * direction makes no visible difference.
     */
    val brandAccent3Gradient: Brush = Brush.horizontalGradient(*arrayOf(0.0f to Color(4294855936L), 1.0f to Color(4294855936L)))
    val brandAccent4: Color = Color(4294855936L)
    val brandAccent4Lightest: Color = Color(452873472)
    val brandBoost: Color = Color(4287116763L)
    val brandCommunityAccent: Color = Color(4292804440L)
    val brandElite: Color = Color(4292302199L)
    /**
     * Vertical twin of backgroundEliteGradient with the same two elite stops.
     */
    val brandEliteGradient: Brush = Brush.verticalGradient(*arrayOf(0.0f to Color(4292302199L), 1.0f to Color(4291440728L)))
    val brandLive: Color = Color(4294855936L)
    val brandPlatinumGradient: Brush = Brush.verticalGradient(*arrayOf(0.0f to Color(4282335039L), 1.0f to Color(4278190080L)))
    val brandPremium: Color = Color(4294477570L)
    val brandPremiumGradient: Brush = Brush.verticalGradient(*arrayOf(0.0f to Color(4294477570L), 1.0f to Color(4294477570L)))
    /**
     * Same literal as colorBlack20 and componentProfileBlockBorder.
     */
    val brandSigninshadow: Color = Color(855638016)
    /**
     * Passed to ColorKt.b because it fits an Int, while brandSuperlike60 and brandSuperlike100 exceed
     * Int range and go through ColorKt.d.
     */
    val brandSuperlike0: Color = Color(1426844)
    val brandSuperlike100: Color = Color(4279616924L)
    val brandSuperlike60: Color = Color(2568340892L)
    /**
     * chipBorderTertiary duplicates borderTertiary as its own field.
     */
    val chipBorderTertiary: Color = Color(2566914048L)
    /**
     * A const val, so it is inlined at compile time. blk and booleanAlcButtonRow above are read at
     * run time instead.
     */
    const val chispa: Boolean = false
    /**
     * Color(0) goes through the Int constructor. The same zero literal is
     * gradientStopModalMatchedOverlayGradientA, gradientStopOverlaySwiperBottomA,
     * gradientStopOverlaySwiperTopB and gradientStopSpotlightOverlayMatchGradientD.
     */
    val colorBlack0: Color = Color(0)
    /**
     * Palette steps are declared in string order of their names, not numeric order. So 100 follows
     * 0, and 5 follows 50; look for a step by name rather than by position.
     */
    val colorBlack100: Color = Color(4278190080L)
    val colorBlack10: Color = Color(436207616)
    val colorBlack15: Color = Color(637534208)
    val colorBlack20: Color = Color(855638016)
    val colorBlack25: Color = Color(1073741824)
    val colorBlack35: Color = Color(1493172224)
    val colorBlack40: Color = Color(1711276032)
    val colorBlack50: Color = Color(2147483648L)
    val colorBlack5: Color = Color(218103808)
    val colorBlack60: Color = Color(2566914048L)
    val colorBlack75: Color = Color(3204448256L)
    val colorBlack80: Color = Color(3422552064L)
    val colorBlack90: Color = Color(3841982464L)
    /**
     * colorBlue0 fits an Int and uses that constructor, while every other blue step needs a Long.
     */
    val colorBlue0: Color = Color(14416895)
    val colorBlue10: Color = Color(4290181119L)
    val colorBlue20: Color = Color(4285394943L)
    val colorBlue30: Color = Color(4280608767L)
    val colorBlue40: Color = Color(4278248447L)
    val colorBlue50: Color = Color(4278238677L)
    val colorBlue5: Color = Color(4292606975L)
    val colorBlue60: Color = Color(4278228906L)
    val colorBlue70: Color = Color(4278219392L)
    val colorBlue80: Color = Color(4278209621L)
    val colorBlue90: Color = Color(4278199851L)
    val colorBlue95: Color = Color(4278194965L)
    /**
     * Gray steps follow the same string ordering as the other palettes, with colorGray5 placed
     * after colorGray50.
     */
    val colorGray10: Color = Color(4293322470L)
    val colorGray20: Color = Color(4291611852L)
    val colorGray30: Color = Color(4289967027L)
    val colorGray40: Color = Color(4288256409L)
    val colorGray50: Color = Color(4286611584L)
    val colorGray5: Color = Color(4294111986L)
    val colorGray60: Color = Color(4284900966L)
    val colorGray70: Color = Color(4283256141L)
    val colorGray80: Color = Color(4281545523L)
    val colorGray85: Color = Color(4280492835L)
    val colorGray90: Color = Color(4279900698L)
    /**
     * This literal is the most repeated in the object. textPrimary, borderPrimary,
     * backgroundToast, the community text and icon tokens and the modal text tokens each hold
     * their own copy of it.
     */
    val colorGray95: Color = Color(4279176975L)
    val colorGreen10: Color = Color(4291946943L)
    val colorGreen20: Color = Color(4289911700L)
    val colorGreen30: Color = Color(4286891347L)
    val colorGreen40: Color = Color(4284725283L)
    val colorGreen50: Color = Color(4280069129L)
    val colorGreen5: Color = Color(4293982442L)
    val colorGreen60: Color = Color(4279732481L)
    val colorGreen70: Color = Color(4279463681L)
    val colorGreen80: Color = Color(4279128832L)
    val colorGreen90: Color = Color(4278859520L)
    val colorGreen95: Color = Color(4278524928L)
    val colorOrange10: Color = Color(4294958028L)
    val colorOrange20: Color = Color(4294949017L)
    val colorOrange30: Color = Color(4294874214L)
    val colorOrange40: Color = Color(4294865203L)
    /**
     * colorOrange50's literal is the value behind the brand, accent, live, slider, toggle and
     * sign-in tokens and the many flat brand gradients.
     */
    val colorOrange50: Color = Color(4294855936L)
    val colorOrange5: Color = Color(4294962662L)
    val colorOrange60: Color = Color(4291509760L)
    val colorOrange70: Color = Color(4288163328L)
    val colorOrange80: Color = Color(4284882688L)
    val colorOrange90: Color = Color(4281536256L)
    val colorOrange95: Color = Color(4279830528L)
    val colorPink10: Color = Color(4294100690L)
    val colorPink20: Color = Color(4293634747L)
    val colorPink30: Color = Color(4293168804L)
    val colorPink40: Color = Color(4292768142L)
    /**
     * colorPink50 and colorPink60 are the two stops used by every elite and swly gradient in this
     * object.
     */
    val colorPink50: Color = Color(4292302199L)
    val colorPink5: Color = Color(4294501352L)
    val colorPink60: Color = Color(4291440728L)
    val colorPink70: Color = Color(4288160834L)
    val colorPink80: Color = Color(4284815404L)
    val colorPink90: Color = Color(4281535510L)
    val colorPink95: Color = Color(4279830027L)
    val colorPurple10: Color = Color(4293647865L)
    val colorPurple20: Color = Color(4292328691L)
    val colorPurple30: Color = Color(4291009261L)
    val colorPurple40: Color = Color(4289755367L)
    val colorPurple50: Color = Color(4288436193L)
    val colorPurple5: Color = Color(4294307580L)
    /**
     * colorPurple60 equals the boost tokens.
     */
    val colorPurple60: Color = Color(4287116763L)
    val colorPurple70: Color = Color(4285342137L)
    val colorPurple80: Color = Color(4283570571L)
    val colorPurple90: Color = Color(4281733212L)
    val colorPurple95: Color = Color(4279961646L)
    val colorRed10: Color = Color(4294828254L)
    val colorRed20: Color = Color(4294688956L)
    val colorRed30: Color = Color(4294615451L)
    val colorRed40: Color = Color(4294476409L)
    val colorRed50: Color = Color(4294198070L)
    val colorRed5: Color = Color(4294899188L)
    /**
     * colorRed60 equals the error, unmatch and block tokens: backgroundNotification,
     * backgroundUnmatch, borderError, iconError, textError, onboardingTextError and
     * communityTextBlock.
     */
    val colorRed60: Color = Color(4292090124L)
    val colorRed70: Color = Color(4290254090L)
    val colorRed80: Color = Color(4285927947L)
    val colorRed90: Color = Color(4282255364L)
    val colorRed95: Color = Color(4280157186L)
    val colorSpecialValentinePink: Color = Color(4288675915L)
    val colorTeal10: Color = Color(4290576359L)
    val colorTeal20: Color = Color(4283428040L)
    val colorTeal30: Color = Color(4280543418L)
    /**
     * colorTeal40 equals the superlike tokens and brandSuperlike100.
     */
    val colorTeal40: Color = Color(4279616924L)
    val colorTeal50: Color = Color(4279411842L)
    val colorTeal5: Color = Color(4293918713L)
    val colorTeal60: Color = Color(4279141224L)
    val colorTeal70: Color = Color(4278936398L)
    val colorTeal80: Color = Color(4278665780L)
    val colorTeal90: Color = Color(4278460698L)
    val colorTeal95: Color = Color(4278392080L)
    /**
     * Int constructor, same literal as borderAvatar and borderProfileCard.
     */
    val colorWhite0: Color = Color(16777215)
    val colorWhite100: Color = Color(4294967295L)
    val colorWhite10: Color = Color(452984831)
    val colorWhite15: Color = Color(654311423)
    val colorWhite25: Color = Color(1090519039)
    val colorWhite35: Color = Color(1509949439)
    val colorWhite40: Color = Color(1728053247)
    val colorWhite50: Color = Color(2164260863L)
    val colorWhite5: Color = Color(234881023)
    /**
     * colorWhite60 and the steps above it need the Long constructor, while colorWhite5 through
     * colorWhite40 fit an Int.
     */
    val colorWhite60: Color = Color(2583691263L)
    val colorWhite75: Color = Color(3221225471L)
    val colorWhite80: Color = Color(3439329279L)
    val colorWhite90: Color = Color(3858759679L)
    val colorYellow10: Color = Color(4294896048L)
    /**
     * colorYellow20 equals backgroundStealth, borderStealth, gradientStopMixedChatA and the second
     * stop of modalMatchedBackgroundMixed.
     */
    val colorYellow20: Color = Color(4294824804L)
    val colorYellow30: Color = Color(4294755633L)
    val colorYellow40: Color = Color(4294292483L)
    val colorYellow50: Color = Color(4290940419L)
    val colorYellow5: Color = Color(4294964959L)
    val colorYellow60: Color = Color(4287522818L)
    val colorYellow70: Color = Color(4285485313L)
    val colorYellow80: Color = Color(4283776769L)
    val colorYellow90: Color = Color(4281279233L)
    val colorYellow95: Color = Color(4279767296L)
    /**
     * Community text and icon tokens mostly reuse the textPrimary literal, and the accent ones
     * reuse backgroundCommunityAccent.
     */
    val communityBackgroundAddPicture: Color = Color(4279176975L)
    val communityBackgroundAttentionList: Color = Color(4292804440L)
    val communityBackgroundButton: Color = Color(4292804440L)
    val communityBackgroundChatroom: Color = Color(4294967295L)
    val communityBackgroundElevatedList: Color = Color(1090519039)
    val communityBackgroundErrorBox: Color = Color(2164260863L)
    val communityBackgroundMentionList: Color = Color(3858759679L)
    val communityBackgroundMyReaction: Color = Color(4292804440L)
    val communityBackgroundRemovePicture: Color = Color(4292804440L)
    /**
     * Four horizontal stops whose literals match gradientStopCommunityBgRoomlistA–D in order.
     * Across a 1000 px row, the colors blend over 0–450 px, then 450–850 px, then the last 150 px.
     */
    val communityBackgroundRoomList: Brush = Brush.horizontalGradient(*arrayOf(
            0.0f to Color(4294959306L),
            0.45f to Color(4294959050L),
            0.85f to Color(4294896048L),
            1.0f to Color(4294959810L)
        ))
    /**
     * Same literal as colorBlack25, componentScrollBarTrack, componentRadioButtonUnselectedPrimary
     * and iconQuaternary.
     */
    val communityBackgroundScrollbarThumb: Color = Color(1073741824)
    val communityIconAction: Color = Color(4279176975L)
    val communityIconLiveBadge: Color = Color(4292804440L)
    val communityTextAction: Color = Color(4279176975L)
    val communityTextBlock: Color = Color(4292090124L)
    val communityTextButton: Color = Color(4279176975L)
    val communityTextMention: Color = Color(4285342137L)
    val communityTextMyReaction: Color = Color(4279176975L)
    val communityTextPrimary: Color = Color(4279176975L)
    val communityTextReplyAction: Color = Color(4285342137L)
    /**
     * Both badge backgrounds repeat the brand literal, and both badge text colors repeat the same
     * literal as each other.
     */
    val componentBadgePrimaryBackground: Color = Color(4294855936L)
    val componentBadgePrimaryText: Color = Color(4294967295L)
    val componentBadgeSecondaryBackground: Color = Color(4294855936L)
    val componentBadgeSecondaryText: Color = Color(4294967295L)
    /**
     * Same literal as brandSuperlike60.
     */
    val componentBadgeSuperLikedYouProfileBackground: Color = Color(2568340892L)
    val componentBadgeSuperLikedYouProfileIcon: Color = Color(4294967295L)
    val componentBadgeSuperLikedYouProfileText: Color = Color(4294967295L)
    val componentBannerBackgroundButton: Color = Color(4294855936L)
    val componentBannerBackgroundPrimary: Color = Color(4294958028L)
    val componentBannerStealthBackground: Color = Color(4294965477L)
    /**
     * The first stop sits at 0.28, and Clamp fills the space before it with the first color. On a
     * 200 px tall banner, the top 56 px are flat, then the blend runs to the bottom. The second
     * literal matches gradientStopCompBannerSubsBgEliteA.
     */
    val componentBannerSubsBackgroundElite: Brush = Brush.verticalGradient(*arrayOf(0.28f to Color(4294967295L), 1.0f to Color(4294167766L)))
    val componentBannerSubsBackgroundEliteButton: Color = Color(4292302199L)
    /**
     * Unlike the elite and premium banners, this brush starts blending at 0.0. Its literals match
     * gradientStopCompBannerSubsBgPlatinumA/B.
     */
    val componentBannerSubsBackgroundPlatinum: Brush = Brush.verticalGradient(*arrayOf(0.0f to Color(4294967295L), 1.0f to Color(4292404974L)))
    val componentBannerSubsBackgroundPlatinumButton: Color = Color(4279176975L)
    /**
     * Same 0.28 start as the elite banner. The lower literal matches
     * gradientStopCompBannerSubsBgPremiumA.
     */
    val componentBannerSubsBackgroundPremium: Brush = Brush.verticalGradient(*arrayOf(0.28f to Color(4294967295L), 1.0f to Color(4294826931L)))
    val componentBannerSubsBackgroundPremiumButton: Color = Color(4294477570L)
    val componentBannerTextButton: Color = Color(4294967295L)
    val componentBannerTextPrimary: Color = Color(4279176975L)
    val componentButtonBoost: Color = Color(4287116763L)
    val componentButtonBoostActivated: Color = Color(4291009261L)
    val componentButtonElevatedBackground: Color = Color(4294967295L)
    val componentButtonElevatedText: Color = Color(4279176975L)
    val componentButtonPromptbannerProfile: Color = Color(4279176975L)
    val componentChipBackgroundAttribute: Color = Color(218103808)
    /**
     * The two mutual-chip backgrounds for dating and social fit an Int.
     * componentChipBackgroundAttributeMutual between them needs a Long.
     */
    val componentChipBackgroundAttributeDatingMutual: Color = Color(654218342)
    val componentChipBackgroundAttributeMutual: Color = Color(4294962662L)
    val componentChipBackgroundAttributeSocialMutual: Color = Color(637592575)
    val componentChipBorderAttributeDatingMutual: Color = Color(4294855936L)
    val componentChipBorderAttributeSocialMutual: Color = Color(4278238677L)
    /**
     * The three platinum filter tokens other than OnBackgroundSelected share one literal, so the
     * selected chip's background, border and text are the same color.
     */
    val componentChipPlatinumFilterBackgroundSelected: Color = Color(4278190080L)
    val componentChipPlatinumFilterBorder: Color = Color(4278190080L)
    val componentChipPlatinumFilterOnBackgroundSelected: Color = Color(4294967295L)
    val componentChipPlatinumFilterText: Color = Color(4278190080L)
    /**
     * The selected swly chip's background and border share the elite literal with the swly slider
     * tokens below.
     */
    val componentChipSwlyFilterBackgroundSelected: Color = Color(4292302199L)
    val componentChipSwlyFilterBorderSelected: Color = Color(4292302199L)
    val componentChipSwlyFilterBorderUnselected: Color = Color(637534208)
    val componentChipSwlyFilterTextSelected: Color = Color(4294967295L)
    val componentChipSwlyFilterTextUnselected: Color = Color(2566914048L)
    val componentGamepadBackgroundLike: Color = Color(4294967295L)
    val componentGamepadBackgroundSocialLike: Color = Color(4294967295L)
    val componentGamepadBackgroundSocialLikePressed: Color = Color(4290181119L)
    val componentGamepadBorderSocialLike: Color = Color(4278248447L)
    val componentIconButtonProfileBackground: Color = Color(4294855936L)
    val componentIconButtonProfileIcon: Color = Color(4294967295L)
    val componentPaginationActivated: Color = Color(4289967027L)
    val componentPaginationElevatedActivated: Color = Color(4294967295L)
    val componentPaginationElevatedStroke: Color = Color(4294967295L)
    val componentPaginationStroke: Color = Color(4289967027L)
    val componentProfileBlockBackground: Color = Color(218103808)
    val componentProfileBlockBorder: Color = Color(855638016)
    val componentPromptBannerBackgroundDating: Color = Color(4294962662L)
    val componentPromptBannerBackgroundSocial: Color = Color(4292606975L)
    val componentRadioButtonSelected: Color = Color(4294855936L)
    val componentRadioButtonUnselectedPrimary: Color = Color(1073741824)
    val componentRadioButtonUnselectedSecondary: Color = Color(4294855936L)
    val componentScrollBarThumb: Color = Color(4294967295L)
    val componentScrollBarTrack: Color = Color(1073741824)
    val componentSearchBarBackground: Color = Color(436207616)
    val componentSliderSelectedRange: Color = Color(4294855936L)
    val componentSliderSelectedTick: Color = Color(4294855936L)
    val componentSliderSwlySelectedRange: Color = Color(4292302199L)
    val componentSliderSwlySelectedTick: Color = Color(4292302199L)
    val componentSliderSwlyThumb: Color = Color(4292302199L)
    /**
     * Track and unselected tick share a literal in both the swly and the default slider sets. Only
     * the selected range, tick and thumb differ between the two sets.
     */
    val componentSliderSwlyTrack: Color = Color(4289967027L)
    val componentSliderSwlyUnselectedTick: Color = Color(4289967027L)
    val componentSliderThumb: Color = Color(4294855936L)
    val componentSliderTooltip: Color = Color(4284900966L)
    val componentSliderTrack: Color = Color(4289967027L)
    val componentSliderUnslectedTick: Color = Color(4289967027L)
    val componentSpinner: Color = Color(4294855936L)
    val componentSwipeActionsBackgroundBlock: Color = Color(4289967027L)
    val componentSwipeActionsBackgroundReport: Color = Color(4286611584L)
    val componentSwipeActionsBackgroundUnmatch: Color = Color(4292090124L)
    val componentSwipeActionsTextBlock: Color = Color(4279176975L)
    val componentSwipeActionsTextReport: Color = Color(4279176975L)
    val componentSwipeActionsTextUnmatch: Color = Color(4279176975L)
    val componentToastIcon: Color = Color(4294967295L)
    val componentToastTextPrimary: Color = Color(4294967295L)
    val componentToastTextSecondary: Color = Color(4294967295L)
    val componentToggleOn: Color = Color(4294855936L)
    /**
     * A flat brush on the brand literal. componentTooltipSuperlike next to it is a plain Color, so
     * tooltip drawing code has to handle both types.
     */
    val componentTooltipProfile: Brush = Brush.verticalGradient(*arrayOf(0.0f to Color(4294855936L), 1.0f to Color(4294855936L)))
    val componentTooltipSuperlike: Color = Color(4279616924L)
    val componentTooltipSwly: Brush = Brush.horizontalGradient(*arrayOf(0.0f to Color(4292302199L), 1.0f to Color(4291440728L)))
    /**
     * The gradientStop tokens are plain colors that no brush in this object reads. Each brush
     * writes its literals again, so editing a stop here leaves every brush unchanged. All six
     * billing stops share one literal.
     */
    val gradientStopBillingbgBoostA: Color = Color(4278190080L)
    val gradientStopBillingbgBoostB: Color = Color(4278190080L)
    val gradientStopBillingbgEliteA: Color = Color(4278190080L)
    val gradientStopBillingbgEliteB: Color = Color(4278190080L)
    val gradientStopBillingbgPremiumA: Color = Color(4278190080L)
    val gradientStopBillingbgPremiumB: Color = Color(4278190080L)
    val gradientStopCommunityBgChatroomA: Color = Color(4294967295L)
    val gradientStopCommunityBgChatroomB: Color = Color(4294967295L)
    val gradientStopCommunityBgRoomlistA: Color = Color(4294959306L)
    val gradientStopCommunityBgRoomlistB: Color = Color(4294959050L)
    val gradientStopCommunityBgRoomlistC: Color = Color(4294896048L)
    val gradientStopCommunityBgRoomlistD: Color = Color(4294959810L)
    /**
     * Matches the second stop of componentBannerSubsBackgroundElite. The first stop there has no
     * gradientStop token of its own.
     */
    val gradientStopCompBannerSubsBgEliteA: Color = Color(4294167766L)
    val gradientStopCompBannerSubsBgPlatinumA: Color = Color(4294967295L)
    val gradientStopCompBannerSubsBgPlatinumB: Color = Color(4292404974L)
    val gradientStopCompBannerSubsBgPremiumA: Color = Color(4294826931L)
    val gradientStopDatingChatA: Color = Color(4294949017L)
    val gradientStopEliteA: Color = Color(4292302199L)
    val gradientStopEliteB: Color = Color(4291440728L)
    val gradientStopMixedChatA: Color = Color(4294824804L)
    val gradientStopModalBillingPlatinumBgA: Color = Color(4280492835L)
    val gradientStopModalBillingPlatinumBgB: Color = Color(4279900698L)
    val gradientStopModalBillingPlatinumBgC: Color = Color(4279176975L)
    val gradientStopModalBillingPlatinumBgD: Color = Color(4279176975L)
    val gradientStopModalBillingPlatinumHighlightA: Color = Color(4293523199L)
    val gradientStopModalBillingPlatinumHighlightB: Color = Color(4293655039L)
    val gradientStopModalBillingPlatinumHighlightC: Color = Color(4290041315L)
    val gradientStopModalCommunityBackgroundA: Color = Color(4294967295L)
    val gradientStopModalCommunityBackgroundB: Color = Color(4294958028L)
    val gradientStopModalCommunityButtonBackgroundA: Color = Color(4294855936L)
    val gradientStopModalCommunityButtonBackgroundB: Color = Color(4294855936L)
    /**
     * The Dordaria, power-boost, live and sticker stop pairs each mirror a modal brush below, stop
     * for stop.
     */
    val gradientStopModalDordariaBgPrimaryA: Color = Color(4292606975L)
    val gradientStopModalDordariaBgPrimaryB: Color = Color(4294962662L)
    val gradientStopModalLiveBgButtonA: Color = Color(4294855936L)
    val gradientStopModalLiveBgButtonB: Color = Color(4294855936L)
    val gradientStopModalLiveTextAccentA: Color = Color(4294855936L)
    val gradientStopModalLiveTextAccentB: Color = Color(4294855936L)
    val gradientStopModalMatchedBgDatingA: Color = Color(4294949017L)
    val gradientStopModalMatchedBgMixedA: Color = Color(4294824804L)
    val gradientStopModalMatchedBgSocialA: Color = Color(4290181119L)
    /**
     * The pair for modalMatchedOverlayGradient, whose stops sit at 0.67 and 0.73.
     */
    val gradientStopModalMatchedOverlayGradientA: Color = Color(0)
    val gradientStopModalMatchedOverlayGradientB: Color = Color(4278190080L)
    /**
     * All three power-boost background stops and both tag stops carry a single literal each, so
     * their brushes draw flat.
     */
    val gradientStopModalPowerBoostBgPrimaryA: Color = Color(4293647865L)
    val gradientStopModalPowerBoostBgPrimaryB: Color = Color(4293647865L)
    val gradientStopModalPowerBoostBgPrimaryC: Color = Color(4293647865L)
    val gradientStopModalPowerBoostTagA: Color = Color(4288436193L)
    val gradientStopModalPowerBoostTagB: Color = Color(4288436193L)
    val gradientStopModalSocialBgPrimaryA: Color = Color(4285394943L)
    val gradientStopModalStickerBgButtonA: Color = Color(4294855936L)
    val gradientStopModalStickerBgButtonB: Color = Color(4294855936L)
    val gradientStopModalStickerBgPrimaryA: Color = Color(4283465335L)
    val gradientStopModalStickerBgPrimaryB: Color = Color(4281414534L)
    val gradientStopModalStickerTextSecondaryA: Color = Color(4294826828L)
    val gradientStopModalStickerTextSecondaryB: Color = Color(4293019759L)
    val gradientStopModalSwlyBgPrimaryA: Color = Color(4294034382L)
    val gradientStopModalSwlyBgPrimaryB: Color = Color(4294967295L)
    /**
     * NoteA and NoteB match backgroundNoteGradient's first two stops. NoteC matches the third stop
     * of spotlightBackgroundPrimaryGradient, while backgroundNoteGradient repeats NoteB's literal
     * at its end.
     */
    val gradientStopNoteA: Color = Color(4283772331L)
    val gradientStopNoteB: Color = Color(4280033842L)
    val gradientStopNoteC: Color = Color(4279901827L)
    val gradientStopOnboardingBgA: Color = Color(4278190080L)
    val gradientStopOnboardingBgB: Color = Color(4278190080L)
    val gradientStopOnboardingBgC: Color = Color(4278190080L)
    /**
     * The bottom-overlay stops feed overlaySwiperBottomGradient's 0, 0.32 and 0.93 positions. The
     * top pair is the reverse-direction overlay's two stops.
     */
    val gradientStopOverlaySwiperBottomA: Color = Color(0)
    val gradientStopOverlaySwiperBottomB: Color = Color(1711276032)
    val gradientStopOverlaySwiperBottomC: Color = Color(4278190080L)
    val gradientStopOverlaySwiperTopA: Color = Color(3422552064L)
    val gradientStopOverlaySwiperTopB: Color = Color(0)
    val gradientStopPlatinumA: Color = Color(4282335039L)
    val gradientStopPlatinumB: Color = Color(4278190080L)
    val gradientStopPlatinumLightA: Color = Color(4293523199L)
    val gradientStopPlatinumLightB: Color = Color(4293655039L)
    val gradientStopPlatinumLightC: Color = Color(4290041315L)
    val gradientStopPremiumA: Color = Color(4294477570L)
    val gradientStopPremiumB: Color = Color(4294477570L)
    val gradientStopPrimaryA: Color = Color(4294855936L)
    val gradientStopPrimaryB: Color = Color(4294855936L)
    val gradientStopPrimaryGradientA: Color = Color(4294855936L)
    val gradientStopPrimaryGradientB: Color = Color(4294855936L)
    val gradientStopSigninButtonbgA: Color = Color(4294855936L)
    val gradientStopSigninButtonbgB: Color = Color(4294855936L)
    val gradientStopSocialChatA: Color = Color(4285394943L)
    /**
     * The spotlight stop tokens follow the spotlight brushes near the end of the object, in the
     * same letter order as the brush stops.
     */
    val gradientStopSpotlightBgMatchedGradientA: Color = Color(4285607604L)
    val gradientStopSpotlightBgMatchedGradientB: Color = Color(4280888241L)
    val gradientStopSpotlightBgMatchedSocialModalGradientA: Color = Color(4280297852L)
    val gradientStopSpotlightBgMatchedSocialModalGradientB: Color = Color(4284888283L)
    val gradientStopSpotlightBgMatchedSocialModalGradientC: Color = Color(4285607604L)
    val gradientStopSpotlightBgMatchedSocialModalGradientD: Color = Color(4278190080L)
    val gradientStopSpotlightBgPrimaryGradientA: Color = Color(4283772331L)
    val gradientStopSpotlightBgPrimaryGradientB: Color = Color(4280033842L)
    val gradientStopSpotlightBgPrimaryGradientC: Color = Color(4279901827L)
    /**
     * RateCard and Secondary use the same three literals. Secondary puts its B and C in the order
     * RateCard uses for C and B.
     */
    val gradientStopSpotlightBgRateCardGradientA: Color = Color(4293918713L)
    val gradientStopSpotlightBgRateCardGradientB: Color = Color(4294955765L)
    val gradientStopSpotlightBgRateCardGradientC: Color = Color(4290576359L)
    val gradientStopSpotlightBgSecondaryGradientA: Color = Color(4293918713L)
    val gradientStopSpotlightBgSecondaryGradientB: Color = Color(4290576359L)
    val gradientStopSpotlightBgSecondaryGradientC: Color = Color(4294955765L)
    val gradientStopSpotlightBgTertiaryGradientA: Color = Color(4292271853L)
    val gradientStopSpotlightBgTertiaryGradientB: Color = Color(4294955765L)
    val gradientStopSpotlightBgTertiaryGradientC: Color = Color(4294505713L)
    val gradientStopSpotlightBgTertiaryGradientD: Color = Color(4294955765L)
    val gradientStopSpotlightBgTertiaryGradientE: Color = Color(4292141036L)
    val gradientStopSpotlightOverlayMatchGradientA: Color = Color(4280297852L)
    val gradientStopSpotlightOverlayMatchGradientB: Color = Color(3429250267L)
    val gradientStopSpotlightOverlayMatchGradientC: Color = Color(1500589748)
    val gradientStopSpotlightOverlayMatchGradientD: Color = Color(0)
    /**
     * spotlightOverlaySocialswiperGradient uses A at both outer stops and B at both inner ones.
     */
    val gradientStopSpotlightOverlaySocialswiperNoteA: Color = Color(2573612251L)
    val gradientStopSpotlightOverlaySocialswiperNoteB: Color = Color(4860564)
    val gradientStopSpotlightOverlaySwiperBottomGradientA: Color = Color(4279440741L)
    val gradientStopSpotlightOverlaySwiperBottomGradientB: Color = Color(4283247510L)
    val gradientStopSpotlightOverlaySwiperBottomGradientC: Color = Color(1856382930)
    val gradientStopSpotlightOverlaySwiperBottomGradientD: Color = Color(8854701)
    val gradientStopSpotlightOverlaySwiperBottomGradientE: Color = Color(8854701)
    val gradientStopSpotlightOverlaySwiperTopGradientA: Color = Color(4285612250L)
    val gradientStopSpotlightOverlaySwiperTopGradientB: Color = Color(4279599331L)
    val gradientStopSpotlightOverlaySwiperTopGradientC: Color = Color(1860990207)
    val gradientStopSpotlightOverlaySwiperTopGradientD: Color = Color(15496447)
    val gradientStopSpotlightOverlaySwlyGemBottomGradientA: Color = Color(4280888241L)
    val gradientStopSpotlightOverlaySwlyGemBottomGradientB: Color = Color(4288705791L)
    val gradientStopSpotlightOverlaySwlyGemBottomGradientC: Color = Color(1860990207)
    val gradientStopSpotlightOverlaySwlyGemBottomGradientD: Color = Color(15496447)
    val gradientStopSpotlightOverlaySwlyGemBottomGradientE: Color = Color(15496447)
    val gradientStopTooltipProfileA: Color = Color(4294855936L)
    val gradientStopTooltipProfileB: Color = Color(4294855936L)
    val iconAccent: Color = Color(4294855936L)
    val iconAction: Color = Color(4294855936L)
    val iconBoost: Color = Color(4287116763L)
    /**
     * iconElevatedError repeats the colorRed50 literal, as does textElevatedError, while the
     * non-elevated error tokens use colorRed60.
     */
    val iconElevatedError: Color = Color(4294198070L)
    val iconElevatedPrimary: Color = Color(4294967295L)
    val iconElevatedSecondary: Color = Color(3221225471L)
    val iconElevatedSuccess: Color = Color(4280069129L)
    val iconElevatedTertiary: Color = Color(1728053247)
    val iconElevatedVerified: Color = Color(4285103833L)
    val iconElite: Color = Color(4292302199L)
    val iconError: Color = Color(4292090124L)
    val iconLive: Color = Color(4294855936L)
    val iconLiveReminder: Color = Color(4294100690L)
    val iconNewMatchAlert: Color = Color(4294855936L)
    val iconPremium: Color = Color(4294477570L)
    val iconPrimary: Color = Color(4279176975L)
    val iconQuaternary: Color = Color(1073741824)
    val iconSecondary: Color = Color(3204448256L)
    val iconSuccess: Color = Color(4279732481L)
    val iconSuperlike: Color = Color(4279616924L)
    val iconSwly: Color = Color(4292302199L)
    val iconTertiary: Color = Color(1711276032)
    val iconTextCursor: Color = Color(4294855936L)
    /**
     * iconVerified equals spotlightTextPrice. iconElevatedVerified uses a different literal.
     */
    val iconVerified: Color = Color(4283651514L)
    /**
     * Both stops share a literal, so the 0.1 stop position has no visible effect and the brush
     * draws flat. The elite and premium billing backgrounds below are built the same way.
     */
    val modalBillingBackgroundBoost: Brush = Brush.verticalGradient(*arrayOf(0.0f to Color(4278190080L), 0.1f to Color(4278190080L)))
    val modalBillingBackgroundElite: Brush = Brush.verticalGradient(*arrayOf(0.0f to Color(4278190080L), 0.1f to Color(4278190080L)))
    val modalBillingBackgroundEliteSelected: Color = Color(4292302199L)
    val modalBillingBackgroundPremium: Brush = Brush.verticalGradient(*arrayOf(0.0f to Color(4278190080L), 0.1f to Color(4278190080L)))
    val modalBillingBackgroundPremiumSelected: Color = Color(4294477570L)
    val modalBillingBackgroundSelected: Color = Color(4294967295L)
    val modalBillingBackgroundUnselected: Color = Color(1090519039)
    val modalBillingBoostTextSelectedHeader: Color = Color(4294967295L)
    val modalBillingBorderElite: Color = Color(4292302199L)
    val modalBillingBorderEliteSelected: Color = Color(4292302199L)
    val modalBillingBorderPremium: Color = Color(4294477570L)
    val modalBillingBorderPremiumSelected: Color = Color(4294477570L)
    val modalBillingBorderPrimary: Color = Color(4294967295L)
    val modalBillingBorderQuaternary: Color = Color(1509949439)
    val modalBillingBorderUnselected: Color = Color(637534208)
    val modalBillingEliteTextSelectedHeader: Color = Color(4294967295L)
    /**
     * The three diamond icon colors are separate literals. Only the middle one repeats the elite
     * literal.
     */
    val modalBillingIconEliteDiamond1: Color = Color(4294535574L)
    val modalBillingIconEliteDiamond2: Color = Color(4292302199L)
    val modalBillingIconEliteDiamond3: Color = Color(4290000727L)
    val modalBillingIconPrimary: Color = Color(4294967295L)
    val modalBillingPlatinumBackgroundButton: Brush = Brush.angleLinearGradient(arrayOf(0.0f to Color(4293523199L), 0.5f to Color(4293655039L), 1.0f to Color(4290041315L)), angleInDegrees = 120.0f)
    /**
     * The last two stops share a literal, so on a 1000 px sheet the blends end at 440 px and the
     * lower 560 px are one color. The four literals match gradientStopModalBillingPlatinumBgA–D.
     */
    val modalBillingPlatinumBackgroundPrimary: Brush = Brush.verticalGradient(*arrayOf(
            0.0f to Color(4280492835L),
            0.23f to Color(4279900698L),
            0.44f to Color(4279176975L),
            1.0f to Color(4279176975L)
        ))
    val modalBillingPlatinumBorderPrimary: Color = Color(4294967295L)
    /**
     * The selected border is a Brush, while modalBillingPlatinumBorderUnselected is a Color. Code
     * that switches between them has to handle both types.
     */
    val modalBillingPlatinumBorderSelected: Brush = Brush.angleLinearGradient(arrayOf(0.0f to Color(4293523199L), 0.5f to Color(4293655039L), 1.0f to Color(4290041315L)), angleInDegrees = 120.0f)
    val modalBillingPlatinumBorderUnselected: Color = Color(1509949439)
    val modalBillingPlatinumTextButton: Color = Color(4278190080L)
    val modalBillingPlatinumTextPrimary: Color = Color(4294967295L)
    val modalBillingPlatinumTextSelectedHeader: Color = Color(4278190080L)
    val modalBillingSuperlikeTextSelectedHeader: Color = Color(4294967295L)
    val modalBillingTextAction: Color = Color(4294967295L)
    val modalBillingTextEliteBigNumberSelected: Color = Color(4292302199L)
    val modalBillingTextEliteSelected: Color = Color(4292302199L)
    val modalBillingTextEliteTitle: Color = Color(4292302199L)
    val modalBillingTextPremiumSelected: Color = Color(4294477570L)
    val modalBillingTextPrimary: Color = Color(4294967295L)
    val modalCommunityBackgroundButton: Brush = Brush.verticalGradient(*arrayOf(0.0f to Color(4294855936L), 1.0f to Color(4294855936L)))
    /**
     * The blend starts at 0.2, so the top fifth holds the first color. Its two literals match
     * gradientStopModalCommunityBackgroundA/B.
     */
    val modalCommunityBackgroundPrimary: Brush = Brush.verticalGradient(*arrayOf(0.2f to Color(4294967295L), 1.0f to Color(4294958028L)))
    val modalCommunityTextButton: Color = Color(4294967295L)
    val modalCommunityTextPrimary: Color = Color(4278190080L)
    val modalDordariaBackgroundButton: Color = Color(4294855936L)
    /**
     * The literals match gradientStopModalDordariaBgPrimaryA/B, which have their own getters.
     * This brush does not read those vals.
     */
    val modalDordariaBackgroundPrimaryGradient: Brush = Brush.verticalGradient(*arrayOf(0.0f to Color(4292606975L), 1.0f to Color(4294962662L)))
    val modalDordariaTextPrimary: Color = Color(4279176975L)
    val modalLiveBackgroundButtonGradient: Brush = Brush.verticalGradient(*arrayOf(0.0f to Color(4294855936L), 1.0f to Color(4294855936L)))
    val modalLiveBackgroundPrimary: Color = Color(4279176975L)
    val modalLiveBackgroundSkipButton: Color = Color(1090519039)
    val modalLiveTextAccentGradient: Brush = Brush.verticalGradient(*arrayOf(0.0f to Color(4294855936L), 1.0f to Color(4294855936L)))
    val modalLiveTextButton: Color = Color(4294967295L)
    val modalLiveTextLegal: Color = Color(4294949017L)
    val modalLiveTextPrimary: Color = Color(4294967295L)
    val modalLiveTextSkip: Color = Color(4294967295L)
    /**
     * The three matched backgrounds share stops at 0.19 and 0.56. On a 1000 px modal, 0–190 px
     * hold the upper literal, the blend runs to 560 px, and the rest holds the lower literal,
     * which matches gradientStopModalMatchedBg{Dating,Mixed,Social}A.
     */
    val modalMatchedBackgroundDating: Brush = Brush.verticalGradient(*arrayOf(0.19f to Color(4294967295L), 0.56f to Color(4294949017L)))
    val modalMatchedBackgroundMixed: Brush = Brush.verticalGradient(*arrayOf(0.19f to Color(4294967295L), 0.56f to Color(4294824804L)))
    val modalMatchedBackgroundSocial: Brush = Brush.verticalGradient(*arrayOf(0.19f to Color(4294967295L), 0.56f to Color(4290181119L)))
    val modalMatchedNoteOnBackgroundPrimary: Color = Color(4294967295L)
    /**
     * Clamp keeps the first color over the top 67 percent. The switch happens within six percent
     * of the height (670–730 px on a 1000 px view), and the last color holds below that.
     */
    val modalMatchedOverlayGradient: Brush = Brush.verticalGradient(*arrayOf(0.67f to Color(0), 0.73f to Color(4278190080L)))
    val modalMatchedTextPrimary: Color = Color(4294967295L)
    val modalMatchedTextSecondary: Color = Color(4294967295L)
    val modalNotesBackgroundButton: Color = Color(4294967295L)
    /**
     * Both modal tint tokens, this one and modalSuperlikeBackgroundTint, fit an Int.
     */
    val modalNotesBackgroundTint: Color = Color(220013214)
    val modalNotesTextButton: Color = Color(4278190080L)
    val modalPeaktimeTextPrimary: Color = Color(4294967295L)
    /**
     * All three stops share a literal, so the 237 degree angle and the 0.53 stop change nothing
     * visible.
     */
    val modalPowerBoostBackgroundPrimary: Brush = Brush.angleLinearGradient(arrayOf(0.0f to Color(4293647865L), 0.53f to Color(4293647865L), 1.0f to Color(4293647865L)), angleInDegrees = 237.0f)
    /**
     * Five stops with one literal, so this is a flat fill whatever the 45 degree angle.
     */
    val modalPowerBoostBackgroundTag: Brush = Brush.angleLinearGradient(arrayOf(0.0f to Color(4288436193L), 0.2f to Color(4288436193L), 0.51f to Color(4288436193L), 0.79f to Color(4288436193L), 1.0f to Color(4288436193L)), angleInDegrees = 45.0f)
    val modalPowerBoostBackgroundTileSelected: Color = Color(4294967295L)
    val modalPowerBoostTextTag: Color = Color(4294967295L)
    val modalProfilePromptBackgroundButton: Color = Color(4294855936L)
    val modalProfilePromptBackgroundPrimary: Color = Color(4294828480L)
    val modalProfilePromptTextButton: Color = Color(4294967295L)
    val modalProfilePromptTextPrimary: Color = Color(4279176975L)
    /**
     * A horizontal brush with equal stops. modalPromoSubs3BackgroundButton gives the same literal
     * as a plain Color instead.
     */
    val modalPromoSubs2BackgroundButton: Brush = Brush.horizontalGradient(*arrayOf(0.0f to Color(4294967295L), 1.0f to Color(4294967295L)))
    val modalPromoSubs2StickyfooterBackground: Color = Color(4278190080L)
    val modalPromoSubs2TextButton: Color = Color(4278190080L)
    val modalPromoSubs2TextStrikethroughButton: Color = Color(4286611584L)
    val modalPromoSubs3BackgroundButton: Color = Color(4294967295L)
    val modalPromoSubs3StickyfooterBackground: Color = Color(4278190080L)
    val modalPromoSubs3TextButton: Color = Color(4278190080L)
    val modalPromoSubs3TextStrikethroughButton: Color = Color(4286611584L)
    val modalReactsBackgroundBadge: Color = Color(1090519039)
    val modalReactsBackgroundButton: Color = Color(4294967295L)
    val modalReactsForegroundPrimary: Color = Color(4278190080L)
    val modalReactsTextButton: Color = Color(4278190080L)
    val modalSafetySurveyBackgroundButton: Color = Color(4294855936L)
    val modalSafetySurveyBackgroundPrimary: Color = Color(4280492835L)
    val modalSafetySurveyTextButton: Color = Color(4278190080L)
    val modalSafetySurveyTextPrimary: Color = Color(4294967295L)
    val modalSafetySurveyTextTitle: Color = Color(4294967295L)
    /**
     * Another flat brand brush. The sign-in solid tokens beside it mostly repeat the brand literal
     * too.
     */
    val modalSigninBackgroundButton: Brush = Brush.verticalGradient(*arrayOf(0.0f to Color(4294855936L), 1.0f to Color(4294855936L)))
    val modalSigninBorderAccent: Color = Color(4294855936L)
    val modalSigninSocialBackgroundPrimary: Color = Color(4294967295L)
    val modalSigninSocialTextPrimary: Color = Color(4278190080L)
    val modalSigninTextAction: Color = Color(4294855936L)
    val modalSigninTextBrand: Color = Color(4294855936L)
    val modalSigninTextButton: Color = Color(4294967295L)
    val modalSigninTextPrimary: Color = Color(4294967295L)
    val modalSocialBackgroundBadge: Color = Color(452873472)
    val modalSocialBackgroundButton: Color = Color(4294855936L)
    /**
     * Uses the same 0.19 and 0.56 positions as the modalMatched backgrounds. Its lower literal
     * matches gradientStopModalSocialBgPrimaryA rather than the matched-social stop.
     */
    val modalSocialBackgroundPrimary: Brush = Brush.verticalGradient(*arrayOf(0.19f to Color(4294967295L), 0.56f to Color(4285394943L)))
    val modalSocialBorder: Color = Color(4279176975L)
    val modalSocialPagination: Color = Color(4279176975L)
    val modalSocialTextBadge: Color = Color(4278190080L)
    val modalSocialTextButton: Color = Color(4294967295L)
    val modalSocialTextPrimary: Color = Color(4278190080L)
    val modalSpotlightBorder: Color = Color(4279176975L)
    val modalSpotlightIcon: Color = Color(4279176975L)
    val modalSpotlightTextAction: Color = Color(4279176975L)
    val modalSpotlightTextPrimary: Color = Color(4279176975L)
    val modalSpotlightTextSecondary: Color = Color(3204448256L)
    val modalStickerBackgroundButtonGradient: Brush = Brush.verticalGradient(*arrayOf(0.0f to Color(4294855936L), 1.0f to Color(4294855936L)))
    /**
     * Literals match gradientStopModalStickerBgPrimaryA/B.
     */
    val modalStickerBackgroundPrimaryGradient: Brush = Brush.verticalGradient(*arrayOf(0.0f to Color(4283465335L), 1.0f to Color(4281414534L)))
    val modalStickerTextPrimary: Color = Color(4294967295L)
    /**
     * A Brush used for text, so it must be applied through a brush-accepting text style, not a
     * color.
     */
    val modalStickerTextSecondaryGradient: Brush = Brush.horizontalGradient(*arrayOf(0.0f to Color(4294826828L), 1.0f to Color(4293019759L)))
    /**
     * Typed as a single Color, not a Brush, so it draws one solid color.
     */
    val modalStickerTextTitleGradient: Color = Color(4294855936L)
    val modalSuperlikeBackgroundTint: Color = Color(219530652)
    /**
     * Literals match gradientStopModalSwlyBgPrimaryA/B.
     */
    val modalSwlyBackgroundPrimaryGradient: Brush = Brush.verticalGradient(*arrayOf(0.0f to Color(4294034382L), 1.0f to Color(4294967295L)))
    val modalTermsBackground: Color = Color(4279176975L)
    val modalTermsText: Color = Color(4294967295L)
    val modalWebCheckoutBackgroundButton: Color = Color(4294967295L)
    val modalWebCheckoutBackgroundPrimary: Color = Color(4278190080L)
    val onboardingBackgroundAppleSigninButton: Color = Color(4294967295L)
    /**
     * All three stops carry the same literal, so the 0.25 stop has no visible effect. The literals
     * match gradientStopOnboardingBgA–C.
     */
    val onboardingBackgroundPrimary: Brush = Brush.verticalGradient(*arrayOf(
            0.0f to Color(4278190080L),
            0.25f to Color(4278190080L),
            1.0f to Color(4278190080L)
        ))
    /**
     * The enabled and disabled button brushes are built from identical stops but are separate
     * Brush objects.
     */
    val onboardingBackgroundPrimaryButton: Brush = Brush.verticalGradient(*arrayOf(0.0f to Color(4294855936L), 1.0f to Color(4294855936L)))
    val onboardingBackgroundPrimaryButtonDisabled: Brush = Brush.verticalGradient(*arrayOf(0.0f to Color(4294855936L), 1.0f to Color(4294855936L)))
    val onboardingBackgroundRemoveButton: Color = Color(4294967295L)
    val onboardingBackgroundToast: Color = Color(4294967295L)
    val onboardingBorderPrimary: Color = Color(4294967295L)
    /**
     * Both onboarding button borders use the colorWhite0 literal through the Int constructor.
     */
    val onboardingBorderPrimaryButton: Color = Color(16777215)
    val onboardingBorderPrimaryButtonDisabled: Color = Color(16777215)
    val onboardingBorderSecondary: Color = Color(1509949439)
    val onboardingChipBorderTertiary: Color = Color(2583691263L)
    val onboardingIconPrimary: Color = Color(4294967295L)
    val onboardingIconRemovePhoto: Color = Color(4294855936L)
    val onboardingIconVerifyRing: Color = Color(4294855936L)
    val onboardingStickyfooterBackground: Color = Color(4278190080L)
    val onboardingTextAppleSignin: Color = Color(4279176975L)
    val onboardingTextError: Color = Color(4292090124L)
    val onboardingTextHint: Color = Color(1509949439)
    val onboardingTextPrimary: Color = Color(4294967295L)
    /**
     * A getter with no backing field, so each read returns onboardingTextPrimary's current value.
     * With no initializer, its place in the declaration order does not affect initialization.
     */
    val textPrimaryOnBright: Color
        get() = onboardingTextPrimary
    val onboardingTextPrimaryButton: Color = Color(4294967295L)
    val onboardingTextPrimaryButtonDisabled: Color = Color(1090519039)
    val onboardingTextSecondary: Color = Color(3221225471L)
    val onboardingTextToast: Color = Color(4279176975L)
    /**
     * opacity0 alone is const and inlined into callers. The other opacity tokens are read through
     * getters.
     */
    const val opacity0: Float = 0.0f
    /**
     * String ordering puts opacity5 (0.05) after opacity55. Every value is the name's number
     * divided by 100.
     */
    val opacity10: Float = 0.1f
    val opacity15: Float = 0.15f
    val opacity20: Float = 0.2f
    val opacity25: Float = 0.25f
    val opacity30: Float = 0.3f
    val opacity35: Float = 0.35f
    val opacity40: Float = 0.4f
    val opacity45: Float = 0.45f
    val opacity50: Float = 0.5f
    val opacity55: Float = 0.55f
    val opacity5: Float = 0.05f
    val opacity60: Float = 0.6f
    val opacity65: Float = 0.65f
    val opacity70: Float = 0.7f
    val opacity75: Float = 0.75f
    val opacity80: Float = 0.8f
    val opacity85: Float = 0.85f
    val opacity90: Float = 0.9f
    val opacity95: Float = 0.95f
    /**
     * Same literal as backgroundSplash, textSecondary and the other secondary tokens.
     */
    val overlayPrimary: Color = Color(3204448256L)
    val overlaySplash: Color = Color(2147483648L)
    /**
     * Stops match gradientStopOverlaySwiperBottomA–C. Past 0.93, Clamp holds the last color, so on
     * a 1000 px card the bottom 70 px are flat.
     */
    val overlaySwiperBottomGradient: Brush = Brush.verticalGradient(*arrayOf(
            0.0f to Color(0),
            0.32f to Color(1711276032),
            0.93f to Color(4278190080L)
        ))
    /**
     * Two stops from 0 to 1, matching gradientStopOverlaySwiperTopA/B.
     */
    val overlaySwiperTopGradient: Brush = Brush.verticalGradient(*arrayOf(0.0f to Color(3422552064L), 1.0f to Color(0)))
    /**
     * Int constructor value that appears only here.
     */
    val overlaySwlyHighlight: Color = Color(1507284343)
    /**
     * const, like chispa and upward, so it is inlined at compile time.
     */
    const val salams: Boolean = false
    /**
     * Literals match gradientStopSpotlightBgMatchedGradientA/B.
     */
    val spotlightBackgroundMatchedGradient: Brush = Brush.verticalGradient(*arrayOf(0.0f to Color(4285607604L), 1.0f to Color(4280888241L)))
    /**
     * Stop positions 0, 0.32, 0.68 and 1 at a 0 degree angle, the same layout as
     * spotlightOverlayMatchGradient. Literals match
     * gradientStopSpotlightBgMatchedSocialModalGradientA–D.
     */
    val spotlightBackgroundMatchedSocialModalGradient: Brush = Brush.angleLinearGradient(arrayOf(0.0f to Color(4280297852L), 0.32f to Color(4284888283L), 0.68f to Color(4285607604L), 1.0f to Color(4278190080L)), angleInDegrees = 0.0f)
    /**
     * Literals match gradientStopSpotlightBgPrimaryGradientA–C. The first two equal
     * backgroundNoteGradient's, but this brush ends on its own third literal, so the area past
     * 0.35 keeps blending.
     */
    val spotlightBackgroundPrimaryGradient: Brush = Brush.horizontalGradient(*arrayOf(
            0.0f to Color(4283772331L),
            0.35f to Color(4280033842L),
            1.0f to Color(4279901827L)
        ))
    /**
     * 237 degree angle with the middle stop at 0.53. Literals match
     * gradientStopSpotlightBgRateCardGradientA–C.
     */
    val spotlightBackgroundRateCardGradient: Brush = Brush.angleLinearGradient(arrayOf(0.0f to Color(4293918713L), 0.53f to Color(4294955765L), 1.0f to Color(4290576359L)), angleInDegrees = 237.0f)
    /**
     * Uses the same three literals as spotlightBackgroundRateCardGradient with the last two
     * swapped. It is built with Brush.Companion.d rather than an angle. The stops match
     * gradientStopSpotlightBgSecondaryGradientA–C.
     */
    val spotlightBackgroundSecondaryGradient: Brush = Brush.horizontalGradient(*arrayOf(
            0.0f to Color(4293918713L),
            0.35f to Color(4290576359L),
            1.0f to Color(4294955765L)
        ))
    /**
     * Five stops at 45 degrees, with the B and D stops sharing a literal. Literals match
     * gradientStopSpotlightBgTertiaryGradientA–E.
     */
    val spotlightBackgroundTertiaryGradient: Brush = Brush.angleLinearGradient(arrayOf(0.0f to Color(4292271853L), 0.2f to Color(4294955765L), 0.51f to Color(4294505713L), 0.79f to Color(4294955765L), 1.0f to Color(4292141036L)), angleInDegrees = 45.0f)
    /**
     * Same positions and angle as spotlightBackgroundMatchedSocialModalGradient. The later stops
     * use Int-range literals, matching gradientStopSpotlightOverlayMatchGradientA–D.
     */
    val spotlightOverlayMatchGradient: Brush = Brush.angleLinearGradient(arrayOf(0.0f to Color(4280297852L), 0.32f to Color(3429250267L), 0.68f to Color(1500589748), 1.0f to Color(0)), angleInDegrees = 0.0f)
    /**
     * Stops start at 0.06 and end at 0.93, so Clamp fills both edges with the same outer literal.
     * The two inner stops share the B literal, giving a flat band from 0.38 to 0.63.
     */
    val spotlightOverlaySocialswiperGradient: Brush = Brush.angleLinearGradient(arrayOf(0.06f to Color(2573612251L), 0.38f to Color(4860564), 0.63f to Color(4860564), 0.93f to Color(2573612251L)), angleInDegrees = 133.0f)
    /**
     * The last two stops share a literal, so the area from 0.69 to the end is flat. Literals match
     * gradientStopSpotlightOverlaySwiperBottomGradientA–E.
     */
    val spotlightOverlaySwiperBottomGradient: Brush = Brush.angleLinearGradient(arrayOf(0.0f to Color(4279440741L), 0.21f to Color(4283247510L), 0.45f to Color(1856382930), 0.69f to Color(8854701), 1.0f to Color(8854701)), angleInDegrees = 25.0f)
    /**
     * Literals match gradientStopSpotlightOverlaySwiperTopGradientA–D.
     */
    val spotlightOverlaySwiperTopGradient: Brush = Brush.verticalGradient(*arrayOf(
            0.0f to Color(4285612250L),
            0.44f to Color(4279599331L),
            0.76f to Color(1860990207),
            1.0f to Color(15496447)
        ))
    /**
     * Same stop layout as spotlightOverlaySwiperBottomGradient apart from 0.46 for the third stop,
     * and it is drawn at 325 degrees. The last two stops share a literal.
     */
    val spotlightOverlaySwlyGemBottomGradient: Brush = Brush.angleLinearGradient(arrayOf(0.0f to Color(4280888241L), 0.21f to Color(4288705791L), 0.46f to Color(1860990207), 0.69f to Color(15496447), 1.0f to Color(15496447)), angleInDegrees = 325.0f)
    val spotlightTextOnButton: Color = Color(4278190080L)
    val spotlightTextPrice: Color = Color(4283651514L)
    val systemAccent: Color = Color(4294855936L)
    val systemBarBilling: Color = Color(4294967295L)
    val systemBarOnboarding: Color = Color(4294967295L)
    val systemBarPortal: Color = Color(4294967295L)
    val systemBarSplash: Color = Color(4294967295L)
    /**
     * systemBarSwiper uses a different literal from the billing, onboarding, portal and splash
     * bars, which share one.
     */
    val systemBarSwiper: Color = Color(4278190080L)
    val systemBlack: Color = Color(4278190080L)
    val systemDivider: Color = Color(637534208)
    val systemModalBg: Color = Color(4294111986L)
    /**
     * systemTextAction appears only here.
     */
    val systemTextAction: Color = Color(4278221567L)
    val systemTextPrimary: Color = Color(4278190080L)
    val systemWhite: Color = Color(4294967295L)
    val systemYellow: Color = Color(4294956554L)
    val textAccent: Color = Color(4294855936L)
    val textActionPrimary: Color = Color(4294855936L)
    val textActionSecondary: Color = Color(4279176975L)
    val textBoost: Color = Color(4287116763L)
    val textElevatedError: Color = Color(4294198070L)
    val textElevatedPrimary: Color = Color(4294967295L)
    val textElevatedQuaternary: Color = Color(1509949439)
    /**
     * The elevated text steps repeat colorWhite80, colorWhite60 and colorWhite35 as separate
     * fields.
     */
    val textElevatedSecondary: Color = Color(3439329279L)
    val textElevatedTertiary: Color = Color(2583691263L)
    val textElite: Color = Color(4292302199L)
    val textError: Color = Color(4292090124L)
    val textLink: Color = Color(4294855936L)
    val textLive: Color = Color(4294855936L)
    val textNote: Color = Color(4280099486L)
    val textNotification: Color = Color(4294967295L)
    val textOnBoost: Color = Color(4294967295L)
    val textOnElite: Color = Color(4294967295L)
    val textOnNote: Color = Color(4294967295L)
    val textOnPlatinum: Color = Color(4294967295L)
    /**
     * textOnPlatinumLight and textOnPlatinum hold different literals.
     */
    val textOnPlatinumLight: Color = Color(4278190080L)
    val textOnPremium: Color = Color(4294967295L)
    val textOnStealth: Color = Color(4278190080L)
    val textOnSuperlike: Color = Color(4294967295L)
    val textPlatinum: Color = Color(4278190080L)
    val textPremium: Color = Color(4294477570L)
    val textPrimary: Color = Color(4279176975L)
    /**
     * Same literal as colorBlack35.
     */
    val textQuaternary: Color = Color(1493172224)
    val textSecondary: Color = Color(3204448256L)
    val textSuccess: Color = Color(4279732481L)
    val textSuperlike: Color = Color(4279616924L)
    val textSwly: Color = Color(4292302199L)
    val textTertiary: Color = Color(2566914048L)
    /**
     * const, inlined into callers like chispa and salams.
     */
    const val upward: Boolean = false
}
