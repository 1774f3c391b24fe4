/*
 * Turns one Retrofit instance into the typed interfaces for the cross-sell profile, cross-sell
 * token and partner endpoints, with one factory method per interface. The class keeps no state, so
 * its methods can be called in any order and any number of times. Every proxy shares the call
 * factory, base URL and converters of the Retrofit passed to it. No request is made until a method
 * of a returned interface is invoked.
 */
package com.e2p.network._openapigen.partner._di

import com.e2p.network._openapigen.partner._api.CrosssellSalamsProfileApi
import com.e2p.network._openapigen.partner._api.CrosssellStirProfileApi
import com.e2p.network._openapigen.partner._api.CrosssellTokenApi
import com.e2p.network._openapigen.partner._api.CrosssellUpwardProfileApi
import com.e2p.network._openapigen.partner._api.CrosssellYuzuProfileApi
import com.e2p.network._openapigen.partner._api.CrosssellZweisamProfileApi
import com.e2p.network._openapigen.partner._api.PartnerAffinityUsersummariesApi
import com.e2p.network._openapigen.partner._api.PartnerConversionsquaredRegistrationApi
import com.e2p.network._openapigen.partner._api.PartnerPprMediaDataApi
import retrofit2.Retrofit

/**
 * Each call builds a fresh Retrofit proxy from the Retrofit instance passed in (the style of the
 * other *ApiNetworkModule classes; the Dagger factories beside it call these).
 */
class PartnerApiNetworkModule {
    /**
     * Retrofit.create throws IllegalArgumentException when given a class that is not an interface.
     * Unless eager validation is turned on, it parses each method's annotations only on that
     * method's first call.
     */
    fun crosssellSalamsProfileApi(retrofit: Retrofit): CrosssellSalamsProfileApi {
        return retrofit.create(CrosssellSalamsProfileApi::class.java)
    }
    fun crosssellStirProfileApi(retrofit: Retrofit): CrosssellStirProfileApi {
        return retrofit.create(CrosssellStirProfileApi::class.java)
    }
    /**
     * The token interface is built from the same Retrofit as the profile interfaces, so
     * interceptors on that Retrofit's client also apply to token requests.
     */
    fun crosssellTokenApi(retrofit: Retrofit): CrosssellTokenApi {
        return retrofit.create(CrosssellTokenApi::class.java)
    }
    fun crosssellUpwardProfileApi(retrofit: Retrofit): CrosssellUpwardProfileApi {
        return retrofit.create(CrosssellUpwardProfileApi::class.java)
    }
    fun crosssellYuzuProfileApi(retrofit: Retrofit): CrosssellYuzuProfileApi {
        return retrofit.create(CrosssellYuzuProfileApi::class.java)
    }
    fun crosssellZweisamProfileApi(retrofit: Retrofit): CrosssellZweisamProfileApi {
        return retrofit.create(CrosssellZweisamProfileApi::class.java)
    }
    /**
     * These partner factories work like the cross-sell ones. A Retrofit whose base URL does not
     * serve these paths still returns a proxy, and only the requests it sends fail.
     */
    fun partnerAffinityUsersummariesApi(retrofit: Retrofit): PartnerAffinityUsersummariesApi {
        return retrofit.create(PartnerAffinityUsersummariesApi::class.java)
    }
    fun partnerConversionsquaredRegistrationApi(retrofit: Retrofit): PartnerConversionsquaredRegistrationApi {
        return retrofit.create(PartnerConversionsquaredRegistrationApi::class.java)
    }
    fun partnerPprMediaDataApi(retrofit: Retrofit): PartnerPprMediaDataApi {
        return retrofit.create(PartnerPprMediaDataApi::class.java)
    }
}
