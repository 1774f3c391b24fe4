package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.a_2
import rv.f_2
import rv.p_2
import rv.t_2

/**
 * Both methods share one path; one takes optional attribute ids, the other a required list of
 * response fields.
 */
public interface AffinityProfileSeekattributesApi {
    @KotlinxSerializationApi
    @f_2("/api/affinity/profile/seekattributes")
    public suspend fun getAffinityProfileSeekattributes(@t_2("attributeIds")
        attributeIds: List<Int>? = null): w_2<ProfileAttributeCategoryResponse>
    @KotlinxSerializationApi
    @p_2("/api/affinity/profile/seekattributes")
    public suspend fun putAffinityProfileSeekattributes(@a_2
        request: List<ProfileAttributeResponseField>): w_2<Unit>
}
