package com.e2p.network._openapigen.evvetra._api

import Cu.D_2
import Cu.H_2
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.l_2
import rv.o_2
import rv.q_2

/**
 * Every part is nullable with a null default, so a call may leave out the file or the content. The
 * four CropSpec values are separate Ints that the signature does not require together. The file
 * part is the only one without an explicit name.
 */
interface V1ApiPostApi {

    /**
     * Create a post
     */
    @KotlinxSerializationApi
    @l_2
    @o_2("/services/socialplaybook/v1/api/Post")
    suspend fun postV1ApiPost(
        @q_2("Post.CommunityId") postCommunityId: Int? = null,
        @q_2("Post.Content") postContent: H_2? = null,
        @q_2 file: D_2.c_2? = null,
        @q_2("CropSpec.Left") cropSpecLeft: Int? = null,
        @q_2("CropSpec.Top") cropSpecTop: Int? = null,
        @q_2("CropSpec.Width") cropSpecWidth: Int? = null,
        @q_2("CropSpec.Height") cropSpecHeight: Int? = null,
        @q_2("UserLocation.Latitude") userLocationLatitude: Double? = null,
        @q_2("UserLocation.Longitude") userLocationLongitude: Double? = null,
        @q_2("UserLocation.CityCode") userLocationCityCode: Int? = null,
    ): w_2<CreatePostResponse>?
}
