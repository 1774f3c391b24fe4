package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.presentation._enum.HeightUnit

import nv.w_2

/**
 * userId, like every other argument, defaults to null, so nothing here forces a profile to be
 * named. Both the returned wrapper and its payload may be null.
 */
public interface PresentationDynamicprofileApi{

    /**
     * Nos permite cargar la información del perfil de un usuario.
     *
     * @return [DynamicProfilePresentationGetResponse]
     */
    @KotlinxSerializationApi
    @rv.f_2("/api/presentation/dynamicprofile")
    public suspend fun getPresentationDynamicprofile(@rv.t_2("UserId") userId: kotlin.String? = null, @rv.t_2("HeightUnit") heightUnit: HeightUnit? = null, @rv.t_2("TrackingId") trackingId: kotlin.String? = null, @rv.t_2("IncludeCertifications") includeCertifications: kotlin.Boolean? = null, @rv.t_2("IncludePhotoTags") includePhotoTags: kotlin.Boolean? = null, @rv.t_2("IncludeInterestCaption") includeInterestCaption: kotlin.Boolean? = null): w_2<DynamicProfilePresentationGetResponse?>? 
}
