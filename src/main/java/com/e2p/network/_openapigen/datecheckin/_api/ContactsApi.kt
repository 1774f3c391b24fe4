/*
 * Deletes, lists and adds contacts on /contacts via Retrofit suspend calls. Every argument travels
 * as a capitalized query parameter, including the phone number and name on POST, and any null
 * argument is omitted from the URL; only GET and POST decode a reply body.
 */
package com.e2p.network._openapigen.datecheckin._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

public interface ContactsApi {
    @KotlinxSerializationApi
    @DELETE("/contacts")
    public suspend fun deleteContacts(
        @Query("ContactId") contactId: Long? = null,
        @Query("UserId") userId: String? = null,
    ): Response<Unit>?

    @KotlinxSerializationApi
    @GET("/contacts")
    public suspend fun getContacts(
        @Query("UserId") userId: String? = null,
    ): Response<DateCheckinContactsGetResponse>?

    @KotlinxSerializationApi
    @POST("/contacts")
    public suspend fun postContacts(
        @Query("UserId") userId: String? = null,
        @Query("PhoneNumber") phoneNumber: String? = null,
        @Query("ContactName") contactName: String? = null,
    ): Response<DateCheckinContactsPostResponse>?
}
