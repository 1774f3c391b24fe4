/*
 * Supplies design-token groups to Compose UI through static composition locals. Each private
 * factory picks a default token object, and the matching public local wraps that factory in
 * staticCompositionLocalOf. A screen reads a group from the local. It gets the default only when
 * no CompositionLocalProvider above it supplies a value. Because every local is static, providing
 * a different value recomposes the whole subtree under the provider, not just the composables that
 * read it.
 */
package app.di5

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import design.colors.AlternateIdleTokens
import design.colors.DarkColorTokens
import design.colors.MatchAnimationTokens
import design.colors.MatchAuxiliaryTokens
import design.colors.MatchBorderRadiusTokens
import design.colors.MatchBorderTokens
import design.colors.MatchBorderWidthTokens
import design.colors.MatchColorTokens
import design.colors.MatchElevationTokens
import design.colors.MatchIdleTokens
import design.colors.MatchSpacingTokens
import design.colors.MatchSupplementaryTokens
import design.colors.MatchTypographyTokens
import design.tokens.AuxiliaryTokens
import design.tokens.BorderRadiusTokens
import design.tokens.BorderTokens
import design.tokens.BorderWidthTokens
import design.tokens.ColorTokens
import design.tokens.IdleTokens
import design.tokens.SupplementaryTokens
import design.tokens.AnimationTokens
import design.tokens.ElevationTokens
import design.tokens.SpacingTokens
import app.design.tokens.TypographyTokens

/**
 * Both the primary and the fallback factories return MatchColorTokens. Without a provider,
 * primaryHandler and fallbackHandler therefore resolve to the same object.
 */
private fun createPrimaryHandler(): ColorTokens = MatchColorTokens
private fun createFallbackHandler(): ColorTokens = MatchColorTokens
/**
 * This is the only color default that differs from MatchColorTokens, so retryHandler alone starts
 * out with DarkColorTokens.
 */
private fun createRetryHandler(): ColorTokens = DarkColorTokens
private fun createActiveHandler(): IdleTokens = MatchIdleTokens
private fun createIdleHandler(): IdleTokens = MatchIdleTokens
/**
 * The pending default is AlternateIdleTokens, while the active and idle defaults both use
 * MatchIdleTokens.
 */
private fun createPendingHandler(): IdleTokens = AlternateIdleTokens
private fun createMetricsStore(): BorderTokens = MatchBorderTokens
private fun createLogStore(): BorderRadiusTokens = MatchBorderRadiusTokens
private fun createSyncStore(): ElevationTokens = MatchElevationTokens
private fun createQueueStore(): BorderWidthTokens = MatchBorderWidthTokens
private fun createCacheStore(): AnimationTokens = MatchAnimationTokens
/**
 * The return type is TypographyTokens from app.design.tokens, unlike the other interfaces, which
 * are imported from design.tokens.
 */
private fun createAuthStore(): TypographyTokens = MatchTypographyTokens
private fun createConfigStore(): SpacingTokens = MatchSpacingTokens
private fun createUserStore(): AuxiliaryTokens = MatchAuxiliaryTokens
private fun createSettingsStore(): SupplementaryTokens = MatchSupplementaryTokens

/**
 * The lambda runs only when the local is read with no provider in scope. A provided ColorTokens
 * replaces MatchColorTokens for everything beneath it.
 */
val primaryHandler: ProvidableCompositionLocal<ColorTokens> = staticCompositionLocalOf { createPrimaryHandler() }
val fallbackHandler: ProvidableCompositionLocal<ColorTokens> = staticCompositionLocalOf { createFallbackHandler() }
val retryHandler: ProvidableCompositionLocal<ColorTokens> = staticCompositionLocalOf { createRetryHandler() }
val activeHandler: ProvidableCompositionLocal<IdleTokens> = staticCompositionLocalOf { createActiveHandler() }
val idleHandler: ProvidableCompositionLocal<IdleTokens> = staticCompositionLocalOf { createIdleHandler() }
val pendingHandler: ProvidableCompositionLocal<IdleTokens> = staticCompositionLocalOf { createPendingHandler() }
/**
 * From here on, each local has its own token interface, so each group can be overridden
 * independently of the others.
 */
val metricsStore: ProvidableCompositionLocal<BorderTokens> = staticCompositionLocalOf { createMetricsStore() }
val logStore: ProvidableCompositionLocal<BorderRadiusTokens> = staticCompositionLocalOf { createLogStore() }
/**
 * syncStore, cacheStore, authStore and configStore are typed by the token interfaces.
 * Any provided value must implement the matching group, not the Match type.
 */
val syncStore: ProvidableCompositionLocal<ElevationTokens> = staticCompositionLocalOf { createSyncStore() }
val queueStore: ProvidableCompositionLocal<BorderWidthTokens> = staticCompositionLocalOf { createQueueStore() }
val cacheStore: ProvidableCompositionLocal<AnimationTokens> = staticCompositionLocalOf { createCacheStore() }
val authStore: ProvidableCompositionLocal<TypographyTokens> = staticCompositionLocalOf { createAuthStore() }
val configStore: ProvidableCompositionLocal<SpacingTokens> = staticCompositionLocalOf { createConfigStore() }
/**
 * As with the other locals, any provided value must implement AuxiliaryTokens.
 * MatchAuxiliaryTokens is only the fallback.
 */
val userStore: ProvidableCompositionLocal<AuxiliaryTokens> = staticCompositionLocalOf { createUserStore() }
val settingsStore: ProvidableCompositionLocal<SupplementaryTokens> = staticCompositionLocalOf { createSettingsStore() }
