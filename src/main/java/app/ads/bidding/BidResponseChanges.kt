/*
 * Holds one provider's optional user and impression extension changes for merging.
 */
package app.ads.bidding

import com.adsbynimbus.openrtb.request.Impression
import com.adsbynimbus.openrtb.request.User

class BidResponseChanges(
    val userChanges: User.Extension? = null,
    val impressionChanges: Impression.Extension? = null,
)
