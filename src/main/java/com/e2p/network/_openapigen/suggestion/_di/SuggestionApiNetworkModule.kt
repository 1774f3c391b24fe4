/*
 * Turns a supplied Retrofit into the suggestion service interfaces; each method passes its
 * interface class to create, so all of them share that instance's base URL, client and converters.
 */
package com.e2p.network._openapigen.suggestion._di

import com.e2p.network._openapigen.suggestion._api.OptOutApi
import com.e2p.network._openapigen.suggestion._api.SuggestionsUserIdApi
import com.e2p.network._openapigen.suggestion._api.SuggestionsUserIdContentReferenceIdApi

import retrofit2.Retrofit

internal class SuggestionApiNetworkModule {
    /**
     * Each call makes a new proxy, since no instance is cached here.
     */
    fun optOutApi(retrofit: Retrofit): OptOutApi = retrofit.create(OptOutApi::class.java)

    fun suggestionsUserIdApi(retrofit: Retrofit): SuggestionsUserIdApi =
        retrofit.create(SuggestionsUserIdApi::class.java)

    fun suggestionsUserIdContentReferenceIdApi(retrofit: Retrofit): SuggestionsUserIdContentReferenceIdApi =
        retrofit.create(SuggestionsUserIdContentReferenceIdApi::class.java)
}
