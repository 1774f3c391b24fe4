/*
 * Loads warning drawer content by requesting interstitials for one partition pattern and handing
 * them to the mapper, which picks the first variant it finds.
 */
package com.elvodex.chivalrymode.drawer.data

import app.interstitial.data.InterstitialDataSource
import app.drameren.warning.WarningDrawerContent

/**
 * Repository that loads Drameren Mode drawer content from InterstitialDataSource.
 */
class DramerenModeDrawerRepository(
    private val interstitialsRepo: InterstitialDataSource,
    private val mapper: DramerenModeDrawerMapper,
) : DramerenModeDrawerContentSource {
    override suspend fun loadContent(): WarningDrawerContent? {
        val interstitials = interstitialsRepo.getInterstitials(listOf(DRAMEREN_MODE_PARTITION_DRAWER))
        // A null response becomes an empty list, so the mapper still runs and decides the result.
        return mapper.findFirstVariant(interstitials?.interstitials ?: emptyList())
    }

    private companion object {
        const val DRAMEREN_MODE_PARTITION_DRAWER = ".*drameren.*"
    }
}
