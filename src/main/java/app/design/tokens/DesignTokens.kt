package app.design.tokens

import androidx.compose.runtime.Composable
import app.designtokens2.BorderRadiusToken
import app.designtokens2.BorderWidthToken
import app.designtokens2.BoxShadowToken
import app.designtokens2.ColorToken
import app.designtokens2.NumberToken
import app.designtokens2.Padding
import providers.borderRadiusTokens as LocalBorderRadiusTokens
import providers.borderWidthTokens as LocalBorderWidthTokens
import providers.boxShadowTokens as LocalBoxShadowTokens
import providers.colorTokens as LocalColorTokens
import providers.numberTokens as LocalNumberTokens
import providers.spacingTokens as LocalSpacingTokens
import providers.typographyTokens as LocalTypographyTokens

/**
 * The entry point for accessing the design tokens of the current composition.
 */
object DesignTokens {

    /**
     * Border radius tokens provided to the current composition.
     */
    val borderRadiusTokens: BorderRadiusTokens
        @Composable
        get() {
            // The whole set comes from whatever Providers.getLocalBorderRadiusTokens() exposes as
            // current. This file adds no fallback, so a composition that provides no set of its
            // own sees whatever that source yields by default.
            val tokens = LocalBorderRadiusTokens.current
            return tokens
        }

    /**
     * Border width tokens provided to the current composition.
     */
    val borderWidthTokens: BorderWidthTokens
        @Composable
        get() {
            val tokens = LocalBorderWidthTokens.current
            return tokens
        }

    /**
     * Box shadow tokens provided to the current composition.
     */
    val boxShadowTokens: BoxShadowTokens
        @Composable
        get() {
            val tokens = LocalBoxShadowTokens.current
            return tokens
        }

    /**
     * Color tokens provided to the current composition.
     */
    val colorTokens: ColorTokens
        @Composable
        get() {
            val tokens = LocalColorTokens.current
            return tokens
        }

    /**
     * Number tokens provided to the current composition.
     */
    val numberTokens: NumberTokens
        /**
         * Within this object, only BgBlur.focusedProfile reads from this set.
         */
        @Composable
        get() {
            val tokens = LocalNumberTokens.current
            return tokens
        }

    /**
     * Spacing tokens provided to the current composition.
     */
    val spacingTokens: SpacingTokens
        @Composable
        get() {
            val tokens = LocalSpacingTokens.current
            return tokens
        }

    /**
     * Typography tokens provided to the current composition.
     */
    val typographyTokens: TypographyTokens
        /**
         * No grouped object in DesignTokens reads from this set, so typography is reached only
         * through this getter.
         */
        @Composable
        get() {
            val tokens = LocalTypographyTokens.current
            return tokens
        }

    /**
     * BgBlur has no token set of its own. Its only value is the number token bgBlurFocusedProfile,
     * read from numberTokens.
     */
    object BgBlur {
        val focusedProfile: NumberToken
            @Composable
            get() {
                val token = DesignTokens.numberTokens.bgBlurFocusedProfile
                return token
            }
    }

    /**
     * Each nested object maps a dotted path onto one flat field of a token set by joining the
     * segments in camelCase. For example, BorderRadius.Sheet.top reads
     * borderRadiusTokens.sheetTop. A field renamed in the token set has to be renamed here by hand
     * to keep the path pointing at it.
     */
    object BorderRadius {
        val blockProfile: BorderRadiusToken
            @Composable
            get() {
                val token = DesignTokens.borderRadiusTokens.borderRadiusBlockProfile
                return token
            }

        val button: BorderRadiusToken
            @Composable
            get() {
                val token = DesignTokens.borderRadiusTokens.borderRadiusButton
                return token
            }

        val cardGrid: BorderRadiusToken
            @Composable
            get() {
                val token = DesignTokens.borderRadiusTokens.borderRadiusCardGrid
                return token
            }

        val cardMain: BorderRadiusToken
            @Composable
            get() {
                val token = DesignTokens.borderRadiusTokens.borderRadiusCardMain
                return token
            }

        val chatBubble: BorderRadiusToken
            @Composable
            get() {
                val token = DesignTokens.borderRadiusTokens.borderRadiusChatBubble
                return token
            }

        val selector: BorderRadiusToken
            @Composable
            get() {
                val token = DesignTokens.borderRadiusTokens.borderRadiusSelector
                return token
            }

        /**
         * Sheet holds a single radius, and the path segment Sheet plus top becomes the field
         * sheetTop.
         */
        object Sheet {
            val top: BorderRadiusToken
                @Composable
                get() {
                    val token = DesignTokens.borderRadiusTokens.borderRadiusSheetTop
                    return token
                }
        }
    }

