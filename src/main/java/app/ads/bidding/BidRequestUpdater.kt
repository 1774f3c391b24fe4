/*
 * Gathers bid signal changes from several providers at once and merges them into a single auction
 * request. fetchAll starts one async job per provider on SdkScope.scope() using Dispatchers.IO,
 * waits for all of them and drops the null results. It then passes the rest to applyBidChanges,
 * which changes request.bidRequest in place and returns that same object. timeoutMillis is a
 * shared top-level var that is read on every provider call, so changing it affects later fetches.
 */
package app.ads.bidding

import app.ads.request.AuctionRequest
import app.ads.sdk.SdkScope
import com.adsbynimbus.openrtb.request.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutKt
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Every provider call in fetchAll reads this value at call time.
 */
var timeoutMillis: Long = 500

/**
 * Asks all providers in parallel, each bounded by [timeoutMillis]; providers that fail
 * or return nothing are skipped.
 */
suspend fun Collection<BidProvider>.fetchAll(request: AuctionRequest): AuctionRequest {
    // awaitAll returns results in the same order as the providers, so their changes are applied in
    // provider order.
    val newRequests = map {
        SdkScope.scope().async(Dispatchers.IO) {
            // Any exception from the wrapped load call turns into null, so one failing provider
            // does not stop the others from being merged.
            runCatching {
                TimeoutKt.e(timeoutMillis) {
                    it.load(request)
                }
            }.getOrNull()
        }
    }.awaitAll()
    // With no providers, or only failed ones, the list is empty, but applyBidChanges still makes
    // sure user.ext exists.
    return newRequests.filterNotNull().applyBidChanges(request)
}

/**
 * Merges the user and impression extension values of every change into the request.
 */
fun Collection<BidResponseChanges>.applyBidChanges(request: AuctionRequest): AuctionRequest {
    // Creating user and its ext up front means the user merge below always finds an extension to
    // write into.
    if (request.bidRequest.user == null) {
        request.bidRequest.user = User(ext = User.Extension())
    } else {
        if (request.bidRequest.user!!.ext == null) {
            request.bidRequest.user!!.ext = User.Extension()
        }
    }

    // Scalar fields follow "last non-null wins". For example, if provider A sets consent to "x"
    // and provider B leaves consent null, the result keeps "x". If B also sets "y", the result is
    // "y".
    for (newRequest in this) {
        if (newRequest.userChanges != null) {
            request.bidRequest.user?.ext?.let {
                if (newRequest.userChanges?.consent != null) {
                    it.consent = newRequest.userChanges?.consent
                }
                if (newRequest.userChanges?.admob_gde_signals != null) {
                    it.admob_gde_signals = newRequest.userChanges?.admob_gde_signals
                }
                if (newRequest.userChanges?.facebook_buyeruid != null) {
                    it.facebook_buyeruid = newRequest.userChanges?.facebook_buyeruid
                }
                if (newRequest.userChanges?.unity_buyeruid != null) {
                    it.unity_buyeruid = newRequest.userChanges?.unity_buyeruid
                }
                if (newRequest.userChanges?.vungle_buyeruid != null) {
                    it.vungle_buyeruid = newRequest.userChanges?.vungle_buyeruid
                }
                if (newRequest.userChanges?.mfx_buyerdata != null) {
                    it.mfx_buyerdata = newRequest.userChanges?.mfx_buyerdata
                }
                if (newRequest.userChanges?.mintegral_sdk != null) {
                    it.mintegral_sdk = newRequest.userChanges?.mintegral_sdk
                }
                if (newRequest.userChanges?.moloco_buyeruid != null) {
                    it.moloco_buyeruid = newRequest.userChanges?.moloco_buyeruid
                }
                // New eids are added to the existing ones rather than replacing them. When the
                // request has none yet, the change's eids are used as they are.
                newRequest.userChanges?.eids?.let { e -> it.eids = it.eids?.plus(e) ?: e }
            }
        }
        if (newRequest.impressionChanges != null) {
            // Only the first impression is updated. If imp is empty or that impression has no ext,
            // all impression changes are silently dropped.
            request.bidRequest.imp.firstOrNull()?.ext?.let {
                if (newRequest.impressionChanges?.facebook_app_id != null) {
                    it.facebook_app_id = newRequest.impressionChanges?.facebook_app_id
                }
                if (newRequest.impressionChanges?.facebook_test_ad_type != null) {
                    it.facebook_test_ad_type = newRequest.impressionChanges?.facebook_test_ad_type
                }
                // Empty aps lists are skipped, so they never overwrite a null aps. Non-empty lists
                // are added to the existing aps, like eids.
                newRequest.impressionChanges?.aps?.takeIf { it.isNotEmpty() }?.let { apsChanges ->
                    it.aps = it.aps?.plus(apsChanges) ?: apsChanges
                }
            }
        }
    }
    // The caller gets back the same request instance it passed in, now changed.
    return request
}
