package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.a_2
import rv.f_2
import rv.p_2
import rv.t_2

interface AffinitySocialprofileSeekattributesApi {
	/**
	 * Reading and writing share one path. attributeIds defaults to null; the write sends a
	 * non-null list and yields a Unit payload.
	 */
	@Suppress("FOR_GET_OPERATIONS_ERROR")
	@KotlinxSerializationApi
	@f_2("/api/affinity/socialprofile/seekattributes")
	suspend fun getAffinitySocialprofileSeekattributes(
		@t_2("attributeIds") attributeIds : List<Int>? = null,
	) : w_2<ProfileAttributeCategoryResponse>?

	@Suppress("FOR_PUT_OPERATIONS_ERROR")
	@KotlinxSerializationApi
	@p_2("/api/affinity/socialprofile/seekattributes")
	suspend fun putAffinitySocialprofileSeekattributes(
		@a_2 request : List<ProfileAttributeResponseField>,
	) : w_2<Unit>?
}
