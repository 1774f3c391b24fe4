/*
 * Supplies one fixed dark palette for ColorTokens. Every property is an override whose @Composable
 * getter wraps either a solid Color or a linear-gradient Brush in a ColorToken. Nothing is stored,
 * so each read builds a new ColorToken, and for gradients a new Brush; reads must happen inside
 * composition. The object holds no state and needs no call order. Many tokens repeat the same
 * literal rather than referring to one another, so changing one role's value leaves every other
 * role that shares that literal unchanged.
 */
package app.design.salams

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.design.tokens.ColorTokens
import app.designtokens2.ColorToken
import app.ui.graphics.linearGradient

/**
 * As an object, one instance serves every caller, and handing it wherever a ColorTokens is
 * expected switches every color read through that interface to these values at once.
 */
public object SalamsDarkColorTokens: ColorTokens {

    /**
     * Kotlin integer literals above Int.MAX_VALUE (2147483647) are Long, hence the L suffix here.
     * Smaller values elsewhere, such as 1308622847, stay Int and go through Compose's Color(Int)
     * overload instead; both overloads read the number as packed ARGB.
     */
    override val colorPrimary: ColorToken @Composable get() = ColorToken(Color(4294967295L))

    /**
     * colorPrimary, colorPrimaryTint and colorPrimaryTintLightest share one literal, so the three
     * roles look identical in this palette.
     */
    override val colorPrimaryTint: ColorToken @Composable get() = ColorToken(Color(4294967295L))

    override val colorPrimaryTintLightest: ColorToken @Composable get() = ColorToken(Color(4294967295L))

    /**
     * The same literal is used by colorChatBubbleSentBg and by the end stop of colorProgressBar,
     * and each copy must be edited separately.
     */
    override val colorPrimaryDark: ColorToken @Composable get() = ColorToken(Color(4294949072L))

    override val colorPrimaryOverlay: ColorToken @Composable get() = ColorToken(Color(3205435151L))

    /**
     * The spread operator expands the array into the brush's vararg of stops, each pairing a
     * position with the color at that position; both colors here are Int literals.
     */
    override val colorPrimarySoftGradient: ColorToken @Composable get() = ColorToken(
        Brush.linearGradient(
            *arrayOf(
                (0.0f to Color(872387768)),
                (1.0f to Color(869618033))
            ),
            angle = 180
        )
    )

    /**
     * colorDialogBg, colorBottomBarBg_default and most on-colors reuse this literal.
     */
    override val colorBackground: ColorToken @Composable get() = ColorToken(Color(4278190080L))

    /**
     * colorContainer and colorSheetBg repeat this literal. It also appears in
     * colorFooterContainerOverlay, colorCardStandoutsPromoBottomOverlay, colorSubs3Gradient and
     * the first stop of colorInputFieldTopScrim.
     */
    override val colorSurfaceBg: ColorToken @Composable get() = ColorToken(Color(4279900698L))

    override val colorContainer: ColorToken @Composable get() = ColorToken(Color(4279900698L))

    override val colorDialogBg: ColorToken @Composable get() = ColorToken(Color(4278190080L))

    override val colorSheetBg: ColorToken @Composable get() = ColorToken(Color(4279900698L))

    /**
     * The two onboarding tokens share a literal found nowhere else in this object.
     */
    override val colorOnboardingBackground: ColorToken @Composable get() = ColorToken(Color(4279176975L))

    override val colorOnboardingFooterBackground: ColorToken @Composable get() = ColorToken(Color(4279176975L))

    /**
     * Toast, tooltip and tile profile backgrounds reuse the primary literal, while colorToastFg
     * and colorTooltipFg use the background literal.
     */
    override val colorToastBg: ColorToken @Composable get() = ColorToken(Color(4294967295L))

    override val colorTooltipBg: ColorToken @Composable get() = ColorToken(Color(4294967295L))

    override val colorTileProfileBg: ColorToken @Composable get() = ColorToken(Color(4294967295L))

    /**
     * This literal also backs colorBadgeBg, colorSubs3TintLightest, both Opaque quinary and senary
     * tokens, and the outer stops of the scroll fades.
     */
    override val colorChatBubbleReceivedBg: ColorToken @Composable get() = ColorToken(Color(4280492835L))

    override val colorChatBubbleSentBg: ColorToken @Composable get() = ColorToken(Color(4294949072L))

    override val colorChatBubbleSentFg: ColorToken @Composable get() = ColorToken(Color(4278190080L))

