/*
 * Retrofit endpoints that read and replace social profile seek attributes on one path: the GET
 * takes optional attribute ids and the PUT takes a list body.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query



interface AffinitySocialprofileSeekattributesApi {
	/**
	 * Retrofit repeats attributeIds once for each list element, and a null list sends no filter.
	 */
	@Suppress("FOR_GET_OPERATIONS_ERROR")
	@KotlinxSerializationApi
	@GET("/api/affinity/socialprofile/seekattributes")
	suspend fun getAffinitySocialprofileSeekattributes(
		@Query("attributeIds") attributeIds : List<Int>? = null,
	) : Response<ProfileAttributeCategoryResponse>?

	@Suppress("FOR_PUT_OPERATIONS_ERROR")
	@KotlinxSerializationApi
	@PUT("/api/affinity/socialprofile/seekattributes")
	suspend fun putAffinitySocialprofileSeekattributes(
		@Body request : List<ProfileAttributeResponseField>,
	) : Response<Unit>?
}