    object BorderWidth {
        val borderLook: BorderWidthToken
            @Composable
            get() {
                val token = DesignTokens.borderWidthTokens.borderWidthBorderLook
                return token
            }

        /**
         * The property keeps the underscore of its segment while the field is camelCase, so
         * border_selected reads selectorBorderSelected. BorderWidth.Selector and Color.Selector
         * are separate objects with the same simple name, so code that imports both has to qualify
         * which one it means.
         */
        object Selector {
            val border_selected: BorderWidthToken
                @Composable
                get() {
                    val token = DesignTokens.borderWidthTokens.borderWidthSelectorBorder_selected
                    return token
                }
        }
    }

    /**
     * Every property in this group returns a ColorToken, including names ending in Gradient or
     * Overlay such as subs3BackgroundGradient and primaryOverlay. Those names carry no separate
     * type at this level.
     */
    object Color {
        val accent: ColorToken
            @Composable
            get() = DesignTokens.colorTokens.colorPrimary

        val action: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorAction
                return token
            }

        val alert: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorAlert
                return token
            }

        val alertTintLightest: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorAlertTintLightest
                return token
            }

        val background: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorBackground
                return token
            }

        val boost: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorBoost
                return token
            }

        val boostDark: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorBoostDark
                return token
            }

        val boostTint: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorBoostTint
                return token
            }

        val boostTintLightest: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorBoostTintLightest
                return token
            }

        val drameren: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorDrameren
                return token
            }

        val dramerenGradient: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorDramerenGradient
                return token
            }

        val dramerenGradientDark: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorDramerenGradientDark
                return token
            }

        val container: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorContainer
                return token
            }

        val error: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorError
                return token
            }

        val errorOnDark: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorErrorOnDark
                return token
            }

        val footerContainerOverlay: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorFooterContainerOverlay
                return token
            }

        val footerOverlay: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorFooterOverlay
                return token
            }

        val likeAlc: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorLikeAlc
                return token
            }

        val likeAlcDark: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorLikeAlcDark
                return token
            }

        val likeAlcGradient: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorLikeAlcGradient
                return token
            }

        val likeAlcTint: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorLikeAlcTint
                return token
            }

        val likeAlcTintLightest: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorLikeAlcTintLightest
                return token
            }

        val likeGradient: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorLikeGradient
                return token
            }

        val matchBackground: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorMatchBackground
                return token
            }

        val onAlert: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorOnAlert
                return token
            }

        val onBoost: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorOnBoost
                return token
            }

        val onLike: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorOnLike
                return token
            }

        val onLikeAlc: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorOnLikeAlc
                return token
            }

        val onPrimary: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorOnPrimary
                return token
            }

        val onSubs1: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorOnSubs1
                return token
            }

        val onSubs2: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorOnSubs2
                return token
            }

        val onSubs2Background: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorOnSubs2Background
                return token
            }

        val onSubs3: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorOnSubs3
                return token
            }

        val onSubs3Background: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorOnSubs3Background
                return token
            }

        val onboardingBackground: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorOnboardingBackground
                return token
            }

        val onboardingFooterBackground: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorOnboardingFooterBackground
                return token
            }

        val onlinePrimary: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorOnlinePrimary
                return token
            }

        val primary: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorPrimary
                return token
            }

        val primaryDark: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorPrimaryDark
                return token
            }

        val primaryOverlay: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorPrimaryOverlay
                return token
            }

        val primarySoftGradient: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorPrimarySoftGradient
                return token
            }

        val primaryTint: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorPrimaryTint
                return token
            }

        val primaryTintLightest: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorPrimaryTintLightest
                return token
            }

        val progressBar: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorProgressBar
                return token
            }

        val stealth: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorStealth
                return token
            }

        val stealthTintLightest: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorStealthTintLightest
                return token
            }

        val subs1: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorSubs1
                return token
            }

        val subs1Dark: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorSubs1Dark
                return token
            }

        val subs1TintLightest: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorSubs1TintLightest
                return token
            }

        val subs2: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorSubs2
                return token
            }

        val subs2Background: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorSubs2Background
                return token
            }

        val subs2BackgroundBottomOverlay: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorSubs2BackgroundBottomOverlay
                return token
            }

        val subs2Dark: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorSubs2Dark
                return token
            }

        val subs2Gradient: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorSubs2Gradient
                return token
            }

        val subs2SoftGradient: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorSubs2SoftGradient
                return token
            }

        val subs2TintLightest: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorSubs2TintLightest
                return token
            }

        val subs3Background: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorSubs3Background
                return token
            }

        val subs3BackgroundGradient: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorSubs3BackgroundGradient
                return token
            }

        val subs3Gradient: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorSubs3Gradient
                return token
            }

        val subs3TintLightest: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorSubs3TintLightest
                return token
            }

        val transparent: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.colorTransparent
                return token
            }

        /**
         * Nested colour groups prefix the group name to the field. Badge.bg reads badgeBg, and
         * ButtonPrimary.bg_pressed reads buttonPrimaryBgPressed.
         */
        object Badge {
            val bg: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorBadgeBg
                    return token
                }

            val fg: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorBadgeFg
                    return token
                }
        }

        /**
         * BlockProfile.bg and border read blockProfileBg and blockProfileBorder. The radius and
         * shadow for the same element sit under BorderRadius.blockProfile and
         * DropShadow.blockProfile, each in its own set.
         */
        object BlockProfile {
            val bg: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorBlockProfileBg
                    return token
                }

            val border: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorBlockProfileBorder
                    return token
                }
        }

        object BottomBar {
            /**
             * Snake-case names such as bg_default are part of the public path and map onto
             * camelCase fields: BottomBar.bg_default reads bottomBarBgDefault. Renaming a property
             * to camelCase would break every caller that uses the underscore form.
             */
            val bg_default: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorBottomBarBg_default
                    return token
                }

            val fg_selected: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorBottomBarFg_selected
                    return token
                }

            val fg_unselected: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorBottomBarFg_unselected
                    return token
                }
        }

        object ButtonPrimary {
            val bg_default: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorButtonPrimaryBg_default
                    return token
                }

            val bg_pressed: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorButtonPrimaryBg_pressed
                    return token
                }

            val fg: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorButtonPrimaryFg
                    return token
                }
        }

        object Card {
            val bottomOverlay: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorCardBottomOverlay
                    return token
                }
        }

        object CardStandouts {
            val bottomOverlay: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorCardStandoutsBottomOverlay
                    return token
                }
        }

        object CardStandoutsPromo {
            val bottomOverlay: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorCardStandoutsPromoBottomOverlay
                    return token
                }
        }

        /**
         * Received and sent bubbles are separate groups. Only ChatBubbleSent exposes a foreground,
         * read from chatBubbleSentFg.
         */
        object ChatBubbleReceived {
            val bg: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorChatBubbleReceivedBg
                    return token
                }
        }

        object ChatBubbleSent {
            val bg: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorChatBubbleSentBg
                    return token
                }

            val fg: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorChatBubbleSentFg
                    return token
                }
        }

        object Control {
            val bg_selected: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorControlBg_selected
                    return token
                }
        }

        object Dialog {
            val bg: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorDialogBg
                    return token
                }
        }

        object FAB {
            val border: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorFABBorder
                    return token
                }
        }

        object InputField {
            val topScrim: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorInputFieldTopScrim
                    return token
                }
        }

        object ModalFocusedProfile {
            val overlay: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorModalFocusedProfileOverlay
                    return token
                }
        }

        /**
         * Most levels here come in pairs with an Opaque variant, from secondary/secondaryOpaque
         * down to senary/senaryOpaque. Primary and inverse have no Opaque form. OnDarkBackground
         * below offers the same levels without any Opaque variants.
         */
        /** The neutral set: container, content on it and its outline. */
        object Neutral {
            val container: ColorToken
                @Composable
                get() = DesignTokens.colorTokens.colorContainer

            val content: ColorToken
                @Composable
                get() = DesignTokens.colorTokens.colorOnBackgroundPrimary

            val outline: ColorToken
                @Composable
                get() = DesignTokens.colorTokens.colorSurfaceBorder
        }

        object OnBackground {
            val inverse: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorOnBackgroundInverse
                    return token
                }

            val primary: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorOnBackgroundPrimary
                    return token
                }

            val quaternary: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorOnBackgroundQuaternary
                    return token
                }

            val quaternaryOpaque: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorOnBackgroundQuaternaryOpaque
                    return token
                }

            val quinary: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorOnBackgroundQuinary
                    return token
                }

            val quinaryOpaque: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorOnBackgroundQuinaryOpaque
                    return token
                }

            val secondary: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorOnBackgroundSecondary
                    return token
                }

            val secondaryOpaque: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorOnBackgroundSecondaryOpaque
                    return token
                }

            val senary: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorOnBackgroundSenary
                    return token
                }

            val senaryOpaque: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorOnBackgroundSenaryOpaque
                    return token
                }

            val tertiary: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorOnBackgroundTertiary
                    return token
                }

            val tertiaryOpaque: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorOnBackgroundTertiaryOpaque
                    return token
                }
        }

        /**
         * This object uses the same level names as OnBackground but reads the onDarkBackground
         * fields. For example, OnDarkBackground.tertiary reads onDarkBackgroundTertiary, not
         * onBackgroundTertiary.
         */
        object OnDarkBackground {
            val inverse: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorOnDarkBackgroundInverse
                    return token
                }

            val primary: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorOnDarkBackgroundPrimary
                    return token
                }

            val quaternary: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorOnDarkBackgroundQuaternary
                    return token
                }

            val quinary: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorOnDarkBackgroundQuinary
                    return token
                }

            val secondary: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorOnDarkBackgroundSecondary
                    return token
                }

            val senary: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorOnDarkBackgroundSenary
                    return token
                }

            val tertiary: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorOnDarkBackgroundTertiary
                    return token
                }
        }

        object PageControl {
            val bg_inactive: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorPageControlBg_inactive
                    return token
                }
        }

        object Selector {
            val bg_default: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorSelectorBg_default
                    return token
                }

            val border_default: ColorToken
                /**
                 * Selector.border_default is a colour, and the selected-state border width lives
                 * in BorderWidth.Selector.border_selected. Colour and width for one element are
                 * read from two different sets.
                 */
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorSelectorBorder_default
                    return token
                }
        }

        object SelectorChip {
            val fg_selected: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorSelectorChipFg_selected
                    return token
                }
        }

        object SelectorFilter {
            val bg_default: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorSelectorFilterBg_default
                    return token
                }

            val bg_selected: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorSelectorFilterBg_selected
                    return token
                }
        }

        /**
         * SelectorRow.border_selected is a colour read from selectorRowBorderSelected. Despite the
         * matching name, it is unrelated to the width under BorderWidth.Selector.
         */
        object SelectorRow {
            val bg_selected: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorSelectorRowBg_selected
                    return token
                }

            val border_selected: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorSelectorRowBorder_selected
                    return token
                }

            val fg_selected: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorSelectorRowFg_selected
                    return token
                }
        }

        /**
         * Color.Sheet and BorderRadius.Sheet are distinct objects reading different sets. Sheet.bg
         * reads colorTokens.sheetBg, while BorderRadius.Sheet.top reads
         * borderRadiusTokens.sheetTop.
         */
        object Sheet {
            val bg: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorSheetBg
                    return token
                }
        }

        object Surface {
            val bg: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorSurfaceBg
                    return token
                }

            val border: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorSurfaceBorder
                    return token
                }
        }

        object TileProfile {
            val bg: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorTileProfileBg
                    return token
                }
        }

        /**
         * Tooltip.bg and fg read tooltipBg and tooltipFg, one flat field per path, like the other
         * two-segment groups.
         */
        object Tooltip {
            val bg: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorTooltipBg
                    return token
                }

            val fg: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.colorTooltipFg
                    return token
                }
        }
    }

    /**
     * The group is called DropShadow but reads from boxShadowTokens. A search for the group name
     * will not reach the BoxShadowTokens fields it returns.
     */
    object DropShadow {
        val blockProfile: BoxShadowToken
            @Composable
            get() {
                val token = DesignTokens.boxShadowTokens.dropShadowBlockProfile
                return token
            }

        /**
         * The property is spelled FAB while the box shadow field is fab. Color.FAB.border likewise
         * reads fabBorder, so the upper-case form exists only on the accessor side.
         */
        val FAB: BoxShadowToken
            @Composable
            get() {
                val token = DesignTokens.boxShadowTokens.dropShadowFAB
                return token
            }
    }

    /**
     * Spacing values are typed Padding rather than NumberToken. A spacing entry and a number entry
     * are therefore not interchangeable at the call site.
     */
    object Spacing {
        val layoutMarginPage: Padding
            @Composable
            get() {
                val token = DesignTokens.spacingTokens.spacingLayoutMarginPage
                return token
            }

        val layoutMarginProfileFeed: Padding
            @Composable
            get() {
                val token = DesignTokens.spacingTokens.spacingLayoutMarginProfileFeed
                return token
            }

        /**
         * CardMain.contentInnerMargin reads cardMainContentInnerMargin from spacingTokens. It
         * shares its group name with BorderRadius.cardMain but reads a different set.
         */
        object CardMain {
            val contentInnerMargin: Padding
                @Composable
                get() {
                    val token = DesignTokens.spacingTokens.spacingCardMainContentInnerMargin
                    return token
                }
        }

        /**
         * ListGroup.horizontalPadding reads listGroupHorizontalPadding, following the same prefix
         * rule as the colour groups.
         */
        object ListGroup {
            val horizontalPadding: Padding
                @Composable
                get() {
                    val token = DesignTokens.spacingTokens.spacingListGroupHorizontalPadding
                    return token
                }
        }
    }
}
