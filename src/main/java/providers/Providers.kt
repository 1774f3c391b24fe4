/*
 * Declares a Compose composition local for each design token group: colors, spacing, border width
 * and radius, box shadow, typography, numbers and three placeholder groups. Each local is made
 * with staticCompositionLocalOf, so providing a new value recomposes the whole provided subtree
 * rather than tracking single reads. That suits values that rarely change. Outside any provider,
 * reading current runs the factory lambda and yields its default object. The backing locals are
 * private, and public getters expose them as ProvidableCompositionLocal so callers can read them
 * with current and override them with provides inside a CompositionLocalProvider.
 */
package providers

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.design.tokens.BorderRadiusTokens
import app.design.tokens.BorderWidthTokens
import app.design.tokens.BoxShadowTokens
import app.design.tokens.ColorTokens
import app.design.tokens.NumberTokens
import app.designtokens.PlaceholderTokensH
import app.designtokens.PlaceholderTokensI
import app.designtokens.PlaceholderTokensL
import app.design.tokens.SpacingTokens
import app.design.tokens.TypographyTokens
import app.design.tokens.defaults.DarkColorTokens
import app.design.tokens.defaults.DefaultBorderRadiusTokens
import app.design.tokens.defaults.DefaultBorderWidthTokens
import app.design.tokens.defaults.DefaultBoxShadowTokens
import app.design.tokens.defaults.DefaultColorTokens
import app.design.tokens.defaults.DefaultNumberTokens
import app.design.tokens.defaults.DefaultPlaceholderTokensH
import app.design.tokens.defaults.DefaultPlaceholderTokensI
import app.design.tokens.defaults.DefaultPlaceholderTokensL
import app.design.tokens.defaults.DefaultSpacingTokens
import app.design.tokens.defaults.DefaultTypographyTokens
import app.designtokens.LargeSpacingTokens
import app.designtokens.SmallSpacingTokens

private val colorLocal =
    staticCompositionLocalOf<ColorTokens> { DefaultColorTokens }

/**
 * This uses the same type and default as colorLocal, but it is a separate key. Providing
 * colorTokens leaves secondaryColorTokens at DefaultColorTokens unless it is provided too.
 */
private val secondaryColorLocal =
    staticCompositionLocalOf<ColorTokens> { DefaultColorTokens }

/**
 * This defaults to DarkColorTokens, so it yields the dark palette even when no provider has set
 * it.
 */
private val darkColorLocal =
    staticCompositionLocalOf<ColorTokens> { DarkColorTokens }

private val spacingLocal =
    staticCompositionLocalOf<SpacingTokens> { DefaultSpacingTokens }

/**
 * Like the secondary color local, this shares its default with spacingLocal but is overridden on
 * its own.
 */
private val spacingAltLocal =
    staticCompositionLocalOf<SpacingTokens> { DefaultSpacingTokens }

/**
 * The small and large spacing locals default to SmallSpacingTokens and LargeSpacingTokens rather
 * than DefaultSpacingTokens.
 */
private val smallSpacingLocal =
    staticCompositionLocalOf<SpacingTokens> { SmallSpacingTokens }

private val largeSpacingLocal =
    staticCompositionLocalOf<SpacingTokens> { LargeSpacingTokens }

private val borderWidthLocal =
    staticCompositionLocalOf<BorderWidthTokens> { DefaultBorderWidthTokens }

private val borderRadiusLocal =
    staticCompositionLocalOf<BorderRadiusTokens> { DefaultBorderRadiusTokens }

private val boxShadowLocal =
    staticCompositionLocalOf<BoxShadowTokens> { DefaultBoxShadowTokens }

private val placeholderHLocal =
    staticCompositionLocalOf<PlaceholderTokensH> { DefaultPlaceholderTokensH }

private val placeholderLLocal =
    staticCompositionLocalOf<PlaceholderTokensL> { DefaultPlaceholderTokensL }

private val typographyLocal =
    staticCompositionLocalOf<TypographyTokens> { DefaultTypographyTokens }

private val placeholderILocal =
    staticCompositionLocalOf<PlaceholderTokensI> { DefaultPlaceholderTokensI }

private val numberLocal =
    staticCompositionLocalOf<NumberTokens> { DefaultNumberTokens }

/**
 * Each getter returns the same private instance every time. Compose matches provides and current
 * by that identity, so a value provided through colorTokens is what colorTokens.current reads
 * below it.
 */
val colorTokens: ProvidableCompositionLocal<ColorTokens> get() = colorLocal
val secondaryColorTokens: ProvidableCompositionLocal<ColorTokens> get() = secondaryColorLocal
val darkColorTokens: ProvidableCompositionLocal<ColorTokens> get() = darkColorLocal

val spacingTokens: ProvidableCompositionLocal<SpacingTokens> get() = spacingLocal
val spacingTokensAlt: ProvidableCompositionLocal<SpacingTokens> get() = spacingAltLocal
val smallSpacingTokens: ProvidableCompositionLocal<SpacingTokens> get() = smallSpacingLocal
val largeSpacingTokens: ProvidableCompositionLocal<SpacingTokens> get() = largeSpacingLocal

val borderWidthTokens: ProvidableCompositionLocal<BorderWidthTokens> get() = borderWidthLocal
val borderRadiusTokens: ProvidableCompositionLocal<BorderRadiusTokens> get() = borderRadiusLocal
val boxShadowTokens: ProvidableCompositionLocal<BoxShadowTokens> get() = boxShadowLocal

/**
 * The placeholder locals follow the same pattern. Each has its own token type and default object.
 */
val placeholderTokensH: ProvidableCompositionLocal<PlaceholderTokensH> get() = placeholderHLocal
val placeholderTokensL: ProvidableCompositionLocal<PlaceholderTokensL> get() = placeholderLLocal

val typographyTokens: ProvidableCompositionLocal<TypographyTokens> get() = typographyLocal
val placeholderTokensI: ProvidableCompositionLocal<PlaceholderTokensI> get() = placeholderILocal

val numberTokens: ProvidableCompositionLocal<NumberTokens> get() = numberLocal
