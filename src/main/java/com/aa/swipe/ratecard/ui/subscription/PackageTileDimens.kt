package com.aa.swipe.ratecard.ui.subscription

import androidx.compose.ui.unit.dp

/**
 * Size of one package tile in the modernized subscription rate card's package row (the row is
 * exactly one tile tall). No file or resource held it; written from its callers
 * (ModernizedSubscriptionRateCardPackages).
 */
object PackageTileDimens {
    val tileWidth = 112.dp
    val tileHeight = 136.dp
}
