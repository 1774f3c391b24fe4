/*
 * Exposes a composition local for the primer resources, which falls back to
 * RateCardPrimerResources.Default when no provider sets a value.
 */
package app.ratecard.primer

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Because this is a static local, providing a new value recomposes the whole provided subtree
 * instead of only the readers.
 */
private val LocalRateCardPrimerResources =
    staticCompositionLocalOf { DefaultRateCardPrimerResources() }

fun getLocalRateCardPrimerResources(): ProvidableCompositionLocal<RateCardPrimerResources> {
  return LocalRateCardPrimerResources
}

fun DefaultRateCardPrimerResources(): RateCardPrimerResources {
  return RateCardPrimerResources.Default
}
