/*
 * Gives composable code one place to read color tokens by role. Each property returns the token of
 * the same or a related name from TokenAccessors.colorTokens, so every read goes through that one
 * source. The nested objects group roles that share a prefix, so callers write
 * ModeColor.OnBackground.primary instead of a flattened name. Nothing is stored here: each getter
 * forwards the read when it runs.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

object ModeColor {
  val primary: ColorToken @Composable get() = TokenAccessors.colorTokens.primary
  val primaryContainer: ColorToken @Composable get() = TokenAccessors.colorTokens.primaryContainer
  val primaryDark: ColorToken @Composable get() = TokenAccessors.colorTokens.primaryDark
  val primaryOverlay: ColorToken @Composable get() = TokenAccessors.colorTokens.primaryOverlay
  val secondary: ColorToken @Composable get() = TokenAccessors.colorTokens.secondary
  val secondaryContainer: ColorToken @Composable get() = TokenAccessors.colorTokens.secondaryContainer
  val subs2Gradient: ColorToken @Composable get() = TokenAccessors.colorTokens.subs2Gradient
  val subs2TintOverlay: ColorToken @Composable get() = TokenAccessors.colorTokens.subs2TintOverlay
  val tertiary: ColorToken @Composable get() = TokenAccessors.colorTokens.tertiary
  val action: ColorToken @Composable get() = TokenAccessors.colorTokens.action
  val alert: ColorToken @Composable get() = TokenAccessors.colorTokens.alert
  val background: ColorToken @Composable get() = TokenAccessors.colorTokens.background
  /**
   * This is the one top-level property whose name differs from its source: buttonGradient reads
   * compButtonPrimaryColorBackgroundDefault. A rename on either side must keep this mapping in
   * step.
   */
  val buttonGradient: ColorToken @Composable get() = TokenAccessors.colorTokens.compButtonPrimaryColorBackgroundDefault
  val boostTintLightest: ColorToken @Composable get() = TokenAccessors.colorTokens.boostTintLightest
  val boostTintOverlay: ColorToken @Composable get() = TokenAccessors.colorTokens.boostTintOverlay
  val boostVerticalGradient: ColorToken @Composable get() = TokenAccessors.colorTokens.boostVerticalGradient
  val challengeGradient: ColorToken @Composable get() = TokenAccessors.colorTokens.challengeGradient
  val footerOverlay: ColorToken @Composable get() = TokenAccessors.colorTokens.footerOverlay
  val likeAlcTintLightest: ColorToken @Composable get() = TokenAccessors.colorTokens.likeAlcTintLightest
  val likeAlcVerticalGradient: ColorToken @Composable get() =
      TokenAccessors.colorTokens.likeAlcVerticalGradient
  val mbmTintLightest: ColorToken @Composable get() = TokenAccessors.colorTokens.mbmTintLightest
  val mbmVerticalGradient: ColorToken @Composable get() = TokenAccessors.colorTokens.mbmVerticalGradient
  val onAlert: ColorToken @Composable get() = TokenAccessors.colorTokens.onAlert
  val onBoost: ColorToken @Composable get() = TokenAccessors.colorTokens.onBoost
  val onLikeAlc: ColorToken @Composable get() = TokenAccessors.colorTokens.onLikeAlc
  val onMbm: ColorToken @Composable get() = TokenAccessors.colorTokens.onMbm
  /**
   * This reads the single token onOnBackground. It is a different token from the OnBackground
   * group below, which reads names such as onBackgroundPrimary.
   */
  val onOnBackground: ColorToken @Composable get() = TokenAccessors.colorTokens.onOnBackground
  val onOnDarkBackground: ColorToken @Composable get() = TokenAccessors.colorTokens.onOnDarkBackground
  val onPrimary: ColorToken @Composable get() = TokenAccessors.colorTokens.onPrimary
  val onPrimaryContainer: ColorToken @Composable get() = TokenAccessors.colorTokens.onPrimaryContainer
  val onSecondary: ColorToken @Composable get() = TokenAccessors.colorTokens.onSecondary
  val onSecondaryContainer: ColorToken @Composable get() = TokenAccessors.colorTokens.onSecondaryContainer
  val onSubs2: ColorToken @Composable get() = TokenAccessors.colorTokens.onSubs2
  val onTertiary: ColorToken @Composable get() = TokenAccessors.colorTokens.onTertiary
  val onboardingBackground: ColorToken @Composable get() = TokenAccessors.colorTokens.onboardingBackground
  val onboardingFooterOverlay: ColorToken @Composable get() =
      TokenAccessors.colorTokens.onboardingFooterOverlay
  val successTint: ColorToken @Composable get() = TokenAccessors.colorTokens.successTint

  /**
   * Names in this group are the source name with the onBackground prefix removed. For example,
   * OnBackground.secondary reads onBackgroundSecondary and OnBackground.tertiary reads
   * onBackgroundTertiary.
   */
  object OnBackground {
    val primary: ColorToken @Composable get() = TokenAccessors.colorTokens.onBackgroundPrimary
    val quaternary: ColorToken @Composable get() = TokenAccessors.colorTokens.onBackgroundQuaternary
    /**
     * The Opaque variant reads its own token, onBackgroundQuaternaryOpaque, separate from
     * quaternary. Nothing in this code derives one from the other.
     */
    val quaternaryOpaque: ColorToken @Composable get() =
        TokenAccessors.colorTokens.onBackgroundQuaternaryOpaque
    val quinary: ColorToken @Composable get() = TokenAccessors.colorTokens.onBackgroundQuinary
    val quinaryOpaque: ColorToken @Composable get() =
        TokenAccessors.colorTokens.onBackgroundQuinaryOpaque
    val secondary: ColorToken @Composable get() = TokenAccessors.colorTokens.onBackgroundSecondary
    val tertiary: ColorToken @Composable get() = TokenAccessors.colorTokens.onBackgroundTertiary
  }

  /**
   * This group holds one role for now: primary maps to onDarkBackgroundPrimary. Top-level
   * onOnDarkBackground is a separate token.
   */
  object OnDarkBackground {
    val primary: ColorToken @Composable get() = TokenAccessors.colorTokens.onDarkBackgroundPrimary
  }

  /**
   * Follows the same prefix rule. For example, primary reads onOnboardingBackgroundPrimary and
   * secondary reads onOnboardingBackgroundSecondary.
   */
  object OnOnboardingBackground {
    val primary: ColorToken @Composable get() = TokenAccessors.colorTokens.onOnboardingBackgroundPrimary
    val secondary: ColorToken @Composable get() =
        TokenAccessors.colorTokens.onOnboardingBackgroundSecondary
  }
}
