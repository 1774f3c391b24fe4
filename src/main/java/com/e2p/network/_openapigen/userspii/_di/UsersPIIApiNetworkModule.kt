/*
 * Turns each user PII endpoint interface into a callable Retrofit client. Every method takes a
 * Retrofit instance the caller has already set up and calls Retrofit's reified create() extension
 * on it. That extension picks the interface to implement from the method's declared return type.
 * The class holds no state, so base URL, converters and HTTP client all come from the Retrofit
 * instance the caller passes in.
 */
package com.e2p.network._openapigen.userspii._di

import com.e2p.network._openapigen.userspii._api.EmailsApi
import com.e2p.network._openapigen.userspii._api.EmailsLookupApi
import com.e2p.network._openapigen.userspii._api.PhoneNumbersApi
import com.e2p.network._openapigen.userspii._api.PhoneNumbersLookupApi
import com.e2p.network._openapigen.userspii._api.PiiApi
import com.e2p.network._openapigen.userspii._api.PiiAuditApi
import com.e2p.network._openapigen.userspii._api.PiiDeletedApi
import com.e2p.network._openapigen.userspii._api.PiiLookUpBestEffortApi
import com.e2p.network._openapigen.userspii._api.PiiLookUpByPiiApi
import com.e2p.network._openapigen.userspii._api.PiiQueueDequeueItemsApi
import com.e2p.network._openapigen.userspii._api.PiiQueueEncryptAndInsertApi
import com.e2p.network._openapigen.userspii._api.UsersReverseLookUpApi

import retrofit2.Retrofit
import retrofit2.create

class UsersPIIApiNetworkModule {

    /**
     * The explicit return type is the only thing that tells the inline reified create() which
     * interface to build; dropping it leaves the type argument uninferable.
     */
    fun emailsApi(retrofit: Retrofit): EmailsApi = retrofit.create()

    fun emailsLookupApi(retrofit: Retrofit): EmailsLookupApi = retrofit.create()

    fun phoneNumbersApi(retrofit: Retrofit): PhoneNumbersApi = retrofit.create()

    fun phoneNumbersLookupApi(retrofit: Retrofit): PhoneNumbersLookupApi = retrofit.create()

    fun piiApi(retrofit: Retrofit): PiiApi = retrofit.create()

    fun piiAuditApi(retrofit: Retrofit): PiiAuditApi = retrofit.create()

    fun piiDeletedApi(retrofit: Retrofit): PiiDeletedApi = retrofit.create()

    fun piiLookUpBestEffortApi(retrofit: Retrofit): PiiLookUpBestEffortApi = retrofit.create()

    fun piiLookUpByPiiApi(retrofit: Retrofit): PiiLookUpByPiiApi = retrofit.create()

    fun piiQueueDequeueItemsApi(retrofit: Retrofit): PiiQueueDequeueItemsApi = retrofit.create()

    fun piiQueueEncryptAndInsertApi(retrofit: Retrofit): PiiQueueEncryptAndInsertApi = retrofit.create()

    fun usersReverseLookUpApi(retrofit: Retrofit): UsersReverseLookUpApi = retrofit.create()

}
