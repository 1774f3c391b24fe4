package app.ads.bidding

import com.adsbynimbus.openrtb.request.EID

/**
 * Shared set of EIDs (External Identifiers).
 */
val eids: MutableSet<EID> = mutableSetOf()
