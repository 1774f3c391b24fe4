/*
 * Pairs a title with the immutable list of boost options shown under it.
 */
package com.app.swipe.boost.domain

import app.boost.BoostOptionModel

data class BoostOptions(
    val title: String,
    val options: kotlinx.collections.immutable.ImmutableList<BoostOptionModel>
)
