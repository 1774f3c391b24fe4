/*
 * Builds Retrofit service proxies for seven endpoint interfaces, one per method. Each method takes
 * a Retrofit instance from the caller and passes the interface class to retrofit.create, so the
 * base URL, converters and HTTP client all come from that instance. The class keeps no state, so
 * its methods can be called in any order and any number of times.
 */
package com.e2p.network._openapigen.eepresentation._di

import com.e2p.network._openapigen.eepresentation._api.EepresentationMatchesGroupbysectionApi
import com.e2p.network._openapigen.eepresentation._api.EepresentationMessageshistoryApi
import com.e2p.network._openapigen.eepresentation._api.EepresentationSmartsearchApi
import com.e2p.network._openapigen.eepresentation._api.EepresentationSmartsearchCountsApi
import com.e2p.network._openapigen.eepresentation._api.EepresentationSmartsearchIdApi
import com.e2p.network._openapigen.eepresentation._api.EepresentationSmartsearchQueriesApi
import com.e2p.network._openapigen.eepresentation._api.EepresentationSmartsearchQueriesIdApi
import retrofit2.Retrofit


/**
 * Has no fields or constructor arguments, so whoever calls these methods must supply the
 * configured Retrofit every time.
 */
class EEPresentationApiNetworkModule {
    /**
     * Passing the same Retrofit instance to every method below puts all seven services on one base
     * URL and client configuration.
     */
    fun eepresentationMatchesGroupbysectionApi(retrofit: Retrofit): EepresentationMatchesGroupbysectionApi {
        return retrofit.create(com.e2p.network._openapigen.eepresentation._api.EepresentationMatchesGroupbysectionApi::class.java)
    }
    fun eepresentationMessageshistoryApi(retrofit: Retrofit): EepresentationMessageshistoryApi {
        return retrofit.create(com.e2p.network._openapigen.eepresentation._api.EepresentationMessageshistoryApi::class.java)
    }
    fun eepresentationSmartsearchApi(retrofit: Retrofit): EepresentationSmartsearchApi {
        return retrofit.create(com.e2p.network._openapigen.eepresentation._api.EepresentationSmartsearchApi::class.java)
    }
    fun eepresentationSmartsearchCountsApi(retrofit: Retrofit): EepresentationSmartsearchCountsApi {
        return retrofit.create(com.e2p.network._openapigen.eepresentation._api.EepresentationSmartsearchCountsApi::class.java)
    }
    fun eepresentationSmartsearchIdApi(retrofit: Retrofit): EepresentationSmartsearchIdApi {
        return retrofit.create(com.e2p.network._openapigen.eepresentation._api.EepresentationSmartsearchIdApi::class.java)
    }
    fun eepresentationSmartsearchQueriesApi(retrofit: Retrofit): EepresentationSmartsearchQueriesApi {
        return retrofit.create(com.e2p.network._openapigen.eepresentation._api.EepresentationSmartsearchQueriesApi::class.java)
    }
    /**
     * Like the others, this returns whatever retrofit.create builds for the interface and holds no
     * reference to it afterwards.
     */
    fun eepresentationSmartsearchQueriesIdApi(retrofit: Retrofit): EepresentationSmartsearchQueriesIdApi {
        return retrofit.create(com.e2p.network._openapigen.eepresentation._api.EepresentationSmartsearchQueriesIdApi::class.java)
    }
}
