package app.design.tokens

import androidx.compose.runtime.Composable
import app.designtokens2.BorderRadiusToken
import app.designtokens2.BorderWidthToken
import app.designtokens2.BoxShadowToken
import app.designtokens2.ColorToken
import app.designtokens2.NumberToken
import app.designtokens2.Padding
import providers.Providers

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
            val tokens = Providers.getLocalBorderRadiusTokens().current
            return tokens
        }

    /**
     * Border width tokens provided to the current composition.
     */
    val borderWidthTokens: BorderWidthTokens
        @Composable
        get() {
            val tokens = Providers.getLocalBorderWidthTokens().current
            return tokens
        }

    /**
     * Box shadow tokens provided to the current composition.
     */
    val boxShadowTokens: BoxShadowTokens
        @Composable
        get() {
            val tokens = Providers.getLocalBoxShadowTokens().current
            return tokens
        }

    /**
     * Color tokens provided to the current composition.
     */
    val colorTokens: ColorTokens
        @Composable
        get() {
            val tokens = Providers.getLocalColorTokens().current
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
            val tokens = Providers.getLocalNumberTokens().current
            return tokens
        }

    /**
     * Spacing tokens provided to the current composition.
     */
    val spacingTokens: SpacingTokens
        @Composable
        get() {
            val tokens = Providers.getLocalSpacingTokens().current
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
            val tokens = Providers.getLocalTypographyTokens().current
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
                val token = DesignTokens.borderRadiusTokens.blockProfile
                return token
            }

        val button: BorderRadiusToken
            @Composable
            get() {
                val token = DesignTokens.borderRadiusTokens.button
                return token
            }

        val cardGrid: BorderRadiusToken
            @Composable
            get() {
                val token = DesignTokens.borderRadiusTokens.cardGrid
                return token
            }

        val cardMain: BorderRadiusToken
            @Composable
            get() {
                val token = DesignTokens.borderRadiusTokens.cardMain
                return token
            }

        val chatBubble: BorderRadiusToken
            @Composable
            get() {
                val token = DesignTokens.borderRadiusTokens.chatBubble
                return token
            }

        val selector: BorderRadiusToken
            @Composable
            get() {
                val token = DesignTokens.borderRadiusTokens.selector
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
                    val token = DesignTokens.borderRadiusTokens.sheetTop
                    return token
                }
        }
    }

    object BorderWidth {
        val borderLook: BorderWidthToken
            @Composable
            get() {
                val token = DesignTokens.borderWidthTokens.borderLook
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
                    val token = DesignTokens.borderWidthTokens.selectorBorderSelected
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
        val action: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.action
                return token
            }

        val alert: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.alert
                return token
            }

        val alertTintLightest: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.alertTintLightest
                return token
            }

        val background: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.background
                return token
            }

        val boost: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.boost
                return token
            }

        val boostDark: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.boostDark
                return token
            }

        val boostTint: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.boostTint
                return token
            }

        val boostTintLightest: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.boostTintLightest
                return token
            }

        val drameren: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.drameren
                return token
            }

        val dramerenGradient: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.dramerenGradient
                return token
            }

        val dramerenGradientDark: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.dramerenGradientDark
                return token
            }

        val container: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.container
                return token
            }

        val error: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.error
                return token
            }

        val errorOnDark: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.errorOnDark
                return token
            }

        val footerContainerOverlay: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.footerContainerOverlay
                return token
            }

        val footerOverlay: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.footerOverlay
                return token
            }

        val likeAlc: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.likeAlc
                return token
            }

        val likeAlcDark: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.likeAlcDark
                return token
            }

        val likeAlcGradient: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.likeAlcGradient
                return token
            }

        val likeAlcTint: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.likeAlcTint
                return token
            }

        val likeAlcTintLightest: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.likeAlcTintLightest
                return token
            }

        val likeGradient: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.likeGradient
                return token
            }

        val matchBackground: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.matchBackground
                return token
            }

        val onAlert: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.onAlert
                return token
            }

        val onBoost: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.onBoost
                return token
            }

        val onLike: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.onLike
                return token
            }

        val onLikeAlc: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.onLikeAlc
                return token
            }

        val onPrimary: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.onPrimary
                return token
            }

        val onSubs1: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.onSubs1
                return token
            }

        val onSubs2: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.onSubs2
                return token
            }

        val onSubs2Background: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.onSubs2Background
                return token
            }

        val onSubs3: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.onSubs3
                return token
            }

        val onSubs3Background: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.onSubs3Background
                return token
            }

        val onboardingBackground: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.onboardingBackground
                return token
            }

        val onboardingFooterBackground: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.onboardingFooterBackground
                return token
            }

        val onlinePrimary: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.onlinePrimary
                return token
            }

        val primary: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.primary
                return token
            }

        val primaryDark: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.primaryDark
                return token
            }

        val primaryOverlay: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.primaryOverlay
                return token
            }

        val primarySoftGradient: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.primarySoftGradient
                return token
            }

        val primaryTint: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.primaryTint
                return token
            }

        val primaryTintLightest: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.primaryTintLightest
                return token
            }

        val progressBar: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.progressBar
                return token
            }

        val stealth: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.stealth
                return token
            }

        val stealthTintLightest: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.stealthTintLightest
                return token
            }

        val subs1: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.subs1
                return token
            }

        val subs1Dark: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.subs1Dark
                return token
            }

        val subs1TintLightest: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.subs1TintLightest
                return token
            }

        val subs2: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.subs2
                return token
            }

        val subs2Background: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.subs2Background
                return token
            }

        val subs2BackgroundBottomOverlay: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.subs2BackgroundBottomOverlay
                return token
            }

        val subs2Dark: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.subs2Dark
                return token
            }

        val subs2Gradient: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.subs2Gradient
                return token
            }

        val subs2SoftGradient: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.subs2SoftGradient
                return token
            }

        val subs2TintLightest: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.subs2TintLightest
                return token
            }

        val subs3Background: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.subs3Background
                return token
            }

        val subs3BackgroundGradient: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.subs3BackgroundGradient
                return token
            }

        val subs3Gradient: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.subs3Gradient
                return token
            }

        val subs3TintLightest: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.subs3TintLightest
                return token
            }

        val transparent: ColorToken
            @Composable
            get() {
                val token = DesignTokens.colorTokens.transparent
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
                    val token = DesignTokens.colorTokens.badgeBg
                    return token
                }

            val fg: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.badgeFg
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
                    val token = DesignTokens.colorTokens.blockProfileBg
                    return token
                }

            val border: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.blockProfileBorder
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
                    val token = DesignTokens.colorTokens.bottomBarBgDefault
                    return token
                }

            val fg_selected: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.bottomBarFgSelected
                    return token
                }

            val fg_unselected: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.bottomBarFgUnselected
                    return token
                }
        }

        object ButtonPrimary {
            val bg_default: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.buttonPrimaryBgDefault
                    return token
                }

            val bg_pressed: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.buttonPrimaryBgPressed
                    return token
                }

            val fg: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.buttonPrimaryFg
                    return token
                }
        }

        object Card {
            val bottomOverlay: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.cardBottomOverlay
                    return token
                }
        }

        object CardStandouts {
            val bottomOverlay: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.cardStandoutsBottomOverlay
                    return token
                }
        }

        object CardStandoutsPromo {
            val bottomOverlay: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.cardStandoutsPromoBottomOverlay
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
                    val token = DesignTokens.colorTokens.chatBubbleReceivedBg
                    return token
                }
        }

        object ChatBubbleSent {
            val bg: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.chatBubbleSentBg
                    return token
                }

            val fg: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.chatBubbleSentFg
                    return token
                }
        }

        object Control {
            val bg_selected: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.controlBgSelected
                    return token
                }
        }

        object Dialog {
            val bg: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.dialogBg
                    return token
                }
        }

        object FAB {
            val border: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.fabBorder
                    return token
                }
        }

        object InputField {
            val topScrim: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.inputFieldTopScrim
                    return token
                }
        }

        object ModalFocusedProfile {
            val overlay: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.modalFocusedProfileOverlay
                    return token
                }
        }

        /**
         * Most levels here come in pairs with an Opaque variant, from secondary/secondaryOpaque
         * down to senary/senaryOpaque. Primary and inverse have no Opaque form. OnDarkBackground
         * below offers the same levels without any Opaque variants.
         */
        object OnBackground {
            val inverse: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.onBackgroundInverse
                    return token
                }

            val primary: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.onBackgroundPrimary
                    return token
                }

            val quaternary: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.onBackgroundQuaternary
                    return token
                }

            val quaternaryOpaque: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.onBackgroundQuaternaryOpaque
                    return token
                }

            val quinary: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.onBackgroundQuinary
                    return token
                }

            val quinaryOpaque: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.onBackgroundQuinaryOpaque
                    return token
                }

            val secondary: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.onBackgroundSecondary
                    return token
                }

            val secondaryOpaque: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.onBackgroundSecondaryOpaque
                    return token
                }

            val senary: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.onBackgroundSenary
                    return token
                }

            val senaryOpaque: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.onBackgroundSenaryOpaque
                    return token
                }

            val tertiary: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.onBackgroundTertiary
                    return token
                }

            val tertiaryOpaque: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.onBackgroundTertiaryOpaque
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
                    val token = DesignTokens.colorTokens.onDarkBackgroundInverse
                    return token
                }

            val primary: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.onDarkBackgroundPrimary
                    return token
                }

            val quaternary: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.onDarkBackgroundQuaternary
                    return token
                }

            val quinary: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.onDarkBackgroundQuinary
                    return token
                }

            val secondary: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.onDarkBackgroundSecondary
                    return token
                }

            val senary: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.onDarkBackgroundSenary
                    return token
                }

            val tertiary: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.onDarkBackgroundTertiary
                    return token
                }
        }

        object PageControl {
            val bg_inactive: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.pageControlBgInactive
                    return token
                }
        }

        object Selector {
            val bg_default: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.selectorBgDefault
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
                    val token = DesignTokens.colorTokens.selectorBorderDefault
                    return token
                }
        }

        object SelectorChip {
            val fg_selected: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.selectorChipFgSelected
                    return token
                }
        }

        object SelectorFilter {
            val bg_default: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.selectorFilterBgDefault
                    return token
                }

            val bg_selected: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.selectorFilterBgSelected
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
                    val token = DesignTokens.colorTokens.selectorRowBgSelected
                    return token
                }

            val border_selected: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.selectorRowBorderSelected
                    return token
                }

            val fg_selected: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.selectorRowFgSelected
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
                    val token = DesignTokens.colorTokens.sheetBg
                    return token
                }
        }

        object Surface {
            val bg: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.surfaceBg
                    return token
                }

            val border: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.surfaceBorder
                    return token
                }
        }

        object TileProfile {
            val bg: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.tileProfileBg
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
                    val token = DesignTokens.colorTokens.tooltipBg
                    return token
                }

            val fg: ColorToken
                @Composable
                get() {
                    val token = DesignTokens.colorTokens.tooltipFg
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
                val token = DesignTokens.boxShadowTokens.blockProfile
                return token
            }

        /**
         * The property is spelled FAB while the box shadow field is fab. Color.FAB.border likewise
         * reads fabBorder, so the upper-case form exists only on the accessor side.
         */
        val FAB: BoxShadowToken
            @Composable
            get() {
                val token = DesignTokens.boxShadowTokens.fab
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
                val token = DesignTokens.spacingTokens.layoutMarginPage
                return token
            }

        val layoutMarginProfileFeed: Padding
            @Composable
            get() {
                val token = DesignTokens.spacingTokens.layoutMarginProfileFeed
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
                    val token = DesignTokens.spacingTokens.cardMainContentInnerMargin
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
                    val token = DesignTokens.spacingTokens.listGroupHorizontalPadding
                    return token
                }
        }
    }
}
