/*
 * Builds each marketing API client from a caller-supplied Retrofit instance through
 * Retrofit.create, with one factory method per interface. The class keeps no state, so its methods
 * are independent and may be called in any order. Each client takes its base URL, converters and
 * HTTP client from the Retrofit passed in. Because endpoint paths such as
 * /api/userpixels/addTriggers start with a slash, Retrofit resolves them against the host root of
 * that base URL and drops any path segment on it.
 */
package com.e2p.network._openapigen.marketing._di

import com.e2p.network._openapigen.marketing._api.ApplicationeventtrackingApi
import com.e2p.network._openapigen.marketing._api.CustompixelvaluesApi
import com.e2p.network._openapigen.marketing._api.GiftrewardEligibilityApi
import com.e2p.network._openapigen.marketing._api.GiftrewardRedeemedApi
import com.e2p.network._openapigen.marketing._api.HostaffiliatesApi
import com.e2p.network._openapigen.marketing._api.MarketingGtmHashedemailsApi
import com.e2p.network._openapigen.marketing._api.MarketingPrivacyConsentConfigApi
import com.e2p.network._openapigen.marketing._api.MarketingPrivacyConsentsApi
import com.e2p.network._openapigen.marketing._api.RequiredConsentsApi
import com.e2p.network._openapigen.marketing._api.ServergtmeventCallbackApi
import com.e2p.network._openapigen.marketing._api.ServergtmeventSendApi
import com.e2p.network._openapigen.marketing._api.UserpixelsAddTriggersApi
import com.e2p.network._openapigen.marketing._api.UserpixelsGetPixelsThenUpdateTriggersApi
import com.e2p.network._openapigen.marketing._api.UserpixelsServerCallbackApi
import retrofit2.Retrofit

/**
 * With no constructor parameters or fields, one instance can serve any number of Retrofit
 * instances.
 */
class MarketingApiNetworkModule {
    /**
     * Every factory has this shape: to add an API, import its interface and add a matching create
     * call.
     */
    fun applicationeventtrackingApi(retrofit: Retrofit): ApplicationeventtrackingApi = retrofit.create(ApplicationeventtrackingApi::class.java)
    fun custompixelvaluesApi(retrofit: Retrofit): CustompixelvaluesApi = retrofit.create(CustompixelvaluesApi::class.java)
    fun giftrewardEligibilityApi(retrofit: Retrofit): GiftrewardEligibilityApi = retrofit.create(GiftrewardEligibilityApi::class.java)
    fun giftrewardRedeemedApi(retrofit: Retrofit): GiftrewardRedeemedApi = retrofit.create(GiftrewardRedeemedApi::class.java)
    fun hostaffiliatesApi(retrofit: Retrofit): HostaffiliatesApi = retrofit.create(HostaffiliatesApi::class.java)
    fun marketingGtmHashedemailsApi(retrofit: Retrofit): MarketingGtmHashedemailsApi = retrofit.create(MarketingGtmHashedemailsApi::class.java)
    fun marketingPrivacyConsentConfigApi(retrofit: Retrofit): MarketingPrivacyConsentConfigApi = retrofit.create(MarketingPrivacyConsentConfigApi::class.java)
    fun marketingPrivacyConsentsApi(retrofit: Retrofit): MarketingPrivacyConsentsApi = retrofit.create(MarketingPrivacyConsentsApi::class.java)
    fun requiredConsentsApi(retrofit: Retrofit): RequiredConsentsApi = retrofit.create(RequiredConsentsApi::class.java)
    fun servergtmeventCallbackApi(retrofit: Retrofit): ServergtmeventCallbackApi = retrofit.create(ServergtmeventCallbackApi::class.java)
    fun servergtmeventSendApi(retrofit: Retrofit): ServergtmeventSendApi = retrofit.create(ServergtmeventSendApi::class.java)
    /**
     * Retrofit.create returns a new proxy on each call, so a caller who wants one shared client
     * must keep the result.
     */
    fun userpixelsAddTriggersApi(retrofit: Retrofit): UserpixelsAddTriggersApi = retrofit.create(UserpixelsAddTriggersApi::class.java)
    fun userpixelsGetPixelsThenUpdateTriggersApi(retrofit: Retrofit): UserpixelsGetPixelsThenUpdateTriggersApi = retrofit.create(UserpixelsGetPixelsThenUpdateTriggersApi::class.java)
    /**
     * Passing a different Retrofit to each factory lets one client target another host or use
     * another serializer.
     */
    fun userpixelsServerCallbackApi(retrofit: Retrofit): UserpixelsServerCallbackApi = retrofit.create(UserpixelsServerCallbackApi::class.java)
}