    /**
     * The stops end at 0.45f rather than 1.0f, so the second color is reached less than halfway
     * along the gradient; moving that value shifts where.
     */
    override val colorMatchBackground: ColorToken @Composable get() = ColorToken(
        Brush.linearGradient(
            *arrayOf(
                (0.0f to Color(4283768877L)),
                (0.45f to Color(4278190080L))
            ),
            angle = 180
        )
    )

    /**
     * The start stop repeats the literal used by colorAction and colorAlert.
     */
    override val colorLikeGradient: ColorToken @Composable get() = ColorToken(
        Brush.linearGradient(
            *arrayOf(
                (0.0f to Color(4294939832L)),
                (1.0f to Color(4294926727L))
            ),
            angle = 135
        )
    )

    /**
     * Runs from the colorLikeAlcDark literal to the colorLikeAlc literal; editing either solid
     * token does not update this gradient.
     */
    override val colorLikeAlcGradient: ColorToken @Composable get() = ColorToken(
        Brush.linearGradient(
            *arrayOf(
                (0.0f to Color(4294752892L)),
                (1.0f to Color(4294612795L))
            ),
            angle = 135
        )
    )

    /**
     * Goes from the primary literal to the colorPrimaryDark literal, at angle 90 rather than the
     * 180 most gradients here use.
     */
    override val colorProgressBar: ColorToken @Composable get() = ColorToken(
        Brush.linearGradient(
            *arrayOf(
                (0.0f to Color(4294967295L)),
                (1.0f to Color(4294949072L))
            ),
            angle = 90
        )
    )

    /**
     * The first stop sits at 0.6f, not 0. Adding 4278190080, the colorBackground literal, to the
     * end value 1710618 gives the start value 4279900698.
     */
    override val colorInputFieldTopScrim: ColorToken @Composable get() = ColorToken(
        Brush.linearGradient(
            *arrayOf(
                (0.6f to Color(4279900698L)),
                (1.0f to Color(1710618))
            ),
            angle = 180
        )
    )

    /**
     * Color(0) is the same value as colorTransparent; the end stop is the surface literal.
     */
    override val colorFooterContainerOverlay: ColorToken @Composable get() = ColorToken(
        Brush.linearGradient(
            *arrayOf(
                (0.0f to Color(0)),
                (1.0f to Color(4279900698L))
            ),
            angle = 180
        )
    )

    /**
     * The start value 16777215 plus 4278190080 equals the end value 4294967295;
     * colorSelectorFilterBg_default uses the same start value.
     */
    override val colorFooterOverlay: ColorToken @Composable get() = ColorToken(
        Brush.linearGradient(
            *arrayOf(
                (0.0f to Color(16777215)),
                (1.0f to Color(4294967295L))
            ),
            angle = 180
        )
    )

    override val colorBottomBarBg_default: ColorToken @Composable get() = ColorToken(Color(4278190080L))

    override val colorBottomBarFg_selected: ColorToken @Composable get() = ColorToken(Color(4294967295L))

    /**
     * 1308622847 is shared with colorSurfaceBorder, colorSelectorBorder_default,
     * colorPageControlBg_inactive and colorOnBackgroundQuaternary.
     */
    override val colorBottomBarFg_unselected: ColorToken @Composable get() = ColorToken(Color(1308622847))

    override val colorBadgeBg: ColorToken @Composable get() = ColorToken(Color(4280492835L))

    override val colorBadgeFg: ColorToken @Composable get() = ColorToken(Color(4294967295L))

    /**
     * colorBlockProfileBg and colorOnDarkBackgroundSenary reuse this value.
     */
    override val colorFABBorder: ColorToken @Composable get() = ColorToken(Color(452984831))

    override val colorSurfaceBorder: ColorToken @Composable get() = ColorToken(Color(1308622847))

    override val colorBlockProfileBg: ColorToken @Composable get() = ColorToken(Color(452984831))

    /**
     * Same value as colorOnBackgroundSenary.
     */
    override val colorBlockProfileBorder: ColorToken @Composable get() = ColorToken(Color(234881023))

    override val colorButtonPrimaryBg_default: ColorToken @Composable get() = ColorToken(Color(4294967295L))

    /**
     * The pressed state reuses the colorOnBackgroundSecondaryOpaque literal rather than deriving
     * from the default background.
     */
    override val colorButtonPrimaryBg_pressed: ColorToken @Composable get() = ColorToken(Color(4291611852L))

    override val colorButtonPrimaryFg: ColorToken @Composable get() = ColorToken(Color(4278190080L))

