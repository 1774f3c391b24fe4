/*
 * Builds the dordaria Retrofit service interfaces from a Retrofit instance the caller supplies,
 * which fixes base URL, client and converters. Each method just calls retrofit.create, which
 * returns a new proxy, and the class keeps no fields, so reuse depends on how callers hold the
 * results.
 */
package com.e2p.network._openapigen.dordaria._di

import com.e2p.network._openapigen.dordaria._api.CategoriesconfigApi
import com.e2p.network._openapigen.dordaria._api.CurrentinterestsApi
import com.e2p.network._openapigen.dordaria._api.CurrentinterestsSearchApi
import com.e2p.network._openapigen.dordaria._api.InterestsApi
import com.e2p.network._openapigen.dordaria._api.SelfcurrentinterestsApi
import com.e2p.network._openapigen.dordaria._api.SelfcurrentinterestsReorderApi
import com.e2p.network._openapigen.dordaria._api.SelfcurrentinterestsSingleApi
import retrofit2.Retrofit

/**
 * Paths such as /api/selfcurrentinterests/single start with a slash, so Retrofit resolves them
 * from the host root and drops any path part of the base URL passed in here.
 */
public class DordaRiaApiNetworkModule {
    public fun categoriesconfigApi(retrofit: Retrofit): CategoriesconfigApi =
        retrofit.create(CategoriesconfigApi::class.java)

    public fun currentinterestsApi(retrofit: Retrofit): CurrentinterestsApi =
        retrofit.create(CurrentinterestsApi::class.java)

    public fun currentinterestsSearchApi(retrofit: Retrofit): CurrentinterestsSearchApi =
        retrofit.create(CurrentinterestsSearchApi::class.java)

    public fun interestsApi(retrofit: Retrofit): InterestsApi =
        retrofit.create(InterestsApi::class.java)

    public fun selfcurrentinterestsApi(retrofit: Retrofit): SelfcurrentinterestsApi =
        retrofit.create(SelfcurrentinterestsApi::class.java)

    public fun selfcurrentinterestsReorderApi(retrofit: Retrofit): SelfcurrentinterestsReorderApi =
        retrofit.create(SelfcurrentinterestsReorderApi::class.java)

    public fun selfcurrentinterestsSingleApi(retrofit: Retrofit): SelfcurrentinterestsSingleApi =
        retrofit.create(SelfcurrentinterestsSingleApi::class.java)
}
