package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

public interface ExpertlikesApi {
    @o_2("/api/expertlikes")
    @KotlinxSerializationApi
    public suspend fun postExpertlikes(@a_2 request: ExpertLikesPostRequest):
            w_2<ExpertLikesPostResponse>
}