    /**
     * Color(0) matches colorTransparent.
     */
    override val colorSelectorBg_default: ColorToken @Composable get() = ColorToken(Color(0))

    override val colorSelectorBorder_default: ColorToken @Composable get() = ColorToken(Color(1308622847))

    /**
     * Same value as colorOnBackgroundQuinary.
     */
    override val colorSelectorRowBg_selected: ColorToken @Composable get() = ColorToken(Color(352321535))

    override val colorSelectorRowBorder_selected: ColorToken @Composable get() = ColorToken(Color(4294967295L))

    override val colorSelectorRowFg_selected: ColorToken @Composable get() = ColorToken(Color(4294967295L))

    /**
     * The default and selected filter backgrounds differ by 4278190080 (16777215 versus
     * 4294967295).
     */
    override val colorSelectorFilterBg_default: ColorToken @Composable get() = ColorToken(Color(16777215))

    override val colorSelectorFilterBg_selected: ColorToken @Composable get() = ColorToken(Color(4294967295L))

    override val colorSelectorChipFg_selected: ColorToken @Composable get() = ColorToken(Color(4278190080L))

    override val colorControlBg_selected: ColorToken @Composable get() = ColorToken(Color(4294967295L))

    override val colorPageControlBg_inactive: ColorToken @Composable get() = ColorToken(Color(1308622847))

    override val colorToastFg: ColorToken @Composable get() = ColorToken(Color(4278190080L))

    override val colorTooltipFg: ColorToken @Composable get() = ColorToken(Color(4278190080L))

    /**
     * Close to, but not equal to, the colorPrimaryOverlay literal (3207737906 versus 3205435151).
     */
    override val colorModalFocusedProfileOverlay: ColorToken @Composable get() = ColorToken(Color(3207737906L))

    /**
     * 2147483648 is exactly Int.MAX_VALUE plus one, which is why this end stop needs the L suffix
     * while Color(0) does not.
     */
    override val colorCardBottomOverlay: ColorToken @Composable get() = ColorToken(
        Brush.linearGradient(
            *arrayOf(
                (0.0f to Color(0)),
                (1.0f to Color(2147483648L))
            ),
            angle = 180
        )
    )

    /**
     * The two stop values differ by exactly 4278190080 (5 versus 4278190085), the same gap seen in
     * the footer and input-field gradients.
     */
    override val colorCardStandoutsBottomOverlay: ColorToken @Composable get() = ColorToken(
        Brush.linearGradient(
            *arrayOf(
                (0.0f to Color(5)),
                (1.0f to Color(4278190085L))
            ),
            angle = 180
        )
    )

    /**
     * Same pair of values as colorInputFieldTopScrim but reversed and spanning the full 0 to 1
     * range.
     */
    override val colorCardStandoutsPromoBottomOverlay: ColorToken @Composable get() = ColorToken(
        Brush.linearGradient(
            *arrayOf(
                (0.0f to Color(1710618)),
                (1.0f to Color(4279900698L))
            ),
            angle = 180
        )
    )

    override val colorSubs3TintLightest: ColorToken @Composable get() = ColorToken(Color(4280492835L))

    /**
     * The Opaque series steps through three distinct literals.
     */
    override val colorOnBackgroundSecondaryOpaque: ColorToken @Composable get() = ColorToken(Color(4291611852L))

    override val colorOnBackgroundTertiaryOpaque: ColorToken @Composable get() = ColorToken(Color(4288256409L))

    override val colorOnBackgroundQuaternaryOpaque: ColorToken @Composable get() = ColorToken(Color(4284900966L))

    /**
     * colorSubs2BackgroundBottomOverlay builds its stops from this literal, so both need editing
     * together.
     */
    override val colorSubs2Background: ColorToken @Composable get() = ColorToken(Color(4294964183L))

    /**
     * copy(alpha = 0.0f) keeps the base color and zeroes only its alpha, so the start and end
     * stops share one color and differ only in opacity, reaching full opacity at 0.5f.
     */
    override val colorSubs2BackgroundBottomOverlay: ColorToken @Composable get() = ColorToken(
        Brush.linearGradient(
            *arrayOf(
                (0.0f to Color(4294964183L).copy(alpha = 0.0f)),
                (0.5f to Color(4294964183L))
            ),
            angle = 180
        )
    )

    /**
     * ScrollFadeLeading and ScrollFadeTrailing use the same two colors in opposite order at angle
     * 90, mirroring each other.
     */
    override val ScrollFadeLeading: ColorToken @Composable get() = ColorToken(
        Brush.linearGradient(
            *arrayOf(
                (0.0f to Color(4280492835L)),
                (1.0f to Color(0))
            ),
            angle = 90
        )
    )

