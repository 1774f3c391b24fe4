package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

public interface TrackhiddenprofileviewsApi {

    /**
     * Suspending call, so invoke it from a coroutine; its result wraps Unit.
     */
    @o_2("/api/trackhiddenprofileviews")
    @KotlinxSerializationApi
    public suspend fun postTrackhiddenprofileviews(
        @a_2
        request: TrackHiddenProfileViewsPostRequest,
    ): w_2<Unit>
}
