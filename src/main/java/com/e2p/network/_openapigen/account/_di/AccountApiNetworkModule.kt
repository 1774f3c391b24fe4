/*
 * Turns one caller-supplied Retrofit instance into implementations of nine account endpoint
 * interfaces, each made through Retrofit.create. The module holds no state and caches nothing, so
 * its methods can be called in any order and as often as needed. The base URL, HTTP client and
 * converters all come from the Retrofit passed in, and this class configures none of them.
 */
package com.e2p.network._openapigen.account._di

import com.e2p.network._openapigen.account._api.AccountReactivateApi
import com.e2p.network._openapigen.account._api.AccountsApi
import com.e2p.network._openapigen.account._api.AccountsBirthdateApi
import com.e2p.network._openapigen.account._api.AccountsDeleteEligibilityStatusApi
import com.e2p.network._openapigen.account._api.AccountsEmailApi
import com.e2p.network._openapigen.account._api.AccountsEmailConfirmMatchApi
import com.e2p.network._openapigen.account._api.AccountsEmailRetrieveApi
import com.e2p.network._openapigen.account._api.AccountsFirstnameApi
import com.e2p.network._openapigen.account._api.AccountsHandleApi
import retrofit2.Retrofit

/**
 * Each call builds a fresh Retrofit proxy from the Retrofit instance passed in (the style of the
 * other *ApiNetworkModule classes; the Dagger factories beside it call these).
 */
class AccountApiNetworkModule {
    /**
     * Retrofit.create throws IllegalArgumentException when the class given is not an interface,
     * and the same holds for every method below.
     */
    fun accountReactivateApi(retrofit: Retrofit): AccountReactivateApi {
        return retrofit.create(AccountReactivateApi::class.java)
    }
    fun accountsApi(retrofit: Retrofit): AccountsApi {
        return retrofit.create(AccountsApi::class.java)
    }
    fun accountsBirthdateApi(retrofit: Retrofit): AccountsBirthdateApi {
        return retrofit.create(AccountsBirthdateApi::class.java)
    }
    /**
     * Every method follows the same pattern and differs only in the class literal, so a new
     * endpoint needs one more method of this shape.
     */
    fun accountsDeleteEligibilityStatusApi(retrofit: Retrofit): AccountsDeleteEligibilityStatusApi {
        return retrofit.create(AccountsDeleteEligibilityStatusApi::class.java)
    }
    fun accountsEmailApi(retrofit: Retrofit): AccountsEmailApi {
        return retrofit.create(AccountsEmailApi::class.java)
    }
    fun accountsEmailConfirmMatchApi(retrofit: Retrofit): AccountsEmailConfirmMatchApi {
        return retrofit.create(AccountsEmailConfirmMatchApi::class.java)
    }
    fun accountsEmailRetrieveApi(retrofit: Retrofit): AccountsEmailRetrieveApi {
        return retrofit.create(AccountsEmailRetrieveApi::class.java)
    }
    fun accountsFirstnameApi(retrofit: Retrofit): AccountsFirstnameApi {
        return retrofit.create(AccountsFirstnameApi::class.java)
    }
    fun accountsHandleApi(retrofit: Retrofit): AccountsHandleApi {
        return retrofit.create(AccountsHandleApi::class.java)
    }
}
