package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

object ModeColor {
  /**
   * Top-level properties call the colorOf() method of the same name.
   */
  val primary: ColorToken @Composable get() = ThemeTokens.colorOf().primary()
  val primaryContainer: ColorToken @Composable get() = ThemeTokens.colorOf().primaryContainer()
  val primaryDark: ColorToken @Composable get() = ThemeTokens.colorOf().primaryDark()
  val primaryOverlay: ColorToken @Composable get() = ThemeTokens.colorOf().primaryOverlay()
  val secondary: ColorToken @Composable get() = ThemeTokens.colorOf().secondary()
  val secondaryContainer: ColorToken @Composable get() = ThemeTokens.colorOf().secondaryContainer()
  val subs2Gradient: ColorToken @Composable get() = ThemeTokens.colorOf().subs2Gradient()
  val subs2TintOverlay: ColorToken @Composable get() = ThemeTokens.colorOf().subs2TintOverlay()
  val tertiary: ColorToken @Composable get() = ThemeTokens.colorOf().tertiary()
  val action: ColorToken @Composable get() = ThemeTokens.colorOf().action()
  val alert: ColorToken @Composable get() = ThemeTokens.colorOf().alert()
  val background: ColorToken @Composable get() = ThemeTokens.colorOf().background()
  val boostTintLightest: ColorToken @Composable get() = ThemeTokens.colorOf().boostTintLightest()
  val boostTintOverlay: ColorToken @Composable get() = ThemeTokens.colorOf().boostTintOverlay()
  val boostVerticalGradient: ColorToken @Composable get() = ThemeTokens.colorOf().boostVerticalGradient()
  val challengeGradient: ColorToken @Composable get() = ThemeTokens.colorOf().challengeGradient()
  val footerOverlay: ColorToken @Composable get() = ThemeTokens.colorOf().footerOverlay()
  val likeAlcTintLightest: ColorToken @Composable get() = ThemeTokens.colorOf().likeAlcTintLightest()
  val likeAlcVerticalGradient: ColorToken @Composable get() =
      ThemeTokens.colorOf().likeAlcVerticalGradient()
  val mbmTintLightest: ColorToken @Composable get() = ThemeTokens.colorOf().mbmTintLightest()
  val mbmVerticalGradient: ColorToken @Composable get() = ThemeTokens.colorOf().mbmVerticalGradient()
  val onAlert: ColorToken @Composable get() = ThemeTokens.colorOf().onAlert()
  val onBoost: ColorToken @Composable get() = ThemeTokens.colorOf().onBoost()
  val onLikeAlc: ColorToken @Composable get() = ThemeTokens.colorOf().onLikeAlc()
  val onMbm: ColorToken @Composable get() = ThemeTokens.colorOf().onMbm()
  /**
   * onOnBackground reads a different colorOf() method than OnBackground.primary, so the two are
   * separate tokens despite the similar names.
   */
  val onOnBackground: ColorToken @Composable get() = ThemeTokens.colorOf().onOnBackground()
  /**
   * Likewise, this is distinct from OnDarkBackground.primary, which reads
   * onDarkBackgroundPrimary().
   */
  val onOnDarkBackground: ColorToken @Composable get() = ThemeTokens.colorOf().onOnDarkBackground()
  val onPrimary: ColorToken @Composable get() = ThemeTokens.colorOf().onPrimary()
  val onPrimaryContainer: ColorToken @Composable get() = ThemeTokens.colorOf().onPrimaryContainer()
  val onSecondary: ColorToken @Composable get() = ThemeTokens.colorOf().onSecondary()
  val onSecondaryContainer: ColorToken @Composable get() = ThemeTokens.colorOf().onSecondaryContainer()
  val onSubs2: ColorToken @Composable get() = ThemeTokens.colorOf().onSubs2()
  val onTertiary: ColorToken @Composable get() = ThemeTokens.colorOf().onTertiary()
  val onboardingBackground: ColorToken @Composable get() = ThemeTokens.colorOf().onboardingBackground()
  val onboardingFooterOverlay: ColorToken @Composable get() =
      ThemeTokens.colorOf().onboardingFooterOverlay()
  val successTint: ColorToken @Composable get() = ThemeTokens.colorOf().successTint()

  /**
   * The nested objects only group names. The object name joined in camel case with the property
   * gives the colorOf() method, so OnBackground.quinaryOpaque reads onBackgroundQuinaryOpaque().
   */
  object OnBackground {
    val primary: ColorToken @Composable get() = ThemeTokens.colorOf().onBackgroundPrimary()
    val quaternary: ColorToken @Composable get() = ThemeTokens.colorOf().onBackgroundQuaternary()
    val quaternaryOpaque: ColorToken @Composable get() =
        ThemeTokens.colorOf().onBackgroundQuaternaryOpaque()
    val quinary: ColorToken @Composable get() = ThemeTokens.colorOf().onBackgroundQuinary()
    val quinaryOpaque: ColorToken @Composable get() =
        ThemeTokens.colorOf().onBackgroundQuinaryOpaque()
    val secondary: ColorToken @Composable get() = ThemeTokens.colorOf().onBackgroundSecondary()
    val tertiary: ColorToken @Composable get() = ThemeTokens.colorOf().onBackgroundTertiary()
  }

  object OnDarkBackground {
    val primary: ColorToken @Composable get() = ThemeTokens.colorOf().onDarkBackgroundPrimary()
  }

  /**
   * This follows the same mapping, so OnOnboardingBackground.secondary reads
   * onOnboardingBackgroundSecondary().
   */
  object OnOnboardingBackground {
    val primary: ColorToken @Composable get() = ThemeTokens.colorOf().onOnboardingBackgroundPrimary()
    val secondary: ColorToken @Composable get() =
        ThemeTokens.colorOf().onOnboardingBackgroundSecondary()
  }
}
