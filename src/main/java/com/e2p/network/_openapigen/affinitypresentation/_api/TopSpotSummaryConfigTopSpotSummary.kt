package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

/**
 * The topspot summary config. No caller reads a field of it, so none is declared; keys in the
 * body are not decoded.
 */
@Serializable
class TopSpotSummaryConfigTopSpotSummary