    override val ScrollFadeTrailing: ColorToken @Composable get() = ColorToken(
        Brush.linearGradient(
            *arrayOf(
                (0.0f to Color(0)),
                (1.0f to Color(4280492835L))
            ),
            angle = 90
        )
    )

    /**
     * colorAction and colorAlert share one literal, which also starts colorLikeGradient.
     */
    override val colorAction: ColorToken @Composable get() = ColorToken(Color(4294939832L))

    override val colorAlert: ColorToken @Composable get() = ColorToken(Color(4294939832L))

    /**
     * The four boost tokens each use a distinct literal.
     */
    override val colorBoost: ColorToken @Composable get() = ColorToken(Color(4290927563L))

    override val colorBoostDark: ColorToken @Composable get() = ColorToken(Color(4291587284L))

    override val colorBoostTint: ColorToken @Composable get() = ColorToken(Color(4286265985L))

    override val colorBoostTintLightest: ColorToken @Composable get() = ColorToken(Color(4279371794L))

    /**
     * colorError and colorErrorOnDark are identical in this palette.
     */
    override val colorError: ColorToken @Composable get() = ColorToken(Color(4294927175L))

    override val colorErrorOnDark: ColorToken @Composable get() = ColorToken(Color(4294927175L))

    override val colorLikeAlc: ColorToken @Composable get() = ColorToken(Color(4294612795L))

    override val colorLikeAlcDark: ColorToken @Composable get() = ColorToken(Color(4294752892L))

    override val colorLikeAlcTint: ColorToken @Composable get() = ColorToken(Color(4289883178L))

    override val colorLikeAlcTintLightest: ColorToken @Composable get() = ColorToken(Color(4282854161L))

    /**
     * colorSubs1 and colorSubs2 share a literal, which also ends colorSubs2Gradient.
     */
    override val colorSubs1: ColorToken @Composable get() = ColorToken(Color(4293573187L))

    override val colorSubs1Dark: ColorToken @Composable get() = ColorToken(Color(4294826931L))

    override val colorSubs1TintLightest: ColorToken @Composable get() = ColorToken(Color(4281605377L))

    override val colorSubs2: ColorToken @Composable get() = ColorToken(Color(4293573187L))

    override val colorSubs2Dark: ColorToken @Composable get() = ColorToken(Color(4294955359L))

    /**
     * Starts at the colorSubs2Dark literal and ends at the colorSubs2 literal.
     */
    override val colorSubs2Gradient: ColorToken @Composable get() = ColorToken(
        Brush.linearGradient(
            *arrayOf(
                (0.0f to Color(4294955359L)),
                (1.0f to Color(4293573187L))
            ),
            angle = 90
        )
    )

    override val colorSubs2TintLightest: ColorToken @Composable get() = ColorToken(Color(4280687618L))

    /**
     * Runs from the background literal to the colorSubs2TintLightest literal.
     */
    override val colorSubs2SoftGradient: ColorToken @Composable get() = ColorToken(
        Brush.linearGradient(
            *arrayOf(
                (0.0f to Color(4278190080L)),
                (1.0f to Color(4280687618L))
            ),
            angle = 180
        )
    )

    override val colorSubs3Background: ColorToken @Composable get() = ColorToken(Color(4294967295L))

    /**
     * Seven stops at ascending positions ending at 0.9222f. colorSubs3Gradient uses the same
     * positions and angle, but edits to one are not mirrored in the other.
     */
    override val colorSubs3BackgroundGradient: ColorToken @Composable get() = ColorToken(
        Brush.linearGradient(
            *arrayOf(
                (0.0f to Color(4286224044L)),
                (0.0215f to Color(4293586931L)),
                (0.2461f to Color(4290958561L)),
                (0.4604f to Color(4294967295L)),
                (0.5832f to Color(4292140773L)),
                (0.7527f to Color(4289445320L)),
                (0.9222f to Color(4290562775L))
            ),
            angle = 124
        )
    )

    override val colorSubs3Gradient: ColorToken @Composable get() = ColorToken(
        Brush.linearGradient(
            *arrayOf(
                (0.0f to Color(4278190080L)),
                (0.0215f to Color(4279900698L)),
                (0.2461f to Color(4279900698L)),
                (0.4604f to Color(4282137660L)),
                (0.5832f to Color(4281348144L)),
                (0.7527f to Color(4279900698L)),
                (0.9222f to Color(4278190080L))
            ),
            angle = 124
        )
    )

