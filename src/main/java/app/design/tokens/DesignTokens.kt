/*
 * Exposes the app's design tokens to Compose code through two levels of lookup. Seven top-level
 * getters each return the `.current` value of one imported provider. Nested objects such as Color,
 * BorderRadius and Spacing give short, grouped names to the properties of those sets. Every nested
 * getter reaches its value through one of the top-level getters, so a read such as
 * DesignTokens.Color.Badge.bg first resolves colorTokens from the calling composition and then
 * returns its colorBadgeBg property. No object stores a token and each read is recomputed, so a
 * subtree that provides a different token set sees different values through the same names. Every
 * getter is @Composable, so these names can only be read inside composable functions or other
 * @Composable getters.
 */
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
            // Returns whatever set the nearest provider supplies. Nothing here checks the value or
            // falls back to another, so the result depends only on what the provider holds at this
            // point in the tree.
            return LocalBorderRadiusTokens.current
        }

    /**
     * Border width tokens provided to the current composition.
     */
    val borderWidthTokens: BorderWidthTokens
        /**
         * Read by BorderWidth and its nested Selector object. Both go through this getter, so they
         * always see the same width set as a direct caller in the same composition.
         */
        @Composable
        get() {
            return LocalBorderWidthTokens.current
        }

    /**
     * Box shadow tokens provided to the current composition.
     */
    val boxShadowTokens: BoxShadowTokens
        /**
         * Only DropShadow reads this set, so shadow tokens reach the grouped names through this
         * getter alone.
         */
        @Composable
        get() {
            return LocalBoxShadowTokens.current
        }

    /**
     * Color tokens provided to the current composition.
     */
    val colorTokens: ColorTokens
        /**
         * Every getter under Color, including its nested component objects, resolves through this
         * property. Providing a different color set to a subtree therefore changes all of those
         * names at once.
         */
        @Composable
        get() {
            return LocalColorTokens.current
        }

    /**
     * Number tokens provided to the current composition.
     */
    val numberTokens: NumberTokens
        /**
         * Only BgBlur reads this set, and it returns the raw NumberToken.
         */
        @Composable
        get() {
            return LocalNumberTokens.current
        }

    /**
     * Spacing tokens provided to the current composition.
     */
    val spacingTokens: SpacingTokens
        /**
         * Spacing and its nested CardMain and ListGroup objects resolve through this getter. Their
         * values are Padding rather than a token type.
         */
        @Composable
        get() {
            return LocalSpacingTokens.current
        }

    /**
     * Typography tokens provided to the current composition.
     */
    val typographyTokens: TypographyTokens
        /**
         * No nested object in DesignTokens wraps the typography set, so typography values are
         * taken from the returned set directly.
         */
        @Composable
        get() {
            return LocalTypographyTokens.current
        }

    /**
     * Groups blur values under a short name. Its one getter returns a NumberToken rather than a
     * blur-specific type, because it reads from the number token set.
     */
    object BgBlur {
        val focusedProfile: NumberToken
            @Composable
            get() {
                // Goes through DesignTokens.numberTokens rather than the provider directly. A
                // composable that reads both this name and numberTokens therefore gets values from
                // the same set.
                return DesignTokens.numberTokens.bgBlurFocusedProfile
            }
    }

    /**
     * Maps component names to properties of the border radius set by prefixing borderRadius to the
     * capitalised name. For example, cardGrid reads borderRadiusCardGrid. The nested Sheet object
     * adds a second level, so Sheet.top reads borderRadiusSheetTop.
     */
    object BorderRadius {
        val blockProfile: BorderRadiusToken
            @Composable
            get() {
                return DesignTokens.borderRadiusTokens.borderRadiusBlockProfile
            }

        val button: BorderRadiusToken
            @Composable
            get() {
                return DesignTokens.borderRadiusTokens.borderRadiusButton
            }

        val cardGrid: BorderRadiusToken
            @Composable
            get() {
                return DesignTokens.borderRadiusTokens.borderRadiusCardGrid
            }

        val cardMain: BorderRadiusToken
            @Composable
            get() {
                return DesignTokens.borderRadiusTokens.borderRadiusCardMain
            }

        val chatBubble: BorderRadiusToken
            @Composable
            get() {
                return DesignTokens.borderRadiusTokens.borderRadiusChatBubble
            }

        val selector: BorderRadiusToken
            @Composable
            get() {
                return DesignTokens.borderRadiusTokens.borderRadiusSelector
            }

        /**
         * This Sheet is distinct from Color.Sheet. Both are named Sheet, so callers must qualify
         * them by their parent object to pick the radius or the colour.
         */
        object Sheet {
            val top: BorderRadiusToken
                @Composable
                get() {
                    return DesignTokens.borderRadiusTokens.borderRadiusSheetTop
                }
        }
    }

    /**
     * Widths use the same naming pattern. borderLook maps to borderWidthBorderLook, and the
     * underscore state suffix in Selector.border_selected is kept as the set names it.
     */
    object BorderWidth {
        val borderLook: BorderWidthToken
            @Composable
            get() {
                return DesignTokens.borderWidthTokens.borderWidthBorderLook
            }

        object Selector {
            /**
             * Holds only the selected width. The selector colours for the default state live in
             * Color.Selector, so drawing a selector in both states takes tokens from two different
             * sets.
             */
            val border_selected: BorderWidthToken
                @Composable
                get() {
                    return DesignTokens.borderWidthTokens.borderWidthSelectorBorder_selected
                }
        }
    }

    /**
     * Wraps the colour set. Most names map to the property formed from color plus the capitalised
     * name; for example, boostTint reads colorBoostTint. A few names instead read a property under
     * another name, so changing such a property in the set changes more than one public name.
     */
    object Color {
        val accent: ColorToken
            /**
             * There is no colorAccent behind accent. It returns colorPrimary, the same property
             * primary reads, so accent and primary always give the same token within one
             * composition.
             */
            @Composable
            get() = DesignTokens.colorTokens.colorPrimary

        val action: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorAction
            }

        val alert: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorAlert
            }

        val alertTintLightest: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorAlertTintLightest
            }

        val background: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorBackground
            }

        val boost: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorBoost
            }

        val boostDark: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorBoostDark
            }

        val boostTint: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorBoostTint
            }

        val boostTintLightest: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorBoostTintLightest
            }

        /**
         * Like boost and likeAlc, drameren comes as a family of base, gradient and dark variants.
         * Each variant reads its own property and none is derived from another here, so every
         * variant must exist in the colour set.
         */
        val drameren: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorDrameren
            }

        val dramerenGradient: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorDramerenGradient
            }

        val dramerenGradientDark: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorDramerenGradientDark
            }

        val container: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorContainer
            }

        val error: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorError
            }

        val errorOnDark: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorErrorOnDark
            }

        /**
         * The two footer overlays read separate properties. The container overlay can therefore
         * differ from the plain footer overlay under any provider.
         */
        val footerContainerOverlay: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorFooterContainerOverlay
            }

        val footerOverlay: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorFooterOverlay
            }

        val likeAlc: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorLikeAlc
            }

        val likeAlcDark: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorLikeAlcDark
            }

        val likeAlcGradient: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorLikeAlcGradient
            }

        val likeAlcTint: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorLikeAlcTint
            }

        val likeAlcTintLightest: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorLikeAlcTintLightest
            }

        val likeGradient: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorLikeGradient
            }

        val matchBackground: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorMatchBackground
            }

        val onAlert: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorOnAlert
            }

        val onBoost: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorOnBoost
            }

        val onLike: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorOnLike
            }

        val onLikeAlc: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorOnLikeAlc
            }

        val onPrimary: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorOnPrimary
            }

        /**
         * The onSubs names pair with the subs names further down only by naming. Each reads an
         * independent property, so nothing here keeps a pair in contrast.
         */
        val onSubs1: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorOnSubs1
            }

        val onSubs2: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorOnSubs2
            }

        val onSubs2Background: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorOnSubs2Background
            }

        val onSubs3: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorOnSubs3
            }

        val onSubs3Background: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorOnSubs3Background
            }

        val onboardingBackground: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorOnboardingBackground
            }

        val onboardingFooterBackground: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorOnboardingFooterBackground
            }

        val onlinePrimary: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorOnlinePrimary
            }

        /**
         * Shares colorPrimary with accent above. Renaming or removing that property in the colour
         * set affects both names.
         */
        val primary: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorPrimary
            }

        val primaryDark: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorPrimaryDark
            }

        val primaryOverlay: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorPrimaryOverlay
            }

        val primarySoftGradient: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorPrimarySoftGradient
            }

        val primaryTint: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorPrimaryTint
            }

        val primaryTintLightest: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorPrimaryTintLightest
            }

        val progressBar: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorProgressBar
            }

        val stealth: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorStealth
            }

        val stealthTintLightest: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorStealthTintLightest
            }

        val subs1: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorSubs1
            }

        val subs1Dark: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorSubs1Dark
            }

        val subs1TintLightest: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorSubs1TintLightest
            }

        val subs2: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorSubs2
            }

        val subs2Background: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorSubs2Background
            }

        val subs2BackgroundBottomOverlay: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorSubs2BackgroundBottomOverlay
            }

        val subs2Dark: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorSubs2Dark
            }

        val subs2Gradient: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorSubs2Gradient
            }

        val subs2SoftGradient: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorSubs2SoftGradient
            }

        val subs2TintLightest: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorSubs2TintLightest
            }

        val subs3Background: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorSubs3Background
            }

        val subs3BackgroundGradient: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorSubs3BackgroundGradient
            }

        val subs3Gradient: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorSubs3Gradient
            }

        val subs3TintLightest: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorSubs3TintLightest
            }

        /**
         * Transparency also comes from the set rather than from a constant, so the provider
         * decides what this token holds.
         */
        val transparent: ColorToken
            @Composable
            get() {
                return DesignTokens.colorTokens.colorTransparent
            }

        /**
         * Nested objects name the parts of a component. Each property is formed from color, the
         * object name and the part; for example, Badge.fg reads colorBadgeFg.
         */
        object Badge {
            val bg: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorBadgeBg
                }

            val fg: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorBadgeFg
                }
        }

        object BlockProfile {
            val bg: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorBlockProfileBg
                }

            val border: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorBlockProfileBorder
                }
        }

        /**
         * A name with an underscore carries a state such as default, selected or unselected, and
         * maps to a property with the same underscore. For example, fg_unselected reads
         * colorBottomBarFg_unselected. The selected and unselected foregrounds are separate
         * tokens, so a caller switching on selection chooses between two reads.
         */
        object BottomBar {
            val bg_default: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorBottomBarBg_default
                }

            val fg_selected: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorBottomBarFg_selected
                }

            val fg_unselected: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorBottomBarFg_unselected
                }
        }

        /**
         * bg_default and bg_pressed are separate tokens, so a button picks one of them according
         * to its pressed state. fg has no state suffix and serves both states.
         */
        object ButtonPrimary {
            val bg_default: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorButtonPrimaryBg_default
                }

            val bg_pressed: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorButtonPrimaryBg_pressed
                }

            val fg: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorButtonPrimaryFg
                }
        }

        /**
         * Card, CardStandouts and CardStandoutsPromo each expose only bottomOverlay. Each overlay
         * reads its own property, so the three can differ under one provider.
         */
        object Card {
            val bottomOverlay: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorCardBottomOverlay
                }
        }

        object CardStandouts {
            val bottomOverlay: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorCardStandoutsBottomOverlay
                }
        }

        object CardStandoutsPromo {
            val bottomOverlay: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorCardStandoutsPromoBottomOverlay
                }
        }

        object ChatBubbleReceived {
            val bg: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorChatBubbleReceivedBg
                }
        }

        /**
         * Sent bubbles have both bg and fg, while ChatBubbleReceived above has only bg. A received
         * bubble's text colour must therefore come from another name.
         */
        object ChatBubbleSent {
            val bg: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorChatBubbleSentBg
                }

            val fg: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorChatBubbleSentFg
                }
        }

        object Control {
            val bg_selected: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorControlBg_selected
                }
        }

        /**
         * Dialog.bg, Sheet.bg and Surface.bg read three separate properties, so these containers
         * can be coloured independently.
         */
        object Dialog {
            val bg: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorDialogBg
                }
        }

        /**
         * The name is kept uppercase as FAB, matching DropShadow.FAB. Its border colour and its
         * shadow come from two different sets.
         */
        object FAB {
            val border: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorFABBorder
                }
        }

        object InputField {
            val topScrim: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorInputFieldTopScrim
                }
        }

        /**
         * The focused-profile overlay colour and BgBlur.focusedProfile come from different sets. A
         * view that combines them therefore reads both the colour and the number providers.
         */
        object ModalFocusedProfile {
            val overlay: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorModalFocusedProfileOverlay
                }
        }

        /** The neutral set: container, content on it and its outline. */
        object Neutral {
            /**
             * Reads colorContainer, the same property as Color.container, so both names return the
             * same token.
             */
            val container: ColorToken
                @Composable
                get() = DesignTokens.colorTokens.colorContainer

            val content: ColorToken
                /**
                 * content reads colorOnBackgroundPrimary, the property shared with
                 * OnBackground.primary.
                 */
                @Composable
                get() = DesignTokens.colorTokens.colorOnBackgroundPrimary

            val outline: ColorToken
                /**
                 * outline reads colorSurfaceBorder, the property shared with Surface.border.
                 * Changing that property in the set moves both names together.
                 */
                @Composable
                get() = DesignTokens.colorTokens.colorSurfaceBorder
        }

        /**
         * Holds content colours for ordinary backgrounds, ranked from primary to senary, plus
         * inverse. Each rank from secondary to senary also has an Opaque variant, giving twelve
         * getters, and each getter reads its own property.
         */
        object OnBackground {
            val inverse: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorOnBackgroundInverse
                }

            val primary: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorOnBackgroundPrimary
                }

            val quaternary: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorOnBackgroundQuaternary
                }

            val quaternaryOpaque: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorOnBackgroundQuaternaryOpaque
                }

            val quinary: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorOnBackgroundQuinary
                }

            val quinaryOpaque: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorOnBackgroundQuinaryOpaque
                }

            val secondary: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorOnBackgroundSecondary
                }

            val secondaryOpaque: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorOnBackgroundSecondaryOpaque
                }

            val senary: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorOnBackgroundSenary
                }

            val senaryOpaque: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorOnBackgroundSenaryOpaque
                }

            val tertiary: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorOnBackgroundTertiary
                }

            val tertiaryOpaque: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorOnBackgroundTertiaryOpaque
                }
        }

        /**
         * Holds the same ranks for dark backgrounds, from primary to senary plus inverse, in seven
         * getters with no Opaque variants. A name such as OnBackground.secondaryOpaque therefore
         * has no counterpart here.
         */
        object OnDarkBackground {
            val inverse: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorOnDarkBackgroundInverse
                }

            val primary: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorOnDarkBackgroundPrimary
                }

            val quaternary: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorOnDarkBackgroundQuaternary
                }

            val quinary: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorOnDarkBackgroundQuinary
                }

            val secondary: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorOnDarkBackgroundSecondary
                }

            val senary: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorOnDarkBackgroundSenary
                }

            val tertiary: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorOnDarkBackgroundTertiary
                }
        }

        /**
         * Holds only the inactive background, under the state-suffix naming.
         */
        object PageControl {
            val bg_inactive: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorPageControlBg_inactive
                }
        }

        /**
         * Holds the default state for the selector's background and border. The selected border
         * width is in BorderWidth.Selector, while the selected colours are in SelectorRow,
         * SelectorChip and SelectorFilter, each backed by its own property.
         */
        object Selector {
            val bg_default: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorSelectorBg_default
                }

            val border_default: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorSelectorBorder_default
                }
        }

        object SelectorChip {
            val fg_selected: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorSelectorChipFg_selected
                }
        }

        object SelectorFilter {
            val bg_default: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorSelectorFilterBg_default
                }

            val bg_selected: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorSelectorFilterBg_selected
                }
        }

        /**
         * The selected state here covers bg, border and fg, each read from a separate property, so
         * a selected row changes three colours that a provider can set independently.
         */
        object SelectorRow {
            val bg_selected: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorSelectorRowBg_selected
                }

            val border_selected: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorSelectorRowBorder_selected
                }

            val fg_selected: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorSelectorRowFg_selected
                }
        }

        object Sheet {
            val bg: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorSheetBg
                }
        }

        /**
         * border reads colorSurfaceBorder, the same property as Neutral.outline.
         */
        object Surface {
            val bg: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorSurfaceBg
                }

            val border: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorSurfaceBorder
                }
        }

        object TileProfile {
            val bg: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorTileProfileBg
                }
        }

        /**
         * bg and fg read separate properties, so a provider that changes one without the other can
         * make the tooltip text hard to read.
         */
        object Tooltip {
            val bg: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorTooltipBg
                }

            val fg: ColorToken
                @Composable
                get() {
                    return DesignTokens.colorTokens.colorTooltipFg
                }
        }
    }

    /**
     * The group is named DropShadow but reads from boxShadowTokens. Each property carries the
     * dropShadow prefix; for example, blockProfile reads dropShadowBlockProfile.
     */
    object DropShadow {
        val blockProfile: BoxShadowToken
            @Composable
            get() {
                return DesignTokens.boxShadowTokens.dropShadowBlockProfile
            }

        /**
         * Pairs by name with Color.FAB.border. A FAB drawn with both uses tokens from the shadow
         * set and the colour set.
         */
        val FAB: BoxShadowToken
            @Composable
            get() {
                return DesignTokens.boxShadowTokens.dropShadowFAB
            }
    }

    /**
     * Returns Padding values from spacingTokens instead of a token type. Names take the spacing
     * prefix; for example, layoutMarginPage reads spacingLayoutMarginPage.
     */
    object Spacing {
        val layoutMarginPage: Padding
            @Composable
            get() {
                return DesignTokens.spacingTokens.spacingLayoutMarginPage
            }

        val layoutMarginProfileFeed: Padding
            @Composable
            get() {
                return DesignTokens.spacingTokens.spacingLayoutMarginProfileFeed
            }

        /**
         * The inner margin pairs by name with BorderRadius.cardMain, but the two come from
         * different sets and change independently.
         */
        object CardMain {
            val contentInnerMargin: Padding
                @Composable
                get() {
                    return DesignTokens.spacingTokens.spacingCardMainContentInnerMargin
                }
        }

        /**
         * The horizontal padding is held as a Padding value like the other spacing names. Any use
         * of only its horizontal side is left to the caller.
         */
        object ListGroup {
            val horizontalPadding: Padding
                @Composable
                get() {
                    return DesignTokens.spacingTokens.spacingListGroupHorizontalPadding
                }
        }
    }
}
