/*
 * Bid providers also listen to auction requests, and load may return null.
 */
package app.ads.bidding

import app.ads.request.AuctionRequest

interface BidProvider : AuctionRequest.AuctionRequestListener {
    suspend fun load(request: AuctionRequest): BidResponseChanges?
}