    /**
     * colorSuccess and colorOnlinePrimary are the same value.
     */
    override val colorSuccess: ColorToken @Composable get() = ColorToken(Color(4278825896L))

    override val colorOnlinePrimary: ColorToken @Composable get() = ColorToken(Color(4278825896L))

    override val colorAlertTintLightest: ColorToken @Composable get() = ColorToken(Color(4281012246L))

    override val colorStealth: ColorToken @Composable get() = ColorToken(Color(4283250692L))

    override val colorStealthTintLightest: ColorToken @Composable get() = ColorToken(Color(4279438849L))

    /**
     * Color(0) here is the same literal used as the transparent end of several gradients and for
     * colorSelectorBg_default.
     */
    override val colorTransparent: ColorToken @Composable get() = ColorToken(Color(0))

    /**
     * Most on-colors reuse the colorBackground literal; the exceptions are colorOnSubs3,
     * colorOnBoost and the white primary tiers.
     */
    override val colorOnPrimary: ColorToken @Composable get() = ColorToken(Color(4278190080L))

    override val colorOnBackgroundPrimary: ColorToken @Composable get() = ColorToken(Color(4294967295L))

    /**
     * Shared with colorOnDarkBackgroundSecondary. The two on-background series match at primary
     * and secondary and diverge from tertiary onward (2365587455 versus 2164260863).
     */
    override val colorOnBackgroundSecondary: ColorToken @Composable get() = ColorToken(Color(3221225471L))

    override val colorOnBackgroundTertiary: ColorToken @Composable get() = ColorToken(Color(2365587455L))

    override val colorOnBackgroundQuaternary: ColorToken @Composable get() = ColorToken(Color(1308622847))

    override val colorOnBackgroundQuinary: ColorToken @Composable get() = ColorToken(Color(352321535))

    override val colorOnBackgroundSenary: ColorToken @Composable get() = ColorToken(Color(234881023))

    /**
     * colorOnBackgroundQuinaryOpaque and colorOnBackgroundSenaryOpaque share one literal, unlike
     * their translucent counterparts.
     */
    override val colorOnBackgroundQuinaryOpaque: ColorToken @Composable get() = ColorToken(Color(4280492835L))

    override val colorOnBackgroundSenaryOpaque: ColorToken @Composable get() = ColorToken(Color(4280492835L))

    override val colorOnBackgroundInverse: ColorToken @Composable get() = ColorToken(Color(4278190080L))

    override val colorOnSubs1: ColorToken @Composable get() = ColorToken(Color(4278190080L))

    override val colorOnSubs2: ColorToken @Composable get() = ColorToken(Color(4278190080L))

    override val colorOnSubs2Background: ColorToken @Composable get() = ColorToken(Color(4278190080L))

    /**
     * colorOnSubs3 uses the white literal even though colorOnSubs3Background uses the background
     * literal.
     */
    override val colorOnSubs3: ColorToken @Composable get() = ColorToken(Color(4294967295L))

    override val colorOnSubs3Background: ColorToken @Composable get() = ColorToken(Color(4278190080L))

    override val colorOnLike: ColorToken @Composable get() = ColorToken(Color(4278190080L))

    override val colorOnLikeAlc: ColorToken @Composable get() = ColorToken(Color(4278190080L))

    override val colorOnAlert: ColorToken @Composable get() = ColorToken(Color(4278190080L))

    override val colorOnBoost: ColorToken @Composable get() = ColorToken(Color(4294967295L))

    /**
     * The on-dark series starts with the same value as colorOnBackgroundPrimary.
     */
    override val colorOnDarkBackgroundPrimary: ColorToken @Composable get() = ColorToken(Color(4294967295L))

    override val colorOnDarkBackgroundSecondary: ColorToken @Composable get() = ColorToken(Color(3221225471L))

    override val colorOnDarkBackgroundTertiary: ColorToken @Composable get() = ColorToken(Color(2164260863L))

    override val colorOnDarkBackgroundQuaternary: ColorToken @Composable get() = ColorToken(Color(1090519039))

    override val colorOnDarkBackgroundQuinary: ColorToken @Composable get() = ColorToken(Color(654311423))

    override val colorOnDarkBackgroundSenary: ColorToken @Composable get() = ColorToken(Color(452984831))

    /**
     * Matches colorOnBackgroundInverse.
     */
    override val colorOnDarkBackgroundInverse: ColorToken @Composable get() = ColorToken(Color(4278190080L))
}
